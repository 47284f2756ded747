package com.soldavex.msm2.utils

import com.soldavex.msm2.models.partnerWeekSchedule.WeekStateType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

object DateAndTimeMathUtil {
    /**
     * Shared by the Joda and java.time zones below so both agree on the business zone.
     */
    const val TIME_ZONE = "US/Central"

    val dateTimeZone: DateTimeZone = DateTimeZone.forID(TIME_ZONE)
    private val CENTRAL_ZONE_ID: ZoneId = ZoneId.of(TIME_ZONE)


    /**
     *
     * @return current date time in "US/Central" timezone
     */
    fun hebTimeNow(): LocalDateTime = LocalDateTime.now(CENTRAL_ZONE_ID)


    /**
     * @return today date in Joda DateTime class
     */
    fun hebDateTimeNow(): DateTime = DateTime.now(dateTimeZone)


    /**
     * A null date is never today.
     */
    fun isToday(date: LocalDate?): Boolean = date?.isEqual(LocalDate.now(CENTRAL_ZONE_ID)) == true


    /**
     * The default converts in UTC, not Central; 0L gives 1970-01-01. Passing null as zoneId fails
     * inside atZone.
     */
    fun Long.epochMillisToLocalDate(zoneId: ZoneId? = ZoneId.of("UTC")): LocalDate = Instant.ofEpochMilli(this).atZone(zoneId).toLocalDate()


    fun zonedDateTimeToEpochMillis(date: ZonedDateTime): Long = date.toInstant().toEpochMilli()


    /**
     * @param zoneId to define current date
     * @return curret week monday date as zoned date time
     */
    fun getMondayOfCurrentWeek(zoneId: ZoneId? = ZoneId.of("UTC")): ZonedDateTime = LocalDate.now(zoneId).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(zoneId)


    /**
     *
     * @param firstTime as a beginning of calculated duration
     * @param secondTime as a ending of calculated duration
     * @param durationUnits units of the calculated duration
     * @return duration between firstTime and secondTime as a Long
     */
    fun secondMinusFirst(secondTime: LocalTime, firstTime: LocalTime, durationUnits: ChronoUnit): Long = durationUnits.between(firstTime.truncatedTo(durationUnits),
            secondTime.truncatedTo(durationUnits))


    /**
     *
     * @param firstDateTime as a beginning of calculated duration
     * @param secondDateTime as a ending of calculated duration
     * @param durationUnits units of the calculated duration
     * @see ChronoUnit
     * @return duration between firstDateTime and secondDateTime as a Long
     */
    fun secondMinusFirst(secondDateTime: LocalDateTime, firstDateTime: LocalDateTime, durationUnits: ChronoUnit): Long = durationUnits.between(firstDateTime.truncatedTo(durationUnits),
            secondDateTime.truncatedTo(durationUnits))


    /**
     * @param weekStateType
     * @return Pair of <start date, end date> based on [weekStateType]
     * */
    fun getDateRange(weekStateType: WeekStateType): Pair<LocalDate, LocalDate> {
        // The when covers every WeekStateType without an else, so adding a new type forces a new
        // branch here and in endDateFunction.
        val startDateFunction = {
            when (weekStateType) {
                WeekStateType.CURRENT_WEEK -> getDateOfDayFromCurrentWeek(0, DayOfWeek.MONDAY)
                WeekStateType.NEXT_WEEK -> getDateOfDayFromCurrentWeek(1, DayOfWeek.MONDAY)
                WeekStateType.IN_TWO_WEEKS -> getDateOfDayFromCurrentWeek(2, DayOfWeek.MONDAY)
            }
        }

        val endDateFunction = {
            when (weekStateType) {
                WeekStateType.CURRENT_WEEK -> getDateOfDayFromCurrentWeek(0, DayOfWeek.SUNDAY)
                WeekStateType.NEXT_WEEK -> getDateOfDayFromCurrentWeek(1, DayOfWeek.SUNDAY)
                WeekStateType.IN_TWO_WEEKS -> getDateOfDayFromCurrentWeek(2, DayOfWeek.SUNDAY)
            }
        }

        // The start and end dates each read the clock on their own, so a call spanning midnight
        // Central between them can return dates from different weeks.
        return Pair(startDateFunction(), endDateFunction())
    }


    /**
     * @param weeksFromNow take results from target week
     * @param dayOfWeek which day of week should be returned
     * @return date of requested day of the target week
     */
    private fun getDateOfDayFromCurrentWeek(weeksFromNow: Long, dayOfWeek: DayOfWeek): LocalDate = hebTimeNow().toLocalDate().plusWeeks(weeksFromNow).with(dayOfWeek)
}
