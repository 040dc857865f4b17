/*
 * Converts a typed data-storage amount into eight units. A custom keyboard feeds the input string,
 * and a bottom-sheet list picks the input unit. A second list shows the amount converted into
 * every unit. The shared state is `inputValue` and `inputUnit`. Each change to either one calls
 * `notifyDataSetChanged`, so every row's binder runs `calcValue` again. `initPickUnitDialog` must
 * run in `onViewCreated` before the dialog can be shown or dismissed.
 */
package com.zaltabex.module_light_conversion_calc.fragment.datastorage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.datastorage.DataStorageCalcUtils
import com.zaltabex.lib_conversion_calc.datastorage.DataStorageEnum
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_light_conversion_calc.databinding.DialogListBinding
import com.zaltabex.module_light_conversion_calc.databinding.FragmentUnitOfLengthBinding
import com.zaltabex.module_light_conversion_calc.databinding.ItemConvertUnitBinding
import com.zaltabex.module_light_conversion_calc.databinding.ItemDialogListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.MathContext
import java.math.RoundingMode

@Route(path = "/lightConver/route/DATA_STORAGE_PAGE")
class DataStorageFragment:Fragment() {
    private lateinit var binding:FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    /**
     * Input unit used until the user picks another one in the dialog.
     */
    var inputUnit = DataStorageEnum.DATASTORAGE_KB

    private var inputValue = "0"
    /**
     * Supplies the row order for both the result list and the picker dialog.
     */
    val unitList: ArrayList<DataStorageEnum> =
        arrayListOf(DataStorageEnum.DATASTORAGE_BIT,
            DataStorageEnum.DATASTORAGE_B,
            DataStorageEnum.DATASTORAGE_KB,
            DataStorageEnum.DATASTORAGE_MB,
            DataStorageEnum.DATASTORAGE_GB,
            DataStorageEnum.DATASTORAGE_TB,
            DataStorageEnum.DATASTORAGE_PB,
            DataStorageEnum.DATASTORAGE_EB,
            )
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnitOfLengthBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Assigns the `lateinit` dialog before the click listener and `onDestroyView` can touch
        // it.
        initPickUnitDialog()
        initUnitConvertList()

        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }

        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue=it
            if (inputValue.isEmpty()){
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Every row depends on `inputValue`, so the whole list is rebound.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }

        // Fills the unit label and number for the first display, using the defaults.
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the sheet if it is still showing when the view goes away.
        pickUnitDialog.dismiss()
    }

    /**
     * 初始化单位换算列表
     */
    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<DataStorageEnum>{
            setDataList(unitList)

            createViewHolder { parent, viewType -> ItemConvertUnitBinding.inflate(layoutInflater,null,false) }

            onConvert { holder, data, position ->
                (holder.bindView as ItemConvertUnitBinding).apply {
                    tvUnit.text="${data.strUnit}(${data.letterUnit})"
                    // The converted value is worked out at bind time, so a rebind is the only way
                    // rows change.
                    calcValue(data,tvOutputUnitNum)
                }
            }
        }
    }

    private fun initPickUnitDialog(){
        pickUnitDialog = BottomSheetDialog(requireContext()).apply {
            val binding = DialogListBinding.inflate(layoutInflater,null,false)
            setContentView(binding.root)

            binding.clContainer.updateLayoutParams{
                // Integer division runs first, so a 2000-pixel screen gives 666*2 = 1332, not
                // 1333.
                height = resources.displayMetrics.heightPixels/3*2
            }
            binding.rclList.bindAdapter<DataStorageEnum>()
            {
                setDataList(unitList)
                createViewHolder { parent, viewType -> ItemDialogListBinding.inflate(layoutInflater,parent,false) }
                onConvert { holder, data, position ->
                    (holder.bindView as ItemDialogListBinding).apply {
                        tvUnit.text="${data.strUnit} ${data.letterUnit}"
                    }
                }
                // A picked unit becomes the input unit, the labels and rows refresh, and the sheet
                // closes.
                onItemClick { view, data, position ->
                    inputUnit=data
                    updateSelectUnit()
                    pickUnitDialog.dismiss()
                }

            }
        }
    }

    /**
     * 切换了单位后刷新界面
     */
    private fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * 计算
     */
    private fun calcValue(outputUnit: DataStorageEnum, tvOutputUnitNum: TextView){
        // The conversion itself happens in `DataStorageCalcUtils`, from `inputUnit` to this row's
        // unit.
        val value = DataStorageCalcUtils.calcDataStorageConvert(inputValue.toDouble(),inputUnit,outputUnit)
        val result: CharSequence = when{
            // Exact 0 and 1 skip the rounding path and print without a decimal point.
            value == 0.0 -> "0"
            value==1.0 -> "1"
            else -> {
                // The value is rounded to 9 significant digits, half-even. Large or tiny values
                // can come out in E notation.
                var v = value.toBigDecimal(MathContext(9, RoundingMode.HALF_EVEN)).toString()
                // `toBigDecimal` keeps a trailing ".0" from the double's text, e.g. 1536.0 gives
                // "1536.0", trimmed here to "1536". "2.50" is left as it is.
                if (v.endsWith(".0")){
                    v = v.substring(0,v.lastIndexOf(".0"))
                }
                v
            }
        }
        tvOutputUnitNum.text = result
    }

}
