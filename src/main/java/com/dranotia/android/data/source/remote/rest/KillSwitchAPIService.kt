/*
 * Declares a Retrofit GET that fetches the kill switch configuration as an unexecuted Call.
 */
package com.dranotia.android.data.source.remote.rest

import com.dranotia.android.data.model.response.KillSwitch
import retrofit2.Call
import retrofit2.http.GET

interface KillSwitchAPIService {
    @GET("/ks/config.json")
    fun getKillSwitchData(): Call<KillSwitch>
}
