/*
 * Builds Salesforce REST API v42.0 requests and sends them through a single RestClient held in the
 * companion object, which every instance shares. Requests go out either asynchronously as an
 * RxJava Single, or synchronously on Dispatchers.IO from coroutines, where a missing client gives
 * null, a Failure or an exception depending on the method. Assigning the shared client notifies
 * each registered listener whether a client is now present. Listeners can be tied to a lifecycle
 * so they only receive these changes while the owner is resumed. A debug dialog for a response or
 * error is shown on the UI thread of the held activity.
 */
package com.soldavex.core.network

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.soldavex.core.features.debugtools.NetworkResponseDialog
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import com.salesforce.androidsdk.rest.files.FileRequests
import io.reactivex.Single
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Open so services can subclass it and use the protected request builders and senders, all against
 * the companion's shared client.
 */
open class BaseSalesforceService @Inject constructor(
    private val debugToolPreferences: DebugToolPreferences,
) {

    /**
     * Activity that hosts the debug dialog; while it is null, showNetworkResponseDialog does
     * nothing.
     */
    private var activityContext: Activity? = null

    /**
     * Sends the request asynchronously and emits the response, or the error, through a Single.
     */
    protected fun getAsyncSingleResponse(restRequest: RestRequest): Single<RestResponse> {
        // The body runs once per subscription, so the request is sent again each time the Single
        // is subscribed, and nothing is sent before that.
        return Single.create { emitter ->
            val callback = object : RestClient.AsyncRequestCallback {
                override fun onError(exception: Exception?) {
                    if (exception != null) {
                        Timber.e(exception)
                        emitter.onError(exception)

                    } else {
                        // The Java callback allows a null exception, so a Throwable is made here
                        // so the Single still ends with an error instead of never emitting.
                        val errorMessage = Throwable("null exception in onError callback")
                        emitter.onError(errorMessage)
                        Timber.e(errorMessage)
                    }
                }

                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    Timber.v("Request: ${request.path}")
                    Timber.v("Response: ${response.asString()}")
                    emitter.onSuccess(response)
                }
            }
            try {
                // The safe call yields null when restClient is null, and that null result is
                // reported as an error rather than silently dropping the request.
                if (restClient?.sendAsync(
                        restRequest,
                        callback
                    ) == null
                ) {
                    Throwable("RestClient was null.  Cannot send async.").also {
                        emitter.onError(it)
                        Timber.e(it)
                    }
                }
            } catch (exception: Exception) {
                // Exceptions thrown while enqueueing are sent to the Single's error path instead
                // of escaping Single.create.
                emitter.onError(exception)
                Timber.e(exception)
            }
        }
    }

    /**
     * Sends a synchronous request on Dispatchers.IO. Returns null if there is no client.
     */
    @Deprecated("Please use getSyncNonNullResponse() instead")
    protected suspend fun getSyncResponse(restRequest: RestRequest): RestResponse? {
        // sendSync blocks, so it runs on the IO dispatcher; a null client returns null, while
        // exceptions from sendSync reach the caller.
        return withContext(Dispatchers.IO) {
            return@withContext restClient?.sendSync(restRequest)
        }
    }

    /**
     * Same as getSyncResponse, except it throws an exception if client is null.
     */
    suspend fun getSyncNonNullResponse(restRequest: RestRequest): RestResponse {
        return withContext(Dispatchers.IO) {
            // Copying the shared client into a local means the null check and the call use the
            // same instance even if another thread reassigns restClient in between.
            val client = restClient
            if (client == null) {
                // The exception carries the request path so the failing call can be identified.
                throw RestClientNullException(restRequest.path)
            }
            return@withContext client.sendSync(restRequest)
        }
    }
    /**
     * Helper method to make a synchronous REST call. This will catch any
     * IOExceptions that are thrown and return a NetworkResult
     */

    @Deprecated("Use getSyncNonNullResponse instead")
    protected suspend fun getSyncRestResponse(restRequest: RestRequest): NetworkResult<out RestResponse> {
        return withContext(Dispatchers.IO) {
            try {
                // A null client and a null response both end up as the same Failure; only
                // IOException is caught, so other exceptions still propagate.
                val response = restClient?.sendSync(restRequest)
                return@withContext if (response != null) {
                    NetworkResult.Success(response)
                } else NetworkResult.Failure(Throwable("Response was empty"))
            } catch (io: IOException) {
                return@withContext NetworkResult.Failure(io)
            }
        }
    }

    /**
     * Helper method to show the network response or error dialog
     */
    protected fun showNetworkResponseDialog(
        restRequest: RestRequest,
        response: RestResponse?,
        exception: Exception?
    ) {

        // The dialog is built on the UI thread; if both a response and an exception are given,
        // both are shown, the response first.
        activityContext?.runOnUiThread {
            val networkResponseDialog = NetworkResponseDialog(activityContext!!, debugToolPreferences, this)
            response?.run {
                Timber.v("Showing network response dialog: ${restRequest.path}")
                networkResponseDialog.show(restRequest.path, response)
            }
            exception?.run {
                Timber.v("Showing network exception dialog: ${exception.message}")
                networkResponseDialog.show(restRequest.path, exception)
            }
        }
    }

    /**
     * Read from the current client on every access, so it is null whenever no client is set or it
     * has no client info.
     */
    val instanceUrlAsString: String?
        get()  {
            val url = restClient?.clientInfo?.instanceUrlAsString
            Timber.v("Get instanceUrlAsString: $url")
            return url
        }

    val authToken: String?
        get() {
            val token = restClient?.authToken
            // Only whether a token exists is logged, never the token itself.
            Timber.v("Get authToken: ${if (token == null) "null" else "<redacted>"}")
            return token
        }

    fun getRestRequest(method: RestRequest.RestMethod, path: String, body: JSONObject? = null): RestRequest {
        Timber.v("Get request for: path = $path, jsonObject = $body")
        return RestRequest(method, path, body)
    }

    /**
     * The array is serialized to an application/json body, for example [1,2] becomes the text
     * "[1,2]"; a null array gives a request with no body.
     */
    fun getRestRequestJsonArray(method: RestRequest.RestMethod, path: String, body: JSONArray? = null): RestRequest {
        Timber.v("Get request for: path = $path, jsonObject = $body")
        var requestBody: RequestBody? = null
        body?.let {
                requestBody = it.toString().toRequestBody("application/json".toMediaTypeOrNull())
        }
        return RestRequest(method, path, requestBody)
    }

    protected fun getRequestForCreate(objectType: String, fields: Map<String, Any?>): RestRequest {
        Timber.v("Get request for create: objectType = $objectType, fields = $fields")
        // Every builder here uses the fixed API version v42.0, the same version as in the upload
        // paths below.
        return RestRequest.getRequestForCreate("v42.0", objectType, fields)
    }

    fun getRequestForQuery(soql: String): RestRequest {
        Timber.v("Get request for query: $soql")
        return RestRequest.getRequestForQuery("v42.0", soql)
    }

    protected fun getRequestForSearch(soql: String): RestRequest {
        Timber.v("Get request for search: $soql")
        return RestRequest.getRequestForSearch("v42.0", soql)
    }

    protected fun getRequestForUpdate(objectType: String, objectId: String, fields: Map<String, Any>): RestRequest {
        Timber.v("Get request for update: objectType = $objectType, objectId = $objectId")
        return RestRequest.getRequestForUpdate("v42.0", objectType, objectId, fields)
    }

    protected fun getRequestForUpsert(objectType: String, externalIdField: String, externalId: String, fields: Map<String, String>): RestRequest {
        Timber.v("Get request for upsert: objectType = $objectType, externalIdField = $externalIdField, externalId = $externalId, fields = $fields")
        return RestRequest.getRequestForUpsert("v42.0", objectType, externalIdField, externalId, fields)
    }

    protected fun getRequestForDescribe(objectType: String): RestRequest {
        Timber.v("Get request for describe on object $objectType")
        return RestRequest.getRequestForDescribe("v42.0", objectType)
    }

    /**
     * Builds a multipart form in which the title and desc parts are added only when non-null,
     * followed by a fileData part that streams the file under the given name. A mimeType that
     * cannot be parsed gives a null media type for that part. The request is posted to the current
     * user's files endpoint with the X-Chatter-Entity-Encoding header set to false.
     */
    protected fun getRequestForUploadFile(
        file: File,
        name: String,
        title: String?,
        description: String?,
        mimeType: String
    ): RestRequest {
        Timber.v("Get request for uploading file ${file.absolutePath}: title = $title, description = $description, mimeType = $mimeType")
        val fileMediaType = mimeType.toMediaTypeOrNull()
        val multiPartBodyBuilder = MultipartBody.Builder()
        multiPartBodyBuilder.setType(MultipartBody.FORM)
        if (title != null) {
            multiPartBodyBuilder.addFormDataPart("title", title)
        }
        if (description != null) {
            multiPartBodyBuilder.addFormDataPart("desc", description)
        }
        multiPartBodyBuilder.addFormDataPart("fileData", name, file.asRequestBody(fileMediaType))
        val additionalHeaders: MutableMap<String, String> = HashMap()
        additionalHeaders["X-Chatter-Entity-Encoding"] = "false"
        return RestRequest(
            RestRequest.RestMethod.POST,
            "/services/data/v42.0/connect/files/users/me",
            multiPartBodyBuilder.build(),
            additionalHeaders
        )
    }

    /**
     * The photo goes in one fileUpload part named after the file itself, with a fixed octet-stream
     * media type whatever the real format is.
     */
    protected fun getRequestForUploadPhoto(file: File): RestRequest {
        Timber.v("Get request for uploading photo ${file.absolutePath}")
        val fileMediaType = "application/octet-stream; charset=ISO-8859-1".toMediaTypeOrNull()
        val multiPartBodyBuilder = MultipartBody.Builder()
        multiPartBodyBuilder.setType(MultipartBody.FORM)
        multiPartBodyBuilder.addFormDataPart("fileUpload", file.name, file.asRequestBody(fileMediaType))
        val additionalHeaders: MutableMap<String, String> = HashMap()
        additionalHeaders["X-Chatter-Entity-Encoding"] = "false"
        return RestRequest(
            RestRequest.RestMethod.POST,
            "/services/data/v42.0/connect/user-profiles/me/photo",
            multiPartBodyBuilder.build(),
            additionalHeaders
        )
    }

    /**
     * Delegates to the SDK's FileRequests helper, so unlike the other builders the path and
     * version are decided there.
     */
    protected fun getRequestForAddFileShare(fileId: String, entityId: String, shareType: String): RestRequest {
        Timber.v("Get request for adding file share: fileId = $fileId, entityId = $entityId, shareType = $shareType")
        return FileRequests.addFileShare(fileId, entityId, shareType)
    }

    companion object {
        private const val TAG = "BaseSalesforceService"

        /**
         * Shared by every instance and not synchronized; duplicates are found with contains, so
         * the same lambda object is registered only once.
         */
        private val salesforceClientListeners = mutableListOf<(Boolean) -> Unit>()

        /**
         * Each listener is called on the assigning thread with true for a non-null client and
         * false when it is cleared, even if the value did not change.
         */
        var restClient: RestClient? = null
            set(restClient) {
                field = restClient
                salesforceClientListeners.forEach { it.invoke(restClient != null) }
            }

        /**
         * The listener is added at once and again on each resume, and removed on each pause. A
         * listener re-added on resume is not called with the current client state, so changes made
         * while the owner was paused are not replayed.
         */
        fun registerLifecycleAwareSalesforceClientListener(lifecycleOwner: LifecycleOwner, listener: (Boolean) -> Unit) {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

                override fun onResume(owner: LifecycleOwner) {
                    if (!salesforceClientListeners.contains(listener)) {
                        salesforceClientListeners.add(listener)
                    }
                    Timber.i("Something to remove")
                }

                override fun onPause(owner: LifecycleOwner) {
                    if (salesforceClientListeners.contains(listener)) {
                        salesforceClientListeners.remove(listener)
                    }
                }
            })
            // Added even though the observer's onResume also adds it, so the listener may already
            // be registered before the owner resumes. If the owner is currently resumed, onResume
            // has already run from addObserver, and the contains check here prevents a duplicate.
            if (!salesforceClientListeners.contains(listener)) {
                salesforceClientListeners.add(listener)
            }
        }

        /**
         * Stays registered until the same lambda is removed by a lifecycle observer's onPause;
         * nothing else in this class removes listeners.
         */
        fun registerSalesforceClientListener(listener: (Boolean) -> Unit) {
            if (!salesforceClientListeners.contains(listener)) {
                salesforceClientListeners.add(listener)
            }
        }
    }
}
