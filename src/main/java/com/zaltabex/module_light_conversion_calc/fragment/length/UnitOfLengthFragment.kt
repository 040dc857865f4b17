/*
 * Converts a typed length into each unit of a fixed list and shows the results as rows. The keypad
 * listener stores the typed text in inputValue, and the bottom-sheet picker stores the chosen
 * source unit in inputUnit. Both then refresh the result list, whose row binder calls calcValue
 * with that shared state. Each row converts through UnitCalcUtils.calcUnitConvert and is shown to
 * nine significant digits. The picker dialog is built in onViewCreated, before the tap handler or
 * onDestroyView use it.
 */
package com.zaltabex.module_light_conversion_calc.fragment.length

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.length.UnitCalcUtils
import com.zaltabex.lib_conversion_calc.length.UnitOfLengthEnum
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

@Route(path = "/lightConver/route/UNIT_OF_LENGTH_PAGE")
class UnitOfLengthFragment:Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    /**
     * Assigned in initPickUnitDialog; being lateinit, it throws if it is read before onViewCreated
     * has run.
     */
    lateinit var pickUnitDialog:BottomSheetDialog
    /**
     * Source unit of every conversion; it starts at UNIT_M and is replaced when a picker row is
     * clicked.
     */
    var inputUnit=UnitOfLengthEnum.UNIT_M
    /**
     * 键盘输入值
     */
    private var inputValue="0"

    /**
     * 单位列表
     */
    val unitList= arrayListOf(UnitOfLengthEnum.UNIT_KM,
        UnitOfLengthEnum.UNIT_M,
        UnitOfLengthEnum.UNIT_DM,
        UnitOfLengthEnum.UNIT_CM,
        UnitOfLengthEnum.UNIT_MM,
        UnitOfLengthEnum.UNIT_WM,
        UnitOfLengthEnum.UNIT_NM,
        UnitOfLengthEnum.UNIT_PM,
        UnitOfLengthEnum.UNIT_NMI,
        UnitOfLengthEnum.UNIT_MI,
        UnitOfLengthEnum.UNIT_FUR,
        UnitOfLengthEnum.UNIT_FTM,
        UnitOfLengthEnum.UNIT_YD,
        UnitOfLengthEnum.UNIT_IN,
        UnitOfLengthEnum.UNIT_FT,
        UnitOfLengthEnum.UNIT_GONGLI,
        UnitOfLengthEnum.UNIT_LI,
        UnitOfLengthEnum.UNIT_ZHANG,
        UnitOfLengthEnum.UNIT_CHI,
        UnitOfLengthEnum.UNIT_CUN,
        UnitOfLengthEnum.UNIT_FEN,
        UnitOfLengthEnum.UNIT_LII,
        UnitOfLengthEnum.UNIT_HAO,
        UnitOfLengthEnum.UNIT_PC,
        UnitOfLengthEnum.UNIT_LD,
        UnitOfLengthEnum.UNIT_TIANWEN,
        UnitOfLengthEnum.UNIT_LY,)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentUnitOfLengthBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog and the result adapter are set up before the listeners and the first refresh
        // in updateSelectUnit use them.
        initPickUnitDialog()
        initUnitConvertList()
        //点击选择单位
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        //数字键盘
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入："+it)
            inputValue=it
            // A cleared keypad gives an empty string, which is stored as "0" so calcValue never
            // parses empty text.
            if (it.isEmpty()){
                inputValue="0"
            }
            binding.tvInputUnitNum.text=inputValue
            // Rebinding every row reruns calcValue with the new inputValue.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Fills the header and the first results for the initial inputUnit and inputValue.
        updateSelectUnit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the sheet so it is not left showing after the fragment's view is gone.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                return@createViewHolder ItemConvertUnitBinding.inflate(layoutInflater, null, false);
            }
            onConvert { holder, item, position ->
                val itemBin = holder.bindView as ItemConvertUnitBinding
                itemBin.apply {
                    tvUnit.text = item.strUnit + "(" + item.letterUnit + ")"
                    // Results are computed at bind time, so each notifyDataSetChanged or scroll
                    // recomputes them from the current inputValue and inputUnit.
                    calcValue(item, tvOutputUnitNum)
                }
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog= BottomSheetDialog(requireContext())
        val dialogBinding=DialogListBinding.inflate(pickUnitDialog.layoutInflater,null,false)
        pickUnitDialog.setContentView(dialogBinding.root)
        val layoutParams=dialogBinding.clContainer.layoutParams
        // Integer division comes first, so a 2400 px screen gives 800 * 2 = 1600 px of sheet
        // height.
        layoutParams.height=resources.displayMetrics.heightPixels/3*2
        dialogBinding.clContainer.layoutParams=layoutParams
        dialogBinding.rclList.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                return@createViewHolder ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false);
            }
            onConvert { holder, item, position ->
                val itemBin=holder.bindView as ItemDialogListBinding
                itemBin.tvUnit.text=item.strUnit+" "+item.letterUnit
            }
            onItemClick {v,item,_->
                inputUnit=item
                // Refreshes the header and all rows for the newly picked source unit before the
                // sheet closes.
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    fun updateSelectUnit(){
        binding.tvInputUnitPick.text=inputUnit.strUnit+"("+inputUnit.letterUnit+")"
        binding.tvInputUnitNum.text=inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: UnitOfLengthEnum, tvOutputUnitNum: TextView){
       // inputValue is parsed again on every row bind; the keypad listener keeps it non-empty.
       val result=UnitCalcUtils.calcUnitConvert(inputValue.toDouble(),inputUnit,outputUnit)
        val resultStr:String
        // Exact 0 and 1 skip the formatting below and print as bare integers.
        if (result==0.0){
            resultStr="0"
        }else if (result==1.0){
            resultStr="1"
        } else{
            // Keeps nine significant digits with half-even rounding, so 1234.56789012 becomes
            // 1234.56789.
            val mcWithRoundHalfEven = MathContext(9, RoundingMode.HALF_EVEN);//设置计算的精度和进位方式
            // result.toString() gives the double's shortest decimal text; for very small or very
            // large values the BigDecimal text may be in exponent form, such as 1.0E-12.
            var resultNew = BigDecimal(result.toString(),mcWithRoundHalfEven).toString()
            // Strips a trailing ".0", so 1000.0 is shown as 1000.
            if (resultNew.endsWith(".0")) {
                val index=resultNew.lastIndexOf(".0")
                resultNew= resultNew.substring(0,index)
            }
            resultStr=resultNew
        }
        tvOutputUnitNum.text=resultStr
    }
}
