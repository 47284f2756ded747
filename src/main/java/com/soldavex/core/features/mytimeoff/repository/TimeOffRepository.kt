/*
 * Fetches the time-off record and the app settings from Salesforce and parses the JSON bodies with
 * Moshi. getMyTimeOff makes its network call on ioDispatcher and then parses on defaultDispatcher,
 * turning any parse error into NetworkResult.Failure. getAppSettings does both steps on
 * ioDispatcher, so its parse errors propagate to the caller.
 */
package com.soldavex.core.features.mytimeoff.repository

import com.soldavex.core.features.common.SalesforceAppSettings
import com.soldavex.core.features.mytimeoff.models.MyTimeOff
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.squareup.moshi.Moshi

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class TimeOffRepository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val salesforceService: TimeOffSalesforceService,
    private val coreSalesforceWebService: CoreSalesforceWebService,
) {

   suspend fun getMyTimeOff(): NetworkResult<MyTimeOff> = withContext(ioDispatcher)
   {
       val networkResult = salesforceService.getMyTimeOff()
       withContext(defaultDispatcher) {
           when (networkResult) {
               is NetworkResult.Success -> {
                   try{
                       val jsonData = networkResult.data.asString()
                       val moshi = JSONUtil.createMoshi()
                       // If fromJson returns null, for example for a body of "null", the cast to a
                       // non-null MyTimeOff throws, and the catch turns that into a Failure.
                       val response = moshi.adapter(MyTimeOff::class.java).fromJson(jsonData) as MyTimeOff
                       NetworkResult.Success(response)
                   }catch (e: Exception){
                       NetworkResult.Failure(e)
                   }

               }
               is NetworkResult.Failure -> {
                   // A new Failure wraps the same error because the result type changes from
                   // RestResponse to MyTimeOff.
                   NetworkResult.Failure(networkResult.error)
               }
           }
       }
    }

    suspend fun getAppSettings(): SalesforceAppSettings = withContext(ioDispatcher) {
        val result = coreSalesforceWebService.getAppSettings()
        val moshi: Moshi = JSONUtil.createMoshi()
        moshi.adapter(SalesforceAppSettings::class.java).fromJson(result.asString()) as SalesforceAppSettings
    }
}
