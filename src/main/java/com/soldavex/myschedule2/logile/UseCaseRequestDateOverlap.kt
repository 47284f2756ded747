/*
 * Turns each existing request into an inclusive range of Logile API date strings. It then walks
 * the new request one Central-time day at a time and keeps each day that falls inside any of those
 * ranges.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.repository.LogileRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Finds the days of a new time-off or benefit request already taken by a pending or approved one.
 */
class UseCaseRequestDateOverlap @Inject constructor(
    private val logileRepository: LogileRepository
) {

    /**
     * Each day from startDate to endDate (Central time; a null end means the start day only) that
     * lies within an existing request's days, in order. The request being edited is left out.
     */
    suspend fun getPendingOrApprovedOverlappingTimeOffRequestDates(
        startDate: Date,
        endDate: Date?,
        ignoredRequestId: Int?
    ): List<Date> {
        // Leaving out ignoredRequestId stops an edited request from clashing with its own saved
        // days. An existing request with no end date covers only its start day.
        val taken = logileRepository.getPendingOrApprovedTimeOffRequests()
            .filter { ignoredRequestId == null || it.requestId != ignoredRequestId }
            .map { it.startDate.logileApiDate to (it.endDate ?: it.startDate).logileApiDate }
        val last = (endDate ?: startDate).logileApiDate
        val day = LogileDateUtils.getCentralTimeZoneCalendar().apply { time = startDate }
        val overlapping = mutableListOf<Date>()
        // yyyy-MM-dd strings compare in date order
        while (day.time.logileApiDate <= last) {
            val dayString = day.time.logileApiDate
            // The string range is inclusive, so a day equal to either end of an existing request
            // counts as overlapping.
            if (taken.any { (from, to) -> dayString in from..to }) overlapping.add(day.time)
            // Moving by whole calendar days keeps startDate's time of day, so each returned Date
            // carries that time.
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return overlapping
    }
}
