/*
 * Names a bid cancellation result as a Retrofit Response wrapping CancelRequestResponse.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse
import retrofit2.Response

typealias CancelBidResponse = Response<CancelRequestResponse>
