/*
 * Fetches punch store locations with a parameterless web service call for organizations at a
 * level, returning the Retrofit response.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.PunchesStore
import retrofit2.Response

class GetPunchLocationsBlock(val repository: MySchedule3Repository) {
    suspend operator fun invoke(): Response<List<PunchesStore>> =
            with(repository) {
                logileWebService.api.getOrgsAtLevel()
            }
}
