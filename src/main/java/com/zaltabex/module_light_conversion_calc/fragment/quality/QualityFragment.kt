/*
 * Converts a mass value typed on the custom keyboard from one chosen unit into every unit in a
 * fixed list, showing one result per row. The keyboard listener and the bottom-sheet picker each
 * update the shared fields inputValue or inputUnit, then refresh the result list. Each row's
 * binder calls calcValue, which reads those fields at bind time. The picker dialog is built in
 * onViewCreated before the click listener that shows it is attached.
 */
package com.zaltabex.module_light_conversion_calc.fragment.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.quality.QualityCalcUtils
import com.zaltabex.lib_conversion_calc.quality.QualityEnum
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

@Route(path = "/lightConver/route/QUALITY_PAGE")
class QualityFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    /**
     * Source unit used for every conversion; stays QUALITY_KG until a unit is picked in the
     * dialog.
     */
    var inputUnit = QualityEnum.QUALITY_KG
    /**
     * Kept as the keyboard's raw text and reset to "0" when empty, so calcValue always gets a
     * number to parse.
     */
    private var inputValue = "0"

    //转换列表
    val unitList =
        arrayListOf(
            QualityEnum.QUALITY_T,
            QualityEnum.QUALITY_KG,
            QualityEnum.QUALITY_G,
            QualityEnum.QUALITY_MG,
            QualityEnum.QUALITY_WG,
            QualityEnum.QUALITY_Q,
            QualityEnum.QUALITY_LB,
            QualityEnum.QUALITY_OZ,
            QualityEnum.QUALITY_CT,
            QualityEnum.QUALITY_GR,
            QualityEnum.QUALITY_LT,
            QualityEnum.QUALITY_SHT,
            QualityEnum.QUALITY_CWT_EN,
            QualityEnum.QUALITY_CWT_US,
            QualityEnum.QUALITY_ST,
            QualityEnum.QUALITY_DR,
            QualityEnum.QUALITY_DAN,
            QualityEnum.QUALITY_JIN,
            QualityEnum.QUALITY_QIAN,
            QualityEnum.QUALITY_LIANG,
            QualityEnum.QUALITY_JIN_TW,
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        // Each keystroke stores the text, and notifyDataSetChanged re-runs onConvert for all rows,
        // so every output is recomputed from the new value.
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：" + it)
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Fills the header with the default unit and "0" before any input arrives.
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is built on the fragment's context, so it is closed when the view goes away
        // rather than left showing.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter {
            // The same unitList backs both the result rows and the picker, so both show units in
            // the same order.
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater, null, false)
            }
            onConvert { holder, item, _ ->
                (holder.bindView as ItemConvertUnitBinding).apply {
                    // Label such as strUnit followed by letterUnit in brackets; the number is
                    // written by calcValue against the current inputUnit.
                    tvUnit.text = item.strUnit + "(" + item.letterUnit + ")"
                    calcValue(item, tvOutputUnitNum)
                }
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext()).apply {
            DialogListBinding.inflate(layoutInflater, null, false).apply {
                setContentView(root)
                clContainer.apply {
                    layoutParams = layoutParams.apply {
                        // Integer division runs first, so for a 2400-pixel screen the sheet is
                        // 2400 / 3 * 2 = 1600 pixels tall.
                        height = resources.displayMetrics.heightPixels / 3 * 2
                    }
                }
                rclList.bindAdapter {
                    setDataList(unitList)
                    createViewHolder { parent, _ ->
                        ItemDialogListBinding.inflate(layoutInflater, parent, false)
                    }
                    onConvert { holder, item, _ ->
                        (holder.bindView as ItemDialogListBinding).apply {
                            tvUnit.text = item.strUnit + " " + item.letterUnit
                        }
                    }
                    // Changing the unit keeps inputValue, so the same number is reinterpreted in
                    // the new unit and all rows refresh.
                    onItemClick { _, item, _ ->
                        inputUnit = item
                        updateSelectUnit()
                        pickUnitDialog.dismiss()
                    }
                }
            }
        }
    }

    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = inputUnit.strUnit+"("+inputUnit.letterUnit+")"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: QualityEnum,tvOutputUnitNum: TextView){
        // Results of exactly 0.0 or 1.0 are written as plain integers.
        val result = QualityCalcUtils.calcQualityConvert(inputValue.toDouble(),inputUnit,outputUnit)
        var value = "0"
        when(result){
            0.0 -> {
                value = "0";
            }
            1.0 -> {
                value = "1";
            }
            else -> {
                // Other results go through their Double text into a BigDecimal rounded to 9
                // significant digits, half-even, e.g. 1234.5678912345 becomes 1234.56789.
                value = BigDecimal(result.toString(), MathContext(9, RoundingMode.HALF_EVEN)).toString()
                // Whole results keep a trailing ".0" from Double text, so "1000.0" is cut to
                // "1000"; the endsWith check means only a final ".0" is removed.
                if(value.endsWith(".0")){
                    val index = value.lastIndexOf(".0")
                    value = value.substring(0,index)
                }
            }
        }
        tvOutputUnitNum.text = value
    }
}
