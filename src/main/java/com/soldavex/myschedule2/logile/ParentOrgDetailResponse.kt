/*
 * Adapts a received Store response into the suspend-lambda form handleResponse takes.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.Store

import retrofit2.Response

internal fun parentOrgDetailResponse(response: Response<Store>): suspend () -> Response<Store> = { response }
