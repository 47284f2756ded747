/*
 * Fetches partner names and photos for the cashiers in an IPM response. Employee IDs are formatted
 * and split into chunks of at most 200, each chunk is requested concurrently, and the per-chunk
 * results are flattened into one list. Callers run getChunkedPartnerListIds, then
 * getChunkedNameAndPhotoResponses, then mergeNameAndPhotoResponses.
 */
package com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse

import com.soldavex.core.features.ipm.models.IpmResponse
import com.soldavex.core.features.ipm.models.SalesforcePartnerNameAndPhotoResponse
import com.soldavex.core.features.ipm.repository.IpmRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Locale

object UseCaseGetPartnerNameAndPhoto {

    private const val MAX_SALESFORCE_SOQL_PARAMETER_SIZE = 200

    fun mergeNameAndPhotoResponses(chunkedNameAndPhotoList: List<List<SalesforcePartnerNameAndPhotoResponse>>) =
            chunkedNameAndPhotoList.flatten()

    /**
     * Every request starts inside coroutineScope before any is awaited, so they run in parallel on
     * ioDispatcher. A failing request cancels the others and its exception propagates to the
     * caller.
     */
    suspend fun getChunkedNameAndPhotoResponses(
            chunkedPartnerList: List<List<String>>,
            ioDispatcher: CoroutineDispatcher,
            repository: IpmRepository
    ): List<List<SalesforcePartnerNameAndPhotoResponse>> = coroutineScope {
        val partnerNameAndPhotoList = arrayListOf<List<SalesforcePartnerNameAndPhotoResponse>>()
        val jobs = arrayListOf<Deferred<List<SalesforcePartnerNameAndPhotoResponse>>>()

        chunkedPartnerList.forEach {
            jobs.add(async(ioDispatcher) {
                repository.getPartnerNameAndPhoto(it)
            })
        }

        // Awaiting in launch order keeps each result list at the same index as its chunk.
        jobs.forEach { partnerNameAndPhotoList.add(it.await()) }

        partnerNameAndPhotoList
    }

    fun getChunkedPartnerListIds(ipmResponse: IpmResponse): List<List<String>> {
        // Example: 450 cashiers give chunks of 200, 200 and 50 IDs.
        return ipmResponse.itemsPerMinuteByStore.cashierDetailList.map {
            formatEmployeeId(it.employeeId)
        }.chunked(MAX_SALESFORCE_SOQL_PARAMETER_SIZE)
    }
    // IDs above seven digits lose their first two digits
    fun formatEmployeeId(employeeId: Double): String = if (employeeId > 9_999_999) {
        // Width 7 is only a minimum, so 12345678.0 prints as "12345678" and substring(2) gives
        // "345678".
        String.format(Locale.US, "%7.0f", employeeId).substring(2)
    } else {
        String.format(Locale.US, "%.0f", employeeId)
    }
}
