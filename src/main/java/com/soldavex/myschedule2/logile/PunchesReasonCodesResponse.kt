/*
 * Adapts a received reason-code list response into the suspend-lambda form passed to
 * handleResponse.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.ConfigurationItem

import retrofit2.Response

internal fun punchesReasonCodesResponse(
  response: Response<List<ConfigurationItem>>,
): suspend () -> Response<List<ConfigurationItem>> = { response }
