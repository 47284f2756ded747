/*
 * Names three week slots: the current week, the next, and the one after.
 */
package com.soldavex.msm2.models.partnerWeekSchedule

enum class WeekStateType {
    CURRENT_WEEK, NEXT_WEEK, IN_TWO_WEEKS
}
