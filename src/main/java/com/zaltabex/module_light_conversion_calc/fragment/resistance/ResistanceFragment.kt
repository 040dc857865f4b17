/*
 * Converts a resistance value typed on an on-screen keypad into every unit in a fixed list, and
 * lets the user choose which unit the typed value is in. onViewCreated builds the bottom-sheet
 * unit picker and the result list before it wires the keypad, because both the keypad and the
 * picker handlers touch them. The shared state is inputUnit and inputValue: keypad input and
 * picker choices change them and then notify the result adapter. The adapter's binder calls
 * calcValue for each row, so every row is recomputed from the current state.
 */
package com.zaltabex.module_light_conversion_calc.fragment.resistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.resistance.ResistanceCalcUtils
import com.zaltabex.lib_conversion_calc.resistance.ResistanceEnum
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

@Route(path = "/lightConver/route/RESISTANCE_PAGE")
class ResistanceFragment : Fragment() {

    private lateinit var binding: FragmentUnitOfLengthBinding
    var inputUnit : ResistanceEnum = ResistanceEnum.RESISTANCE_KO//输入的单位类型，默认千欧
    /**
     * 输入值，默认0
     */
    private var inputValue = "0"
    /**
     * Assigned in initPickUnitDialog, which onViewCreated runs first; onDestroyView also reads it,
     * so it must be set before the view is torn down.
     */
    lateinit var pickUnitDialog: BottomSheetDialog

    /**
     * Both the picker and the result list bind this one list, so they show units in the same
     * order.
     */
    val unitList = arrayListOf(
        ResistanceEnum.RESISTANCE_VAO,
        ResistanceEnum.RESISTANCE_ABO,
        ResistanceEnum.RESISTANCE_GO,
        ResistanceEnum.RESISTANCE_ZO,
        ResistanceEnum.RESISTANCE_KO,
        ResistanceEnum.RESISTANCE_O,
        ResistanceEnum.RESISTANCE_MO,
        ResistanceEnum.RESISTANCE_WO,
        ResistanceEnum.RESISTANCE_NO)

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

        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            // An empty keypad string is stored as "0", so calcValue always parses a number and the
            // input field shows 0 rather than blank.
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }

        // Runs last so the default unit label and "0" appear once the adapters exist to be
        // refreshed.
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the sheet so it does not stay open after the view it was built for is gone.
        pickUnitDialog.dismiss()
    }

    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()

    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val dialogBinding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(dialogBinding.root)
        dialogBinding.apply {
            clContainer.layoutParams = clContainer.layoutParams.apply {
                // The integer division happens first, e.g. 2400 px / 3 * 2 = 1600 px, which is two
                // thirds of the screen.
                height = resources.displayMetrics.heightPixels / 3 * 2
            }
            rclList.bindAdapter {
                setDataList(unitList)
                createViewHolder { parent, viewType ->
                    ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
                }
                onConvert { holder, unit, position ->
                    val itemBinding = holder.bindView as ItemDialogListBinding
                    itemBinding.tvUnit.text = "${unit.strUnit} ${unit.letterUnit}"
                }
                // Choosing a unit relabels the input, recomputes every result row against the new
                // source unit, and then closes the sheet.
                onItemClick { view, unit, position ->
                    inputUnit = unit
                    updateSelectUnit()
                    pickUnitDialog.dismiss()
                }
            }
        }

    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater, null, false)
            }
            onConvert { holder, unit, position ->
                val itemBinding = holder.bindView as ItemConvertUnitBinding
                itemBinding.tvUnit.text = "${unit.strUnit}(${unit.letterUnit})"
                // The value is recomputed on every bind, so notifyDataSetChanged is enough to
                // refresh all rows.
                calcValue(unit, itemBinding.tvOutputUnitNum)
            }
        }
    }

    /**
     * 将输入值换算为目标单位，保留9位有效数字并去掉末尾的".0"
     */
    fun calcValue(outputUnit: ResistanceEnum, tvOutputUnitNum: TextView) {
        val outputValue = ResistanceCalcUtils.calcResistanceConvert(
            inputValue.toDouble(), inputUnit, outputUnit
        )
        // Exact 0 and 1 are written directly, which skips the BigDecimal formatting below.
        if (outputValue == 0.0) {
            tvOutputUnitNum.text = "0"
        } else if (outputValue == 1.0) {
            tvOutputUnitNum.text = "1"
        } else {
            // Rounds to 9 significant digits, e.g. 0.001234567891 becomes 0.00123456789. Very
            // small values keep exponent form, e.g. 1.0E-10.
            val displayValue =
                BigDecimal(outputValue.toString(), MathContext(9, RoundingMode.HALF_EVEN))
            val result =
                if (displayValue.toString().endsWith(".0")) {
                    // Trims only a trailing ".0", e.g. 1500.0 becomes 1500, while 1500.5 stays as
                    // it is.
                    val index = displayValue.toString().lastIndexOf(".0")
                    displayValue.toString().substring(0, index)
                } else {
                    displayValue.toString()
                }
            tvOutputUnitNum.text = result
        }
    }

}
