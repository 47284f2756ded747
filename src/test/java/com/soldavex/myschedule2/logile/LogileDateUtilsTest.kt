/*
 * Checks the date helpers that read and write Logile dates in US Central time: API day strings,
 * offset-bearing workflow timestamps, zoneless punch times, and Central midnights and Mondays.
 * Every expectation is a fixed UTC instant, so each result can be compared exactly.
 */
package com.soldavex.myschedule2.logile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.util.Date

class LogileDateUtilsTest {
    /**
     * Parses an ISO-8601 UTC instant, so the expected dates do not depend on the JVM's default
     * zone.
     */
    private fun at(iso: String) = Date.from(Instant.parse(iso))

    @Test
    fun apiDatesAreTheStoresCentralDay() {
        // 03:30 UTC on the 10th is still the evening of the 9th in Chicago
        assertEquals("2024-03-09", at("2024-03-10T03:30:00Z").logileApiDate)
        // March 10, 2024 still has standard time at this hour, so 06:00Z is 00:00 CST and falls on
        // the 10th.
        assertEquals("2024-03-10", LogileDateUtils.apiDateFormat.format(at("2024-03-10T06:00:00Z")))
    }

    @Test
    fun workflowDatesParseWithTheirOffsetAndBadOnesGiveNull() {
        val parsed = LogileDateUtils.getCalendarFromDateStringWithFormatType("yyyy-MM-dd'T'HH:mm:ssX", "2024-05-06T00:00:00-05")
        // "-05" makes midnight local equal 05:00Z, so the parsed calendar keeps the string's own
        // offset.
        assertEquals(at("2024-05-06T05:00:00Z"), parsed?.time)
        assertNull(LogileDateUtils.getCalendarFromDateStringWithFormatType("yyyy-MM-dd'T'HH:mm:ssX", "not a date"))
        assertNull(LogileDateUtils.getCalendarFromDateStringWithFormatType("yyyy-MM-dd'T'HH:mm:ssX", null))
    }

    @Test
    fun punchTimesReadAsCentralLocalTimes() {
        // The string has no zone, so the formatter supplies Central: January is UTC-6, and 08:30
        // local is 14:30Z.
        assertEquals(at("2024-01-15T14:30:00Z"), LogileDateUtils.punchTimeFormat.parse("2024-01-15T08:30:00"))
    }

    @Test
    fun centralMidnightEndsAtTheNextMidnight() {
        // In January, 06:00Z is exactly 00:00 CST. A quarter hour later is no longer midnight.
        val midnight = at("2024-01-16T06:00:00Z")
        assertTrue(LogileDateUtils.isMidnight(midnight))
        assertFalse(LogileDateUtils.isMidnight(at("2024-01-16T06:15:00Z")))
        assertEquals(at("2024-01-17T06:00:00Z"), LogileDateUtils.midnightOfNextDay(midnight))
    }

    @Test
    fun mondayOfCurrentWeekIsACentralMondayMidnight() {
        val monday = LogileDateUtils.getCentralTimeZoneCalendar().apply { time = LogileDateUtils.mondayOfCurrentWeek }
        assertEquals(java.util.Calendar.MONDAY, monday.get(java.util.Calendar.DAY_OF_WEEK))
        assertTrue(LogileDateUtils.isMidnight(monday.time))
        // The Monday is at or before now, never the following week's.
        assertTrue(monday.time <= Date())
    }
}
