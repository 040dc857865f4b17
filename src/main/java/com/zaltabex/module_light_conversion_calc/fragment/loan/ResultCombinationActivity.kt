/*
 * Builds the two result pages of a combination loan, one for each repayment way. For each way the
 * commercial part and the fund part are scheduled separately, each at its own rate, and then
 * summed month by month. The two pages are then shown in the pager with their tabs and cursor.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.os.Bundle
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_light_conversion_calc.databinding.ActivityResultCombinationBinding

/**
 * The result of a combination loan: the commercial and provident-fund parts (万元), each at its
 * own rate over the same term, summed month by month.
 */
class ResultCombinationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityResultCombinationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivResultBack.setOnClickListener { finish() }
        // Both parts arrive in 万元 and are converted to yuan; a missing extra counts as 0.
        val commercial = (intent.getStringExtra("commMortgage") ?: "0").toDouble() * 10000
        val fund = (intent.getStringExtra("HAFMortgage") ?: "0").toDouble() * 10000
        // Both parts use the same number of months, so the two schedules have the same length and
        // sum pairs them row by row without dropping any.
        val months = intent.getIntExtra("time", 1) * 12
        val pages = (0..1).map { way ->
            val rows = LoanSchedule.sum(
                LoanSchedule.monthly(commercial, (intent.getStringExtra("commRate") ?: "4.48").toDouble(), months, way),
                LoanSchedule.monthly(fund, (intent.getStringExtra("HAFRate") ?: "4.48").toDouble(), months, way))
            // The loan total shown on the page comes from the separate mortgage extra, not from
            // the sum of the two parts.
            resultPage(binding.ResultCombinationViewpager, (intent.getStringExtra("mortgage") ?: "0").toDouble() * 10000,
                rows, intent.getIntExtra("firstYear", 1), intent.getIntExtra("firstMonth", 1))
        }
        // paybackMethod is the index of the page shown first.
        showResultPages(binding.ResultCombinationViewpager,
            listOf(binding.ResultCombinationTypeOneTextView, binding.ResultCombinationTypeTwoTextView),
            binding.ResultCombinationCursorImageView, pages, intent.getIntExtra("paybackMethod", 0))
    }
}
