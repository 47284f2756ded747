/*
 * Requests the workflow list for the current employee, looking up the employee ID from the
 * repository each time it is invoked.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.requests.RequestWorkflow
import retrofit2.Response

class GetRequestWorkflowBlock(
    private val repository: MySchedule3Repository
) {
    suspend operator fun invoke(): Response<List<RequestWorkflow>> = with(repository) {
        logileWebService.api.getRequestWorkflowList(eid = getLogileEmployeeId())
    }
}
