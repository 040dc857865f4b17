/*
 * Implements the commercial-loan input screen: it collects the loan amount, term, LPR rate,
 * repayment method and first repayment month, then opens ResultActivity with them as Intent
 * extras. The amount is either typed directly or derived from unit price, area and a down-payment
 * share, depending on the pricing radio group. Mutable fields hold each choice as its listener
 * fires, and loanAmount reads them at submit time. Edits to price or area are debounced through
 * mRunnable and mHandler into setFirstPay, whose formatted loan figure loanAmount later reads
 * back. initView must run first, since it binds the view and installs every listener.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.FragmentCommericalLoanBinding

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * @Description:商业贷款
 */
@Route(path = "/lightConver/route/BUSINESS_LOAN_PAGE")
class CommercialLoanFragment : OtherBaseFragment() {

    /**
     * Set to 0 for rbPrincipalInterest and 1 for rbLoanPrincipal, and sent as the "loansWay"
     * extra.
     */
    private var loans_way              = 0  //还款方式
    /**
     * 0 shows the direct amount field and 1 the house-price fields; loanAmount uses the same value
     * to choose where the amount is read from.
     */
    private var loans_prise_way        = 0  //定价方式
    private var loan                   = 0
    /**
     * Spinner position plus one, so always within 1..30.
     */
    private var loansYear              = 1  //默认第一年
    /**
     * Overwritten in initView with the current year and month, then by each date picked.
     */
    private var dueYear                = 1
    private var dueMouth               = 1  //默认一月
    /**
     * Reloaded from etLPR on every submit.
     */
    private var rateInterest : String = "4.48" //LPR利息
    /**
     * Assigned only in loanAmount, just before startActivity reads it.
     */
    private lateinit var loansMoney : String // 商贷金额
    /**
     * Holds the chosen share in tenths as "1".."10"; setFirstPay divides it by 10, so it must be
     * set by the spinner before a recalculation runs.
     */
    private lateinit var houseFirstPayPercent : String //选择首付成数
    /**
     * Captured once in initView and never moved, so the date picker always opens at that day.
     */
    private lateinit var calendar : Calendar
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var commercialLoanBinding : FragmentCommericalLoanBinding

