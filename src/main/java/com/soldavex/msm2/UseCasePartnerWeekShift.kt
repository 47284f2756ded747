/*
 * Turns a partner's list of scheduled shifts into a week view: one entry per shift plus an off-day
 * entry for each weekday without a shift, sorted Monday to Sunday, along with the week's total
 * hours. getDayFromDateString reduces each shift date to a three-letter weekday label. That label
 * both removes the day from the off-day candidates and labels the shift's entry. Task text falls
 * back from shiftTasks to payType, and start and end times are shown in central time. The Context
 * is used only to load the localized off-day text.
 */
package com.soldavex.msm2

import android.content.Context

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.msm2.models.partnerWeekSchedule.uimodels.PartnerDayShiftUiInformation
import com.soldavex.msm2.models.partnerWeekSchedule.uimodels.PartnerWeekShiftDetailsUiInformation
import com.soldavex.msm2.utils.DateAndTimeCreationUtil
import com.soldavex.msm2.utils.Format
import com.soldavex.myschedule2.logile.EmployeeSchedule
import com.soldavex.myschedule2.logile.LogileDateUtils

import java.text.SimpleDateFormat

import timber.log.Timber

object UseCasePartnerWeekShift {

    /**
     * Gives each day label its position in a Monday-first week, 0 for "Mon" to 6 for "Sun", so
     * getPartnerDayEntries can sort entries by their label.
     */
    private val dayOrderHashMap = hashMapOf(
        AbbreviatedDays.MONDAY.dayAsString to 0,
        AbbreviatedDays.TUESDAY.dayAsString to 1,
        AbbreviatedDays.WEDNESDAY.dayAsString to 2,
        AbbreviatedDays.THURSDAY.dayAsString to 3,
        AbbreviatedDays.FRIDAY.dayAsString to 4,
        AbbreviatedDays.SATURDAY.dayAsString to 5,
        AbbreviatedDays.SUNDAY.dayAsString to 6,
    )

    fun getPartnerWeekShiftList(
        partnerShiftList: List<EmployeeSchedule>,
        context: Context
    ): PartnerWeekShiftDetailsUiInformation {
        val dayEntries = getPartnerDayEntries(partnerShiftList, context)
        val totalHours = getTotalHours(partnerShiftList)
        return PartnerWeekShiftDetailsUiInformation(
            dayEntries, totalHours
        )
    }

    private fun getPartnerDayEntries(
        partnerWeekShift: List<EmployeeSchedule>,
        context: Context
    ): List<PartnerDayShiftUiInformation> {
        val dayEntries = arrayListOf<PartnerDayShiftUiInformation>()
        // Starts with all seven days as off-day candidates; every day that has a shift is struck
        // out below, so whatever remains becomes an off-day entry.
        val allDays = mutableListOf(
            AbbreviatedDays.MONDAY.dayAsString,
            AbbreviatedDays.TUESDAY.dayAsString,
            AbbreviatedDays.WEDNESDAY.dayAsString,
            AbbreviatedDays.THURSDAY.dayAsString,
            AbbreviatedDays.FRIDAY.dayAsString,
            AbbreviatedDays.SATURDAY.dayAsString,
            AbbreviatedDays.SUNDAY.dayAsString
        )

        // A day with two shifts yields two shift entries; removing its label the second time finds
        // nothing and changes nothing.
        for(dayEntry in partnerWeekShift) {
            allDays.removeWorkDay(dayEntry.scheduleDate)
            dayEntries.add(getPartnerDayShiftUiInformation(dayEntry))
        }

        allDays.forEach { offDay ->
            dayEntries.add(getOffDayUiInformation(offDay, context))
        }

        // sortBy is stable, so shifts on the same day keep their input order; for example entries
        // Fri, Mon, Wed come out as Mon, Wed, Fri.
        if(dayEntries.size > 1) {
            dayEntries.sortBy { dayOrderHashMap[it.day] }
        }
        return dayEntries
    }

    private fun getPartnerDayShiftUiInformation(
        partnerDayShift: EmployeeSchedule
    ): PartnerDayShiftUiInformation {
        return PartnerDayShiftUiInformation(
            day = getDayFromDateString(partnerDayShift.scheduleDate),
            task = getShiftTasksOrTrainingText(partnerDayShift),
            startTime = getStartTimeString(partnerDayShift.startTime),
            endTime = getEndTimeString(partnerDayShift.endTime)
        )
    }

    /**
     * Prefers a non-empty shiftTasks, then a non-empty payType; when both are null or empty it
     * logs an UnexpectedDataError and returns an empty string instead of throwing.
     */
    private fun getShiftTasksOrTrainingText(shift: EmployeeSchedule): String {
        shift.shiftTasks?.let {
            if(it.isNotEmpty()) {
                return it
            }
        }

        shift.payType?.let {
            if(it.isNotEmpty()) {
                return it
            }
        }

        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
        return ""
    }

