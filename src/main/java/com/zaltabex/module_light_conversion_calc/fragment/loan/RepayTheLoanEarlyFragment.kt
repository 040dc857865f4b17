/*
 * Collects early-repayment loan inputs into a single LoanEntity and, on start, checks them and
 * opens ResultActivity with the values as extras. Text watchers, radio groups and the spinner
 * write straight into the entity as the user edits, and resetView pushes the entity back into the
 * views. One DatePickerDialog serves both month fields; isDuePick tells its callback which date to
 * set, and the callback moves the other date so the two stay ordered and within the term. initView
 * must bind the layout before any listener or resetView touches binding.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.FragmentRepaytheloanearlyBinding
import com.zaltabex.module_light_conversion_calc.fragment.loan.entiey.LoanEntity
import com.zaltabex.module_light_conversion_calc.fragment.loan.entiey.getTime

import java.util.Calendar

@Route(path = "/lightConver/route/REPAY_THE_LOAN_EARLY_PAGE")
class RepayTheLoanEarlyFragment : OtherBaseFragment() {
    private lateinit var binding: FragmentRepaytheloanearlyBinding

    /**
     * Holds all form state shown in the views; the listeners below write it, and reset restores it
     * through resetValue.
     */
    private val loanEntity: LoanEntity = LoanEntity()

    private lateinit var datePickerDialog: DatePickerDialog

    /**
     * Set by each date field's click just before the shared dialog opens, so onDateSet knows
     * whether it is setting dueTime (true) or earlyTime (false).
     */
    private var isDuePick: Boolean = false

    private lateinit var timeAdapter: ArrayAdapter<String>

    override fun getContentViewId(): Int {
        return R.layout.fragment_repaytheloanearly
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the inflated layout from getContentViewId; every step below uses binding, so this
        // has to come first.
        binding = FragmentRepaytheloanearlyBinding.bind(contentView)

        binding.etLoansMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Stores the raw text, even when empty; whether it is a number is checked only
                // when start is pressed.
                loanEntity.loanAmount = s?.toString() ?: ""
            }
        })

        // The adapter is attached before resetView, whose setSelection needs the spinner to
        // already have its 30 entries.
        initLoansYearAdapter()

        binding.rgPatternsLending.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // repayment is later sent unchanged as loansWay, so 0 here and 1 below are the
                // only values the result screen receives from this group.
                R.id.rbPrincipalInterest -> loanEntity.repayment = 0
                R.id.rbLoanPrincipal -> loanEntity.repayment = 1
            }
        }

        binding.etLPR.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field falls back to the default LPR rate
                if (s == null || s.isEmpty()) {
                    loanEntity.rateInterest = "4.48"
                } else {
                    loanEntity.rateInterest = s.toString()
                }
            }
        })

        // Creates the dialog once, starting at today's date, so both month fields reuse it.
        initDatePickDialog()

        binding.tvRepaymentTime.setOnFastClickListener {
            isDuePick = true
            datePickerDialog.show()
        }

        binding.tvRepaymentTime1.setOnFastClickListener {
            isDuePick = false
            datePickerDialog.show()
        }

        binding.rgFormulaMode.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rbLoansPrise -> {
                    loanEntity.earlyRepayment = 0
                    // With full early repayment (0) the prepayment amount is not needed, and
                    // loanAmount skips its check in that case.
                    binding.llLoansMoney2.hide()
                }
                R.id.rbHoansHouse -> {
                    loanEntity.earlyRepayment = 1
                    binding.llLoansMoney2.show()
                }
            }
        }

        binding.etLoansMoney2.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                loanEntity.prepaymentAmount = s?.toString() ?: ""
            }
        })

        binding.tvCommercialStart.setOnFastClickListener {
            loanAmount()
        }
        binding.tvCommercialReset.setOnFastClickListener {
            // The entity is reset first so that resetView shows its defaults; the setText calls
            // there fire the watchers, which write the same values back.
            loanEntity.resetValue()
            resetView()
        }
        // Fills the views from the entity's starting values when the screen is first built.
        resetView()
    }

    private fun initDatePickDialog(){
        val date = Calendar.getInstance()
        datePickerDialog = DatePickerDialog(
            requireContext(), object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    val selectedDate  = Calendar.getInstance()
                    getTime(selectedDate)
                    // Only the picked year and month go into the Calendar, which matches the
                    // year-and-month labels.
                    selectedDate.set(Calendar.YEAR, year)
                    selectedDate.set(Calendar.MONTH, month)

                    // Keep the first repayment and the early repayment times in order
                    // and no further apart than the loan term
                    if(isDuePick){
                        // Example: with a 10-year term and dueTime moved to year Y, month M, an
                        // earlyTime later than year Y+10, month M is pulled back to that point,
                        // and an earlyTime before the new dueTime moves up to equal it.
                        loanEntity.dueTime = selectedDate.timeInMillis
                        if(selectedDate.timeInMillis > loanEntity.earlyTime){
                            loanEntity.earlyTime = selectedDate.timeInMillis
                        }else{
                            selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) + loanEntity.loansYear)
                            if(loanEntity.earlyTime > selectedDate.timeInMillis){
                                loanEntity.earlyTime = selectedDate.timeInMillis
                            }
                        }
                    }else{
                        // Mirror case: a new earlyTime before dueTime drags dueTime down to it;
                        // otherwise dueTime is raised to at least earlyTime minus the term. The <=
                        // also assigns on equality, which leaves the value the same.
                        loanEntity.earlyTime = selectedDate.timeInMillis
                        if(selectedDate.timeInMillis < loanEntity.dueTime){
                            loanEntity.dueTime = selectedDate.timeInMillis
                        }else{
                            selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) - loanEntity.loansYear)
                            if(loanEntity.dueTime <= selectedDate.timeInMillis){
                                loanEntity.dueTime = selectedDate.timeInMillis
                            }
                        }
                    }
                    // Refreshes both labels because either date may have changed.
                    setSelectime()
                }
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun setSelectime(){
        val due = Calendar.getInstance()
        due.timeInMillis = loanEntity.dueTime

        val early = Calendar.getInstance()
        early.timeInMillis = loanEntity.earlyTime
        // Calendar.MONTH counts from 0, so 1 is added for display.
        binding.tvRepaymentTime.text = due.get(Calendar.YEAR).toString() + "年 " + (due.get(Calendar.MONTH) + 1) + "月"
        binding.tvRepaymentTime1.text = early.get(Calendar.YEAR).toString() + "年 " + (early.get(Calendar.MONTH) + 1) + "月"
    }

    private fun initLoansYearAdapter(){
        // Entry i stands for i+1 years of 12 payments each, for example i = 19 gives "20年(240期)".
        val commercialYear = Array(30, { "" })
        for (i in 0..29) {
            commercialYear[i] = "${(i + 1)}年(${((i + 1) * 12)}期)"
        }
        timeAdapter = object : ArrayAdapter<String>(
            requireContext(), R.layout.spinner, commercialYear
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // The open list uses spinner_loans_year for its rows, while the closed spinner
                // uses R.layout.spinner from the base adapter.
                val root =
                    LayoutInflater.from(context).inflate(R.layout.spinner_loans_year, parent, false)
                val textView = root.findViewById<TextView>(R.id.Spinner_Item_TextView)
                textView.text = commercialYear.get(position)
                return root
            }
        }
        binding.spinnerCommercialYear.adapter = timeAdapter
        binding.spinnerCommercialYear.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Spinner positions 0..29 become terms of 1..30 years; resetView reverses this
                    // with loansYear - 1.
                    loanEntity.loansYear = position + 1
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    private fun resetView(){
        binding.etLoansMoney.setText(loanEntity.loanAmount)
        // loansYear must be between 1 and 30, or setSelection gets a position outside the adapter.
        binding.spinnerCommercialYear.setSelection(loanEntity.loansYear - 1)
        binding.rbPrincipalInterest.isChecked = loanEntity.repayment == 0
        binding.rbLoanPrincipal.isChecked = loanEntity.repayment == 1
        // Clearing the field fires the LPR watcher with empty text, which puts rateInterest back
        // to the default rate.
        binding.etLPR.setText("")
        setSelectime()
        binding.rbLoansPrise.isChecked = loanEntity.earlyRepayment == 0
        binding.rbHoansHouse.isChecked = loanEntity.earlyRepayment == 1
        // Restored even while llLoansMoney2 is hidden, so the field is already filled if the user
        // switches to partial repayment.
        binding.etLoansMoney2.setText(loanEntity.prepaymentAmount)
    }

    /**
     * Checks run in order and stop at the first missing value (blank, or no number such as a lone
     * ".") with a toast. The prepayment amount is required only when earlyRepayment is 1. Good
     * input opens the result: aheadTime is the number of payments before the early repayment,
     * calculationMethod 1 repays all, 2 the amount.
     */
    private fun loanAmount(){
        if(loanEntity.loanAmount.toDoubleOrNull() == null){
            ToastUtils.showShort("请输入贷款金额")
            return
        }
        if(loanEntity.rateInterest.toDoubleOrNull() == null){
            ToastUtils.showShort("请输入利息")
            return
        }

        if(loanEntity.earlyRepayment == 1 && loanEntity.prepaymentAmount.toDoubleOrNull() == null){
            ToastUtils.showShort("请输入提前还款金额")
            return
        }
        val due = Calendar.getInstance().apply { timeInMillis = loanEntity.dueTime }
        val early = Calendar.getInstance().apply { timeInMillis = loanEntity.earlyTime }
        // Counts the whole months from the first repayment to the early repayment. Example: due in
        // month index 2 of year Y and early in month index 5 of year Y+1 gives 12 + 5 - 2 = 15.
        val ahead = (early.get(Calendar.YEAR) - due.get(Calendar.YEAR)) * 12 + early.get(Calendar.MONTH) - due.get(Calendar.MONTH)
        // Month values go out counted from 1 (dueMouth), and the amounts and rate go out as the
        // strings that were typed, not as parsed numbers.
        startActivity(
            Intent(activity, ResultActivity::class.java).putExtra("loan", 0)
                .putExtra("loanMoney", loanEntity.loanAmount)
                .putExtra("loanRateInterest", loanEntity.rateInterest)
                .putExtra("loansYear", loanEntity.loansYear)
                .putExtra("aheadTime", ahead.toString())
                .putExtra("dueYear", due.get(Calendar.YEAR))
                .putExtra("dueMouth", due.get(Calendar.MONTH) + 1)
                .putExtra("loansWay", loanEntity.repayment)
                .putExtra("calculationMethod", loanEntity.earlyRepayment + 1)
                .putExtra("aheadMoney", loanEntity.prepaymentAmount)
        )
    }


}
