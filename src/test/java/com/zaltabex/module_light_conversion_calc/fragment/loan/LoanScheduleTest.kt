/*
 * Checks LoanSchedule.withEarlyRepayment on a 500,000 loan over 120 months, once with a partial
 * lump sum and once with a lump sum larger than the loan.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import org.junit.Assert.assertEquals
import org.junit.Test

class LoanScheduleTest {
    private fun List<Repayment>.principal() = sumOf { it.principal }

    /** The branches LoanCalculatorsTest's screens don't reach: the rest respread, a lump sum past what remains. */
    @Test
    fun earlyRepaymentRespreadsTheRestOrRepaysAtMostWhatRemains() {
        val part = LoanSchedule.withEarlyRepayment(500_000.0, 4.9, 120, 1, 12, 100_000.0)
        assertEquals(12 + 1 + 108, part.size)
        assertEquals(100_000.0, part[12].payment, 0.0)
        assertEquals(500_000.0, part.principal(), 1e-4)
        // The 12 earlier rows repaid 12 × 500,000 / 120 = 50,000, so 350,000 remains after the
        // lump sum and is spread evenly: 350,000 / 108 ≈ 3,240.74 a month.
        assertEquals((500_000.0 - 12 * 500_000.0 / 120 - 100_000.0) / 108, part[13].principal, 1e-6)
        // There are 121 rows, yet indices still end at 119, one below the term.
        assertEquals(119, part.last().index)

        val tooMuch = LoanSchedule.withEarlyRepayment(500_000.0, 4.9, 120, 0, 0, 900_000.0)
        assertEquals(1, tooMuch.size)
        assertEquals(500_000.0, tooMuch[0].payment, 1e-6)
    }
}
