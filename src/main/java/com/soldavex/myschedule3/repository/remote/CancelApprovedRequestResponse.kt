/*
 * Gives cancelling an approved request its own name for a Retrofit-wrapped CancelRequestResponse.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse
import retrofit2.Response

typealias CancelApprovedRequestResponse = Response<CancelRequestResponse>
