package com.soldavex.myschedule3.models.shiftsviewmodel.usecases

import com.soldavex.myschedule3.models.data.employeeschedule.Day
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

object DateFormatters {


    fun getWeekStartAndEndDate(startDateString: String): Pair<LocalDate, LocalDate>{

        val startDate = LocalDate.parse(startDateString)
        // The week is inclusive of both ends, so six days after the start gives seven days, e.g.
        // 2024-01-01 to 2024-01-07.
        val endDate = startDate.plusDays(6)

        return Pair(startDate, endDate)
    }

    // Formats the Monday on or before the given date in header format
    fun getStartOfScheduleDate(date: String): String{

        return getWeekInUiHeaderFormat(LocalDate.parse(date).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))
    }

    // Converts date into month day format
    fun getWeekInUiHeaderFormat(date: LocalDate): String{

        val dateFormatter = DateTimeFormatter.ofPattern("MMM d")
        return date.format(dateFormatter)
    }

    // Formats a timestamp string as a lowercase 12-hour time, e.g. 9:30am
    fun getUiTimeFormat(time: String): String{
        val formatter = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)
        // The offset must be present to parse but is dropped, so the wall-clock time is shown;
        // e.g. "2024-01-01T09:30:00-0600" gives "9:30am".
        return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).format(formatter).lowercase(Locale.ROOT)
    }

    // Creates week header. Ex. Week of Aug 1-31 or Week of Aug 1-Sept 30
    fun formatWeekUiHeader(first: LocalDate, second: LocalDate, weekOfString: String): String {

        return if (first.month == second.month){
            val endDate = second.format(DateTimeFormatter.ofPattern("d"))
            "$weekOfString ${getWeekInUiHeaderFormat(first)}\u2014$endDate"
        } else {
            "$weekOfString ${getWeekInUiHeaderFormat(first)}\u2014${getWeekInUiHeaderFormat(second)}"
        }
    }

    // Converts a string date to a Day enum
    fun getDayOfWeek(date: String, formatter: DateTimeFormatter? = null): Day{

        // dayOfWeek.value runs 1 for Monday through 7 for Sunday.
        return if (formatter == null) { Day.getDayFromInt(LocalDate.parse(date).dayOfWeek.value) }
        else { Day.getDayFromInt(LocalDate.parse(date, formatter).dayOfWeek.value) }
    }

    fun getUiDateFormat(date: String): String{

        return LocalDate.parse(date).format(DateTimeFormatter.ofPattern("M/d"))
    }

    fun getSevenDaysOfWeekInFormat(startOfWeek: LocalDate): List<String>{

        return buildList {
            repeat(7){
                // Seven consecutive dates starting at startOfWeek itself, in back-end format.
                add(UseCaseGetEmployeeSchedule.convertToBackEndFormat(startOfWeek.plusDays(it.toLong())))
            }
        }
    }
}