    /**
     * The no-argument Handler binds to the Looper of the creating thread, so message 1 runs
     * setFirstPay on that thread.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    setFirstPay()
                }
            }
        }
    }


    /**
     * Forwards to message 1 instead of calling setFirstPay, so the recalculation always goes
     * through mHandler.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            mHandler.sendEmptyMessage(1)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_commerical_loan
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must come first: every later step reaches views through this binding.
        commercialLoanBinding = FragmentCommericalLoanBinding.bind(getContentView())
        calendar = Calendar.getInstance()
        dueYear  = calendar.get(Calendar.YEAR)
        // Calendar months are 0-based, so adding 1 gives 1..12 for display and the extras.
        dueMouth = calendar[Calendar.MONTH] + 1
        commercialLoanBinding.tvRepaymentTime.text = "$dueYear 年$dueMouth 月"
        commercialLoanBinding.rgFormulaMode.setOnCheckedChangeListener {
                _, checkedId ->
            when (checkedId) {
                R.id.rbLoansPrise -> { //按总价计算
                    loans_prise_way = 0
                    initGone()
                }
                R.id.rbHoansHouse -> {  //按房款计算
                    loans_prise_way = 1
                    initGone()
                }
            }
        }
        commercialLoanBinding.rgPatternsLending.setOnCheckedChangeListener {
                _, checkedId ->
            when (checkedId) {
                R.id.rbPrincipalInterest -> { //等额本息
                    loans_way = 0
                }
                R.id.rbLoanPrincipal -> {  //等额本金
                    loans_way = 1
                }
            }
        }
        //初始化控件
        initGone()
        //spinner选择贷款年份
        val timeItems = arrayOfNulls<String>(30)
        // For example, i = 0 gives "1年(12期)" and i = 29 gives "30年(360期)".
        for (i in 0..29) {
            timeItems[i] = (i+1).toString() + "年(" + (i+1)*12 + "期)"
        }
        val timeAdapter = object : ArrayAdapter<String> (
                requireContext(), R.layout.spinner, timeItems) {
            // Dropdown rows use spinner_loans_year, while the closed spinner keeps the
            // R.layout.spinner view built by ArrayAdapter.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.spinner_loans_year, parent, false)
                val textView = view.findViewById<TextView>(R.id.Spinner_Item_TextView)
                textView.text = timeItems[position]
                return view
            }
        }
        commercialLoanBinding.spinnerCommercialYear.adapter = timeAdapter
        commercialLoanBinding.spinnerCommercialYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loansYear = position + 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        //按房款计算时，选择首付成数
        val betweenItems = arrayOfNulls<String>(10)
        for (i in 0..9) {
            // For example, i = 2 gives "3成(30%)".
            betweenItems[i] = (i+1).toString() + "成(" + (i+1)*10 + "%)"
        }
        val percentAdapter = object : ArrayAdapter<String> (
                requireContext(), R.layout.spinner, betweenItems) {

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.spinner_loans_year, parent, false)
                val textView = view.findViewById<TextView>(R.id.Spinner_Item_TextView)
                textView.text = betweenItems[position]
                return view
            }
        }
        commercialLoanBinding.spinnerFirstMoney.adapter = percentAdapter
        commercialLoanBinding.spinnerFirstMoney.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 2 stores "3", which setFirstPay turns into 0.3; this path recalculates
                // at once, without the debounce.
                houseFirstPayPercent = (position + 1 ).toString()
                setFirstPay()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        //默认1成
        commercialLoanBinding.spinnerFirstMoney.setSelection(0,true)
        initClick()
    }

    private fun initClick() {
        //贷款试算
        commercialLoanBinding.tvCommercialStart.setOnClickListener{
            loanAmount()
        }
        //首次还款时间
        commercialLoanBinding.tvRepaymentTime.setOnClickListener {
            // The picker's day is discarded; only year and month+1 are kept, both for the label
            // and for dueYear and dueMouth.
            datePickerDialog = DatePickerDialog(requireContext(),
                    DatePickerDialog.OnDateSetListener { _, year, month, _ ->
                        commercialLoanBinding.tvRepaymentTime.text = "$year 年${month+1} 月"
                        dueYear = year
                        dueMouth = month + 1
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()
        }
        //按房款计算，默认首付总额 =》 计算按公积金首付总额
        val firstPayWatcher = object :TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }
            //当改变数据时，先移除，再重新赋值
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Debounce: each edit cancels the pending run and restarts the 800 ms wait, so
                // only the last edit in a burst recalculates. The price and area fields share it.
                mHandler.removeCallbacks(mRunnable)
                mHandler.postDelayed(mRunnable,800)
            }
            override fun afterTextChanged(editable: Editable) {
            }
        }
        // Both fields share one watcher and one runnable, so an edit in either restarts the same
        // 800 ms wait.
        commercialLoanBinding.etAccumulationHouseMoney.addTextChangedListener(firstPayWatcher)
        commercialLoanBinding.etAccumulationHouseArea.addTextChangedListener(firstPayWatcher)
    }

    /**
     * @desc  初始化控件
     */
    private fun initGone() {
        // Runs at startup with 0, so the direct amount field shows first, and again after each
        // pricing radio change.
        if (loans_prise_way == 0) {
            commercialLoanBinding.llLoansMoney.visibility = View.VISIBLE
            commercialLoanBinding.clHouse.visibility = View.GONE
        } else {
            commercialLoanBinding.llLoansMoney.visibility = View.GONE
            commercialLoanBinding.clHouse.visibility = View.VISIBLE
        }
    }

