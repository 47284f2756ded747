/*
 * Unwraps a received reason-code list through handleResponse; a null result becomes an empty list,
 * so callers never get null.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository

import com.soldavex.myschedule2.logile.ConfigurationItem

import retrofit2.Response

internal suspend fun TimecardEditsRepository.punchesReasonCodes(
  response: Response<List<ConfigurationItem>>,
): List<ConfigurationItem> = handleResponse(punchesReasonCodesResponse(response)) ?: emptyList()
