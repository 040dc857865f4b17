/*
 * Holds the editable loan-calculation inputs as a parcelable value whose mutable fields start at
 * defaults that resetValue restores in place.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan.entiey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanEntity(
    var loanAmount: String = "",
    var dueTime: Long = getTime(),
    var earlyTime: Long = dueTime,
    var loansYear: Int = 1,
    var repayment: Int = 0,
    var rateInterest: String = "4.48",
    var earlyRepayment: Int = 0,
    var prepaymentAmount: String = "",
) : Parcelable {

    fun resetValue() {
        loanAmount = ""
        dueTime = getTime()
        // Must follow the dueTime assignment so earlyTime takes the new value, matching the
        // constructor default.
        earlyTime = dueTime
        loansYear = 1
        repayment = 0
        rateInterest = "4.48"
        earlyRepayment = 0
        prepaymentAmount = ""
    }

    /**
     * Lists all eight fields, quoting the String ones.
     */
    override fun toString(): String {
        return "LoanEntity(loanAmount='$loanAmount', dueTime=$dueTime, earlyTime=$earlyTime, loansYear=$loansYear, repayment=$repayment, rateInterest='$rateInterest', earlyRepayment=$earlyRepayment, prepaymentAmount='$prepaymentAmount')"
    }

}
