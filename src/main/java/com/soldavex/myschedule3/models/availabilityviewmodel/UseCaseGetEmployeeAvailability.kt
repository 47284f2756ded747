/*
 * Builds the data for the availability screen. getEmployeeAvailability turns the published
 * schedule weeks into one Monday-to-Sunday date range and fetches availability for that range
 * through the passed-in repository call. formatAvailabilityList then gives each published week a
 * header and keeps the availability items whose start date falls inside that week. Those items are
 * folded into per-weekday time ranges, daily and weekly minute totals, and preferred hours read
 * only from the first preferred-hours entry. Missing or unexpected values are logged through
 * Timber and replaced with fallbacks, while malformed date or time strings make parsing throw.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.models.data.availability.AvailabilityItem
import com.soldavex.myschedule3.models.data.availability.AvailabilityList
import com.soldavex.myschedule3.models.data.availability.AvailabilityUiInformation
import com.soldavex.myschedule3.models.data.availability.EmployeePreferredHoursResponse
import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails
import com.soldavex.myschedule3.models.data.employeeschedule.PublishedScheduleWeek
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.DateFormatters
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import timber.log.Timber

/**
 * Holds no state of its own, so each function works only on its arguments.
 */
object UseCaseGetEmployeeAvailability {

    // Requests availability from the Monday of the first published week to the Sunday of the last one.
    suspend fun getEmployeeAvailability(
        publishedWeekRepoCall: suspend () -> List<PublishedScheduleWeek>,
        getEmployeeScheduleRepoCall: suspend (String, String) -> AvailabilityList
    ): AvailabilityList {
        val publishedWeeks = publishedWeekRepoCall.invoke()
        // minOf() and maxOf() throw NoSuchElementException on an empty list, so at least one
        // published week is required. The weeks may come in any order (yyyy-MM-dd sorts as text).
        val firstPublishedWeek = publishedWeeks.minOf { it.startWeekDate }
        val lastPublishedWeek = publishedWeeks.maxOf { it.startWeekDate }

        val startDate = LocalDate.parse(firstPublishedWeek, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // previousOrSame leaves a Monday unchanged and moves any other day back, so a Wednesday
        // start moves back two days.
        val firstMondayStartDate = startDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val firstWeekStartDate: String = firstMondayStartDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        val endDate = LocalDate.parse(lastPublishedWeek, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // Snapping the last week's start to its Monday and adding six days gives that week's
        // Sunday, so a Thursday start goes back three days and then forward six.
        val lastMondayEndDate = endDate?.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))!!.plusDays(6)
        val lastWeekEndDate: String = lastMondayEndDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        return getEmployeeScheduleRepoCall.invoke(
            firstWeekStartDate, lastWeekEndDate
        )
    }

    fun formatAvailabilityList(
        publishedWeeks: List<PublishedScheduleWeek>,
        availabilityList: AvailabilityList,
        weekOfString: String,
        employeePreferredHoursResponse: EmployeePreferredHoursResponse
    ): Map<String, List<AvailabilityUiInformation>> {
        val combinedList: MutableMap<String, List<AvailabilityUiInformation>> = mutableMapOf()
        // Each entry is a start and end date pair for one published week, in the order the weeks
        // were given.
        val weekHeaders = publishedWeeks.map { week ->
            val date = DateFormatters.getWeekStartAndEndDate(week.startWeekDate)
            date
        }

        // map is used only to fill combinedList. mutableMapOf keeps insertion order, so headers
        // follow week order, and when two weeks format to the same header only the later one's
        // value remains.
        weekHeaders.map { weeks ->
            val dateUiFormatted = DateFormatters.formatWeekUiHeader(weeks.first, weeks.second, weekOfString)
            val uiInformation: AvailabilityUiInformation? = mapHeaderToUiInformation(weeks.first, weeks.second, availabilityList, employeePreferredHoursResponse)
            uiInformation?.let {
                combinedList[dateUiFormatted] = listOf(uiInformation)
            } ?: run {
                // A week with no availability still gets its header, with an empty list.
                combinedList[dateUiFormatted] = emptyList()
            }
        }

        return combinedList
    }

