/*
 * Fetches the tool list and feature flags and keeps favorite tools in step with Salesforce, with
 * every request run inside withContext. getTools runs on Dispatchers.IO, while the other methods
 * use the injected ioDispatcher. The favorite methods share one pattern: they build a JSONArray of
 * salesforce_id and display_name objects, send it through toolsSalesforceService, and parse the
 * reply with a Moshi list adapter. A reply is accepted only when every parsed element is a Tool.
 * Upload, create and delete turn any parse exception into an empty list, while the order update
 * and the feature-flag fetch let parse errors reach the caller.
 */
package com.soldavex.core.features.tools.repository

import com.soldavex.core.features.common.SalesforceFeatureFlags
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.tools.models.Tool
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.squareup.moshi.JsonDataException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds no mutable state, only the injected services, so one shared instance serves every caller.
 */
@Singleton
class ToolsRepository @Inject constructor(
    val toolsSalesforceService: ToolsSalesforceService,
    private val ioDispatcher: CoroutineDispatcher,
    private val coreSalesforceWebService: CoreSalesforceWebService,
    private val userProfileRepository: UserProfileRepository
) {

    /**
     * Success carries the parsed list, and a null adapter result or a non-Tool element gives
     * ConversionFailure. A JsonDataException during parsing and a Failure from the service both
     * become Failure. Any other NetworkResult subtype throws NoWhenBranchMatchedException.
     */
    suspend fun getTools(): NetworkResult<List<Tool>> {
        return try {
            withContext(Dispatchers.IO) {
                val networkResponse = toolsSalesforceService.getTools()

                if (networkResponse is NetworkResult.Success) {
                    try {
                        val jsonAdapter = JSONUtil.getListTypeAdapter(Tool::class.java)
                        // The parsed list is only accepted when every element is a Tool
                        val tools = jsonAdapter.fromJson(networkResponse.data.asString())
                            ?.takeIf { list -> list.all { it is Tool } }

                        // A null from the adapter or from takeIf leads to ConversionFailure rather
                        // than an exception.
                        tools?.let {
                            NetworkResult.Success(tools)
                        } ?: run {
                            NetworkResult.ConversionFailure()
                        }
                    } catch (e: JsonDataException) {
                        // Logs both the exception and the raw body so a schema mismatch can be
                        // traced to the payload.
                        Timber.e(e)
                        Timber.d(
                            "getTools response: ${networkResponse.data.asString()}"
                        )
                        NetworkResult.Failure(e)
                    }
                } else if (networkResponse is NetworkResult.Failure) {
                    NetworkResult.Failure(networkResponse.error)
                } else {
                    // Should never get here but if you do then this exception is thrown.
                    throw NoWhenBranchMatchedException()
                }
            }
        } catch (e: IOException) {
            // Only IOException is turned into a Failure here, and every other exception thrown
            // inside withContext reaches the caller.
            NetworkResult.Failure(e)
        }
    }

    /**
     * Uploads local favorite tools to Salesforce.
     *
     * @param favoriteToolsListToUpload list of local favorite tools to upload.
     */
    suspend fun uploadLocalFavoriteToolsToSalesforce(
        favoriteToolsListToUpload: List<Tool>
    ): List<Tool> {
        return withContext(ioDispatcher) {

            // Two tools give two objects in the array, and an empty list still sends an empty
            // array to the service. Android's JSONObject.put drops a key whose value is null, so a
            // null field is simply omitted.
            val jsonArray = JSONArray(favoriteToolsListToUpload.map { tool ->
                JSONObject().apply {
                    put("salesforce_id", tool.salesforce_id)
                    put("display_name", tool.display_name)
                }
            })

            // The service call sits outside the try, so its exceptions reach the caller, and only
            // parsing errors are swallowed below.
            val response = toolsSalesforceService.uploadLocalFavoriteToolsToSalesforce(jsonArray)
            try {
                val jsonAdapter = JSONUtil.getListTypeAdapter(Tool::class.java, JSONUtil.createMoshi())
                val parsedTools = jsonAdapter.fromJson(response.asString())
                // If three elements are parsed and all three are Tool, the sizes match and the
                // list is returned. Any mismatch or a null parse makes takeIf yield null, which
                // triggers the throw on the next line.
                val uploadedFavoriteTools = parsedTools?.filterIsInstance<Tool>()
                    ?.takeIf { it.size == parsedTools.size }
                uploadedFavoriteTools ?: throw JsonDataException("Unable to parse JSON response as list")
            } catch (e: Exception) {
                // The thrown JsonDataException and any other parse error end here, so the caller
                // cannot tell a failure from a server reply holding an empty array.
                emptyList() // Return empty list on error
            }
        }
    }

    /**
     * Creates new favorite tool in Salesforce
     *
     * NOTE: This will create a new favorite tool in SF based on the contents
     * of the passed in object.
     */
    suspend fun createNewFavoriteToolInSalesforce(
        tool: Tool
    ): List<Tool> {
        return withContext(ioDispatcher) {
            val jsonArray = JSONArray(listOf(JSONObject().apply {
                put("salesforce_id", tool.salesforce_id)
                put("display_name", tool.display_name)
            }))

            // Same body shape as the upload, but with a single-element array built from one tool.
            val response = toolsSalesforceService.createNewFavoriteToolInSalesforce(jsonArray)

            try {
                val jsonAdapter = JSONUtil.getListTypeAdapter(
                    Tool::class.java,
                    JSONUtil.createMoshi()
                )
                val parsedTools = jsonAdapter.fromJson(response.asString())
                val createdFavoriteTools = parsedTools?.filterIsInstance<Tool>()
                    ?.takeIf { it.size == parsedTools.size }
                createdFavoriteTools ?: throw JsonDataException("Unable to parse JSON response as list")
            } catch (e: Exception) {
                emptyList() // Return empty list on error
            }
        }
    }

    /**
     * Deletes favorite tool in Salesforce.
     *
     * NOTE: This will delete the favorite tool in SF based on the contents
     * of the passed in object.
     */
    suspend fun deleteFavoriteToolFromSalesforce(
        tool: Tool
    ): List<Tool> {
        return withContext(ioDispatcher) {
            val jsonArray = JSONArray(listOf(JSONObject().apply {
                put("salesforce_id", tool.salesforce_id)
                put("display_name", tool.display_name)
            }))

            // As with create, only the response parsing is guarded, not the request itself.
            val response = toolsSalesforceService.deleteFavoriteToolFromSalesforce(jsonArray)

            try {
                val jsonAdapter = JSONUtil.getListTypeAdapter(
                    Tool::class.java,
                    JSONUtil.createMoshi()
                )
                val parsedTools = jsonAdapter.fromJson(response.asString())
                val deletedTools = parsedTools?.filterIsInstance<Tool>()
                    ?.takeIf { it.size == parsedTools.size }
                deletedTools ?: throw JsonDataException("Unable to parse JSON response as list")
            } catch (e: Exception) {
                emptyList() // Return empty list on error
            }
        }
    }

    /**
     * Updates tool favorite order in Salesforce.
     *
     * NOTE: This will update the favorite order in SF based on the order of
     * the passed in list.
     *
     * @param favoriteToolsListToUpload List of favorite tools in order to update favorite_sequence_number (1, 2, 3, etc...).
     */
    suspend fun updateToolFavoriteOrderInSalesforce(
        favoriteToolsListToUpload: List<Tool>
    ): List<Tool> {
        return withContext(ioDispatcher) {
            // Position sets favorite_sequence_number, so the list [A, B, C] sends A=1, B=2 and
            // C=3.
            val jsonArray = JSONArray(favoriteToolsListToUpload.mapIndexed { index, tool ->
                JSONObject().apply {
                    put("salesforce_id", tool.salesforce_id)
                    put("display_name", tool.display_name)
                    put("favorite_sequence_number", index + 1)
                }
            })
            val response = toolsSalesforceService.updateToolFavoriteOrderInSalesforce(jsonArray)

            // Unlike its siblings this method has no try/catch, so JsonDataException and other
            // parse errors reach the caller.
            val jsonAdapter = JSONUtil.getListTypeAdapter(Tool::class.java, JSONUtil.createMoshi())
            val parsedTools = jsonAdapter.fromJson(response.asString())
            val uploadedFavoriteTools =
                parsedTools?.filterIsInstance<Tool>()?.takeIf { it.size == parsedTools.size }
            uploadedFavoriteTools ?: throw JsonDataException("Unable to parse JSON response as list")
        }
    }

    suspend fun getFeatureFlags(): SalesforceFeatureFlags {
        return withContext(ioDispatcher) {
            // employeeId is null when no profile is persisted, and that null is passed to the web
            // service unchanged.
            val employeeId = userProfileRepository.getPersistenceUserProfile()?.employeeId
            val featureFlagsResponse = coreSalesforceWebService.getFeatureFlags(employeeId)
            val jsonAdapter = JSONUtil.createMoshi().adapter(SalesforceFeatureFlags::class.java)
            // The cast to a non-null type throws if the adapter returns null, so an empty JSON
            // body fails here rather than returning null.
            jsonAdapter.fromJson(featureFlagsResponse.asString()) as SalesforceFeatureFlags
        }
    }

    companion object {
        private const val TAG = "ToolsRepository"
    }

}
