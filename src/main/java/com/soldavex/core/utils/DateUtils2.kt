/*
 * Formats dates, times, ranges and durations as display strings and turns date-time strings and
 * values into epoch milliseconds. Each method builds its own formatter from the pattern constants
 * and keeps no state, so calls need no order. The current time and the instants it compares are
 * taken in CENTRAL_TIME_ZONE. readableDateFromISOFormat and isDateInPast catch
 * DateTimeParseException, while extractDateFromLogileTime does not.
 */
package com.soldavex.core.utils

import com.soldavex.core.extensions.hebCapitalize
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils2 {
    const val DATE_FORMAT_LOGILE = "yyyy-MM-dd"
    const val DATETIME_FORMAT_LOGILE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val DATETIME_FORMAT_LOGILE_WITH_INCORRECT_OFFSET = "yyyy-MM-dd'T'HH:mm:ssX"
    private const val DATE_FORMAT_READABLE = "MM/dd/yyyy" //formatting date as string
    const val DATE_FORMAT_READABLE_NO_ZEROS = "M/d/yyyy" // formatting date as string
    private const val DATE_FORMAT_DAY_OF_WEEK = "EEEE"
    val CENTRAL_TIME_ZONE: ZoneId = ZoneId.of("America/Chicago")
    private const val TIME_OFF_REQUEST_MIN_DAYS_FROM_TODAY = 20
    private const val TIME_FORMAT_NO_ZEROS = "h:mma"
    fun readableDateFromISOFormat(formattedIsoDate: String): String {
        return try {
            // The offset is parsed but dropped, so the date is the one written:
            // "2023-10-14T23:30:00.000-0500" gives "10/14/2023"; unreadable input gives "".
            LocalDateTime.parse(formattedIsoDate, DateTimeFormatter.ofPattern(DATETIME_FORMAT_LOGILE))
                    .toLocalDate()
                    .format(DateTimeFormatter.ofPattern(DATE_FORMAT_READABLE))
        } catch (e: DateTimeParseException) {
            ""
        }
    }

    fun formatDateToReadableString(format: String, year: Int, month: Int, dayOfMonth: Int): String {
        return LocalDate.of(year, month, dayOfMonth).format(DateTimeFormatter.ofPattern(format))
    }

    fun formatDateToReadableString(format: String, date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern(format))
    }

    fun formatDateToReadableString(date: LocalDate): String {
        return DateTimeFormatter.ofPattern(DATE_FORMAT_READABLE_NO_ZEROS).format(date)
    }
    fun formatDateToLogileString(date: LocalDate): String {
        return DateTimeFormatter.ofPattern(DATE_FORMAT_LOGILE).format(date)
    }

    fun formatDayOfWeek(date: LocalDate): String {
        return DateTimeFormatter.ofPattern(DATE_FORMAT_DAY_OF_WEEK).format(date)
    }

    /**
     * Yields Central time with a numeric offset, e.g. "2023-10-14T08:00:00.000-0500".
     */
    fun getCurrentDateInISO(): String =
        ZonedDateTime.now(CENTRAL_TIME_ZONE).format(DateTimeFormatter.ofPattern(DATETIME_FORMAT_LOGILE))
    fun isDateInPast(format: String, dateString: String): Boolean {
        return try {
            val currentTime = ZonedDateTime.now(CENTRAL_TIME_ZONE)
            // The pattern must supply a zone or offset, or parsing throws DateTimeParseException
            // and the result is false.
            ZonedDateTime.parse(dateString, DateTimeFormatter.ofPattern(format))
                    .withZoneSameInstant(CENTRAL_TIME_ZONE)
                    .isBefore(currentTime)
        } catch (e: DateTimeParseException) {
            false
        }
    }

    /**
     * Builds a new list on each access, Monday first, each name passed through hebCapitalize.
     */
    val weekdayListMondayFirst: List<String>
        get() = listOf(
                "MONDAY".hebCapitalize(),
                "TUESDAY".hebCapitalize(),
                "WEDNESDAY".hebCapitalize(),
                "THURSDAY".hebCapitalize(),
                "FRIDAY".hebCapitalize(),
                "SATURDAY".hebCapitalize(),
                "SUNDAY".hebCapitalize()
        )

    fun minutesTo12hour(minutes: Int?): String? {
        if (minutes == null) return null

        // AM/PM comes from the count of whole 12-hour blocks, the hour from minutes within the
        // day: 810 gives "01:30 PM", and 30 gives hour 0, shown as "12:30 AM".
        val time = if (minutes / (60 * 12) % 2 == 0) "AM" else "PM"

        var remainingMinutes = minutes % (24 * 60)
        val hours = remainingMinutes / 60
        remainingMinutes %= 60
        val convertedHours = if (hours == 0) {
            12
        } else if (hours > 12) {
            hours - 12
        } else {
            hours
        }
        return String.format("%02d:%02d %s", convertedHours, remainingMinutes, time)
    }

    /**
     * The parsed offset is replaced by UTC with the local fields kept, so "2023-10-14T08:00:00-05"
     * gives the epoch of 08:00 UTC; whole seconds are scaled to milliseconds.
     */
    fun extractDateFromLogileTime(isoDateTime: String): Long = OffsetDateTime
            .parse(isoDateTime, DateTimeFormatter.ofPattern(DATETIME_FORMAT_LOGILE_WITH_INCORRECT_OFFSET))
            .withOffsetSameLocal(ZoneOffset.UTC)
            .toEpochSecond()
            .let { TimeUnit.MILLISECONDS.convert(it, TimeUnit.SECONDS) }

    fun formatDateRange(start: LocalDate, end: LocalDate?): String {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT_READABLE_NO_ZEROS)
        // With no end only the start is shown, e.g. "3/5/2024" versus "3/5/2024–3/9/2024".
        return if (end != null) "${formatter.format(start)}–${formatter.format(end)}" else formatter.format(start)
    }

    fun formatTimeRange(start: LocalTime, end: LocalTime): String {
        val formatter = DateTimeFormatter.ofPattern(TIME_FORMAT_NO_ZEROS)
        // Pattern output like "9:00AM" is lowercased, giving "9:00am–5:30pm".
        return "${formatter.format(start)}–${formatter.format(end)}".lowercase(Locale.ROOT)
    }

    fun formatDuration(durationMinutes: Int?): String {
        if (durationMinutes == null) return ""
        val hours = durationMinutes / 60
        val mins = durationMinutes % 60
        // 90 gives "1 hr 30 min", 45 gives "45 min", 120 gives "2 hr", and 0 falls to the last
        // branch, giving "0 hr 0 min".
        return when {
            hours != 0 && mins != 0 -> "$hours hr $mins min"
            hours == 0 && mins != 0 -> "$mins min"
            hours != 0 && mins == 0 -> "$hours hr"
            else -> "$hours hr $mins min"
        }
    }

    /**
     * Both ends count as inside, so a date equal to start or end returns true.
     */
    fun isDateInRangeInclusive(date: LocalDate, start: LocalDate, end: LocalDate): Boolean =
            !date.isBefore(start) && !date.isAfter(end)

    /**
     * The value is read as Central wall-clock time, so 2024-01-15T09:00 (UTC−6) becomes 15:00 UTC.
     */
    fun convertLocalDateTimeToUTCMillis(dateTime: LocalDateTime): Long {
        return dateTime
                .atZone(CENTRAL_TIME_ZONE)
                .withZoneSameInstant(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli()
    }

    val minDaysForTimeOffRequest: Int
        get() = TIME_OFF_REQUEST_MIN_DAYS_FROM_TODAY
}
