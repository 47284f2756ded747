/*
 * Checks how time-off and benefit requests become per-day ranges. Days are numbered from Monday as
 * 0, times are counted in quarter hours from Central midnight, and there is a table of weekly
 * maximum hours per benefit type.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.models.BenefitRequestTimes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.util.Date

class UseCaseTimeRangeTest {
    private fun at(iso: String) = Date.from(Instant.parse(iso))

    @Test
    fun aDayRequestTakesEachWholeDayCountedFromMonday() {
        // Friday 2024-03-08 to Sunday 2024-03-10, Central time
        val ranges = UseCaseTimeRange.mapTimeOffTimeRanges(at("2024-03-08T06:00:00Z"), at("2024-03-10T06:00:00Z"), true)
        // Friday through Sunday are days 4, 5 and 6 when Monday is 0.
        assertEquals(listOf(4, 5, 6), ranges.map { it.dayNum })
        // 0 to 96 quarter hours spans a whole 24-hour day, which is what makes the request
        // all-day.
        assertTrue(ranges.all { it.startOffset == 0 && it.endOffset == 96 })
        assertTrue(TimeOffRequest.isAllDayTimeOffRequest(ranges))
    }

    @Test
    fun anHoursRequestIsOneRangeInQuarterHoursAndAMidnightEndClosesTheDay() {
        // Tuesday 9:00 to 17:15 Central
        val day = UseCaseTimeRange.mapTimeOffTimeRanges(at("2024-01-16T15:00:00Z"), at("2024-01-16T23:15:00Z"), false).single()
        assertEquals(1, day.dayNum)
        // 9:00 is 36 quarter hours and 17:15 is 69, so the duration is 8h15 = 495 minutes.
        assertEquals(36, day.startOffset)
        assertEquals(69, day.endOffset)
        assertEquals(495, day.durationMin)
        // 04:00Z is 22:00 Central the evening before (offset 88). The end at Central midnight maps
        // to 96, not 0.
        val late = UseCaseTimeRange.mapTimeOffTimeRanges(at("2024-01-16T04:00:00Z"), at("2024-01-16T06:00:00Z"), false).single()
        assertEquals(88 to 96, late.startOffset to late.endOffset)
    }

    @Test
    fun benefitDaysAreSentInMinutesAndCappedTypesHaveWeeklyMaximums() {
        val range = UseCaseTimeRange.mapDatesAndTimeRanges(listOf(BenefitRequestTimes("Wednesday", 2, 2, 30))).single()
        assertEquals(2, range.dayNum)
        // The request is read as 150 minutes, which the offset gives as ten quarter hours.
        assertEquals(150, range.durationMin)
        assertEquals(10, range.durationOffset)
        assertEquals(24, UseCaseTimeRange.mapBenefitTypeToMaxAvailableHours("103")?.maxHours)
        // Benefit type "103" has a 24-hour weekly maximum. Type "2" has no entry and gives null.
        assertNull(UseCaseTimeRange.mapBenefitTypeToMaxAvailableHours("2"))
    }
}
