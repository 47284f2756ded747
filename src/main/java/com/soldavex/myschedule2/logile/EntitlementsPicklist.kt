/*
 * Routes a pay-type picklist response, received as a parameter, through handleResponse.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository

import com.soldavex.myschedule2.logile.RequestPayType

import retrofit2.Response

internal suspend fun TimecardEditsRepository.entitlementsPicklist(response: Response<List<RequestPayType>>) =
    handleResponse {
        // No empty-list fallback here, unlike employeeRequests, so a null result passes through.
        response
    }
