/*
 * Converts a typed density value from one chosen unit into each of six density units and lists the
 * results. The keyboard listener stores the typed text in inputValue, and the picker dialog stores
 * the chosen unit in inputUnit. Either change then redraws the result list, and the list's item
 * binding calls calcValue to recompute each row from those two fields. initPickUnitDialog has to
 * run before updateSelectUnit or any click, because pickUnitDialog is lateinit and is also
 * dismissed in onDestroyView.
 */
package com.zaltabex.module_light_conversion_calc.fragment.density

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.density.DensityCalcUtils
import com.zaltabex.lib_conversion_calc.density.DensityEnum
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_light_conversion_calc.databinding.DialogListBinding
import com.zaltabex.module_light_conversion_calc.databinding.FragmentUnitOfLengthBinding
import com.zaltabex.module_light_conversion_calc.databinding.ItemConvertUnitBinding
import com.zaltabex.module_light_conversion_calc.databinding.ItemDialogListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

@Route(path = "/lightConver/route/DENSITY_PAGE")
class DenistyFragment : Fragment() {
    private lateinit var binding:FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog:BottomSheetDialog
    var inputUnit = DensityEnum.DENSITY_KG_M3
    /**
     * Held as text; an empty keyboard entry is stored as "0", so calcValue can always parse a
     * number.
     */
    private var inputValue = "0"
    /**
     * Both the result list and the picker dialog use this list, so its order sets the row order in
     * each.
     */
    val unitList = arrayListOf<DensityEnum>(DensityEnum.DENSITY_KG_M3,DensityEnum.DENSITY_KG_DM,DensityEnum.DENSITY_KG_CM3,
        DensityEnum.DENSITY_G_M3,DensityEnum.DENSITY_G_DM3,DensityEnum.DENSITY_G_CM3)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Builds the dialog first so the lateinit pickUnitDialog exists before the click listener
        // or onDestroyView reach it.
        initPickUnitDialog()
        initUnitConvertList()

        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }

        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入："+it)
            inputValue = it
            // Clearing the keyboard yields an empty string, which is mapped to "0" for both the
            // display and the conversion.
            if(it.length==0)
                inputValue="0"
            binding.tvInputUnitNum.text = inputValue
            // Rebinding every row reruns calcValue for each output unit with the new value.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }

        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the picker if it is still open when the fragment's view is destroyed.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList(){

        binding.rclUniCalc.bindAdapter {

            setDataList(unitList)
            createViewHolder { _, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater,null,false)
            }
            onConvert { viewHolder, item, index ->
                val binding = viewHolder.bindView as ItemConvertUnitBinding
                binding.tvUnit.text = item.strUnit+"("+item.letterUnit+")"
                calcValue(item,binding.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog(){
        val dialog = BottomSheetDialog(requireContext())
        val binding = DialogListBinding.inflate(dialog.layoutInflater, null, false)
        dialog.setContentView(binding.root)
        binding.clContainer.apply {
            layoutParams = layoutParams.apply {
                // Sets the sheet content to two thirds of the screen height, with integer division
                // done first; a 1920 px screen gives 640 * 2 = 1280 px.
                this.height = (this@DenistyFragment.resources.displayMetrics.heightPixels / 3) * 2
            }
        }
        binding.rclList.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(dialog.layoutInflater,parent,false)
            }
            onConvert { viewHolder, item, index ->
                val itemBinding = viewHolder.bindView as ItemDialogListBinding
                itemBinding.tvUnit.text = item.strUnit+" "+item.letterUnit
            }
            // Picking a unit stores it, refreshes the label and every converted row, then closes
            // the sheet.
            onItemClick { view, item, index ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
        pickUnitDialog = dialog
    }
    private fun updateSelectUnit(){
        binding.tvInputUnitPick.text = inputUnit.strUnit+"("+inputUnit.letterUnit+")"
        binding.tvInputUnitNum.text = inputValue

        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }


    private fun calcValue(outputUnit:DensityEnum,tvOutputUnitNum:TextView){
        // Expects inputValue to parse as a double and converts it from inputUnit to this row's
        // unit.
        val result =  DensityCalcUtils.calcDensityConvert(inputValue.toDouble(),inputUnit,outputUnit)
        // The exact results 0 and 1 are shown as plain integers instead of "0.0" and "1.0".
        tvOutputUnitNum.text =  if (result == 0.0){
            "0"
        }else if (result == 1.0){
            "1"
        }else{
            // Round to 9 significant digits and drop a trailing ".0"
            val rounded = BigDecimal(result.toString(), MathContext(9, RoundingMode.HALF_EVEN)).toString()
            // Strips a trailing ".0": a result of 1000.0 stays "1000.0" after rounding, and
            // lastIndexOf(".0") returns 4, so the substring is "1000".
            if (rounded.endsWith(".0")) {
                val index: Int = rounded.lastIndexOf(".0")
                rounded.substring(0, index)
            }else{
                rounded
            }
        }
    }

}
