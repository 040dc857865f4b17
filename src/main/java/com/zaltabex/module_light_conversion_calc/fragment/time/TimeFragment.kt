/*
 * Converts a typed time value from one chosen input unit into every unit in a fixed list. The
 * keyboard listener stores the typed text and refreshes the result list, where each row calls
 * calcValue with its own unit as the target. Picking a unit in the bottom-sheet dialog replaces
 * inputUnit and refreshes the rows the same way. The result rows and the picker rows both read
 * unitList, so they show the same units in the same order.
 */
package com.zaltabex.module_light_conversion_calc.fragment.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.time.TimeCalcUtils
import com.zaltabex.lib_conversion_calc.time.TimeEnum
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

@Route(path = "/lightConver/route/TIME_PAGE")
class TimeFragment : Fragment() {
    private var inputUnit = TimeEnum.TIME_H  //输入单位
    private var inputValue: String = "0" //输入值
    private lateinit var binding: FragmentUnitOfLengthBinding
    /**
     * Created in initPickUnitDialog, which onViewCreated calls. onDestroyView dismisses it, so it
     * must exist by then.
     */
    private lateinit var pickUnitDialog: BottomSheetDialog

    /**
     * The order here sets the row order of both the result list and the picker list.
     */
    private val unitList =
        arrayListOf(
            TimeEnum.TIME_Y,
            TimeEnum.TIME_WK,
            TimeEnum.TIME_D,
            TimeEnum.TIME_H,
            TimeEnum.TIME_MIN,
            TimeEnum.TIME_S,
            TimeEnum.TIME_MS,
            TimeEnum.TIME_WS,
            TimeEnum.TIME_PS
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
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinds every row so that each one recomputes its result from the new input through
            // calcValue.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Shows the starting unit (hours) and "0" in the header before any input.
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater)
            }
            onConvert { holder, item, _ ->
                with(holder.bindView as ItemConvertUnitBinding) {
                    tvUnit.text = "${item.strUnit}(${item.letterUnit})"
                    // The result is computed each time the row binds and is never stored, so a
                    // refresh is enough to update it.
                    calcValue(item, tvOutputUnitNum)
                }
            }
        }
    }


    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val dialogListBinding = DialogListBinding.inflate(pickUnitDialog.layoutInflater)
        pickUnitDialog.setContentView(dialogListBinding.root)
        dialogListBinding.clContainer.updateLayoutParams {
            // Integer division happens first: 1920 px gives 1920/3*2 = 1280, and 1000 px gives
            // 333*2 = 666.
            height = resources.displayMetrics.heightPixels / 3 * 2
        }
        dialogListBinding.rclList.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                with(holder.bindView as ItemDialogListBinding) {
                    tvUnit.text = "${item.strUnit} ${item.letterUnit}"
                }
            }
            onItemClick { _, item, _ ->
                inputUnit = item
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

    /**
     * 计算结果
     */
    fun calcValue(outputUnit: TimeEnum, tvOutputUnitNum: TextView) {
        val value = TimeCalcUtils.calcTimeConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact 0 and 1 skip formatting, so they show as "0" and "1" rather than "0.0" or "1.0".
        val outPutValue = if (value == 0.0) {
            "0"
        } else if (value == 1.0) {
            "1"
        } else {
            // Rounds to 9 significant digits using half-even rounding. For example,
            // 0.041666666666666664 becomes "0.0416666667". Very small or very large values can
            // keep exponent form, such as "1.0E-12".
            var s =
                BigDecimal(value.toString(), MathContext(9, RoundingMode.HALF_EVEN)).toString()
            // Trims only a trailing ".0": "3600.0" becomes "3600", while "2.5" and "1.0E-12" are
            // left as they are.
            if (s.endsWith(".0")) {
                val lastIndexOf = s.lastIndexOf(".0")
                s = s.substring(0, lastIndexOf)
            }
            s
        }
        tvOutputUnitNum.text = outPutValue
    }
}
