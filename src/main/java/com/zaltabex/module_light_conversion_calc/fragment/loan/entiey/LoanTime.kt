package com.zaltabex.module_light_conversion_calc.fragment.loan.entiey

import java.util.Calendar

/**
 * Moves the calendar to the start of its month (repayments fall due by month) and returns that time.
 */
fun getTime(calendar: Calendar = Calendar.getInstance()): Long {
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}
