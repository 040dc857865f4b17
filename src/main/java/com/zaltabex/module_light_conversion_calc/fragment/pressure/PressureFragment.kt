/*
 * Shows a pressure typed on a custom keyboard in one chosen input unit, converted into every unit
 * of a fixed list. Keyboard input updates inputValue, and picking a unit in the bottom-sheet
 * dialog updates inputUnit. Both changes then refresh the result list, whose row binder calls
 * calcValue and reads those two fields at bind time. onViewCreated builds the dialog before wiring
 * the click that shows it.
 */
package com.zaltabex.module_light_conversion_calc.fragment.pressure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.pressure.PressureCalcUtils
import com.zaltabex.lib_conversion_calc.pressure.PressureEnum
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

@Route(path = "/lightConver/route/PRESSURE_PAGE")
class PressureFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    /**
     * Assigned in initPickUnitDialog during onViewCreated and dismissed in onDestroyView.
     */
    lateinit var pickUnitDialog: BottomSheetDialog
    var inputUnit: PressureEnum = PressureEnum.PRESSURE_KPA
    private var inputValue: String = "0"
    /**
     * Shared by the result list and the picker dialog, so both show units in this order.
     */
    val unitList = arrayListOf(
        PressureEnum.PRESSURE_PA,
        PressureEnum.PRESSURE_MPA,
        PressureEnum.PRESSURE_KPA,
        PressureEnum.PRESSURE_HPA,
        PressureEnum.PRESSURE_ATM,
        PressureEnum.PRESSURE_MMHG,
        PressureEnum.PRESSURE_INHG,
        PressureEnum.PRESSURE_BAR,
        PressureEnum.PRESSURE_MBAR,
        PressureEnum.PRESSURE_PSF,
        PressureEnum.PRESSURE_PSI,
        PressureEnum.PRESSURE_MMH2O,
        PressureEnum.PRESSURE_KGF_CM2,
        PressureEnum.PRESSURE_KGF_M2
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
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
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：${it}")
            inputValue = it
            // A cleared keyboard falls back to "0" rather than leaving the display blank or
            // breaking parsing.
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Every row's result depends on inputValue, so all rows are rebound and recomputed.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the dialog if it is still open once the fragment's view is gone.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<PressureEnum> {
            setDataList(unitList)
            createViewHolder { _, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater, null, false)
            }
            onConvert { holder, data, _ ->
                holder.bindView.run {
                    this as ItemConvertUnitBinding
                    tvUnit.text = "${data.strUnit}(${data.letterUnit})"
                    // Conversion runs on each bind, so notifyDataSetChanged alone refreshes every
                    // result.
                    calcValue(data, tvOutputUnitNum)
                }
            }
        }

    }

    private fun initPickUnitDialog() {

        val dialog = BottomSheetDialog(requireContext())
        DialogListBinding.inflate(dialog.layoutInflater, null, false).apply {
            dialog.setContentView(root)
            clContainer.layoutParams = clContainer.layoutParams.apply {
                // Integer division runs first: a 2400 px screen gives 2400/3*2 = 1600 px.
                height = resources.displayMetrics.heightPixels / 3 * 2
            }
            rclList.bindAdapter<PressureEnum> {
                setDataList(unitList)
                createViewHolder { parent, _ ->
                    ItemDialogListBinding.inflate(dialog.layoutInflater, parent, false)
                }
                onConvert { holder, data, _ ->
                    holder.bindView.run {
                        this as ItemDialogListBinding
                        tvUnit.text = "${data.strUnit} ${data.letterUnit}"
                    }
                }
                // Stores the chosen unit, redraws the header and results, then closes the sheet.
                onItemClick { _, unit, _ ->
                    inputUnit = unit
                    updateSelectUnit()
                    pickUnitDialog.dismiss()
                }
            }
        }
        // The click handler reads this field only when a row is tapped, by which time it has been
        // assigned.
        pickUnitDialog = dialog
    }

    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * Converts inputValue from inputUnit to outputUnit and writes the formatted result into the
     * given row view.
     */
    fun calcValue(outputUnit: PressureEnum, tvOutputUnitNum: TextView) {
        var value = PressureCalcUtils.calcPressureConvert(
            inputValue.toDouble(),
            inputUnit,
            outputUnit
        )
        // Exact 0.0 and 1.0 skip formatting and print as plain integers.
        val str = when (value) {
            0.0 -> {
                "0"
            }

            1.0 -> {
                "1"
            }

            else -> {
                //double转换成BigDecimal,保留9位有效数字
                var strTemp =
                    BigDecimal(value.toString(), MathContext(9, RoundingMode.HALF_EVEN)).toString()
                // Strips a trailing ".0": 100.0 keeps its 4 digits through rounding and prints as
                // "100.0", which becomes "100".
                if (strTemp.endsWith(".0")) {
                    strTemp = strTemp.substring(0, strTemp.lastIndexOf(".0"))
                }
                strTemp
            }
        }
        tvOutputUnitNum.text = str
    }
}
