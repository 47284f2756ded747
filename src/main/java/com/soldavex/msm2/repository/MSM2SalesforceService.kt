/*
 * Builds Apex REST paths and SOQL queries for MSM shift management and sends them through request
 * helpers inherited from BaseSalesforceService. Each public suspend method puts its ids into a
 * URL, builds a JSON body where one is needed, wraps both with getRestRequest, and hands the
 * request to one of three sync helpers. The helpers differ only in what callers receive: a
 * non-null RestResponse, a nullable RestResponse?, or a NetworkResult wrapper. The two roster
 * methods share one private query builder, so they send the same SOQL. The class keeps no state
 * beyond its companion constants, so calls need no set order.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.ActionId
import com.soldavex.msm2.models.ShiftActivity
import com.soldavex.msm2.models.schedule.ScheduleOverrideRequest
import com.soldavex.msm2.models.schedule.SegmentOverride
import com.soldavex.msm2.models.shiftsettings.ShiftSettingUpdate
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonAdapter
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Takes DebugToolPreferences only to pass it to the base class and declares no fields of its own.
 */
class MSM2SalesforceService @Inject constructor(
        debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {

    suspend fun getUserDefaults(id: String): RestResponse {
        Timber.d("Getting user defaults for MSM 2.0")
        // The id goes into the path as given, and the path uses the v2 user resource.
        val endpoint = "/services/apexrest/msm/v2/user/$id"
        return getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, endpoint))
    }

    suspend fun getLocations(id: String): RestResponse {
        Timber.d("Getting locations for MSM 2.0")
        // Unlike the v2 endpoints, this v3 RBAC lookup sends the employee id as a query parameter
        // rather than a path segment.
        val endpoint = "/services/apexrest/msm/v3/rbac/locations?employeeId=$id"
        return getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, endpoint))
    }

    suspend fun getStaffGroup(employeeId: String, locationId: String): RestResponse {
        Timber.d("Getting staff groups for MSM 2.0")
        val endpoint = "/services/apexrest/msm/v3/rbac/location?employeeId=$employeeId&locationId=$locationId"
        return getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, endpoint))
    }

    suspend fun getTasks(staffGroupIds: List<String>): RestResponse {
        Timber.d("Getting list of tasks for MSM2")
        // The ids are joined with bare commas into one path segment, so ["10","20"] gives
        // .../staffgroup/10,20 and an empty list leaves the path ending in "/staffgroup/".
        val endpoint = "/services/apexrest/msm/v2/tasks/staffgroup/${staffGroupIds.joinToString(",")}"
        return getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, endpoint))
    }

    suspend fun getLaneAssignments(locationId: String, staffGroupId: String): RestResponse {
        Timber.d("Getting list of lane assignments for MSM")
        val endpoint = "/services/apexrest/msm/v2/lanes/location/$locationId/staffGroup/$staffGroupId"
        return getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, endpoint))
    }

    suspend fun getShiftsData(location: String, staffGroupIds: List<String>, date: String? = null): RestResponse {
        val staffGroupsAsString = staffGroupIds.joinToString(",")
        // The date parameter is added only when date is non-null; an empty string still adds
        // "&date=" with no value.
        val endpoint = if (date != null) {
            "/services/apexrest/msm/v2/shifts/location/$location?staffGroups=$staffGroupsAsString&date=$date"
        } else {
            "/services/apexrest/msm/v2/shifts/location/$location?staffGroups=$staffGroupsAsString"
        }
        return getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, endpoint))
    }

    suspend fun updateShift(
            locationId: String,
            staffGroupId: String,
            shiftId: String,
            actionId: ActionId,
            lastUpdateId: String
    ): RestResponse {
        // The action goes out as actionId.actionNumber, and lastUpdateId travels with the request
        // alongside the shift id.
        val endpoint =
                "/services/apexrest/msm/v2/shifts/location/$locationId/staffGroup/$staffGroupId?shift=$shiftId&action=${actionId.actionNumber}&lastUpdateId=$lastUpdateId"
        // The PUT carries an empty JSON object because every input travels in the URL.
        val jsonBody = JSONObject()
        return getSyncNonNullResponse(
                getRestRequest(
                        RestRequest.RestMethod.PUT,
                        endpoint,
                        jsonBody
                )
        )
    }

    suspend fun getShiftsSettings(locationId: String, staffGroupId: String): RestResponse {
        val endpoint = "/services/apexrest/msm/v2/settings/location/$locationId/staffGroup/$staffGroupId"
        return getSyncNonNullResponse(
                getRestRequest(
                        RestRequest.RestMethod.GET,
                        endpoint
                )
        )
    }

    suspend fun updateShiftSetting(
            locationId: String,
            staffGroupId: String,
            updateType: ShiftSettingUpdate,
            body: JSONObject
    ): RestResponse? {
        // The kind of settings change goes out as updateType.typeAsInt, while the caller-built
        // body is sent unchanged.
        val endpoint =
                "/services/apexrest/msm/v2/settings/location/$locationId/staffGroup/$staffGroupId?type=${updateType.typeAsInt}"
        // The nullable result is returned as-is, so callers of this and the other RestResponse?
        // methods must handle null.
        return getSyncResponse(
                getRestRequest(
                        RestRequest.RestMethod.PUT,
                        endpoint,
                        body
                )
        )
    }

    suspend fun updateShiftNotes(shiftId: String, locationId: String, staffGroupId: String, note: String) :RestResponse? {
        // The placeholders are filled in the order location, staff group, shift, which differs
        // from the parameter order where shiftId comes first.
        val endpoint =  String.format("/services/apexrest/msm/v2/notes/location/%s/staffGroup/%s/shift/%s", locationId, staffGroupId, shiftId)
        // The note is sent under the shiftNotes key and is the body's only field.
        val bodyObject = JSONObject().apply { put("shiftNotes",note) }
        return getSyncResponse(
                getRestRequest(
                        RestRequest.RestMethod.PUT,
                        endpoint,
                        bodyObject
                )
        )
    }

    /**
     * Builds the activity body from three ShiftActivity fields; the location and staff group
     * travel in the URL instead.
     */
    private fun updateShiftActivityJsonBody(activity: ShiftActivity): JSONObject {
        return JSONObject().apply {
            put("shiftId", activity.shiftId)
            put("activityId", activity.activityId)
            put("activityNumber", activity.activityNumber)
        }
    }

    suspend fun updateShiftActivity(locationId: String, staffGroupId: String, shiftActivity: ShiftActivity): RestResponse? {
        val endpoint = "/services/apexrest/msm/v2/activity/location/$locationId/staffGroup/$staffGroupId"
        val bodyJsonObj = updateShiftActivityJsonBody(shiftActivity)
        return getSyncResponse(
                getRestRequest(
                        RestRequest.RestMethod.PUT,
                        endpoint,
                        bodyJsonObj
                )
        )
    }

    /**
     * unitId fills the location segment of the path.
     */
    suspend fun editShiftTags(shiftId: String, unitId: String, staffGroupId: String, addTagsIds: List<String>, removeTagIds: List<String>, lastUpdateId: String): RestResponse? {
        val endpoint = "/services/apexrest/msm/v2/tagging/location/$unitId/staffGroup/$staffGroupId?lastUpdateId=$lastUpdateId"
        // Added tags get action 1 and removed tags action 2, adds listed first: add ["t1"] and
        // remove ["t2"] give [{"actionId":1,"id":"t1"},{"actionId":2,"id":"t2"}]; two empty lists
        // send an empty tags array.
        val addTagsArray = addTagsIds.map { tagId ->  tagJson(tagId, 1) }
        val removeTagsArray = removeTagIds.map { tagId -> tagJson(tagId, 2) }
        val tags = addTagsArray + removeTagsArray
        val bodyJson = JSONObject().apply {
            put("shiftId", shiftId)
            put("tags", JSONArray(tags))
        }
        Timber.d(TAG, bodyJson.toString())
        return getSyncResponse(
                getRestRequest(
                        RestRequest.RestMethod.PUT,
                        endpoint,
                        bodyJson
                )
        )
    }

    /**
     * Builds one entry of the tags array used by editShiftTags.
     */
    private fun tagJson(tagId: String, actionId: Int): JSONObject {
        return JSONObject().apply {
            put("actionId", actionId)
            put("id", tagId)
        }
    }

    suspend fun updateShiftHighlight(
            shiftId: String,
            unitId: String,
            staffGroupId: String,
            highlightId: String?,
            lastUpdateId: String
    ): RestResponse? {
        val endpoint =
                "/services/apexrest/msm/v2/highlighting/location/$unitId/staffGroup/$staffGroupId?lastUpdateId=$lastUpdateId"
        val jsonBody = JSONObject().apply {
            put("shiftId", shiftId)
            // A null highlightId is written as JSONObject.NULL because org.json's put with a null
            // value removes the key, so this keeps highlightId present as JSON null.
            put("highlightId", highlightId ?: JSONObject.NULL)
        }
        return getSyncResponse(
                getRestRequest(
                        RestRequest.RestMethod.PUT,
                        endpoint,
                        jsonBody
                )
        )
    }

    suspend fun updateSchedule(
            shiftId: String,
            unitId: String,
            staffGroupId: String,
            overrides: List<SegmentOverride>,
            lastUpdateId: String
    ): RestResponse? {
        // unitId again fills the location segment, and lastUpdateId is the only query parameter.
        val endpoint = String.format(
                "/services/apexrest/msm/v2/scheduling/location/%s/staffGroup/%s?lastUpdateId=%s",
                unitId, staffGroupId, lastUpdateId
        )
        val request = ScheduleOverrideRequest(shiftId, overrides)
        // Moshi with serializeNulls writes null fields of the request as JSON null instead of
        // dropping them; the JSON text is then parsed into a JSONObject because getRestRequest
        // takes a JSONObject body.
        val body = JSONObject((JSONUtil.getTypeAdapter(ScheduleOverrideRequest::class.java) as JsonAdapter<ScheduleOverrideRequest>)
                .serializeNulls().toJson(request))
        Timber.d(TAG, body.toString())
        return getSyncResponse(
                getRestRequest(
                        RestRequest.RestMethod.PUT,
                        endpoint,
                        body
                )
        )
    }

    /**
     * Sends the same SOQL as fetchRoster but returns a NetworkResult wrapper instead of a non-null
     * RestResponse.
     */
    suspend fun getHomeLocationRoster(
            homeLocation: String,
            departmentNumbers: List<String>,
            taskPreferences: List<String>?
    ): NetworkResult<RestResponse> =
        getSyncRestResponse(getRequestForQuery(rosterQuery(homeLocation, departmentNumbers, taskPreferences)))

    /**
     * The roster SOQL query for the repository, which reads the returned records itself.
     */
    suspend fun fetchRoster(
            homeLocation: String,
            departmentNumbers: List<String>,
            taskPreferences: List<String>?
    ): RestResponse = getSyncNonNullResponse(getRequestForQuery(rosterQuery(homeLocation, departmentNumbers, taskPreferences)))

    /**
     * Builds the roster SOQL shared by getHomeLocationRoster and fetchRoster.
     */
    private fun rosterQuery(
            homeLocation: String,
            departmentNumbers: List<String>,
            taskPreferences: List<String>?
    ): String {
        // Every interpolated value passes through escapeSoql, which doubles backslashes before
        // escaping quotes so the backslashes it adds are not doubled again; O'Brien becomes
        // O\'Brien, and departmentNumbers ["12","34"] becomes IN ('12','34').
        val roster = """
            SELECT Id, FullPhotoUrl, Name, Employee_ID__c, WFM_Home_Location__c,
            Sub_Department__c, WFM_Task_Preferences__c, Department
            FROM User
            WHERE WFM_Home_Location__c = '${escapeSoql(homeLocation)}'
            AND Sub_Department__c IN (${departmentNumbers.joinToString(separator = ",") { "'${escapeSoql(it)}'" }})
            AND isActive = true
            """.trimIndent()
        val query = if (!taskPreferences.isNullOrEmpty()) {
            // The INCLUDES clause is appended only for a non-empty list, so a null or empty
            // taskPreferences returns every active user of the home location and sub-departments.
            // Each entry is quoted on its own, so the list ["A","B"] becomes ('A','B'), matching
            // users holding any of the listed entries.
            roster + " AND WFM_Task_Preferences__c INCLUDES (${taskPreferences.joinToString(",") { "'${escapeSoql(it)}'" }})"
        } else roster
        return query
    }

    /**
     * Sends a POST rather than a GET, with the partner id in the JSON body instead of the URL.
     */
    suspend fun getPartnerProfileDetails(partnerId: String): RestResponse {
        Timber.v("Get Partner Profile Details for MSM2.0")
        // The body is {"sEmpId": partnerId}, keyed by the public companion constant.
        val weeks = JSONObject().apply { put(MSM_PARTNER_DETAILS_EMP_ID, partnerId) }
        return getSyncNonNullResponse(
            getRestRequest(
                RestRequest.RestMethod.POST,
                "/services/apexrest/msm/v2/partnerprofile/",
                weeks
            )
        )
    }

    suspend fun getLocationLogileMigratedResponse(storeId: String) : NetworkResult<RestResponse>{
        // Reads the single Migrated_Logile__c field of the pay location whose id matches the
        // escaped storeId.
        val query = "SELECT Migrated_Logile__c FROM HEB_Pay_Location__c where Pay_Location_Id__c = '${escapeSoql(storeId)}'"
        return getSyncRestResponse(getRequestForQuery(query))
    }

    // Escapes a value for use inside a single-quoted SOQL string literal
    private fun escapeSoql(value: String): String =
            value.replace("\\", "\\\\").replace("'", "\\'")

    companion object {
        // Public so other code can use the same body key for the partner id.
        const val MSM_PARTNER_DETAILS_EMP_ID = "sEmpId"
        // Passed as the first argument to Timber.d in editShiftTags and updateSchedule.
        private const val TAG = "MSM2SalesforceService"
    }
}
