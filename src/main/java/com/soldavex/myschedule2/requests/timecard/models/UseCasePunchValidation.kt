package com.soldavex.myschedule2.requests.timecard.models

import com.soldavex.myschedule2.logile.PunchDetail
import com.soldavex.myschedule2.logile.PunchType

object UseCasePunchValidation {
    fun isValid(punchDetails: List<PunchDetail>): Boolean {
        // sort by punch type index
        val detailsSorted = punchDetails.sortedBy { detail ->
            PunchType.values().first { it.punchType == detail.punchType }.sortIndex
        }
        // invalid if no details exist
        if (detailsSorted.isEmpty()) {
            return false
        }
        // break into consecutive pairs
        val pairs = detailsSorted.windowed(2)
        // valid if only one detail exists
        if (pairs.isEmpty()) {
            return true
        }
        // valid if clock out time is greater than clock in time for every pair
        pairs.forEach { pair ->
            val clockIn = pair[0]
            val clockOut = pair[1]
            // A missing time on either punch, or times that are equal or out of order, makes the
            // whole list invalid.
            if (clockIn.punchTimeAsDate == null ||
                clockOut.punchTimeAsDate == null ||
                clockIn.punchTimeAsDate!! >= clockOut.punchTimeAsDate!!) {
                return false
            }
        }
        return true
    }
}
