/*
 * Orders employee requests with later start dates first and, when dates are equal, by the first
 * time range's start time string, again later first.
 */
package com.soldavex.myschedule2.requests.timeoff.models

import com.soldavex.myschedule2.logile.EmployeeRequest
import java.util.Comparator

object UseCaseTimeOffRequest {
    val timeOffRequestComparator = Comparator<EmployeeRequest> { t1, t2 ->
        if (t1 == null || t2 == null) {
            // Null entries compare as equal, so the stable sortedWith keeps their relative order.
            return@Comparator 0
        }

        if (t1.startDate < t2.startDate) {
            return@Comparator 1
        } else if (t1.startDate > t2.startDate) {
            return@Comparator -1
        } else {
            // A request without time ranges uses an empty string, which places it after every
            // request on the same date that has a start time.
            val t1StartTime = t1.timeRanges?.firstOrNull()?.startTime ?: ""
            val t2StartTime = t2.timeRanges?.firstOrNull()?.startTime ?: ""

            return@Comparator compareStartTimes(t1StartTime, t2StartTime)
        }
    }

    /**
     * Returns 1 if requestOneStartTime sorts before requestTwoStartTime, -1 if after, else 0
     */
    private fun compareStartTimes(requestOneStartTime: String, requestTwoStartTime: String) =
            when {
                requestOneStartTime < requestTwoStartTime -> 1
                requestOneStartTime > requestTwoStartTime -> -1
                else -> 0
            }
}
