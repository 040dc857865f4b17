/*
 * Converts an area value typed on an on-screen keyboard from one chosen input unit into every unit
 * in a fixed list, and shows each result as a row of a RecyclerView. The keyboard listener and the
 * unit picker both write the shared inputValue and inputUnit, then call notifyDataSetChanged.
 * Every row rebind then runs calcValue against that current state. onViewCreated must build the
 * bottom-sheet picker before the pick button can show it. It must also bind the result list before
 * updateSelectUnit, so that the refresh reaches the rows.
 */
package com.zaltabex.module_light_conversion_calc.fragment.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.area.AreaCalcUtils
import com.zaltabex.lib_conversion_calc.area.AreaEnum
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

@Route(path = "/lightConver/route/AREA_PAGE")
class AreaFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    var inputUnit = AreaEnum.AREA_M2
    private var inputValue = "0"

    /**
     * This order sets the row order in both the result list and the picker dialog.
     */
    val unitList = arrayListOf(
        AreaEnum.AREA_KM2,
        AreaEnum.AREA_HA,
        AreaEnum.AREA_A,
        AreaEnum.AREA_M2,
        AreaEnum.AREA_DM2,
        AreaEnum.AREA_CM2,
        AreaEnum.AREA_MM2,
        AreaEnum.AREA_WM,
        AreaEnum.AREA_AC,
        AreaEnum.AREA_MILE2,
        AreaEnum.AREA_YD2,
        AreaEnum.AREA_FT2,
        AreaEnum.AREA_IN2,
        AreaEnum.AREA_RD2,
        AreaEnum.AREA_QING,
        AreaEnum.AREA_MU,
        AreaEnum.AREA_CHI2,
        AreaEnum.AREA_CUN2,
        AreaEnum.AREA_GONGLI2
        )


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // pickUnitDialog is lateinit, so it has to exist before the click listener can show it or
        // onDestroyView can dismiss it.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            if (it.isEmpty()){
                inputValue = "0"
            }
            binding.tvInputUnitNum.text=inputValue
            // Rebinds all rows, so each visible conversion is recomputed from the new value.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Draws the first state: square metres and "0".
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the sheet if it is still open when the view goes away.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<AreaEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType -> ItemConvertUnitBinding.inflate(layoutInflater) }
            onConvert { holder, unit, position ->
                val itemBinding = holder.bindView as ItemConvertUnitBinding
                itemBinding.tvUnit.text = "${unit.strUnit}(${unit.letterUnit})"
                // Results are computed on every bind and not cached, so a refresh always reflects
                // the current unit and value.
                calcValue(unit, itemBinding.tvOutputUnitNum)
            }
        }
    }


    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val unitListDialog = DialogListBinding.inflate(pickUnitDialog.layoutInflater)
        pickUnitDialog.setContentView(unitListDialog.root)
        unitListDialog.clContainer.apply {
            val layoutParams = this.layoutParams
            // Integer division runs first, so the sheet is two thirds of the screen height: 2400 /
            // 3 * 2 = 1600 pixels.
            layoutParams.height = this@AreaFragment.resources.displayMetrics.heightPixels / 3 * 2
            this.layoutParams = layoutParams
        }
        unitListDialog.rclList.bindAdapter<AreaEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemDialogListBinding.inflate(
                    pickUnitDialog.layoutInflater,
                    parent,
                    false
                )
            }
            onConvert { holder, unit, position ->
                val itemBinding = holder.bindView as ItemDialogListBinding
                itemBinding.tvUnit.text = "${unit.strUnit} ${unit.letterUnit}"

            }
            // Only the unit changes, and the typed number stays, so the same digits are read in
            // the new unit.
            onItemClick { view, unit, position ->
                inputUnit = unit
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: AreaEnum, tvOutputUnitNum: TextView) {
        val calcAreaConvert = AreaCalcUtils.calcAreaConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // An exact 0.0 or 1.0 is shown as a bare integer, skipping the rounding path.
        when (calcAreaConvert){
            0.0-> tvOutputUnitNum.text = "0"
            1.00->tvOutputUnitNum.text = "1"
            else->{
                // Rounds to 9 significant digits with half-even rounding, for example
                // 1234.567891234 becomes 1234.56789.
                val mathContext=MathContext(9,RoundingMode.HALF_EVEN)
                var s = BigDecimal(calcAreaConvert.toString(), mathContext).toString()
                // Removes the trailing ".0" that whole numbers keep: 100.0 becomes "100.0" and is
                // then shown as "100".
                if (s.endsWith(".0")){
                    val index=s.lastIndexOf(".0")
                    s = s.substring(0, index)
                }
                tvOutputUnitNum.text = s
            }
        }

    }
}
