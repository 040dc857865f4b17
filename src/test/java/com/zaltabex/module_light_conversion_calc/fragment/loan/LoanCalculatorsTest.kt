/*
 * Drives the four loan calculators of LightConversionActivity: commercial, provident-fund,
 * combination and early repayment. Each test fills form fields, taps the start button and reads
 * either the alert or toast that refuses the input, or the intent started for a result screen.
 * That intent is then built into ResultActivity or ResultCombinationActivity to check the summary
 * and schedule on each ViewPager page. Amounts are typed in units of ten thousand, so 140.00
 * becomes a total of 1400000.00.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import com.zaltabex.idle
import com.zaltabex.toast
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class LoanCalculatorsTest {

    @After
    fun tearDown() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /**
     * Builds the activity from the intent that LightConversionActivity.start put on the
     * application's started-activity queue.
     */
    private fun open(type: FuncType): LightConversionActivity {
        LightConversionActivity.start(type)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(LightConversionActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun LightConversionActivity.fill(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** A tap, then time past setOnFastClickListener's interval so the next tap counts. */
    private fun LightConversionActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * Spinner positions start at 0, so a term of n years is position n - 1; 30 years is position
     * 29.
     */
    private fun LightConversionActivity.years(id: Int, years: Int) {
        findViewById<Spinner>(id).setSelection(years - 1)
        idle()
    }

    /**
     * Pops the next intent this activity started, or null if none; each call consumes one.
     */
    private fun LightConversionActivity.started(): Intent? = shadowOf(this).nextStartedActivity

    private fun <T : android.app.Activity> result(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    private fun ViewPager.summaries() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvSummary).text.toString() }

    /**
     * Picks the page whose summary contains the text and returns each attached schedule row as
     * time, monthly payment, principal and interest joined by spaces.
     */
    private fun ViewPager.rows(summary: String): List<String> {
        val page = (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvSummary).text.contains(summary) }
        val list = page.findViewById<RecyclerView>(R.id.rclSchedule)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            listOf(R.id.List_Time_TextView, R.id.List_MonthPay_TextView, R.id.List_Capital_TextView, R.id.List_Interest_TextView)
                .joinToString(" ") { id -> row.findViewById<TextView>(id).text }
        }
    }


    /**
     * The latest dialog must be a showing framework AlertDialog with exactly this message.
     */
    private fun assertAlert(message: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(message, shadowOf(dialog).message.toString())
    }

    @Test
    fun commercialLoanByAmountAndByHousePrice() {
        val activity = open(FuncType.FUNCTYPE_BUSINESS_LOAN)
        activity.tap(R.id.tv_commercial_start)
        // An empty amount and a lone "." both get this alert, and no result screen starts.
        assertAlert("贷款金额不能为0")
        activity.fill(R.id.etLoansMoney, ".")
        activity.tap(R.id.tv_commercial_start)
        assertAlert("贷款金额不能为0")
        assertNull(activity.started())

        activity.fill(R.id.etLoansMoney, "100")
        activity.fill(R.id.etLPR, ".")
        // A "." rate is replaced by 4.48, passed on as loanRateInterest.
        activity.tap(R.id.tv_commercial_start)
        assertEquals("4.48", activity.started()!!.getStringExtra("loanRateInterest"))
        activity.years(R.id.spinnerCommercialYear, 30)
        activity.fill(R.id.etLPR, "4.9")
        // Amount 100 is 1,000,000 at 4.9 % over 30 years, that is 360 months, with a monthly rate
        // of 0.049 / 12.
        activity.tap(R.id.tv_commercial_start)
        val result = result(ResultActivity::class.java, activity.started())
        assertEquals("商业贷款计算结果", result.findViewById<TextView>(R.id.tv_result_title).text)
        val pager = result.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(0, pager.currentItem)
        val now = Calendar.getInstance()
        val first = "${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月"
        assertTrue(pager.summaries().toString(), pager.summaries().any { it.contains("首月月供：5307.27元") && it.contains("支付利息：910616.19元") })
        // In the first equal-instalment row the interest is 1,000,000 × 0.049 / 12 = 4083.33,
        // dated the current year and month.
        assertEquals("$first 5307.27 1223.93 4083.33", pager.rows("5307.27")[0])
        // For equal principal, 1,000,000 / 360 = 2777.78 plus 4083.33 interest gives 6861.11. In
        // month 2 the interest is 997222.22 × 0.049 / 12 = 4071.99, so the payment is 6849.77.
        val principal = pager.rows("首月月供：6861.11元")
        assertEquals("$first 6861.11 2777.78 4083.33", principal[0])
        assertTrue(principal[1], principal[1].contains(" 6849.77 "))
        // Tapping the second type label turns the pager to page 1.
        result.findViewById<View>(R.id.typeTwoTextView).performClick()
        assertEquals(1, pager.currentItem)
        result.findViewById<View>(R.id.iv_result_back).performClick()
        assertTrue(result.isFinishing)

        // Switches to the house-price form. With down-payment spinner position 2, a 200.00 price
        // gives 60.00 down and 140.00 loaned.
        activity.findViewById<RadioButton>(R.id.rbHoansHouse).isChecked = true
        activity.findViewById<Spinner>(R.id.spinner_first_money).setSelection(2)
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY) // a device whose decimal separator is a comma
        try {
            // Price 20000 × area 100 = 2,000,000, shown as 200.00. The fields are filled under the
            // German locale, yet they must read with a decimal point.
            activity.fill(R.id.et_accumulation_house_money, "20000")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
            activity.fill(R.id.et_accumulation_house_area, "100")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        } finally {
            Locale.setDefault(locale)
        }
        // A lone "." in the area field must leave the three derived values as they were.
        activity.fill(R.id.et_accumulation_house_area, ".")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(listOf("200.00", "60.00", "140.00"), listOf(R.id.et_accumulation_house_total_prices,
            R.id.et_accumulation_house_first_prices, R.id.et_accumulation_house_loans_prices).map { activity.findViewById<EditText>(it).text.toString() })
        activity.tap(R.id.tv_commercial_start)
        val house = activity.started()!!
        // The loaned 140.00 is what the start button passes as loanMoney.
        assertEquals("140.00", house.getStringExtra("loanMoney"))
        assertTrue(result(ResultActivity::class.java, house).findViewById<ViewPager>(R.id.viewpager).summaries()[0].contains("贷款总额：1400000.00元"))
    }

    @Test
    fun providentFundLoan() {
        val activity = open(FuncType.FUNCTYPE_PROVIDENT_FUND_LOAN)
        activity.tap(R.id.tv_accumulation_start)
        assertAlert("贷款金额不能为0")
        activity.fill(R.id.et_accumulation_money, ".")
        activity.tap(R.id.tv_accumulation_start)
        assertAlert("贷款金额不能为0")
        activity.fill(R.id.et_accumulation_money, "50")
        activity.fill(R.id.etLPR, ".")
        activity.tap(R.id.tv_accumulation_start)
        // As in the commercial form, a "." rate becomes 4.48.
        assertEquals("4.48", activity.started()!!.getStringExtra("loanRateInterest"))
        activity.years(R.id.spinner_accumulation_year, 20)
        activity.fill(R.id.etLPR, "3.25")
        activity.findViewById<RadioButton>(R.id.rb_accumulation_loan_principal).isChecked = true
        activity.tap(R.id.tv_accumulation_start)
        val result = result(ResultActivity::class.java, activity.started())
        assertEquals("公积金贷款计算结果", result.findViewById<TextView>(R.id.tv_result_title).text)
        val pager = result.findViewById<ViewPager>(R.id.viewpager)
        // Choosing equal principal before starting makes the result open on page 1, with the
        // cursor image moved to the second label's left edge.
        assertEquals(1, pager.currentItem)
        assertEquals(result.findViewById<View>(R.id.typeTwoTextView).left.toFloat(), result.findViewById<View>(R.id.ResultCursorImageView).translationX)
        assertTrue(pager.summaries().toString(), pager.summaries().any { it.contains("首月月供：2835.98元") })
        // Amount 50 is 500,000 over 240 months: 500,000 / 240 = 2083.33 principal plus 500,000 ×
        // 0.0325 / 12 = 1354.17 interest gives 3437.50.
        assertTrue(pager.summaries().toString(), pager.summaries().any { it.contains("首月月供：3437.50元") && it.contains("还款月数：240个月") })

        activity.fill(R.id.et_accumulation_money, "10")
        activity.years(R.id.spinner_accumulation_year, 10)
        // At a zero rate both methods give 100,000 / 120 = 833.33 a month, and no summary mentions
        // 提前还款.
        activity.fill(R.id.etLPR, "0")
        activity.tap(R.id.tv_accumulation_start)
        val free = result(ResultActivity::class.java, activity.started()).findViewById<ViewPager>(R.id.viewpager).summaries()
        assertTrue(free.toString(), free.all { it.contains("还款月数：120个月") && it.contains("首月月供：833.33元") && !it.contains("提前还款") })
    }

    @Test
    fun combinationLoanNeedsBothAmounts() {
        val activity = open(FuncType.FUNCTYPE_PORTFOLIO_LOAN)
        activity.fill(R.id.et_commercial_loan, "60")
        // Only the commercial amount is filled, so the alert comes from the empty provident-fund
        // amount.
        activity.tap(R.id.tv_syndicated_start)
        assertAlert("贷款金额不能为0")
        activity.fill(R.id.et_accumulation_fund_money, ".")
        activity.tap(R.id.tv_syndicated_start)
        assertAlert("贷款金额不能为0")
        assertNull(activity.started())
        activity.fill(R.id.et_accumulation_fund_money, "40")
        activity.fill(R.id.et_commercial_loan_rate, ".")
        activity.fill(R.id.et_accumulation_fund_rate, ".")
        activity.tap(R.id.tv_syndicated_start)
        // Each "." rate becomes 4.48 in its own extra.
        assertEquals(listOf("4.48", "4.48"), activity.started()!!.run { listOf(getStringExtra("commRate"), getStringExtra("HAFRate")) })
        activity.fill(R.id.et_commercial_loan_rate, "4.9")
        activity.fill(R.id.et_accumulation_fund_money, "40")
        activity.fill(R.id.et_accumulation_fund_rate, "3.25")
        activity.years(R.id.spinner_syndication_year, 20)
        activity.tap(R.id.tv_syndicated_start)
        val result = result(ResultCombinationActivity::class.java, activity.started())
        val pager = result.findViewById<ViewPager>(R.id.Result_Combination_Viewpager)
        // 600,000 at 4.9 % and 400,000 at 3.25 % over 240 months give the 1,000,000 total. Their
        // equal instalments of about 3926.7 and 2268.8 add up to 6195.45.
        assertTrue(pager.summaries().toString(), pager.summaries().any { it.contains("贷款总额：1000000.00元") && it.contains("首月月供：6195.45元") })
        result.findViewById<View>(R.id.Result_Combination_TypeTwo_TextView).performClick()
        assertEquals(1, pager.currentItem)
        pager.currentItem = 0
        // Turning back to page 0 must colour the first label 0xFF3A7BF6 again.
        assertEquals(0xFF3A7BF6.toInt(), result.findViewById<TextView>(R.id.Result_Combination_TypeOne_TextView).currentTextColor)
    }

    /**
     * Opens the date dialog from the field, sets the year and the zero-based month on day 1, and
     * confirms.
     */
    private fun LightConversionActivity.pickDate(id: Int, year: Int, month: Int) {
        tap(id)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun earlyRepayment() {
        val activity = open(FuncType.FUNCTYPE_REPAY_THE_LOAN_EARLY)
        activity.tap(R.id.tv_commercial_start)
        // This form refuses bad input with toasts rather than alerts; empty and "." amounts get
        // the same message.
        assertEquals("请输入贷款金额", toast())
        activity.fill(R.id.etLoansMoney, ".")
        activity.tap(R.id.tv_commercial_start)
        assertEquals("请输入贷款金额", toast())
        activity.fill(R.id.etLoansMoney, "100")
        activity.fill(R.id.etLPR, ".")
        activity.tap(R.id.tv_commercial_start)
        // Here a "." rate is refused, unlike the other forms, which turn it into 4.48.
        assertEquals("请输入利息", toast())
        // An empty rate is accepted, since the next refusal is about the early-repayment amount.
        activity.fill(R.id.etLPR, "")
        activity.findViewById<RadioButton>(R.id.rbHoansHouse).isChecked = true
        // Checking this radio shows llLoansMoney2, whose amount then becomes required.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llLoansMoney2).visibility)
        activity.tap(R.id.tv_commercial_start)
        assertEquals("请输入提前还款金额", toast())
        activity.fill(R.id.etLoansMoney2, ".")
        activity.tap(R.id.tv_commercial_start)
        assertEquals("请输入提前还款金额", toast())
        assertNull(activity.started())

        activity.years(R.id.spinnerCommercialYear, 10)
        // The term is 10 years, with the first payment in January 2024; month 0 is January.
        activity.pickDate(R.id.tvRepaymentTime, 2024, 0)
        activity.pickDate(R.id.tvRepaymentTime1, 2023, 5)
        // A repayment date of June 2023, before the start, pulls the start back to June 2023.
        assertEquals("2023年 6月", activity.findViewById<TextView>(R.id.tvRepaymentTime).text)
        activity.pickDate(R.id.tvRepaymentTime1, 2040, 5)
        // A repayment date of June 2040, more than the 10-year term after the start, moves the
        // start to June 2030.
        assertEquals("2030年 6月", activity.findViewById<TextView>(R.id.tvRepaymentTime).text)
        activity.pickDate(R.id.tvRepaymentTime, 2030, 0)
        // Moving the start to January 2030 pulls the repayment date to January 2040, ten years
        // later.
        assertEquals("2030年 1月", activity.findViewById<TextView>(R.id.tvRepaymentTime).text)
        assertEquals("2040年 1月", activity.findViewById<TextView>(R.id.tvRepaymentTime1).text)
        // January 2030 to January 2031 makes the 12 months that are sent as aheadTime "12" below.
        activity.pickDate(R.id.tvRepaymentTime1, 2031, 0)
        activity.findViewById<RadioButton>(R.id.rbLoansPrise).isChecked = true
        activity.tap(R.id.tv_commercial_start)
        val all = result(ResultActivity::class.java, activity.started()).findViewById<ViewPager>(R.id.viewpager).rows("还款月数：12个月")
        // There are 12 monthly rows plus a January 2031 row that repays the whole remaining
        // balance with 0.00 interest.
        assertEquals(13, all.size)
        assertEquals("2031年1月 918897.71 918897.71 0.00", all[12])
        activity.findViewById<RadioButton>(R.id.rbHoansHouse).isChecked = true
        activity.fill(R.id.etLoansMoney2, "20")
        activity.tap(R.id.tv_commercial_start)
        val intent = activity.started()!!
        assertEquals("12", intent.getStringExtra("aheadTime"))
        // With a partial amount of 20, that is 200,000, the intent carries calculationMethod 2.
        assertEquals(2, intent.getIntExtra("calculationMethod", 0))
        val pager = result(ResultActivity::class.java, intent).findViewById<ViewPager>(R.id.viewpager)
        val rows = pager.rows("提前还款：200000.00元")
        // The schedule starts at the first-payment month, January 2030, and its row 12 repays the
        // 200000.00.
        assertEquals("2030年1月", rows[0].split(" ")[0])
        assertEquals("2031年1月 200000.00 200000.00 0.00", rows[12])

        // Reset clears the amount, returns the term spinner to position 0 and hides the
        // early-repayment amount row.
        activity.tap(R.id.tvCommercialReset)
        assertEquals("", activity.findViewById<EditText>(R.id.etLoansMoney).text.toString())
        assertEquals(0, activity.findViewById<Spinner>(R.id.spinnerCommercialYear).selectedItemPosition)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llLoansMoney2).visibility)
    }
}
