/*
 * Builds a Retrofit implementation of EslApi once, when the service is constructed, using an
 * OkHttpClient with default settings and Moshi converters from MyProductsMoshiUtil.
 */
package com.soldavex.myproducts.network.esl

import com.soldavex.myproducts.util.MyProductsMoshiUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class EslWebService {

    /**
     * The getter returns a new client on every read, but eslApi reads it only once, during
     * construction.
     */
    private val client: OkHttpClient
        get() {
            return OkHttpClient
                .Builder()
                .build()
        }

    val eslApi: EslApi = Retrofit.Builder()
        .baseUrl("https://api.example")
        .client(client)
        .addConverterFactory(
             MoshiConverterFactory.create(MyProductsMoshiUtil.moshiAdapter)
         )
        .build()
        .create(EslApi::class.java)
}
