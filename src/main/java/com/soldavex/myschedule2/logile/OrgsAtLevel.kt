/*
 * Fetches a store list through the repository's logile.api and returns the raw Retrofit response
 * unchecked.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository

import com.soldavex.myschedule2.logile.Store

import retrofit2.Response

internal suspend fun TimecardEditsRepository.fetchOrgsAtLevel(): Response<List<Store>> {
  return logile.api.getOrgsAtLevel()
}
