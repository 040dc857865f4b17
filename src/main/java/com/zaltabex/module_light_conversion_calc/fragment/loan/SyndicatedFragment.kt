/*
 * Collects the inputs for a combined commercial and provident-fund loan and opens
 * ResultCombinationActivity with them. initView binds the layout, sets the first repayment month
 * to the current one, fills a spinner with terms of 1 to 30 years, and tracks the repayment method
 * chosen in a radio group. The picker, spinner and radio listeners write into fields, and the
 * start button's handler reads those fields. On each tap it reads the four text fields, rejects
 * amounts that do not parse, falls back to a default rate, adds the two amounts and passes
 * everything as intent extras.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.FragmentSyndicatedLoanBinding

import java.util.Calendar

/**
 * The ARouter path lets other modules open this fragment by route string rather than by class.
 */
@Route(path = "/lightConver/route/PORTFOLIO_LOAN_PAGE")
class SyndicatedFragment : OtherBaseFragment() {
    private var commercialLoanRate = "4.48" //商业贷款利率
    /**
     * These lateinit strings are assigned in the start handler before anything reads them;
     * loanMoney is read only after the branch that assigns it.
     */
    private lateinit var commercialLoanMoney: String //商业贷款金额
    private lateinit var accumulationFundMoney: String //公积金贷款金额
    private lateinit var loanMoney: String//总贷款金额
    private var accumulationFundRate = "4.48" //公积金贷款利率
    private var loans_way = 0 //还款方式  0：本息 1：本金

    /**
     * Kept in step with the spinner: position p gives p + 1 years, and the value is sent as the
     * "time" extra.
     */
    private var loansYear: Int = 1 //贷款年数
    private lateinit var syndicatedLoanBinding: FragmentSyndicatedLoanBinding

    //日期标志位与日期选择器
    var dueYear: Int = 1
    /**
     * Holds a 1-based month (1 to 12), unlike Calendar.MONTH, which counts from 0.
     */
    var dueMouth: Int = 1
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var calendar: Calendar

    private var loan = 3
    /**
     * The root view of this layout is bound as contentView at the start of initView.
     */
    override fun getContentViewId(): Int {
        return R.layout.fragment_syndicated_loan
    }

