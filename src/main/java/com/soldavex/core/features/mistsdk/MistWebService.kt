/*
 * Declares the sites endpoint and builds its Retrofit client lazily on first use of mistApi. The
 * base URL comes from a system property with a slash appended, or from BASE_URL. The path in
 * getSites is relative, so Retrofit needs the base URL to end in a slash.
 */
package com.soldavex.core.features.mistsdk

import com.soldavex.core.utils.JSONUtil
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/** Mist's REST API: the sites of an organisation. */
interface MistApi {
    @GET("api/v1/orgs/{orgId}/sites")
    suspend fun getSites(@Path("orgId") orgId: String): List<MistSite>
}

class MistWebService @Inject constructor() {
    val mistApi: MistApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY)?.let { "$it/" } ?: BASE_URL)
            .addConverterFactory(MoshiConverterFactory.create(JSONUtil.createMoshi()))
            .build()
            .create(MistApi::class.java)
    }

    companion object {
        const val BASE_URL = "https://api.mist.example/"
        /** A setting that points the fixed host elsewhere (the local backend stand-in). */
        const val BASE_URL_PROPERTY = "partnernet.mistUrl"
    }
}
