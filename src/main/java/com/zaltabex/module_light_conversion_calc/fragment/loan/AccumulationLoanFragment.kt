/*
 * Collects provident-fund loan inputs (amount, rate, term, repayment method and first repayment
 * month) and passes them to ResultActivity. initView binds the layout, sets the repayment month to
 * the current year and month, then calls initClick. initClick wires the radio group, term spinner,
 * date picker and start button, and each of these writes into the fragment's fields. The start
 * button runs loanAmount, which reads the text fields, defaults the rate, and then either shows an
 * alert or calls startActivity, which packs every field into Intent extras.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.FragmentAccumulationFundBinding

import java.util.Calendar

@Route(path = "/lightConver/route/PROVIDENT_FUND_LOAN_PAGE")
class AccumulationLoanFragment: OtherBaseFragment() {
    private lateinit var loansMoney: String
    /**
     * Set to 0 by rb_accumulation_principal_interest and 1 by rb_accumulation_loan_principal;
     * stays 0 until the group changes and is sent as loansWay.
     */
    private var loans_way = 0
    /**
     * Never reassigned, so the "loan" extra is always 1.
     */
    private val loan = 1
    /**
     * Ranges 1 to 30, always the selected spinner position plus one.
     */
    private var loansYear = 1
    /**
     * Kept as text and passed to ResultActivity without parsing.
     */
    private var rateInterest = "4.48"

    private lateinit var accumulationFundBinding: FragmentAccumulationFundBinding
    private var dueYear = 1
    /**
     * One-based month, 1 to 12, unlike Calendar's zero-based MONTH.
     */
    private var dueMouth = 1
    private lateinit var calendar: Calendar
    private lateinit var datePickerDialog: DatePickerDialog

    override fun getContentViewId(): Int {
        return R.layout.fragment_accumulation_fund
    }

    override fun initView(savedInstanceState: Bundle?) {
        accumulationFundBinding = FragmentAccumulationFundBinding.bind(contentView)
        //获取当前时间
        calendar = Calendar.getInstance()
        dueYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January reads 0 and is stored as 1.
        dueMouth = calendar.get(Calendar.MONTH) + 1
        val tvRepaymentTime = accumulationFundBinding.tvRepaymentTime
        tvRepaymentTime.text = dueYear.toString() + " 年" + dueMouth + " 月"
        initClick()
    }

    private fun initClick() {
        accumulationFundBinding.rgFormulaMode.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_accumulation_principal_interest) {
                loans_way = 0
            } else if (checkedId == R.id.rb_accumulation_loan_principal) {
                loans_way = 1
            }
        }

        // Thirty terms, one per year, each labelled with its monthly period count.
        val timeItems =
            arrayOfNulls<String>(30)
        for (i in timeItems.indices) {
            // For example, i = 0 gives "1年(12期)" and i = 29 gives "30年(360期)".
            timeItems[i] = (i + 1).toString() + "年(" + (i + 1) * 12 + "期)"
        }
        val adapter = object :
            ArrayAdapter<String?>(
                requireContext(),
                R.layout.spinner,
                timeItems
            ) {
            // Dropdown rows inflate spinner_loans_year each time. The collapsed spinner keeps the
            // R.layout.spinner view built by the base adapter.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup?
            ): View {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(
                    R.layout.spinner_loans_year, parent, false
                )
                val textView = view.findViewById<TextView>(R.id.Spinner_Item_TextView)
                textView.text = timeItems[position]
                return view
            }
        }
        accumulationFundBinding.spinnerAccumulationYear.adapter = adapter
        accumulationFundBinding.spinnerAccumulationYear.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 maps to a 1-year term and position 29 to 30 years.
                    loansYear = position + 1
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        //打开日期弹窗
        accumulationFundBinding.tvRepaymentTime.setOnClickListener {
            // Opens at the date captured in initView each time, because calendar is never updated
            // with a picked date.
            datePickerDialog = DatePickerDialog(
                requireContext(),
                object :  DatePickerDialog.OnDateSetListener{
                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        accumulationFundBinding.tvRepaymentTime.text =
                            year.toString() + " 年" + (month+1) + " 月"
                        dueYear = year
                        // The listener's month is zero-based, so picking March gives 2 and stores
                        // 3.
                        dueMouth = month+1
                    }
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()
        }

        accumulationFundBinding.tvAccumulationStart.setOnClickListener {
            // The inputs are read only on this press, so typed values have no effect until start
            // is tapped.
            loanAmount()
        }
    }

    private fun loanAmount() {
        loansMoney = accumulationFundBinding.etAccumulationMoney.text.toString()
        // Re-read on every start press, so any earlier value is overwritten.
        rateInterest = accumulationFundBinding.etLPR.text.toString()
        // A blank rate field, or one with no number (a lone "."), falls back to the same 4.48
        // default that rateInterest starts with.
        if (rateInterest.toDoubleOrNull() == null) {
            rateInterest = "4.48"
        }
        val builder =
            AlertDialog.Builder(context)
        // An empty field, text that does not parse, and "0" or "0.00" all become 0.0 and show the
        // alert instead of opening the result screen.
        if ((loansMoney.toDoubleOrNull() ?: 0.0) == 0.0) {
            builder.setMessage("贷款金额不能为0")
            builder.setTitle("提示")
            builder.setPositiveButton("好的") { dialog, _ -> dialog.dismiss() }
            builder.create().show()
        } else {
            startActivity()
        }
    }

    /**
     * Relies on loanAmount having just set loansMoney, which is lateinit. The amount is sent as
     * raw text, while aheadTime and calculationMethod are fixed at "0" and 0.
     */
    private fun startActivity() {
        startActivity(
            Intent(activity, ResultActivity::class.java).putExtra(
                "loan",
                loan
            ).putExtra("loanMoney", loansMoney)
                .putExtra("loanRateInterest", rateInterest)
                .putExtra("loansYear", loansYear)
                .putExtra("aheadTime", "0")
                .putExtra("dueYear", dueYear)
                .putExtra("dueMouth", dueMouth)
                .putExtra("loansWay", loans_way)
                .putExtra("calculationMethod",0)
        )
    }
}
