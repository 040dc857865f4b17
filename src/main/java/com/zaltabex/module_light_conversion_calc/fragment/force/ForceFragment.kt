/*
 * Force unit converter screen: the user picks an input unit from a bottom sheet and types a number
 * on the custom keyboard, and a list shows that value converted into each unit of unitList. Input
 * and unit live in two fields, and any change to them calls notifyDataSetChanged, which rebinds
 * every row and reruns calcValue against the current pair. The view binding from onCreateView and
 * the dialog from initPickUnitDialog must both exist before the listeners, updateSelectUnit or
 * onDestroyView touch them.
 */
package com.zaltabex.module_light_conversion_calc.fragment.force

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.force.ForceCalcUtils
import com.zaltabex.lib_conversion_calc.force.ForceEnum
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

@Route(path = "/lightConver/route/FORCE_PAGE")
class ForceFragment : Fragment() {

    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog//选择单位dialog
    var inputUnit: ForceEnum = ForceEnum.FORCE_KN  //当前输入值的单位
    private var inputValue: String = "0"  //当前输入的数值

    /**
     * The same list feeds both the picker dialog and the result list, so its order sets the row
     * order in both.
     */
    val unitList = arrayListOf<ForceEnum>(ForceEnum.FORCE_N, ForceEnum.FORCE_KN, ForceEnum.FORCE_KGF,
        ForceEnum.FORCE_GF, ForceEnum.FORCE_TF, ForceEnum.FORCE_LBF, ForceEnum.FORCE_KIP, ForceEnum.FORCE_DYN)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first because the click listener shows pickUnitDialog and onDestroyView dismisses
        // it, and both depend on this lateinit field.
        initPickUnitDialog()
        initUnitConvertList()
        //弹出单位选择
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        //设置键盘输入监听
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding all rows makes each row recompute its conversion from the new input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }

        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the bottom sheet so it is not left showing after the fragment's view is gone.
        pickUnitDialog.dismiss()
    }

    /**
     * 初始化本地所有单位换算
     */
    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<ForceEnum> {
            setDataList(unitList)
            createViewHolder { viewGroup, _ ->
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
     * 初始化选择单位的dialog
     */
    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val binding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(binding.root)

        binding.clContainer.apply {
            val params = layoutParams
            // Integer division happens before the multiply, so a 1000 px screen gives 1000/3*2 =
            // 666 px, not 667.
            params.height =
                this@ForceFragment.resources.displayMetrics.heightPixels / 3 * 2
            layoutParams = params
        }

        binding.rclList.bindAdapter<ForceEnum> {
            setDataList(unitList)
            createViewHolder { viewGroup, _ ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, viewGroup, false)
            }
            onConvert { holder, item, _ ->
                (holder.bindView as ItemDialogListBinding).apply {
                    tvUnit.text = item.strUnit + " " + item.letterUnit
                }
            }
            // Picking a unit changes only the input unit; the typed value stays, and every row is
            // recalculated before the sheet closes.
            onItemClick { _, item, _ ->
                inputUnit = item
                updateSelectUnit() //更新单位
                pickUnitDialog.dismiss()
            }
        }
    }

    /**
     * 更新选择的单位
     */
    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = inputUnit.strUnit + "(" + inputUnit.letterUnit + ")"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged() //更新转换单位值
    }

    // 单位换算
    fun calcValue(outputUnit: ForceEnum, tvOutputUnitNum: TextView) {
        val calcForceConvert = ForceCalcUtils.calcForceConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact 0 and 1 skip the rounding and print as bare digits.
        val resultStr = if (calcForceConvert == 0.0) {
            "0"
        } else if (calcForceConvert == 1.0) {
            "1"
        } else {
            // Rounds to nine significant digits with half-even rounding. For example,
            // 0.3333333333333333 becomes "0.333333333". Large or small results can still come out
            // in exponent form, such as "1.0E+7".
            var rounded = MathContext(9, RoundingMode.HALF_EVEN).let {
                BigDecimal(
                    calcForceConvert.toString(),
                    it
                )
            }.toString()
            // A whole-number result like 12.0 prints as "12.0". lastIndexOf finds the ".0", and
            // the cut leaves "12". For 10.0 it finds index 2 and leaves "10".
            if (rounded.endsWith(".0")) {
                val lastIndexOf = rounded.lastIndexOf(".0")
                rounded = rounded.substring(0, lastIndexOf)
            }
            rounded
        }
        tvOutputUnitNum.text = resultStr
    }

}
