/*
 * Loads the help-video records for one tool and parses them into HelpVideoData on the IO
 * dispatcher. The service supplies the response, and JSONUtil extracts and parses its "records"
 * array. A missing array, a null parse or a JsonDataException each yield an empty list.
 */
package com.soldavex.core.features.tools.repository

import com.soldavex.core.utils.JSONUtil
import com.squareup.moshi.JsonDataException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class HelpVideosRepository @Inject constructor(
    private val helpVideosSalesforceService: HelpVideosSalesforceService
) {
    suspend fun getHelpVideosById(toolId: String): List<HelpVideoData> = withContext(Dispatchers.IO) {
        val response = helpVideosSalesforceService.getHelpVideosById(toolId)
        response.consumeQuietly()
        val jsonArray = JSONUtil.parseStringFromAttribute(response, "records")
        try {
            jsonArray?.let {
                val parsedList = JSONUtil.getListTypeAdapter(HelpVideoData::class.java).fromJson(it)
                // A parsed list that fails the type check becomes null, and the elvis below turns
                // that null into an empty list.
                parsedList?.takeIf { parsed -> parsed.all { item -> item is HelpVideoData } }
            } ?: emptyList()
        } catch (e: JsonDataException) {
            Timber.e(TAG, e)
            emptyList()
        }
    }

    companion object {
        private const val TAG = "HelpVideosRepository"
    }
}
