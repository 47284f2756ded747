/*
 * Tests DateUtils in central time. Week offset 0 must run from Monday 00:00:00 to Sunday's last
 * millisecond and contain the current central time, and offset 1 must start seven days later. The
 * date helpers take zero-based months, as Calendar does.
 */
package com.soldavex.core.utils

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {
    @Test
    fun weekRunsFromMondayMidnightToSundayEndInCentralTime() {
        val first = DateUtils.getWeekFirstDayCalendar(0)
        val last = DateUtils.getWeekLastDayCalendar(0)
        val today = DateUtils.centralCalendar()

        assertEquals(Calendar.MONDAY, first[Calendar.DAY_OF_WEEK])
        // None of the three fields can be negative, so a sum of zero means each one is zero.
        assertEquals(0, first[Calendar.HOUR_OF_DAY] + first[Calendar.MINUTE] + first[Calendar.SECOND])
        assertEquals(Calendar.SUNDAY, last[Calendar.DAY_OF_WEEK])
        assertEquals(23, last[Calendar.HOUR_OF_DAY])
        // 7 days is 604,800,000 ms; minus one means the week ends one millisecond before the next
        // Monday starts.
        assertEquals(7L * 24 * 60 * 60 * 1000 - 1, last.timeInMillis - first.timeInMillis)
        assertEquals(true, today.timeInMillis in first.timeInMillis..last.timeInMillis)
        assertEquals(7, DateUtils.getDaysBetween(first.time, DateUtils.getWeekFirstDayCalendar(1).time).toInt())
    }

    @Test
    fun pickerMonthIsZeroBased() {
        // Calendar.MARCH is 2, so the output "03" shows the month is shifted by one for display.
        assertEquals("03/05/24", DateUtils.formatDateToReadableString("MM/dd/yy", 2024, Calendar.MARCH, 5))
        assertEquals("2024-03-05", DateUtils.getDateStringFromDate(DateUtils.getDate(2024, Calendar.MARCH, 5)))
    }
}
