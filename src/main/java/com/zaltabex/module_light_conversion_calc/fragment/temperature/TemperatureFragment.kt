/*
 * Converts one typed temperature into five scales at once. The keyboard view writes the typed text
 * into inputValue, and the bottom-sheet picker writes the source scale into inputUnit. Either
 * change refreshes the result list, whose row binder calls calcValue to read both fields and
 * format each converted value. The picker dialog is built before the unit label's click handler
 * can show it, and it is dismissed when the view is destroyed.
 */
package com.zaltabex.module_light_conversion_calc.fragment.temperature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.temperature.TemperatureCalcUtils
import com.zaltabex.lib_conversion_calc.temperature.TemperatureEnum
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

@Route(path = "/lightConver/route/TEMPERATURE_PAGE")
class TemperatureFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every use after that point, including in onViewCreated, finds
     * it set.
     */
    private lateinit var binding: FragmentUnitOfLengthBinding
    private lateinit var pickUnitDialog: BottomSheetDialog
    /**
     * Source scale for every row's conversion. It starts as Celsius and changes only when a picker
     * row is clicked.
     */
    var inputUnit = TemperatureEnum.TEMPERATURE_C
    private var inputValue = "0"

    /**
     * Shared by the result list and the picker, so both show the same five scales in the same
     * order.
     */
    val unitList = arrayListOf(
        TemperatureEnum.TEMPERATURE_C,
        TemperatureEnum.TEMPERATURE_F,
        TemperatureEnum.TEMPERATURE_K,
        TemperatureEnum.TEMPERATURE_R,
        TemperatureEnum.TEMPERATURE_RE
    )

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
        // initPickUnitDialog has already run above, so the lateinit dialog is set before this
        // handler can call show().
        binding.tvInputUnitPick.setOnFastClickListener { pickUnitDialog.show() }

        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：${it}")
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding all rows reruns calcValue for every scale with the new input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }

        // Draws the initial labels and results for the default unit and the "0" input.
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the sheet if it is still open, so it does not outlive the fragment's view.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<TemperatureEnum> {
            dataList = unitList
            createViewHolder { _, _ -> ItemConvertUnitBinding.inflate(layoutInflater, null, false) }
            onConvert { holder, itemValue, _ ->
                val itemBinding = holder.bindView as ItemConvertUnitBinding
                itemBinding.tvUnit.text = "${itemValue.strUnit}(${itemValue.letterUnit})"
                // Each row converts the current input into its own scale.
                calcValue(itemValue, itemBinding.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val dialogBinding = DialogListBinding.inflate(pickUnitDialog.layoutInflater)
        pickUnitDialog.setContentView(dialogBinding.root)

        // 设置高度
        val layoutParams = dialogBinding.clContainer.layoutParams
        // Integer division runs first, so a 2400 px screen gives 2400 / 3 * 2 = 1600 px, two
        // thirds of its height.
        val height = resources.displayMetrics.heightPixels / 3 * 2
        layoutParams.height = height
        dialogBinding.clContainer.layoutParams = layoutParams
        dialogBinding.rclList.bindAdapter<TemperatureEnum> {
            dataList = unitList
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val itemBinding = holder.bindView as ItemDialogListBinding
                itemBinding.tvUnit.text = "${item.strUnit} ${item.letterUnit}"
            }
            onItemClick { _, item, _ ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    /**
     * 更新选中单位
     */
    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        // Needed after a pick as well, because every row's output depends on inputUnit.
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: TemperatureEnum, tvOutputUnitNum: TextView) {
        val result = TemperatureCalcUtils.calcTempConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact 0.0 and 1.0 skip the BigDecimal path and print as plain "0" and "1".
        var content = if (result == 0.0) {
            "0"
        } else if (result == 1.0) {
            "1"
        } else {
            // Rounds to nine significant digits with half-even rounding, e.g. 37.77777777777778
            // becomes 37.7777778.
            val bigDecimal = BigDecimal(result.toString(), MathContext(9, RoundingMode.HALF_EVEN))
            var string = bigDecimal.toString()
            // Double.toString leaves ".0" on whole numbers, and it is stripped here, e.g. 212.0
            // becomes 212.
            if (string.endsWith(".0")) {
                val lastIndexOf = string.lastIndexOf(".0")
                string = string.substring(0, lastIndexOf)
            }
            string
        }
        tvOutputUnitNum.text = content
    }
}
