/*
 * Turns each Salesforce call the app makes into one method built from BaseSalesforceService
 * request helpers, and returns the raw RestResponse for callers to parse. Suspend methods serve
 * coroutine callers and Single methods serve RxJava callers. The class holds no state of its own.
 */
package com.soldavex.core.network

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import org.json.JSONObject

/**
 * Salesforce calls shared by every module: app settings, feature flags, the store list, the User
 * record, JS event logging, photos, object describes and file links.
 */
class CoreSalesforceWebService @Inject constructor(
    debugToolPreferences: DebugToolPreferences
) : BaseSalesforceService(debugToolPreferences) {

    suspend fun getAppSettings(): RestResponse =
        getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, APP_SETTINGS_PATH))

    /** A null employee id asks for the flags that apply to everyone. */
    suspend fun getFeatureFlags(employeeId: String?): RestResponse {
        // The id is URL-encoded, so "12 34" becomes ?employeeId=12+34. With a null id no query
        // string is appended at all.
        val query = employeeId?.let { "?employeeId=${java.net.URLEncoder.encode(it, "UTF-8")}" } ?: ""
        return getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, FEATURE_FLAGS_PATH + query))
    }

    /**
     * Same as query; the caller supplies the whole SOQL statement.
     */
    suspend fun getHebLocationsRemote(soql: String): RestResponse = query(soql)

    suspend fun query(soql: String): RestResponse = getSyncNonNullResponse(getRequestForQuery(soql))

    /** Patches fields of a User record; a null value clears the field. */
    suspend fun updateUser(userId: String, fields: Map<String, Any?>): RestResponse {
        // Nulls become JSONObject.NULL because JSONObject.put with a null value removes the key
        // instead of sending null.
        val body = JSONObject().apply { fields.forEach { (key, value) -> put(key, value ?: JSONObject.NULL) } }
        return getSyncNonNullResponse(
            getRestRequest(RestRequest.RestMethod.PATCH, "/services/data/v42.0/sobjects/User/$userId", body)
        )
    }

    /**
     * Unlike updateUser, null values are dropped here, so those fields are left out of the new
     * record instead of being sent as null.
     */
    fun logJsEvent(fields: Map<String, Any?>): Single<RestResponse> =
        getAsyncSingleResponse(getRequestForCreate(JS_LOG_OBJECT, buildMap { fields.forEach { (k, v) -> if (v != null) put(k, v) } }))

    fun downloadPhoto(url: String): Single<RestResponse> =
        getAsyncSingleResponse(getRestRequest(RestRequest.RestMethod.GET, url))

    /**
     * Same request as downloadPhoto, but it suspends instead of returning a Single.
     */
    suspend fun downloadPhotoFromUrl(url: String): RestResponse =
        getSyncNonNullResponse(getRestRequest(RestRequest.RestMethod.GET, url))

    fun uploadProfilePhoto(file: File): Single<RestResponse> = getAsyncSingleResponse(getRequestForUploadPhoto(file))

    fun describeObject(objectType: String): Single<RestResponse> =
        getAsyncSingleResponse(getRequestForDescribe(objectType))

    /** Shares an uploaded file with a record so it shows on that record (viewer access). */
    fun linkUploadToRecordEntry(fileId: String, recordId: String): Single<RestResponse> =
        getAsyncSingleResponse(getRequestForAddFileShare(fileId, recordId, "V"))

    companion object {
        const val APP_SETTINGS_PATH = "/services/apexrest/pnet/v1/app-settings"
        const val FEATURE_FLAGS_PATH = "/services/apexrest/pnet/v1/feature-flags"
        private const val JS_LOG_OBJECT = "JS_Log__c"
    }
}
