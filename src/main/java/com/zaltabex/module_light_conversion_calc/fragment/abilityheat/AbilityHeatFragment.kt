/*
 * Converts one typed number from a chosen input unit into every unit in unitList and shows each
 * result as a row. A custom keyboard stores the text in inputValue, and a bottom-sheet picker
 * stores the chosen unit in inputUnit. Both then refresh the row adapter, whose bind callback
 * calls calcValue with those two fields. The picker dialog must be built in onViewCreated before
 * updateSelectUnit or any click can use it.
 */
package com.zaltabex.module_light_conversion_calc.fragment.abilityheat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.abilityheat.AbilityHeatCalcUtils
import com.zaltabex.lib_conversion_calc.abilityheat.AbilityHeatEnum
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

@Route(path = "/lightConver/route/ABILITY_HEAT_PAGE")
class AbilityHeatFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    var inputUnit: AbilityHeatEnum = AbilityHeatEnum.ABILITY_HEAT_KJ
    private var inputValue = "0";
    /**
     * Shared by the result rows and the picker, so both show the same order. The current input
     * unit also gets a row, which shows the value converted to itself.
     */
    val unitList = arrayListOf(
        AbilityHeatEnum.ABILITY_HEAT_J,
        AbilityHeatEnum.ABILITY_HEAT_KG_M,
        AbilityHeatEnum.ABILITY_HEAT_PS_H,
        AbilityHeatEnum.ABILITY_HEAT_HP_H,
        AbilityHeatEnum.ABILITY_HEAT_KW_H,
        AbilityHeatEnum.ABILITY_HEAT_DU_H,
        AbilityHeatEnum.ABILITY_HEAT_CAL,
        AbilityHeatEnum.ABILITY_HEAT_KCAL,
        AbilityHeatEnum.ABILITY_HEAT_BTU,
        AbilityHeatEnum.ABILITY_HEAT_FT_LB,
        AbilityHeatEnum.ABILITY_HEAT_KJ)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }

        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }

            binding.tvInputUnitNum.text = inputValue
            // Rebinds every row, so each one calls calcValue again with the new inputValue.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }

        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the sheet so it does not stay open after the view it belongs to is gone.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter {
            setDataList(unitList)
            createViewHolder { _, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater, null, false)
            }
            onConvert { holder, data, _ ->
                val binding = holder.bindView as ItemConvertUnitBinding
                binding.tvUnit.text = "${data.strUnit}(${data.letterUnit})"
                calcValue(data, binding.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val bottomSheetBinding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(bottomSheetBinding.root)
        // The sheet takes two thirds of the screen height
        val params = bottomSheetBinding.clContainer.layoutParams
        // Division runs before multiplication on integers. A 2000 px screen gives 2000 / 3 = 666,
        // then 666 × 2 = 1332.
        params.height = resources.displayMetrics.heightPixels / 3 * 2
        bottomSheetBinding.clContainer.layoutParams = params

        bottomSheetBinding.rclList.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent: ViewGroup, viewType: Int ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, data, _ ->
                val binding = holder.bindView as ItemDialogListBinding
                binding.tvUnit.text = "${data.strUnit} ${data.letterUnit}"
            }
            // Only the unit changes and inputValue is kept, so the same number is read in the new
            // unit and every row is recomputed.
            onItemClick { _, data: AbilityHeatEnum, _ ->
                inputUnit = data
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    /**
     * Runs at startup and after each pick to sync the header texts and rows with inputUnit and
     * inputValue.
     */
    fun updateSelectUnit(){
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: AbilityHeatEnum,tvOutputUnitNum:TextView){
        val result = AbilityHeatCalcUtils.calcAbilityHeatConvert(inputValue.toDouble(),inputUnit,outputUnit)
        var strResult = ""
        // Exact 0 and 1 skip BigDecimal formatting, which would otherwise print them as "0.0" and
        // "1.0".
        if (result == 0.0){
            strResult = "0"
        }else if (result == 1.0){
            strResult = "1"
        } else{
            // Rounds to 9 significant digits, half-even. 0.2777777777778 becomes "0.277777778".
            // Large or tiny magnitudes can come out in exponent form, such as "1.0E-7", which the
            // ".0" check below leaves unchanged.
            strResult = BigDecimal(result.toString(), MathContext(9, RoundingMode.HALF_EVEN)).toString()
            // Drop a trailing ".0" so whole numbers show without decimals
            if (strResult.endsWith(".0")) {
                // Cuts at the last ".0", so "3600000.0" becomes "3600000" and "10.0" becomes "10".
                strResult = strResult.substring(0, strResult.lastIndexOf(".0"))
            }
        }
        tvOutputUnitNum.text = strResult
    }
}
