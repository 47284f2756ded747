/*
 * Fetches and updates a user's schedule preferences, networking (gig) requests, employee details,
 * store locations and feature flags. Each public suspend method runs its network work on the
 * injected IO dispatcher and resolves the employee id through UseCaseShiftsInOtherLocations. It
 * then either parses a raw string response with a Moshi adapter or unwraps a Retrofit Response
 * through handleResponse. handleResponse turns a non-successful reply into a plain Exception, so
 * callers see errors as thrown exceptions. getStoreLocationInformation instead wraps both success
 * and failure in a NetworkResult.
 */
package com.soldavex.myschedule2.preferences.repository

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.features.common.SalesforceFeatureFlags
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.stores.StoreInformation
import com.soldavex.core.sharedmodels.stores.StoreLocations
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule2.logile.EmployeeDetail
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.preferences.UseCaseShiftsInOtherLocations
import com.soldavex.myschedule2.preferences.UserPreferencesResponse
import com.soldavex.myschedule2.preferences.models.DeleteNetworkRequestError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

@Singleton
class PreferencesRepository @Inject constructor(
    private val preferencesService: PreferencesService,
    private val logileWebService: LogileWebService,
    private val ioDispatcher: CoroutineDispatcher,
    private val debugToolPreferences: DebugToolPreferences,
    private val userProfileRepository: UserProfileRepository,
    private val coreSalesforceWebService: CoreSalesforceWebService
) {
    companion object {
        /**
         * Passed as the type argument of getEmployeeRequests; no other request type is sent from
         * this repository.
         */
        private const val gigOrgRequest = 22
    }

    /**
     * Returns the body of a successful response as is, so a successful reply with no body yields
     * null despite the non-null T, which callers such as getEmployeeRequests must guard. On
     * failure it reads the error body once and uses its "message" field, e.g. {"message":"Not
     * allowed"} gives Exception("Not allowed"). A non-JSON body or a missing key falls back to the
     * HTTP status message, and a missing error body gives an exception with a null message.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> handleResponse(requestFunc: suspend () -> Response<T>): T {
        val response = requestFunc()
        if (response.isSuccessful) {
            return response.body() as T
        } else {
            val errorBody = response.errorBody()?.string()
            val errorMessage = try {
                errorBody?.let {
                    JSONObject(it).getString("message")
                }
            } catch (e: Exception) {
                response.message()
            }
            throw Exception(errorMessage)
        }
    }

    /**
     * Thrown by getUserPreferences when the preferences response is null or empty.
     */
    class NonStorePartnerException : Exception()
    /**
     * Parses the raw response text with Moshi; if parsing yields null, the cast throws instead of
     * returning.
     */
    suspend fun getOptions(): PreferenceOptionsResponse {
        return (withContext(ioDispatcher) {
            val response = preferencesService.getPreferenceOptions()
            Timber.v("Options response: ${response.asString()}")
            val json = JSONUtil.createMoshi()
                .adapter(PreferenceOptionsResponse::class.java)
                .fromJson(response.asString())
            return@withContext json as PreferenceOptionsResponse
        })
    }

    suspend fun getUserPreferences(): UserPreferencesResponse {
        return withContext(ioDispatcher) {
            val employeeId = UseCaseShiftsInOtherLocations.getEmployeeId(debugToolPreferences, userProfileRepository)
            val response = preferencesService.getUserPreferences(employeeId)
            val responseString = response.asString()
            Timber.v("Get preferences response: $responseString")
            // An empty or null body is read as a non-store partner and is checked before parsing,
            // so Moshi never receives empty input.
            if(responseString.isNullOrEmpty()) {
                throw NonStorePartnerException()
            }
            val json = JSONUtil.createMoshi()
                .adapter(UserPreferencesResponse::class.java)
                .fromJson(response.asString())
            return@withContext json as UserPreferencesResponse
        }
    }

    suspend fun updatePreferences(maxHoursPerWeek: String, minHoursPerWeek: String): UserPreferencesResponse {
        return withContext(ioDispatcher) {
            val employeeId = UseCaseShiftsInOtherLocations.getEmployeeId(debugToolPreferences, userProfileRepository)
            val response = preferencesService.updateUserPreferences(employeeId, maxHoursPerWeek, minHoursPerWeek)
            val responseStr = response.asString()
            Timber.v("Update preferences response: $responseStr")
            // On failure the body must hold an "errors" array; the first entry's "userMessage"
            // becomes the exception message, and any other shape makes JSONObject throw a
            // JSONException instead.
            if (response.isSuccess) {
                val json = JSONUtil.createMoshi()
                    .adapter(UserPreferencesResponse::class.java)
                    .fromJson(response.asString())
                return@withContext json as UserPreferencesResponse
            } else {
                val errorMessage = JSONObject(responseStr)
                    .getJSONArray("errors")
                    .getJSONObject(0)
                    .getString("userMessage")
                throw Exception(errorMessage)
            }
        }
    }

    suspend fun getGigOrgsList(): List<StoreData> {
        // Unlike the other methods, the employee id is resolved before switching dispatchers, so
        // this lookup runs on the caller's context.
        val employeeId = UseCaseShiftsInOtherLocations.getEmployeeId(debugToolPreferences, userProfileRepository)
        return withContext(ioDispatcher) {
            handleResponse {
                logileWebService.api.getGigOrgs(employeeId)
            }
        }
    }

    suspend fun getStoreLocationInformation(): NetworkResult<List<StoreInformation>> {
        return withContext(ioDispatcher) {
            val storeInformation = try {
                // A new ApiHubWebService is built on every call, and any exception it or the
                // request throws is caught below as a Failure.
                val response = ApiHubWebService().apiHub.getStoreLocationInformation()
                // A successful response with a null body becomes a Failure with "Missing response
                // body", and an unsuccessful one carries the error body text, or the response's
                // toString when that is absent.
                val responseBody = if (response.isSuccessful) {
                    response.body()?.let { responseBody ->
                        // success
                        NetworkResult.Success(responseBody)
                    } ?: if (StoreLocations::class == Unit::class) {
                        NetworkResult.Success(Unit as StoreLocations)
                    } else {
                        // success with null body
                        NetworkResult.Failure(RuntimeException("Missing response body"))
                    }
                } else {
                    // error from api
                    NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: ${
                        response.errorBody()?.string() ?: response.toString()
                    }"))
                }
                responseBody
            } catch (e: Exception) {
                // thrown exception, could be client side or network related
                NetworkResult.Failure(e)
            }
                // Unwraps StoreLocations into its storeList on success and rewraps the same error
                // on failure, so the result matches NetworkResult<List<StoreInformation>>.
                when(storeInformation){
                    is NetworkResult.Failure -> NetworkResult.Failure(storeInformation.error)
                    is NetworkResult.Success -> NetworkResult.Success(storeInformation.data.storeList)
                }
        }
    }

    suspend fun getEmployeeRequests(): List<EmployeeRequest> {
        return withContext(ioDispatcher) {
            handleResponse {
                logileWebService.api.getEmployeeRequests(
                    eid = UseCaseShiftsInOtherLocations
                        .getEmployeeId(debugToolPreferences, userProfileRepository),
                    type = gigOrgRequest
                )
            }?: emptyList()
        }
    }

    suspend fun submitNetWorkingRequest(deptIdList: List<Int>): List<GigResponse> {
        return withContext(ioDispatcher) {
            val employeeId = UseCaseShiftsInOtherLocations.getEmployeeId(debugToolPreferences, userProfileRepository)
            val startTime = UseCaseShiftsInOtherLocations.getGigRequestStartDate()
            // Submit and delete post through the same submitGigRequest endpoint with the same
            // employee id and start date; only isClearData differs, false here to add the
            // departments.
            val request = GigRequest(employeeId, startTime, gigToDeptIdList = deptIdList, isClearData = false)
            handleResponse {
                logileWebService.api.submitGigRequest(request)
            }
        }
    }

    suspend fun deleteNetworkingRequest(
        deptIdList: List<Int>
    ): List<GigResponse> {
        return withContext(ioDispatcher) {
            val employeeId = UseCaseShiftsInOtherLocations.getEmployeeId(debugToolPreferences, userProfileRepository)
            val startTime = UseCaseShiftsInOtherLocations.getGigRequestStartDate()

            val request = GigRequest(
                employeeId = employeeId,
                isClearData = true,
                startDate = startTime,
                gigToDeptIdList = deptIdList
            )

            // Any failure, whether an HTTP error or a network exception, is replaced by
            // DeleteNetworkRequestError, so the server's message from handleResponse does not
            // reach the caller.
            try {
                handleResponse {
                    logileWebService.api.submitGigRequest(request)
                }
            } catch (e: Exception) {
                throw DeleteNetworkRequestError()
            }
        }
    }

    suspend fun getEmployeeDetails(): EmployeeDetail {
        return withContext(ioDispatcher) {
            val employeeId = UseCaseShiftsInOtherLocations.getEmployeeId(
                debugToolPreferences,
                userProfileRepository
            )
            // Requests the detail with includeEmployeeInfo set to true for the resolved employee
            // id.
            handleResponse {
                logileWebService.api.getEmployeeDetail(
                    eid = employeeId,
                    includeEmployeeInfo = true,
                )
            }
        }
    }

    suspend fun getFeatureFlags(): SalesforceFeatureFlags {
        return withContext(ioDispatcher) {
            // Uses its own id lookup rather than UseCaseShiftsInOtherLocations.getEmployeeId, so a
            // debug feature-flag id can differ from the id used by the other calls.
            val employeeId = getFeatureFlagEmployeeId()
            val response = coreSalesforceWebService.getFeatureFlags(employeeId)
            return@withContext JSONUtil.createMoshi()
                .adapter(SalesforceFeatureFlags::class.java)
                .fromJson(response.asString()) as SalesforceFeatureFlags
        }
    }

    /**
     * Takes only the first emission of the debug flow. A non-null override wins, e.g. "123" gives
     * "123". A null override falls back to the persisted profile's employeeId, e.g. "456". If both
     * are null, InvalidSalesforceSessionException is thrown.
     */
    private suspend fun getFeatureFlagEmployeeId(): String =
        debugToolPreferences.getFeatureFlagEmployeeId()
            .map { it ?: userProfileRepository.getPersistenceUserProfile()?.employeeId }
            .first() ?: throw InvalidSalesforceSessionException()

}
