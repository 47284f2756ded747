/*
 * Returns the bid response given at construction unchanged on every invocation, without calling
 * the web service.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.repository.remote.logile.PostBidResponse
import retrofit2.Response

class PostBidBlock(val response: Response<PostBidResponse>) {
    suspend operator fun invoke(): Response<PostBidResponse> = response
}
