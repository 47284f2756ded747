package com.soldavex.myschedule2.logile

/**
 * Returns the raw call result, with no handleResponse unwrapping as the other helpers do.
 */
internal suspend fun TimecardEditsRepository.fetchDepartments(storeName: String) =
    logile.api.getAllChildrenOrgs(orgName = storeName)
