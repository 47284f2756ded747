package com.soldavex.myschedule3

import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Schedule 3 from the start: its tool opens on the signed-in partner's shifts, which Logile (the stand-in) holds. */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class MySchedule3StartTest {

    @Test
    fun myScheduleOpensOnTheUsersShifts() {
        StartedApp(seed()).use { app ->
            app.screenUntil { "My Schedule" in it }
            app.click("My Schedule")
            val screen = app.screenUntil { lines -> lines.any { "12:00pm" in it } }
            screen.forEach(::println)
            val text = screen.joinToString("\n")
            assertTrue(text, "7:00am" in text && "12:00pm" in text && "6:00am" in text)
            assertFalse(text, "Produce Closing" in text) // the shift another partner posted is not theirs
            assertTrue(text, "0107S New Braunfels Riverside" in text) // Wednesday's shift at another store names it
            assertFalse(text, "0042S" in text) // the home store's shifts do not
        }
    }

    /** A partner with no published schedule weeks: the tool opens on the empty schedule, with no error dialog. */
    @Test
    fun myScheduleWithNoPublishedWeeksOpensEmpty() {
        StartedApp(seed().replace(Regex("\"publishedScheduleWeeks\": \\[[^]]*]"), "\"publishedScheduleWeeks\": []")).use { app ->
            app.screenUntil { "My Schedule" in it }
            app.click("My Schedule")
            app.screenUntil { "Your shifts will appear here" in it }
            repeat(20) { Thread.sleep(50); app.idle(100) } // the available shifts merged in after the load
            val screen = app.screen()
            assertTrue(screen.toString(), "Your shifts will appear here" in screen && "Unknown error" !in screen)
        }
    }

    companion object {
        /** The seed, written for the week of Monday 2026-12-14, with its dates moved to this week. */
        fun seed(): String {
            val weeks = ChronoUnit.WEEKS.between(LocalDate.of(2026, 12, 14), LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))
            return Regex("\\d{4}-\\d{2}-\\d{2}").replace(MySchedule3StartTest::class.java.getResource("ms3-seed.json")!!.readText()) {
                LocalDate.parse(it.value).plusWeeks(weeks).toString()
            }
        }
    }
}
