/*
 * Steps a three-position week selector forward and back and turns each position into display data
 * for a week header. incrementWeekSchedule and decrementWeekSchedule move one step along
 * CURRENT_WEEK, NEXT_WEEK and IN_TWO_WEEKS, and throw at either end. getWeekStateUiInformation
 * pairs a localized title with a date-range string from dateRangeText. dateRangeText asks
 * DateAndTimeMathUtil for the week's start and end dates and formats both in the slash-separated
 * American format.
 */
package com.soldavex.msm2

import android.content.Context
import com.soldavex.msm2.models.partnerWeekSchedule.WeekStateType
import com.soldavex.msm2.models.partnerWeekSchedule.uimodels.WeekStateUiInformation
import com.soldavex.msm2.utils.DateAndTimeCreationUtil
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import com.soldavex.msm2.utils.Format
import java.time.LocalDate

object UseCaseWeekState {

    fun incrementWeekSchedule(weekStateType: WeekStateType): WeekStateType {
        return when (weekStateType) {
            WeekStateType.CURRENT_WEEK -> WeekStateType.NEXT_WEEK
            WeekStateType.NEXT_WEEK -> WeekStateType.IN_TWO_WEEKS
            // IN_TWO_WEEKS is the last position, so stepping forward throws IllegalStateException
            // instead of wrapping around to CURRENT_WEEK.
            WeekStateType.IN_TWO_WEEKS -> throw IllegalStateException("Cannot increment week after two weeks from now")

        }
    }

    fun decrementWeekSchedule(weekStateType: WeekStateType): WeekStateType {
        return when (weekStateType) {
            // CURRENT_WEEK is the first position, so stepping back throws instead of wrapping to
            // IN_TWO_WEEKS.
            WeekStateType.CURRENT_WEEK -> throw IllegalStateException("Cannot go to previous week from current week")
            WeekStateType.NEXT_WEEK -> WeekStateType.CURRENT_WEEK
            WeekStateType.IN_TWO_WEEKS -> WeekStateType.NEXT_WEEK
        }
    }

    private fun dateInAmericanFormat(date: LocalDate): String {
        val format = Format.DateFormat(Format.DateFormat.Types.AMERICAN_FORMAT_SLASH_SEPERATOR)
        return DateAndTimeCreationUtil.getDateInString(date, format)
    }

    /**
     * Uses the first date of the pair as the start and the second as the end, and fills both into
     * the msm2_date_range template in that order.
     */
    private fun dateRangeText(context: Context, type: WeekStateType): String {
        val dateRange = DateAndTimeMathUtil.getDateRange(type)
        return context.getString(
            R.string.msm2_date_range,
            dateInAmericanFormat(dateRange.first),
            dateInAmericanFormat(dateRange.second)
        )
    }

    fun getWeekStateUiInformation(weekStateType: WeekStateType, context: Context): WeekStateUiInformation {
        return when (weekStateType) {
            WeekStateType.CURRENT_WEEK -> {
                // The first boolean is false only for CURRENT_WEEK, where decrementWeekSchedule
                // throws. The second is false only for IN_TWO_WEEKS, where incrementWeekSchedule
                // throws.
                WeekStateUiInformation(
                    false,
                    true,
                    context.getString(R.string.msm2_week_state_current_week),
                    dateRangeText(context, weekStateType)
                )
            }
            WeekStateType.NEXT_WEEK -> {
                WeekStateUiInformation(
                    true,
                    true,
                    context.getString(R.string.msm2_week_state_next_week),
                    dateRangeText(context, weekStateType)
                )
            }
            WeekStateType.IN_TWO_WEEKS -> {
                WeekStateUiInformation(
                    true,
                    false,
                    context.getString(R.string.msm2_week_state_in_two_weeks),
                    dateRangeText(context, weekStateType)
                )
            }
        }
    }
}
