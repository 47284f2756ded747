/*
 * Fetches the time-off payload through MyTimeOffSalesforceService and parses its JSON body into
 * MyTimeOff. It does this in two forms: an RxJava Single, and a suspend function returning
 * NetworkResult. Both hit the same endpoint, and they differ in threading and in which parse
 * errors become failures.
 */
package com.soldavex.myschedule2.requests.timeoff.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule2.requests.timeoff.models.MyTimeOff
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class MyTimeOffRepository @Inject constructor(
    private val myTimeOffSalesforceService: MyTimeOffSalesforceService
) {
    companion object {
        private const val TAG = "MyTimeOffRepository"
    }

    fun getMyTimeOff(): Single<MyTimeOff> {
        // Parsing happens inside flatMap, so an IOException from the adapter is logged and emitted
        // as an error Single rather than thrown.
        return myTimeOffSalesforceService.getMyTimeOff().flatMap { response: RestResponse ->
            try {
                val adapter =
                    JSONUtil.getTypeAdapter(MyTimeOff::class.java)
                val myTimeOff: MyTimeOff = adapter.fromJson(
                    response.asString()
                ) as MyTimeOff
                return@flatMap Single.just(myTimeOff)
            } catch (e: IOException) {
                Timber.e(e)
                return@flatMap Single.error(e)
            } finally {
                // Releases the response on both the success and the error branch, after its body
                // string has already been read.
                response.consumeQuietly()
            }
        }
    }

    /**
     * The network call is made on the IO dispatcher before parsing is handed off.
     */
    suspend fun getTimeOff(): NetworkResult<MyTimeOff> = withContext(Dispatchers.IO) {
        val networkResult = myTimeOffSalesforceService.getTimeOff()
        // Parsing runs on the default dispatcher
        withContext(Dispatchers.Default) {
            when (networkResult) {
                is NetworkResult.Success -> {
                    try {
                        val myTimeOff = JSONUtil.createMoshi()
                            .adapter(MyTimeOff::class.java).fromJson(networkResult.data.asString()) as MyTimeOff
                        NetworkResult.Success(myTimeOff)
                    } catch (e: Exception) {
                        // Any exception, including a null parse result failing the cast, becomes a
                        // Failure, while the Single path catches only IOException.
                        NetworkResult.Failure(e)
                    }
                }

                is NetworkResult.Failure -> NetworkResult.Failure(networkResult.error)
            }
        }
    }
}
