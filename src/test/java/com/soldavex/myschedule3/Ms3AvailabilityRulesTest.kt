/*
 * Checks that availability is asked for over the whole span of published schedule weeks. The first
 * lambda supplies the weeks and the second records the range it is asked for.
 */
package com.soldavex.myschedule3

import com.soldavex.myschedule3.models.availabilityviewmodel.UseCaseGetEmployeeAvailability
import com.soldavex.myschedule3.models.data.availability.AvailabilityList
import com.soldavex.myschedule3.models.data.employeeschedule.PublishedScheduleWeek
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules the availability screens rest on. */
class Ms3AvailabilityRulesTest {

    @Test
    fun availabilityIsAskedFromTheEarliestToTheLatestPublishedWeekInWhateverOrderTheyCome() {
        var asked = ""
        runBlocking {
            // The weeks come later one first, so the range cannot rely on their order.
            UseCaseGetEmployeeAvailability.getEmployeeAvailability({ listOf("2026-12-14", "2026-12-07").map(::PublishedScheduleWeek) }) { start, end ->
                asked = "$start..$end"
                AvailabilityList(emptyList())
            }
        }
        // The span runs from the earliest Monday to the Sunday ending the latest week: December 14
        // plus six days is the 20th.
        assertEquals("2026-12-07..2026-12-20", asked)
    }
}