    override fun initView(savedInstanceState: Bundle?) {
        syndicatedLoanBinding = FragmentSyndicatedLoanBinding.bind(
            contentView
        )

        //日期标志位与日期选择器
        calendar = Calendar.getInstance()
        dueYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so March gives 2 and is shown and stored as 3.
        dueMouth = calendar[Calendar.MONTH] + 1
        syndicatedLoanBinding.tvSyndicatedRepaymentTime.text = dueYear.toString() + " 年" + dueMouth + " 月"
        syndicatedLoanBinding.tvSyndicatedRepaymentTime.setOnClickListener {
            // A new dialog is built on each tap, and it starts at the date captured when initView
            // ran, not at the last pick; the chosen day is discarded.
            datePickerDialog = DatePickerDialog(requireContext(),
                { view, year, month, dayOfMonth ->
                    syndicatedLoanBinding.tvSyndicatedRepaymentTime.text =
                        year.toString() + " 年" + (month + 1) + " 月"
                    dueYear = year
                    // Uses the same zero-based to 1-based conversion as the initial month.
                    dueMouth = month + 1
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])
            datePickerDialog.show()
        }

        //贷款年限列表
        val arrayStrings = Array(30) { "" }
        for (i in 0..29) {
            // For example, i = 0 gives "1年(12期)" and i = 29 gives "30年(360期)", so item index + 1
            // is the number of years.
            arrayStrings[i] = (i + 1).toString() + "年(" + (i + 1) * 12 + "期)"
        }
        val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            requireContext(),
            R.layout.spinner,
            arrayStrings
        ) {
            // Each drop-down row is inflated fresh with its own layout and convertView is ignored;
            // the closed spinner still uses R.layout.spinner through ArrayAdapter's own getView.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = LayoutInflater.from(context)
                @SuppressLint("ViewHolder") val view: View =
                    inflater.inflate(R.layout.spinner_loans_year, parent, false)
                val textView = view.findViewById<TextView>(R.id.Spinner_Item_TextView)
                textView.text = arrayStrings[position]
                return view
            }
        }
        syndicatedLoanBinding.spinnerSyndicationYear.adapter = adapter
        syndicatedLoanBinding.spinnerSyndicationYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps position 0 to 29 onto 1 to 30 years.
                loansYear = position + 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        /**
         * 还款方式选择
         */
        syndicatedLoanBinding.rgSyndicatedPatternsLending.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId -> //单选框点击选中
            when (checkedId) { //等额本息
                // Any other checked id leaves loans_way unchanged; 0 and 1 go out as the
                // "paybackMethod" extra.
                R.id.rb_syndicated_principal_interest -> loans_way = 0
                R.id.rb_syndicated_loan_principal -> loans_way = 1
            }
        })

        //开始计算
        syndicatedLoanBinding.tvSyndicatedStart.setOnClickListener {
            // All four fields are re-read on every tap, so earlier fallback values are replaced by
            // what is currently typed.
            commercialLoanMoney = syndicatedLoanBinding.etCommercialLoan.text.toString()
            commercialLoanRate = syndicatedLoanBinding.etCommercialLoanRate.text.toString()
            accumulationFundMoney = syndicatedLoanBinding.etAccumulationFundMoney.text.toString()
            accumulationFundRate = syndicatedLoanBinding.etAccumulationFundRate.text.toString()

            //是否为空检测
            val err = AlertDialog.Builder(context)
            // Both amounts must be filled in with a number (a lone "." is none), and the total is
            // their sum written as a Double string, e.g. "100" and "50" give "150.0".
            if (commercialLoanMoney.toDoubleOrNull() != null && accumulationFundMoney.toDoubleOrNull() != null) {
                loanMoney = (commercialLoanMoney.toDouble() + accumulationFundMoney.toDouble()).toString()
            } else {
                // Shown when either amount fails to parse, for example when a field is empty.
                err.setMessage("贷款金额不能为0")
                err.setTitle("提示")
                err.setPositiveButton("好的", object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface, i: Int) {
                        dialogInterface.dismiss()
                    }
                })
                err.create().show()
                // This leaves only the click lambda, so no result screen is started for invalid
                // amounts.
                return@setOnClickListener
            }
            // An empty rate, or one with no number (a lone "."), falls back to "4.48", the same
            // value the field starts with.
            if (commercialLoanRate.toDoubleOrNull() == null) {
                commercialLoanRate = "4.48"
            }
            if (accumulationFundRate.toDoubleOrNull() == null) {
                accumulationFundRate = "4.48"
            }
            if (loanMoney.isEmpty()) {
                val builder = AlertDialog.Builder(context)
                builder.setMessage("贷款金额不能为0")
                builder.setTitle("提示")
                builder.setPositiveButton("好的", object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface, i: Int) {
                        dialogInterface.dismiss()
                    }
                })
                builder.create().show()
            } else {
                // Logs every value that is about to be sent, in the same order as the extras.
                LogUtils.d(
                    loanMoney,
                    accumulationFundMoney,
                    commercialLoanMoney,
                    loansYear,
                    accumulationFundRate,
                    commercialLoanRate,
                    dueYear,
                    dueMouth,
                    loans_way)
                // Amounts and rates go as String extras, while time, firstYear, firstMonth and
                // paybackMethod go as Int extras; "aheadTime" is always the string "0".
                startActivity(Intent(activity, ResultCombinationActivity::class.java)
                    .putExtra("mortgage", loanMoney) //组合总金额
                    .putExtra("HAFMortgage", accumulationFundMoney) //公积金
                    .putExtra("commMortgage", commercialLoanMoney) //商业贷款
                    .putExtra("time", loansYear) //贷款年数
                    .putExtra("HAFRate", accumulationFundRate) //公积金利率
                    .putExtra("commRate", commercialLoanRate) //商贷利率
                    .putExtra("aheadTime", "0") //提前几期
                    .putExtra("firstYear", dueYear)
                    .putExtra("firstMonth", dueMouth)
                    .putExtra("paybackMethod", loans_way)
                )
            }
        }
    }


}
