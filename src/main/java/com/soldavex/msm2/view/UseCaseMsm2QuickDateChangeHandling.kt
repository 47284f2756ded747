/*
 * Turns a LocalDate into an Msm2Title that pairs a month-day string with a relative label, and
 * steps the date by one day for chevron clicks. Every "today" comparison uses the US/Central zone,
 * so the label follows that zone and not the device's zone.
 */
package com.soldavex.msm2.view

import com.soldavex.msm2.models.Msm2Title
import com.soldavex.msm2.utils.DateAndTimeCreationUtil
import com.soldavex.msm2.utils.Format
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale

object UseCaseMsm2QuickDateChangeHandling {

    fun setInitialTitle(): Msm2Title {
        val todayDate = LocalDate.now(ZoneId.of("US/Central"))
        return getMsm2Title(todayDate)
    }

    fun onleftChevronClick(localDate: LocalDate): LocalDate {
            return localDate.minusDays(1)
    }

    fun onRightChevronClick(localDate: LocalDate): LocalDate {
            return localDate.plusDays(1)
    }

    fun onTitleClicked(selectedDate: LocalDate): Msm2Title {
        return getMsm2Title(selectedDate)
    }

    fun getMsm2Title(selectedDate: LocalDate): Msm2Title {
        val todayDate = LocalDate.now(ZoneId.of("US/Central"))
        // Counts the days from today to the selected date: -1, 0 and 1 give Yesterday, Today and
        // Tomorrow. A date two days ahead yields 2 and falls through to the weekday name.
        return when (getDaysBetween(todayDate, selectedDate)) {
            (-1).toLong() -> Msm2Title(getDateInTitleFormat(selectedDate), "Yesterday")
            0.toLong() -> Msm2Title(getDateInTitleFormat(selectedDate), "Today")
            1.toLong() -> Msm2Title(getDateInTitleFormat(selectedDate), "Tomorrow")
            else -> Msm2Title(getDateInTitleFormat(selectedDate), getDayOfWeek(selectedDate))
        }
    }

    fun getDayOfWeek(localDate: LocalDate): String {
        // Capitalized first letter followed by the lowercased rest, e.g. "Monday"
        val monthAndDate = with(localDate.dayOfWeek.toString()) {
            // The pair holds the lowercased tail first and the initial second, so second + first
            // puts the capital back in front; MONDAY splits into "onday" and "M".
            substring(1, length).lowercase(Locale.ROOT) to substring(0, 1)
        }.run {
            second + first
        }
        return monthAndDate
    }

    fun getDateInTitleFormat(localDate: LocalDate): String {
        return DateAndTimeCreationUtil.getDateInString(localDate, Format.DateFormat(
            Format.DateFormat
                .Types.MM_DD))
    }

    fun getDaysBetween(fromDate: LocalDate, toDate: LocalDate): Long {
        // The count is signed: a toDate before fromDate gives a negative result.
        return ChronoUnit.DAYS.between(fromDate,
            toDate)
    }
}
