package com.soldavex.qrscanner.repository

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Interface of open api setup
 *
 */
interface OpenApi {

    /**
     * Call open api to get the planogram
     *
     * @param overrideHeaders    String HashMap of headers
     * @param url                Full url of the planogram
     *
     * @return rest call for ResponseBody
     */
    @GET
    @Streaming
    fun getPlanogram(
        @HeaderMap overrideHeaders: Map<String, String>,
        @Url url: String,
    ): Call<ResponseBody>
}
