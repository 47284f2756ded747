/*
 * Every formatter and calendar here is pinned to America/Chicago and Locale.US, so results do not
 * depend on the device's time zone or language. Parsing returns null instead of throwing. The week
 * helpers work out Monday-to-Sunday bounds by hand from the current Central day.
 */
package com.soldavex.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * java.util date helpers in Central time, the time zone every store schedule uses. Weeks run
 * Monday to Sunday.
 */
object DateUtils {
    val CENTRAL_TIME_ZONE: TimeZone = TimeZone.getTimeZone("America/Chicago")
    private const val DATE_STRING_FORMAT = "yyyy-MM-dd"

    val currentDate: Date
        get() = Date()

    /**
     * Adds exactly 7 × 24 hours, so across a daylight-saving change the wall-clock time shifts by
     * an hour.
     */
    val dateSevenDaysFromNow: Date
        get() = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7))

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * threads.
     */
    private fun formatter(format: String) = SimpleDateFormat(format, Locale.US).apply { timeZone = CENTRAL_TIME_ZONE }

    fun centralCalendar(): Calendar = Calendar.getInstance(CENTRAL_TIME_ZONE, Locale.US)

    fun formatDateToReadableString(format: String, date: Date): String = formatter(format).format(date)

    fun formatDateToReadableString(date: Date): String = formatDateToReadableString("MM/dd/yyyy", date)

    /** [month] is a Calendar month (0 = January), as date pickers report it. */
    fun formatDateToReadableString(format: String, year: Int, month: Int, dayOfMonth: Int): String =
        formatDateToReadableString(format, getDate(year, month, dayOfMonth))

    /** Midnight Central time of the given day; [month] is a Calendar month (0 = January). */
    fun getDate(year: Int, month: Int, dayOfMonth: Int): Date =
        centralCalendar().apply { clear(); set(year, month, dayOfMonth) }.time

    fun parseToDate(format: String, dateString: String?): Date? {
        // Null, empty or whitespace input returns null without parsing.
        if (dateString.isNullOrBlank()) return null
        return try {
            // Parsing reads from the start of the string and may stop early, so trailing text
            // after a valid date is ignored.
            formatter(format).parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }

    fun getDateStringFromDate(date: Date): String = formatter(DATE_STRING_FORMAT).format(date)

    /** Whole days from [start] to [end]; negative when [end] is earlier. */
    fun getDaysBetween(start: Date, end: Date): Long = TimeUnit.MILLISECONDS.toDays(
        (end.time + CENTRAL_TIME_ZONE.getOffset(end.time)) - (start.time + CENTRAL_TIME_ZONE.getOffset(start.time)))

    /** A Central time calendar set to a "yyyy-MM-dd" date (today when it can't be parsed). */
    fun getCalendarFromDateString(dateString: String): Calendar =
        centralCalendar().apply { parseToDate(DATE_STRING_FORMAT, dateString)?.let { time = it } }

    /** Monday 00:00 of the week [weekOffset] weeks from the current one (0 = this week). */
    fun getWeekFirstDayCalendar(weekOffset: Int): Calendar = centralCalendar().apply {
        // Setting firstDayOfWeek does not move the date; the shift back to Monday is computed by
        // hand below.
        firstDayOfWeek = Calendar.MONDAY
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // Calendar counts Sunday as 1 and Monday as 2. Wednesday gives (4-2+7)%7 = 2 and Sunday
        // gives (1-2+7)%7 = 6, so Sunday closes the week that began six days earlier.
        val daysSinceMonday = (get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7
        // Example: an offset of -1 on a Wednesday subtracts 7 + 2 = 9 days, landing on the
        // previous week's Monday.
        add(Calendar.DAY_OF_MONTH, weekOffset * 7 - daysSinceMonday)
    }

    /** Sunday 23:59:59.999 of the week [weekOffset] weeks from the current one. */
    fun getWeekLastDayCalendar(weekOffset: Int): Calendar = getWeekFirstDayCalendar(weekOffset).apply {
        add(Calendar.DAY_OF_MONTH, 7)
        add(Calendar.MILLISECOND, -1)
    }
}
