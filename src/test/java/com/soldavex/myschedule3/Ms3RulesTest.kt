/*
 * Checks the rules under the punch, time-off and analytics code: the compressed form of
 * interaction history, punch order and date checks, overlap detection with other time-off
 * requests, and that every class asking for a generated Moshi adapter has one on the classpath.
 */
package com.soldavex.myschedule3

import com.soldavex.myschedule3.analytics.InteractionHistory
import com.soldavex.myschedule3.compose.timeoff.newrequest.DayInRangeUi
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.timeoffrequests.OverlappingRequestUiData
import com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.UseCaseGetNewTimeOffData
import com.soldavex.myschedule3.models.timesheetsviewmodel.UseCaseTimesheetDetails
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules the punch and time-off request screens rest on. */
class Ms3RulesTest {
    /**
     * Thursday, March 7, 2024, used as today and as the punches' date.
     */
    private val day = LocalDate.of(2024, 3, 7)

    @Test
    fun interactionHistoryIsSentAsCompressedJsonOfItsElements() {
        val history = InteractionHistory()
        history.addDayToggle("Mon", true)
        // The history is Base64 text of raw deflate data. Inflater(true) reads it without a zlib
        // header.
        val compressed = java.util.Base64.getDecoder().decode(history.toCompressedJson())
        // A 1024-byte buffer holds the single element's JSON.
        val json = java.util.zip.Inflater(true).run { setInput(compressed); ByteArray(1024).let { String(it, 0, inflate(it)) } }
        // A toggle of Mon is coded tglMon, first in the array.
        assertTrue(json, json.startsWith("[{\"code\":\"tglMon\""))
    }

    @Test
    fun punchesMustFollowEachOtherInTime() {
        val inOrder = listOf(9, 12, 13, 17).map { day.atTime(it, 0) }
        // 9, 12, 13 and 17 o'clock each come after the one before.
        assertTrue(UseCaseTimesheetDetails.validatePunchesInOrder(inOrder))
        assertFalse(UseCaseTimesheetDetails.validatePunchesInOrder(inOrder.reversed()))
        // Two equal times fail: each punch must be strictly later.
        assertFalse(UseCaseTimesheetDetails.validatePunchesInOrder(listOf(day.atTime(9, 0), day.atTime(9, 0))))
    }

    @Test
    fun aPunchDateIsValidWhenSetAndNotInTheFuture() {
        // Dates read as M/d/yyyy. Today passes, tomorrow is in the future, and empty is unset.
        assertTrue(UseCaseTimesheetDetails.validatePunchDate("3/7/2024", today = day))
        assertFalse(UseCaseTimesheetDetails.validatePunchDate("3/8/2024", today = day))
        assertFalse(UseCaseTimesheetDetails.validatePunchDate("", today = day))
    }

    @Test
    fun timeOffOverlapsOnlyPendingOrApprovedRequestsOtherThanTheOneEdited() {
        // Builds a request with only the fields the overlap check reads.
        fun request(id: Int, status: EmployeeRequestStatus, start: String, end: String) = EmployeeRequest(
            requestId = id, requestStatusId = status, startDate = LocalDate.parse(start), endDate = LocalDate.parse(end)
        )
        val edited = request(1, EmployeeRequestStatus.Pending, "2025-03-11", "2025-03-11")
        val existing = listOf(
            edited,
            request(2, EmployeeRequestStatus.Pending, "2025-03-10", "2025-03-12"),
            request(3, EmployeeRequestStatus.Approved, "2025-03-20", "2025-03-20"),
            request(4, EmployeeRequestStatus.Denied, "2025-03-11", "2025-03-11"),
        )
        val selected = listOf("2025-03-11", "2025-03-12", "2025-03-20").map {
            DayInRangeUi(LocalDate.parse(it), 0, it, it, 0)
        }

        // March 11 and 12, 2025 (Tuesday, Wednesday) fall in pending request 2, and the 20th
        // (Thursday) in approved request 3. The edited request 1 and denied request 4 on the 11th
        // add nothing.
        assertEquals(
            listOf(OverlappingRequestUiData(true, "Tuesday, Wednesday"), OverlappingRequestUiData(false, "Thursday")),
            UseCaseGetNewTimeOffData.findOverlappingRequests(existing, selected, edited)
        )
    }

    /** Moshi codegen doesn't run in this build: every @JsonClass(generateAdapter = true) class has its checked-in adapter. */
    @Test
    fun everyGeneratedAdapterClassHasItsAdapter() {
        // Walks the compiled class files under both packages and turns each path into a class
        // name, loading it without initialisation. It keeps classes marked generateAdapter = true
        // and lists those whose generated adapter name cannot be loaded.
        val missing = listOf("com/soldavex/myschedule3", "com/soldavex/core").flatMap { pkg ->
            javaClass.classLoader.getResources(pkg).toList().flatMap { File(it.toURI()).walk().toList() }.filter { it.name.endsWith(".class") }
                .map { Class.forName(it.path.substringAfter("classes/").removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) }
                .filter { it.getAnnotation(JsonClass::class.java)?.generateAdapter == true }
                .filter { runCatching { Class.forName(Types.generatedJsonAdapterName(it.name)) }.isFailure }.map { it.name }
        }
        // An empty list means every such class has its adapter.
        assertEquals(emptyList<String>(), missing)
    }
}