    private fun getStartTimeString(startTime: String?): String {
        return if(startTime.isNullOrBlank()) {
            ""
        } else {
            // The parsed value is an absolute instant, so the output shows the time in
            // CENTRAL_TIME_ZONE whatever offset the input carried: "...T20:30:00Z" shows as 02:30
            // PM while central time is six hours behind UTC. Text that does not match the pattern
            // makes parse throw ParseException.
            val shiftStartTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(startTime)
            val formatter = SimpleDateFormat("hh:mm a")
            formatter.timeZone = LogileDateUtils.CENTRAL_TIME_ZONE
            formatter.format(shiftStartTime!!)
        }
    }

    private fun getEndTimeString(endTime: String?): String {
        return if(endTime.isNullOrBlank()) {
            ""
        } else {
            // Same conversion as getStartTimeString; a null or blank end time is shown as an empty
            // string.
            val shiftEndTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(endTime)
            val formatter = SimpleDateFormat("hh:mm a")
            formatter.timeZone = LogileDateUtils.CENTRAL_TIME_ZONE
            formatter.format(shiftEndTime!!)
        }
    }

    /**
     * Uses the same date parsing as the entry label, so the day removed here always matches the
     * day shown on that shift's entry.
     */
    private fun MutableList<String>.removeWorkDay(onDay: String) {
        val dayShift = getDayFromDateString(onDay)
        this.removeIf { allDay ->
            allDay == dayShift
        }
    }

    //take the total minutes and divide by 60 to get hours and convert to string with 2
    //digits after decimal to display as string
    private fun getTotalHours(partnerWeekShift: List<EmployeeSchedule>) : String {
        // For example, shifts of 240 and 210 minutes total 450, and 450 / 60.0 = 7.5 is shown as
        // "7.50"; 100 minutes gives 1.666… shown as "1.67". An empty list gives "0.00", and
        // String.format uses the default locale, so the separator may be a comma.
        var totalMinutes = 0
        partnerWeekShift.forEach {
            totalMinutes += it.durationMin
        }

        val decimal = totalMinutes.toDouble() / 60.0
        return String.format("%.2f", decimal)
    }

    private fun getDayFromDateString(startDate: String) : String {
        val format = Format.DateFormat(Format.DateFormat.Types.WORLD_FORMAT_DASH_SEPERATOR)
        val date = DateAndTimeCreationUtil.createDateFromString(
            startDate,
            format
        )
        // The weekday's string form must equal one of the AbbreviatedDays constant names, such as
        // "MONDAY", or getAbbreviatedDay throws.
        val dayOfWeek = date.dayOfWeek

        return getAbbreviatedDay(dayOfWeek.toString())
    }

    private fun getAbbreviatedDay(fullDayName: String): String {
        // Maps an upper-case full day name to its three-letter label; any other text throws
        // IllegalArgumentException, which stops the whole week from being built.
        return when(fullDayName) {
            AbbreviatedDays.MONDAY.name -> AbbreviatedDays.MONDAY.dayAsString
            AbbreviatedDays.TUESDAY.name -> AbbreviatedDays.TUESDAY.dayAsString
            AbbreviatedDays.WEDNESDAY.name -> AbbreviatedDays.WEDNESDAY.dayAsString
            AbbreviatedDays.THURSDAY.name -> AbbreviatedDays.THURSDAY.dayAsString
            AbbreviatedDays.FRIDAY.name -> AbbreviatedDays.FRIDAY.dayAsString
            AbbreviatedDays.SATURDAY.name -> AbbreviatedDays.SATURDAY.dayAsString
            AbbreviatedDays.SUNDAY.name -> AbbreviatedDays.SUNDAY.dayAsString
            else -> throw IllegalArgumentException("Invalid day given $fullDayName, cannot get abbreviatedDay")
        }
    }

    //If a partner has the day off, let the display know it is a scheduled day off.
    private fun getOffDayUiInformation(day: String, context: Context): PartnerDayShiftUiInformation {
        // An off day carries the localized off-day text as its task and "-" in place of both start
        // and end times.
        return context.getString(R.string.msm2_off_day).let { offString ->
            PartnerDayShiftUiInformation(
                day = day,
                task = offString,
                startTime = "-",
                endTime = "-"
            )
        }
    }

    /**
     * The constant names double as the full day names matched in getAbbreviatedDay, and
     * dayAsString is both the displayed label and the key in dayOrderHashMap.
     */
    private enum class AbbreviatedDays(val dayAsString: String, val order: Int) {
        MONDAY("Mon", 1),
        TUESDAY("Tue", 2),
        WEDNESDAY("Wed", 3),
        THURSDAY("Thu", 4),
        FRIDAY("Fri", 5),
        SATURDAY("Sat", 6),
        SUNDAY("Sun", 7),
    }
}
