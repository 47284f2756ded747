/*
 * Wraps one web service call that lists store data for the employee ID passed at construction,
 * returning the Retrofit response.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.settings.StoreData
import retrofit2.Response

class GetGigOrgsListBlock(
    val repository: MySchedule3Repository,
    val employeeId: String
) {
    suspend operator fun invoke(): Response<List<StoreData>> = with(repository) {
        logileWebService.api.getGigOrgs(employeeId)
    }
}