    // Both ends of the week are inclusive.
    private fun isAvailabilityBetween(
        startOfWeek: LocalDate,
        endOfWeek: LocalDate,
        date: LocalDate
    ): Boolean {
        return (date == startOfWeek || date == endOfWeek) || (date.isBefore(endOfWeek) && date.isAfter(startOfWeek))
    }

    private fun mapHeaderToUiInformation(
        startOfWeek: LocalDate,
        endOfWeek: LocalDate,
        availabilityResponse: AvailabilityList,
        employeePreferredHoursResponse: EmployeePreferredHoursResponse
    ): AvailabilityUiInformation? {
        // An item belongs to a week by its start date alone, and a start date not in yyyy-MM-dd
        // form makes parse throw.
        val availabilityItems = availabilityResponse.availabilityList.filter { item ->
            val startDate = LocalDate.parse(item.startDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            isAvailabilityBetween(startOfWeek, endOfWeek, startDate)
        }
        if (availabilityItems.isNullOrEmpty()){
            return null
        }

        return getAvailabilityUiInformation(availabilityItems, employeePreferredHoursResponse)
    }

    private fun getAvailabilityUiInformation(
        availabilityItems: List<AvailabilityItem>,
        employeePreferredHoursResponse: EmployeePreferredHoursResponse
    ): AvailabilityUiInformation {
        val weekdays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

        // Seeding all seven weekdays first means every later lookup by abbreviation finds a list
        // and a zero total. The insertion order also keeps Mon through Sun order in the final
        // schedule.
        val scheduleMap = mutableMapOf<String, MutableList<String>>()

        val weeklyTotalDuration = mutableMapOf<String, Int>()
        weekdays.forEach { day ->
            scheduleMap[day] = mutableListOf()
            weeklyTotalDuration[day] = 0
        }


        availabilityItems.forEach { item ->
            item.timeRanges.forEach { timeRange ->
                val day = timeRange.day?.let { dayString ->
                     getDayAbbreviation(dayString)
                } ?: run {
                    // A range with a missing day is filed under Mon, so it is still shown.
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    "Mon"
                }
                val start = timeRange.startTime ?: run {
                    // A missing start or end falls back to 08:00, so a range with both missing
                    // reads 8:00am–8:00am.
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    "08:00"
                }
                val end = timeRange.endTime ?: run {
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    "08:00"
                }
                val time = getTimeInFormat(start, end)
                // durationMin is added in minutes to the day's running total. For example, ranges
                // of 240 and 90 minutes on Tue give 330, which is later shown as 5 hr 30 min.
                weeklyTotalDuration[day] = ((weeklyTotalDuration[day] ?: run {
                    Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                    0
                }) + (timeRange.durationMin ?: run {
                    Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                    0
                }))
                scheduleMap[day]?.add(time)
            }
        }
        weekdays.forEach { day ->
            if (scheduleMap[day]?.isEmpty() == true) {
                // A day with no ranges shows UNAVAILABLE instead of an empty list.
                scheduleMap[day]?.add("UNAVAILABLE")
            }
        }
        // Sums all days in minutes. getTotalHoursFormatted later shows a zero sum as 0 hr 0 min.
        val totalWeeklyDuration = weeklyTotalDuration.values.sum()

        val schedule = scheduleMap.map { (day, times) ->
            val totalWeeklyDurationDay = if (weeklyTotalDuration[day] != null) {
                val total = weeklyTotalDuration[day].toString()
                getTotalHoursFormattedOrEmpty(total.toInt())
            } else {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }

            var preferredTime: String? = null
            // Preferred hours are looked up only for days with a non-zero total, so days with no
            // minutes get null.
            if (totalWeeklyDurationDay.isNotEmpty()) {
                preferredTime = getPreferredDayHours(day, employeePreferredHoursResponse)
            }

            val dayDetails = DayDetails(day, times, totalWeeklyDurationDay, preferredTime)

            dayDetails
        }
        // Only the first preferred-hours entry is read. A missing entry or a null preferredDays
        // gives an empty string, and otherwise a value of 5 becomes 5 days.
        val preferredDays = employeePreferredHoursResponse.preferredHoursList.firstOrNull()?.let { hoursList ->
            val f = hoursList.preferredDays
            f?.let {
                return@let f.toInt().toString() + " days"
            }
        } ?: ""
        // Weekly preferred hours use the same decimal-hours formatting, so 37.5 becomes 37 hr 30
        // min, and null or zero become empty.
        val preferredHours = employeePreferredHoursResponse.preferredHoursList.firstOrNull()?.let { hoursList ->
            val convertedTime =  formatHoursToString(hoursList.preferredWeeklyHours)
            return@let convertedTime
        } ?: run {
            ""
        }

        return AvailabilityUiInformation(
                schedule,
                getTotalHoursFormatted(totalWeeklyDuration),
                preferredHours,
                preferredDays
        )
    }

    private fun getPreferredDayHours(day: String, employeePreferredHoursResponse: EmployeePreferredHoursResponse): String {
        val hourList = employeePreferredHoursResponse.preferredHoursList.firstOrNull()

        // The numbered fields map in order to weekdays, with index 0 as Mon through index 6 as
        // Sun.
        val preferredDayHours = mapOf(
            "Mon" to hourList?.preferredDay0Hours,
            "Tue" to hourList?.preferredDay1Hours,
            "Wed" to hourList?.preferredDay2Hours,
            "Thu" to hourList?.preferredDay3Hours,
            "Fri" to hourList?.preferredDay4Hours,
            "Sat" to hourList?.preferredDay5Hours,
            "Sun" to hourList?.preferredDay6Hours
        )

        val hours = preferredDayHours[day]

        val formattedHours = formatHoursToString(hours)

        // Empty means the value was null or zero or the entry list was empty, and all three cases
        // are logged the same way.
        if (formattedHours.isEmpty()){
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            return ""
        }

        return formattedHours
    }

    fun formatHoursToString(hours: Double?): String {
        if (hours == 0.0 || hours == null){
            return ""
        }
        val wholeHours = hours.toInt()
        // The fractional part becomes minutes and is truncated, so 7.5 gives 7 hr 30 min and 8.0
        // gives 8 hr.
        val minutes = ((hours - wholeHours) * 60).toInt()
        return if (minutes == 0) {
            "${wholeHours} hr"
        } else {
            "$wholeHours hr $minutes min"
        }
    }

    private fun getDayAbbreviation(day: String): String {
        // Only the seven three-letter abbreviations pass through. Any other spelling, such as a
        // full day name, is logged and filed under Mon.
        return when (day) {
            "Mon" -> "Mon"
            "Tue" -> "Tue"
            "Wed" -> "Wed"
            "Thu" -> "Thu"
            "Fri" -> "Fri"
            "Sat" -> "Sat"
            "Sun" -> "Sun"
            else -> {Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                return "Mon"
            }
        }
    }

    private fun getTimeInFormat(startTime: String, endTime: String): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        // Input must be 24-hour HH:mm or parse throws. Output is 12-hour with lowercase am/pm and
        // an en dash, so 13:05 and 17:00 give 1:05pm–5:00pm.
        val startT = LocalTime.parse(startTime, formatter)
        val endT = LocalTime.parse(endTime, formatter)
        val formattedStart = startT.format(DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH))
        val formattedEnd = endT.format(DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH))

        return "$formattedStart–$formattedEnd".lowercase()
    }

    private fun getTotalHoursFormatted(totalMinutes: Int): String {
        // Integer division splits the minutes, so 125 gives 2 hr 5 min, and the minutes are shown
        // even when they are zero.
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return "$hours hr $minutes min"
    }

    private fun getTotalHoursFormattedOrEmpty(totalMinutes: Int): String {
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        // Uses the same split as getTotalHoursFormatted, but a total of zero gives an empty
        // string, and the caller uses that to skip the preferred-hours lookup.
        return if (hours == 0 && minutes == 0) {
            ""
        } else {
            "$hours hr $minutes min"
        }
    }
}
