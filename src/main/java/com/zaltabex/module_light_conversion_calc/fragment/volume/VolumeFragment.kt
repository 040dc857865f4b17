/*
 * Converts one typed volume into every unit in a fixed list and shows all the results at once. The
 * keyboard listener updates inputValue, and the bottom-sheet picker updates inputUnit. Each then
 * calls notifyDataSetChanged on the result list, whose row binder calls calcValue for its own
 * output unit. initPickUnitDialog must run in onViewCreated before the picker can be shown or
 * dismissed, because pickUnitDialog is lateinit.
 */
package com.zaltabex.module_light_conversion_calc.fragment.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.volume.VolumeCalcUtils
import com.zaltabex.lib_conversion_calc.volume.VolumeEnum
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
 * 体积计算
 */
@Route(path = "/lightConver/route/VOLUME_PAGE")
class VolumeFragment : Fragment() {

    private lateinit var binding: FragmentUnitOfLengthBinding
    internal lateinit var pickUnitDialog: BottomSheetDialog
    internal var inputUnit = VolumeEnum.VOLUME_M3
    /**
     * Held as text and starts at "0", so calcValue can parse it before any key is pressed.
     */
    private var inputValue: String = "0"

    /**
     * The same list feeds both the picker rows and the result rows, so both show the units in this
     * order.
     */
    internal val unitList = arrayListOf(
        VolumeEnum.VOLUME_M3, VolumeEnum.VOLUME_DM3, VolumeEnum.VOLUME_CM3,
        VolumeEnum.VOLUME_MM3, VolumeEnum.VOLUME_HL, VolumeEnum.VOLUME_L,
        VolumeEnum.VOLUME_DL, VolumeEnum.VOLUME_CL, VolumeEnum.VOLUME_ML,
        VolumeEnum.VOLUME_FT3, VolumeEnum.VOLUME_IN3, VolumeEnum.VOLUME_YD3,
        VolumeEnum.VOLUME_AF3
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentUnitOfLengthBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initPickUnitDialog()
        initUnitConvertList()

        //选择输入单位
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }

        //键盘输入值
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：${it}")
            inputValue = it
            // Clearing the keyboard gives an empty string, and this resets it to "0" so the
            // display and the parse in calcValue still get a number.
            if (inputValue.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding every row makes each row's onConvert call calcValue again with the new
            // input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }

        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the picker if it is still open, so its window does not outlive the fragment's
        // view.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter {
            setDataList(unitList)

            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater,null,false)
            }

            onConvert { holder, item, position ->
                (holder.bindView as ItemConvertUnitBinding).let { binding ->
                    binding.tvUnit.text = "${item.strUnit}(${item.letterUnit})"
                    // Each row computes its own value at bind time, so the results are never
                    // stored.
                    calcValue(item, binding.tvOutputUnitNum)
                }
            }
        }
    }

    private fun initPickUnitDialog() {
        BottomSheetDialog(requireContext()).apply {
            val contentBinding = DialogListBinding.inflate(layoutInflater,null,false)
            setContentView(contentBinding.root)

            //设置底部弹窗的高度
            contentBinding.clContainer.run {
                layoutParams = layoutParams.apply {
                    // Integer division runs first; a 1920-pixel screen gives 1920 / 3 = 640, then
                    // 640 * 2 = 1280, which is two thirds of the height.
                    height = this@VolumeFragment.resources.displayMetrics.heightPixels / 3 * 2
                }
            }
            contentBinding.rclList.bindAdapter {
                setDataList(unitList)

                createViewHolder { parent, _ ->
                    ItemDialogListBinding.inflate(layoutInflater, parent, false)
                }

                onConvert { holder, item, _ ->
                    (holder.bindView as ItemDialogListBinding).tvUnit.text =
                        "${item.strUnit} ${item.letterUnit}"
                }

                onItemClick { _, item, _ ->
                    inputUnit = item
                    // Refreshes the label and recomputes every row for the newly chosen input unit
                    // before the sheet closes.
                    updateSelectUnit()
                    pickUnitDialog.dismiss()
                }
            }
            // The click handler reads pickUnitDialog only when a row is tapped, which is after
            // this assignment.
            pickUnitDialog = this
        }
    }

    /**
     * 更新输入单位，重新计算结果
     */
    internal fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    internal fun calcValue(outputUnit: VolumeEnum, tvOutputUnitNum: TextView) {
        val outputValue = VolumeCalcUtils.calcVolumeConvert(
            inputValue.toDouble(), inputUnit, outputUnit
        )
        // Exact results of 0.0 and 1.0 skip the BigDecimal step and print as bare integers.
        var outputText = when (outputValue) {
            0.0 -> "0"
            1.0 -> "1"
            else -> {
                //保留9位有效数字
                val bigDecimal = BigDecimal(outputValue.toString(), MathContext(9, RoundingMode.HALF_EVEN))
                val outValue = bigDecimal.toString()
                // 判断字符串是否以".0"结尾，如果是，则去掉末尾的".0"
                if (outValue.endsWith(".0")) {
                    outValue.substring(0, outValue.lastIndexOf(".0"))
                } else {
                    outValue
                }
            }
        }

        tvOutputUnitNum.text = outputText
    }

}
