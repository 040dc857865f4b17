/*
 * Runs a speed conversion screen. The user picks an input unit from a bottom sheet and types a
 * number on the keypad view, and a list shows that number converted into each of nine units. Two
 * fields hold the shared state: inputUnit and inputValue. Whenever either one changes, the code
 * calls notifyDataSetChanged, and each result row is re-bound through calcValue. onViewCreated
 * must build the dialog before the unit label can open it.
 */
package com.zaltabex.module_light_conversion_calc.fragment.speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.speed.SpeedCalcUtils
import com.zaltabex.lib_conversion_calc.speed.SpeedEnum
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

@Route(path = "/lightConver/route/SPEED_PAGE")
class SpeedFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding

    //    选择单位对话框
    lateinit var pickUnitDialog: BottomSheetDialog

    //    输入单位
    var inputUnit = SpeedEnum.SPEED_KM_S

    //    输入的数值
    private var inputValue = "0"
    /**
     * The picker dialog and the result list both use this one list, so they show the units in the
     * same order.
     */
    val unitList = arrayListOf<SpeedEnum>().apply {
        add(SpeedEnum.SPEED_C)
        add(SpeedEnum.SPEED_MA)
        add(SpeedEnum.SPEED_M_S)
        add(SpeedEnum.SPEED_KM_H)
        add(SpeedEnum.SPEED_KM_S)
        add(SpeedEnum.SPEED_KN)
        add(SpeedEnum.SPEED_MPH)
        add(SpeedEnum.SPEED_IPS)
        add(SpeedEnum.SPEED_FPS)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //初始化单位选择的对话框
        initPickUnitDialog()
        //初始化转换单位的 rcl
        initUnitConvertList()

        //    设置选择单位
        binding.tvInputUnitPick.setOnFastClickListener {
            // pickUnitDialog is lateinit, so this depends on initPickUnitDialog having run earlier
            // in onViewCreated.
            pickUnitDialog.show()
        }
        //    设置数字键盘输入监听。
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：" + it)
            inputValue = it
            if (inputValue.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            //        刷新
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        //        更新选择的单位
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new dialog is built on every onViewCreated, so dismissing the old one here keeps it
        // from showing after the view is gone.
        pickUnitDialog.dismiss()
    }

    //    初始化转换单位的列表
    private fun initUnitConvertList() {

        // The row binder converts the current input into that row's unit, so a refresh of this
        // adapter recomputes every result.
        binding.rclUniCalc.bindAdapter<SpeedEnum> {

            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater, null, false)
            }
            onConvert { holder, data, position ->
                val itemConvertUnitBinding = holder.bindView as ItemConvertUnitBinding

                itemConvertUnitBinding.tvUnit.text = data.strUnit + "(" + data.letterUnit + ")"
                calcValue(data, itemConvertUnitBinding.tvOutputUnitNum)
            }

        }
    }

    //    初始化选择单位的对话框
    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val binding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(binding.root)
        //        设置对话框的高度是屏幕的 2/3
        binding.clContainer.layoutParams = binding.clContainer.layoutParams.apply {
            // The division is integer division done before the multiplication, so a height of 2401
            // px gives 800 * 2 = 1600 px.
            height = (resources.displayMetrics.heightPixels / 3 * 2)
        }
        binding.rclList.bindAdapter<SpeedEnum> {

            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, data, position ->
                val itemDialogListBinding = holder.bindView as ItemDialogListBinding
                itemDialogListBinding.tvUnit.text = data.strUnit + " " + data.letterUnit
            }
            // Only the unit changes here; inputValue is kept, so the same number is shown again,
            // converted from the new unit.
            onItemClick { view, data, position ->
                inputUnit = data
                //                更新选择的单位
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    //    更新选择单位
    fun updateSelectUnit() {
        //        设置展示的单位信息
        binding.tvInputUnitPick.text = inputUnit.strUnit + "(" + inputUnit.letterUnit + ")"
        // This also runs at the end of onViewCreated, so the label, number and results appear once
        // the adapter is attached.
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    //    计算转换后的值。
    fun calcValue(outputUnit: SpeedEnum, tvOutputUnitNum: TextView) {
        // This is called once per bound row on every refresh, using the shared inputUnit and
        // inputValue.
        var calcSpeedConvert = SpeedCalcUtils.calcSpeedConvert(
            inputValue.toDouble(), inputUnit, outputUnit
        )

        var strValue: String
        // Exact 0.0 and 1.0 are written directly and skip the BigDecimal rounding.
        if (calcSpeedConvert == 0.0) {
            strValue = "0"
        } else if (calcSpeedConvert == 1.0) {
            strValue = "1"
        } else {
            //        一共保留 9 位有效数字
            val mc = MathContext(9, RoundingMode.HALF_EVEN)
            // Keeps 9 significant digits, rounding ties to the even digit, so 0.1234567891 becomes
            // "0.123456789". Parsing the Double's string form avoids binary fraction noise.
            //          去掉 末尾的个位 0 如果有。
            strValue = BigDecimal(calcSpeedConvert.toString(), mc).toString()
            // For example, 300000.0 comes out as "300000.0" and becomes "300000". Large values
            // such as 1.0E10 produce "1.0E+10", which does not end in ".0" and is left unchanged.
            if (strValue.endsWith(".0")) {
                strValue = strValue.substring(0, strValue.lastIndexOf(".0"))
            }
        }
        tvOutputUnitNum.text = strValue
    }
}
