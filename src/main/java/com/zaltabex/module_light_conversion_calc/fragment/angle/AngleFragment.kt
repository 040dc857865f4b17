/*
 * Angle unit conversion screen: a custom keyboard writes a numeric string, a bottom-sheet list
 * picks the unit that string is read in, and a list shows the value converted into every unit in
 * unitList. The shared state is inputValue and inputUnit; any change to either ends in
 * notifyDataSetChanged, which rebinds each row and reruns calcValue for it. onViewCreated builds
 * the dialog and both adapters before updateSelectUnit fills the header and the rows.
 */
package com.zaltabex.module_light_conversion_calc.fragment.angle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.angle.AngleCalcUtils
import com.zaltabex.lib_conversion_calc.angle.AngleEnum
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

/**
 * ARouter registers this fragment under the path, so other modules can open it by route string.
 */
@Route(path = "/lightConver/route/ANGLE_PAGE")
class AngleFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    internal lateinit var pickUnitDialog: BottomSheetDialog
    internal var inputUnit: AngleEnum = AngleEnum.ANGLE_C
    private var inputValue = "0"
    internal val unitList: ArrayList<AngleEnum> = arrayListOf(
        AngleEnum.ANGLE_C,
        AngleEnum.ANGLE_D,
        AngleEnum.ANGLE_S,
        AngleEnum.ANGLE_RAD,
        AngleEnum.ANGLE_Z,
        AngleEnum.ANGLE_M,
        AngleEnum.ANGLE_MRAD,
        AngleEnum.ANGLE_GON
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // pickUnitDialog is lateinit, so it must be assigned here before the click listener can
        // show it or onDestroyView can dismiss it.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener { value ->
            LogUtils.d("键盘输入：" + value)
            inputValue = value
            if (value.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding every row reruns calcValue, so all conversions follow each keystroke.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed with the view so the dialog window does not outlive it; a new dialog is built
        // on the next onViewCreated.
        pickUnitDialog.dismiss()
    }

    /**
     * 初始化 单位转换列表
     */
    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<AngleEnum> {
            setDataList(unitList)
            createViewHolder { _, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater, null, false)
            }
            onConvert { holder, item, _ ->
                val bindView = holder.bindView as ItemConvertUnitBinding
                bindView.tvUnit.text = item.strUnit + "(" + item.letterUnit + ")"
                calcValue(item, bindView.tvOutputUnitNum)
            }
        }
    }

    /**
     * 初始化 单位选择dialog
     */
    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val binding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(binding.root)
        binding.clContainer.apply {
            layoutParams = layoutParams.apply {
                // Integer division runs first, so the result is truncated: 2000 px gives 2000 / 3
                // = 666, then 666 * 2 = 1332.
                this.height = this@AngleFragment.resources.displayMetrics.heightPixels / 3 * 2
            }
        }
        binding.rclList.bindAdapter<AngleEnum> {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val bindView = holder.bindView as ItemDialogListBinding
                bindView.tvUnit.text = item.strUnit + " " + item.letterUnit
            }
            // Only the unit changes; the typed number stays and is read in the new unit once the
            // rows refresh.
            onItemClick { _, item, _ ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    /**
     * 更新 选中单位
     */
    internal fun updateSelectUnit() {
        binding.tvInputUnitPick.text = inputUnit.strUnit + "(" + inputUnit.letterUnit + ")"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * 计算当前 输出值
     */
    internal fun calcValue(outputUnit: AngleEnum, tvOutputUnitNum: TextView) {
        val result = AngleCalcUtils.calcAngleConvert(inputValue.toDouble(), inputUnit, outputUnit)
        val value = if (result == 0.0) {
            "0"
        } else if (result == 1.0) {
            "1"
        } else {
            // Rounds to 9 significant digits, half-even: 0.1234567891 becomes 0.123456789. The
            // BigDecimal is built from the Double's decimal text, not its binary value.
            val mathContext = MathContext(9, RoundingMode.HALF_EVEN)
            val data = BigDecimal(result.toString(), mathContext).toString()
            // Strips a trailing ".0": 90.0 gives "90.0", and the substring up to lastIndexOf(".0")
            // gives "90". Exactly 0.0 and 1.0 are handled earlier.
            if (data.endsWith(".0")) {
                data.substring(0, data.lastIndexOf(".0"))
            } else {
                data
            }
        }
        tvOutputUnitNum.text = value
    }
}
