/*
 * Asks the API for a store's child organizations by store name.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository

internal suspend fun TimecardEditsRepository.fetchDepartments(storeName: String) =
    logile.api.getAllChildrenOrgs(pname = storeName)
