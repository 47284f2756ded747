/*
 * Wraps a received Store response as a lambda and passes it to the repository's handleResponse,
 * yielding a nullable Store.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository

import com.soldavex.myschedule2.logile.Store

import retrofit2.Response

internal suspend fun TimecardEditsRepository.parentOrgDetail(
  response: Response<Store>,
): Store? = handleResponse(parentOrgDetailResponse(response))
