package com.zaltabex.module_light_conversion_calc.fragment.loan

import org.junit.Assert.assertEquals
import org.junit.Test

class LoanScheduleTest {
    private fun List<Repayment>.principal() = sumOf { it.principal }

    @Test
    fun bothMethodsRepayTheWholeAmount() {
        val installments = LoanSchedule.monthly(1_000_000.0, 4.9, 360, 0)
        assertEquals(360, installments.size)
        assertEquals(1_000_000.0, installments.principal(), 1e-4)
        assertEquals(installments.first().payment, installments.last().payment, 1e-6)
        assertEquals(0.0, installments.last().payment - installments.last().principal - installments.last().interest, 1e-9)
        val principal = LoanSchedule.monthly(1_000_000.0, 4.9, 360, 1)
        assertEquals(1_000_000.0, principal.principal(), 1e-4)
        assertEquals(2777.78, principal[100].principal, 0.005)
        assertEquals(principal[0].payment - principal[1].payment, principal[200].payment - principal[201].payment, 1e-9)
        assertEquals(LoanSchedule.monthly(120_000.0, 0.0, 120, 0)[5].payment, 1000.0, 1e-9)
    }

    @Test
    fun combinationSumsEachMonth() {
        val commercial = LoanSchedule.monthly(600_000.0, 4.9, 240, 0)
        val fund = LoanSchedule.monthly(400_000.0, 3.25, 240, 0)
        val sum = LoanSchedule.sum(commercial, fund)
        assertEquals(3926.66, commercial[0].payment, 0.005)
        assertEquals(2268.78, fund[0].payment, 0.005)
        assertEquals(commercial[7].interest + fund[7].interest, sum[7].interest, 1e-9)
        assertEquals(1_000_000.0, sum.principal(), 1e-4)
    }

    @Test
    fun earlyRepaymentRepaysAllOrPartAndRespreadsTheRest() {
        val all = LoanSchedule.withEarlyRepayment(500_000.0, 4.9, 120, 0, 12, null)
        assertEquals(13, all.size)
        assertEquals(500_000.0, all.principal(), 1e-4)
        assertEquals(0.0, all.last().interest, 0.0)

        val part = LoanSchedule.withEarlyRepayment(500_000.0, 4.9, 120, 1, 12, 100_000.0)
        assertEquals(12 + 1 + 108, part.size)
        assertEquals(100_000.0, part[12].payment, 0.0)
        assertEquals(500_000.0, part.principal(), 1e-4)
        assertEquals((500_000.0 - 12 * 500_000.0 / 120 - 100_000.0) / 108, part[13].principal, 1e-6)
        assertEquals(119, part.last().index)

        val tooMuch = LoanSchedule.withEarlyRepayment(500_000.0, 4.9, 120, 0, 0, 900_000.0)
        assertEquals(1, tooMuch.size)
        assertEquals(500_000.0, tooMuch[0].payment, 1e-6)
    }
}
