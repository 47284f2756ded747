/*
 * Lists punch departments for one location by requesting all child organizations of the location
 * name given at construction, returning the Retrofit response unchanged.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.PunchesDepartment
import retrofit2.Response

class GetPunchDepartmentsBlock(val repository: MySchedule3Repository, val locationName: String) {
    suspend operator fun invoke(): Response<List<PunchesDepartment>> =
            with(repository) {
                logileWebService.api.getAllChildrenOrgs(pname = locationName)
            }
}
