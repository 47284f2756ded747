package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.Synk
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.myschedule3.models.data.employeeDetails.EmployeeDetail
import com.soldavex.myschedule3.models.data.settings.GigRequest
import com.soldavex.myschedule3.models.data.settings.GigResponse
import com.soldavex.myschedule3.models.data.settings.StoreData
import com.soldavex.myschedule3.models.settingsviewmodel.UseCaseNetWorkStoreLocations
import com.soldavex.myschedule3.repository.local.Ms3Exception
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class MySchedule3Repository @Inject constructor (
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val debugToolPreferences: DebugToolPreferences,
    val userProfileRepository : UserProfileRepository,
){

    /**
     * The InApp Announcements api needs the employee id. By default this is the employee id of the
     * persisted user profile; for testing we allow a debug override of this value.
     */
    private suspend fun getInAppAnnouncementEmployeeId(): String {
        // A null from either branch throws InvalidSalesforceSessionException: an enabled override
        // with no stored id, or no persisted profile or employee id. The override counts only when
        // the flag is exactly true, so a null flag falls back to the profile.
        return (
            if (debugToolPreferences.getInAppAnnouncementOverride().first() == true) {
                 debugToolPreferences.getInAppAnnouncementEmployeeId().first()
            } else {
                userProfileRepository.getPersistenceUserProfile()?.employeeId
            }
        ) ?: throw InvalidSalesforceSessionException()
    }

    /**
     * Runs the request and returns its body, throwing an Ms3Exception built from the WFM error message on failure.
     * @param requestFunc This is the function that represents the request in the interface. (this needs to return Response<T>)
     * @param synkClient The synk client we wish to store the success or failure of this request.
     */
    private suspend fun <T : Any> handleRetrofitResponse(requestFunc: suspend () -> Response<T>, synkClient: String? = null): T {
        // This runs on the caller's dispatcher, which is why the public calls wrap it in
        // withContext(ioDispatcher).
        val response: Response<T> = requestFunc() // This invokes the request
        return if (response.isSuccessful){
            synkClient?.let { Synk.syncSuccess(it) }
            // A successful response must carry a body; a null one throws here.
            response.body()!!
        }
        else {
            // Failure is recorded before the error body is parsed, so it is stored even when
            // parsing throws.
            synkClient?.let { Synk.syncFailure(it) }
            // The error body can be read only once, so it is kept as a string here.
            val errorBodyString = response.errorBody()?.string()
            if (errorBodyString != null){
                try {
                    // Only JSONException is caught, so this Ms3Exception passes through unchanged.
                    // A non-JSON body or a missing "message" key falls to the generic message
                    // below. Newlines become spaces so the message reads as one line.
                    throw Ms3Exception("WFM Error", JSONObject(errorBodyString).getString("message").replace("\n", " "))
                } catch (exception: JSONException) {
                    throw Ms3Exception("WFM Error", "Unable to receive a response from WFM.")
                }
            } else{
                throw Exception(response.errorBody()!!.string())
            }
        }
    }

    // region Network API
    /**
     * Gets the StoreData list of gig orgs for the current employee.
     */
    suspend fun getGigOrgsList(): List<StoreData> {
        val id = getLogileEmployeeId()
        return withContext(ioDispatcher){
            handleRetrofitResponse({getGigOrgsListRequest(id)})
        }
    }

    suspend fun getEmployeeDetails(): EmployeeDetail {
        return withContext(ioDispatcher) {
            val id = getLogileEmployeeId()
            handleRetrofitResponse({getEmployeeDetailsRequest(id)})
        }
    }

    /**
     * Submit gig requests for the specified departments.
     */
    suspend fun submitNetWorkingRequest(deptIdList: List<Int>): List<GigResponse> {
        return withContext(ioDispatcher){
            val id = getLogileEmployeeId()
            val gigRequest = GigRequest(
                id,
                UseCaseNetWorkStoreLocations.gigRequestStartDate,
                deptId = deptIdList,
                delete = false
            )
            // delete = false marks this as a submit; the delete call sends the same fields with
            // delete = true.
            handleRetrofitResponse({submitNetWorkingRequestCall(gigRequest)})
        }
    }

    /**
     * Delete gig requests from specified departments
     */
    suspend fun deleteNetworkingRequest(deptIdList: List<Int>): List<GigResponse>{
        return withContext(ioDispatcher){
            val id = getLogileEmployeeId()
            val gigRequest = GigRequest(
                id,
                UseCaseNetWorkStoreLocations.gigRequestStartDate,
                delete = true,
                deptId = deptIdList
            )
            handleRetrofitResponse({deleteNetworkingRequestCall(gigRequest)})
        }
    }
    // endregion
}
