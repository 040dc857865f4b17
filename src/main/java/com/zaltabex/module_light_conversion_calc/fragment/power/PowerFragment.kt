/*
 * Power unit converter screen: the user picks an input unit from a bottom sheet and types a number
 * on the on-screen keyboard, and a list shows that number in every unit of unitList. The chosen
 * unit and the typed text live in inputUnit and inputValue. Any change to either calls
 * notifyDataSetChanged, and each row's binder then recomputes its value through calcValue.
 * onViewCreated builds the dialog and the list before it wires the listeners that use them.
 */
package com.zaltabex.module_light_conversion_calc.fragment.power

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.power.PowerCalcUtils
import com.zaltabex.lib_conversion_calc.power.PowerEnum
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

@Route(path = "/lightConver/route/POWER_PAGE")
class PowerFragment : Fragment() {
     private lateinit var binding: FragmentUnitOfLengthBinding
     private lateinit var pickUnitDialog: BottomSheetDialog
     /**
      * Defaults to kilowatts with a value of "0", so the first render converts zero.
      */
     private var inputUnit = PowerEnum.POWER_KW
     private var inputValue = "0"

      /**
       * Shared by the result list and the picker sheet, so both show the units in this order.
       */
      val unitList = arrayListOf(
          PowerEnum.POWER_W,
          PowerEnum.POWER_KW,
          PowerEnum.POWER_HP,
          PowerEnum.POWER_PS,
          PowerEnum.POWER_KG_M_S,
          PowerEnum.POWER_KCAL_S,
          PowerEnum.POWER_BUT_S,
          PowerEnum.POWER_FT_LB_S,
          PowerEnum.POWER_J_S,
          PowerEnum.POWER_N_M_S,

          )
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentUnitOfLengthBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: pickUnitDialog is lateinit and is read by the click listener below and
        // by onDestroyView.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入："+it)
            inputValue=it
            if (it.isEmpty()){
                inputValue="0"
            }
            binding.tvInputUnitNum.text=  inputValue
            // Every output row depends on the input, so all rows are rebound.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        updateSelectUnit()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the sheet so it is not left showing once the fragment's view is destroyed.
        pickUnitDialog.dismiss()
    }

    private fun initUnitConvertList(){
        binding.rclUniCalc.bindAdapter<PowerEnum> {
            setDataList(unitList)
            createViewHolder { parent,viewType  ->
                ItemConvertUnitBinding.inflate(layoutInflater,null,false)
            }
            onConvert {holder,data,position ->
                val itemBinding = holder.bindView as ItemConvertUnitBinding
                val tvUnit=itemBinding.tvUnit
                tvUnit.text="${data.strUnit}(${data.letterUnit})"
                // Runs at bind time, so each row shows the inputValue and inputUnit current at the
                // last notifyDataSetChanged.
                calcValue(data,itemBinding.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog(){
        pickUnitDialog= BottomSheetDialog(requireContext())
        val dialogListBinding= DialogListBinding.inflate(pickUnitDialog.layoutInflater,null,false)
        pickUnitDialog.setContentView(dialogListBinding.root)
        // The unit picker takes two thirds of the screen height
        val params = dialogListBinding.clContainer.layoutParams
        // Integer division comes first: a 1920 px screen gives 640 * 2 = 1280 px.
        params.height = (resources.displayMetrics.heightPixels / 3) * 2
        dialogListBinding.clContainer.layoutParams = params
        dialogListBinding.rclList.bindAdapter<PowerEnum> {
            setDataList(unitList)
            createViewHolder { parent,viewType  ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater,parent,false)
            }
            onConvert {holder,data,position ->
                val tvUnit=(holder.bindView as ItemDialogListBinding).tvUnit
                tvUnit.text="${data.strUnit} ${data.letterUnit}"
            }
            onItemClick {view,data,position ->
                inputUnit=data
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

    fun calcValue(outputUnit: PowerEnum,tvOutputUnitNum: TextView){
        val value = PowerCalcUtils.calcPowerConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact 0 and 1 skip the formatting below and show as plain digits.
        tvOutputUnitNum.text = if(value == 0.0){
            "0"
        }else if(value == 1.0){
            "1"
        }else{
            // Rounds to 9 significant digits, half-even; for example 1.3596216173 becomes
            // 1.35962162.
            val mathContext = MathContext(9, RoundingMode.HALF_EVEN)
            var s = BigDecimal(value.toString(), mathContext).toString()
            // A whole number such as 1000.0 would print "1000.0"; removing the ".0" gives "1000".
            // A value like "2.50" does not end in ".0" and stays as it is.
            if(s.endsWith(".0")){
                val i = s.lastIndexOf(".0")
                s =s.substring(0, i)
            }
            s
        }
    }



}