    /**
     * @desc  商贷首付等
     */
    private fun setFirstPay() {
        val unitPriceString = commercialLoanBinding.etAccumulationHouseMoney.text.toString() // 输入单价
        val areaString = commercialLoanBinding.etAccumulationHouseArea.text.toString() // 输入面积
        // If either input is blank or no number (a lone "."), nothing is recalculated and the three
        // result fields keep their previous text.
        if (unitPriceString.isEmpty() || areaString.isEmpty())
            return
        val unitPrice = unitPriceString.toDoubleOrNull() ?: return
        val area = areaString.toDoubleOrNull() ?: return

        // Yields 0.1 to 1.0; at 10成 the loan price is zero.
        val housePercent = houseFirstPayPercent.toDouble() / 10 // 选择首付成数

        // With unit price 20000 and area 100 at 3成, totalPrice is 2,000,000, firstPay 600,000 and
        // loanPrice 1,400,000.
        val totalPrice = unitPrice * area              // 总价
        val firstPay   = totalPrice * housePercent     // 首付额
        val loanPrice  = totalPrice * (1-housePercent) // 贷款额
        // The pattern groups thousands and always keeps two decimals; for example, 12345.6 becomes
        // "12,345.60".
        val decimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.CHINA))
        // Results are shown in units of 10000 with grouping separators, so the example shows
        // "200.00", "60.00" and "140.00". The symbols are fixed, so loanAmount can read the text
        // back whatever the device's locale.
        val totalPriceText = decimalFormat.format(totalPrice / 10000) // 保留两位小数
        val firstPayText = decimalFormat.format(firstPay / 10000) // 保留两位小数
        val loanPriceText = decimalFormat.format(loanPrice / 10000) // 保留两位小数
        commercialLoanBinding.etAccumulationHouseTotalPrices.setText(totalPriceText) //总价
        commercialLoanBinding.etAccumulationHouseFirstPrices.setText(firstPayText)   //首付
        commercialLoanBinding.etAccumulationHouseLoansPrices.setText(loanPriceText)  //商贷
    }

    /**
     * @desc  贷款试算
     */
    private fun loanAmount(){

        // Read fresh on each submit, so switching modes after typing takes effect without any
        // other refresh.
        loansMoney = if (loans_prise_way == 0) {
            commercialLoanBinding.etLoansMoney.text.toString()
        } else{
            // In house-price mode the amount is the formatted text written by setFirstPay, in
            // units of 10000, not a value typed by the user; its grouping commas are dropped.
            commercialLoanBinding.etAccumulationHouseLoansPrices.text.toString().replace(",", "")
        }
        rateInterest = commercialLoanBinding.etLPR.text.toString()
        // A blank LPR field, or one with no number (a lone "."), falls back to the default 4.48.
        if (rateInterest.toDoubleOrNull() == null) {
            rateInterest = "4.48"
        }

        // The builder is made on every submit but only shown when the amount is zero or
        // unreadable.
        val alertDialog = AlertDialog.Builder(context)
        // A blank or unparseable amount counts as 0.0 and opens the dialog. At 10成 setFirstPay
        // writes "0.00", which gives the same result.
        if ((loansMoney.toDoubleOrNull() ?: 0.0) != 0.0) {
            startActivity()
        } else {
            alertDialog.setMessage("贷款金额不能为0")
            alertDialog.setTitle("提示")
            alertDialog.setPositiveButton("好的") { dialog, which -> dialog.dismiss() }
            alertDialog.create().show()
        }
    }

    /**
     * This no-argument overload calls Fragment.startActivity(Intent), chosen by the Intent
     * argument, so it does not call itself.
     */
    private fun startActivity() {
        LogUtils.d(loansYear)
        // loanMoney and loanRateInterest go as strings and the year, month and method values as
        // ints; aheadTime is always "0" and calculationMethod always 0.
        startActivity(
                Intent(activity, ResultActivity::class.java).putExtra("loan", loan)
                        .putExtra("loanMoney", loansMoney)
                        .putExtra("loanRateInterest",rateInterest)
                        .putExtra("loansYear",loansYear)
                        .putExtra("aheadTime", "0") //提前还款时间
                        .putExtra("dueYear", dueYear)
                        .putExtra("dueMouth", dueMouth)
                        .putExtra("loansWay", loans_way)
                        .putExtra("calculationMethod", 0)
        )

    }
}
