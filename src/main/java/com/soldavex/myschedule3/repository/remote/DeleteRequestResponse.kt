/*
 * Names a delete result, which shares the CancelRequestResponse body type inside Retrofit's
 * Response.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse
import retrofit2.Response

typealias DeleteRequestResponse = Response<CancelRequestResponse>
