/*
 * Requests the published schedule weeks for the current employee, resolving the employee ID
 * through the repository on each invocation rather than at construction.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.employeeschedule.PublishedScheduleWeek
import retrofit2.Response

class GetPublishedScheduleWeeksBlock (
    private val repository: MySchedule3Repository
) {
    suspend operator fun invoke(): Response<List<PublishedScheduleWeek>> = with(repository) {
        logileWebService.api.getPublishedScheduleWeeks(getLogileEmployeeId())
    }
}
