/*
 * Reads the loan inputs from the launching intent, builds one repayment schedule for each of the
 * two repayment ways, and shows the two schedules as pages in the pager. The schedules are built
 * first and the pager is wired afterwards, so both pages exist before the first one is shown.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.os.Bundle
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_light_conversion_calc.databinding.ActivityResultBinding

/**
 * The result of a commercial, provident-fund or early-repayment calculation. Amounts arrive in
 * 万元; calculationMethod 0 is a plain loan, 1 repays all that remains after aheadTime payments,
 * 2 repays aheadMoney (万元) then.
 */
class ResultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivResultBack.setOnClickListener { finish() }
        binding.tvResultTitle.text = if (intent.getIntExtra("loan", 0) == 1) "公积金贷款计算结果" else "商业贷款计算结果"
        val amount = (intent.getStringExtra("loanMoney") ?: "0").toDouble() * 10000
        val rate = (intent.getStringExtra("loanRateInterest") ?: "4.48").toDouble()
        // The term arrives in years; for example, 30 becomes 360 monthly rows.
        val months = intent.getIntExtra("loansYear", 1) * 12
        // toInt throws on a non-integer string such as "1.5".
        val ahead = (intent.getStringExtra("aheadTime") ?: "0").toInt()
        val method = intent.getIntExtra("calculationMethod", 0)
        // The result is null when the extra is absent or not a number; with method 2 that null
        // makes the whole remaining balance be repaid.
        val lump = intent.getStringExtra("aheadMoney")?.toDoubleOrNull()?.times(10000)
        // The pages are mapped in way order, 0 and then 1, so that page i matches tab i.
        val pages = (0..1).map { way ->
            val rows = if (method == 0) LoanSchedule.monthly(amount, rate, months, way)
            else LoanSchedule.withEarlyRepayment(amount, rate, months, way, ahead, if (method == 1) null else lump)
            resultPage(binding.viewpager, amount, rows, intent.getIntExtra("dueYear", 1), intent.getIntExtra("dueMouth", 1))
        }
        // loansWay is used as the index of the page shown first, so 0 opens the first tab and 1
        // opens the second.
        showResultPages(binding.viewpager, listOf(binding.typeOneTextView, binding.typeTwoTextView),
            binding.ResultCursorImageView, pages, intent.getIntExtra("loansWay", 0))
    }
}
