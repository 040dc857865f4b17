package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.ListItemBinding
import java.text.DecimalFormat

/**
 * One row of a repayment schedule, in yuan. index counts months from the first repayment; early
 * marks the lump sum of an early repayment.
 */
class Repayment(val index: Int, val payment: Double, val principal: Double, val interest: Double, val early: Boolean = false)

object LoanSchedule {
    /**
     * The month-by-month schedule. way 0 is 等额本息 (the same payment each month), 1 is 等额本金
     * (the same principal each month, interest on what remains).
     */
    fun monthly(amount: Double, annualRatePercent: Double, months: Int, way: Int, from: Int = 0): List<Repayment> {
        val rate = annualRatePercent / 100 / 12
        val growth = Math.pow(1 + rate, months.toDouble())
        val installment = if (rate == 0.0) amount / months else amount * rate * growth / (growth - 1)
        var balance = amount
        return (0 until months).map {
            val interest = balance * rate
            val principal = if (way == 0) installment - interest else amount / months
            balance -= principal
            Repayment(from + it, principal + interest, principal, interest)
        }
    }

    /**
     * Pays `ahead` months as scheduled, then at the start of the next month repays `lump` (all that
     * remains when null or more than remains) and spreads the rest over the remaining months.
     * The lump sum is a row of its own with no interest, marked early.
     */
    fun withEarlyRepayment(amount: Double, annualRatePercent: Double, months: Int, way: Int, ahead: Int, lump: Double?): List<Repayment> {
        val paid = monthly(amount, annualRatePercent, months, way).take(ahead.coerceIn(0, months))
        val balance = amount - paid.sumOf { it.principal }
        val repaid = minOf(lump ?: balance, balance)
        val rest = balance - repaid
        val left = months - paid.size
        return paid + Repayment(paid.size, repaid, repaid, 0.0, true) +
                if (rest > 0.005 && left > 0) monthly(rest, annualRatePercent, left, way, paid.size) else emptyList()
    }

    /** Two schedules over the same months, summed month by month (a combination loan). */
    fun sum(first: List<Repayment>, second: List<Repayment>): List<Repayment> = first.zip(second) { a, b ->
        Repayment(a.index, a.payment + b.payment, a.principal + b.principal, a.interest + b.interest)
    }
}

private val money = DecimalFormat("0.00")

/**
 * A result page: the totals over the schedule, then the schedule itself, dated from the first
 * repayment's year and month (1..12).
 */
internal fun resultPage(parent: ViewGroup, amount: Double, rows: List<Repayment>, firstYear: Int, firstMonth: Int): View {
    val page = LayoutInflater.from(parent.context).inflate(R.layout.result_page, parent, false)
    val lines = mutableListOf(
        "贷款总额：${money.format(amount)}元",
        "还款总额：${money.format(rows.sumOf { it.payment })}元",
        "支付利息：${money.format(rows.sumOf { it.interest })}元",
        "首月月供：${money.format(rows.first().payment)}元",
        "还款月数：${rows.count { !it.early }}个月")
    rows.firstOrNull { it.early }?.let { lines += "提前还款：${money.format(it.payment)}元" }
    page.findViewById<TextView>(R.id.tvSummary).text = lines.joinToString("\n")
    page.findViewById<RecyclerView>(R.id.rclSchedule).bindAdapter<Repayment> {
        setDataList(rows.toMutableList())
        createViewHolder { parent, _ -> ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        onConvert { holder, item, _ ->
            val month = firstMonth - 1 + item.index
            (holder.bindView as ListItemBinding).apply {
                ListTimeTextView.text = "${firstYear + month / 12}年${month % 12 + 1}月"
                ListMonthPayTextView.text = money.format(item.payment)
                ListCapitalTextView.text = money.format(item.principal)
                ListInterestTextView.text = money.format(item.interest)
            }
        }
    }
    return page
}

/**
 * Shows the two pages (等额本息, 等额本金) in the pager, switched by the two tabs or a swipe, with
 * the cursor under the chosen tab; `first` is the page shown first.
 */
internal fun showResultPages(pager: ViewPager, tabs: List<TextView>, cursor: View, pages: List<View>, first: Int) {
    pager.adapter = object : PagerAdapter() {
        override fun getCount() = pages.size
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }
    val select = { position: Int ->
        tabs.forEachIndexed { i, tab -> tab.setTextColor(if (i == position) 0xFF3A7BF6.toInt() else 0xFF666666.toInt()) }
        cursor.translationX = (tabs[0].width * position).toFloat()
    }
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = select(position)
    })
    tabs.forEachIndexed { i, tab -> tab.setOnClickListener { pager.currentItem = i } }
    pager.currentItem = first
    tabs[0].doOnLayout { select(pager.currentItem) }
}
