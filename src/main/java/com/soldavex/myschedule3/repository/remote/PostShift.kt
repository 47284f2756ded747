/*
 * Returns the given shift-posting response unchanged; this function sends no request of its own.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.repository.remote.logile.PostShiftResponse
import retrofit2.Response

suspend fun postShift(response: Response<PostShiftResponse>): Response<PostShiftResponse> = response
