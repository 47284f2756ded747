/*
 * Builds the Retrofit client for the Logile scheduling web service and exposes its endpoints as
 * suspend functions. Each request passes through an interceptor that adds the bearer key and app
 * headers, then through Datadog's interceptor and event listener. The base URL comes from debug
 * preferences: the `api` getter compares it with a cached copy and rebuilds the client when it
 * changes. Responses are decoded by one shared Moshi converter with custom date and status
 * adapters. A companion helper turns coroutine failures, including HTTP error bodies, into failed
 * `Result`s posted to LiveData.
 */
package com.soldavex.myschedule2.logile

import androidx.lifecycle.MutableLiveData
import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.soldavex.core.constants.LogileEnv
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule2.preferences.repository.GigRequest
import com.soldavex.myschedule2.preferences.repository.GigResponse
import com.soldavex.myschedule2.preferences.repository.StoreData
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import timber.log.Timber

class LogileWebService @Inject constructor(
    private val debugToolPreferences: DebugToolPreferences,
) {

    /**
     * Built once in `init` and replaced only by the `api` getter, so callers should go through
     * `api` rather than holding an old instance.
     */
    private var _api: LogileAPI

    /**
     * A cached copy of the preference value that the current `_api` was built from; the `api`
     * getter compares it with the live preference to detect a change.
     */
    private var baseUrl = debugToolPreferences.logileBaseUrl

    // Falls back to the production key when the configured URL matches no known environment.
    private fun getBearerKey(): String {
        // The match is exact string equality, so a URL that differs from an environment's URL by a
        // trailing slash or letter case resolves to PROD.
        val env = LogileEnv.entries.firstOrNull { it.url == debugToolPreferences.logileBaseUrl } ?: LogileEnv.PROD
        return "Bearer ${debugToolPreferences.getLogileApiKey(env)}"
    }

    private fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl + "/elmws/")
            .client(getClient())
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    init {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a malformed URL, so a bad
        // preference value fails construction here.
        _api = getRetrofit().create(LogileAPI::class.java)
    }

    // Rebuilds the API when the configured base URL has changed.
    val api: LogileAPI
        get() {
            if (baseUrl != debugToolPreferences.logileBaseUrl) {
                baseUrl = debugToolPreferences.logileBaseUrl
                _api = getRetrofit().create(LogileAPI::class.java)
            }
            return _api
        }


    private fun getClient(): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS)
        // The key is read through getBearerKey on every request, not captured at build time, so it
        // follows the preferences even while the client is not rebuilt. addHeader appends, so
        // these headers are added alongside any the request already carries.
        okHttpClientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                return chain.proceed(
                    chain.request().newBuilder()
                        .addHeader(
                            AUTHORIZATION_HEADER,
                            getBearerKey()
                        )
                        .addHeader(X_APP_HEADER, X_APP_TYPE)
                        .addHeader(X_APP_VERSION_HEADER, "26.11.1")
                        .addHeader(X_APP_PLATFORM_HEADER, X_APP_PLATFORM_ANDROID)
                        .build()
                )
            }
        })
        // Application interceptors run in the order they are added, so this one sees the request
        // after the auth and app headers are attached.
        okHttpClientBuilder.addInterceptor(DatadogInterceptor.Builder(emptyList()).build())
        okHttpClientBuilder.eventListenerFactory(DatadogEventListener.Factory())
        return okHttpClientBuilder.build()
    }

    interface LogileAPI {
        @GET("schedulingapi/getEmployeeAvailableShifts")
        suspend fun getEmployeeAvailableShifts(
            @Query("eid") eid: String,
            @Query("start") start: String,
            @Query("end") end: String,
        ): Response<List<LogileAvailableShift>>

        @GET("schedulingapi/getEmployeeRequests")
        suspend fun getEmployeeRequests(
            @Query("eid") eid: String,
            @Query("start") start: String? = null,
            @Query("end") end: String? = null,
            @Query("type") type: Int? = null,
        ): Response<List<EmployeeRequest>>

        @GET("schedulingapi/getEmployeeSchedules")
        suspend fun getEmployeeSchedules(
            @Query("eid") eid: String,
            @Query("start") start: String,
            @Query("end") end: String,
            @Query("payTypeCode") payTypeCodes: String,
        ): Response<List<EmployeeSchedule>>

        @GET("schedulingmanagerapi/getEmployeeDetail")
        suspend fun getEmployeeDetail(
            @Query("eid") eid: String,
            @Query("activeOnly") activeOnly: Boolean = true,
            @Query("includeEmployeeInfo") includeEmployeeInfo: Boolean? = null,
        ): Response<EmployeeDetail>

        @GET("commonapi/getAllChildrenOrgs")
        suspend fun getAllChildrenOrgs(
            @Query("pid") pid: Int? = null,
            @Query("pname") pname: String? = null,
        ): Response<List<Department>>

        @GET("commonapi/getConfigurationItems")
        suspend fun getConfigurationItems(
            @Query("type") type: String,
            @Query("isRequestable") isRequestable: Boolean = true,
        ): Response<List<ConfigurationItem>>

        @GET("schedulingapi/getEmployeeRequestPayTypes")
        suspend fun getEmployeeRequestPayTypes(
            @Query("eid") eid: String,
            @Query("requestStartDate") requestStartDate: String? = null,
        ): Response<List<RequestPayType>>

        @GET("commonapi/getParentOrgDetail")
        suspend fun getParentOrgDetail(
            @Query("id") id: String? = null,
            @Query("name") name: String? = null,
        ): Response<Store>

        @GET("commonapi/getRequestReasonCodes")
        suspend fun getRequestReasonCodes(
            @Query("requestTypeId") requestTypeId: Int,
        ): Response<List<ConfigurationItem>>

        @GET("schedulingmanagerapi/getRequestWorkflow")
        suspend fun getRequestWorkflow(
            @Query("eid") eid: String,
            @Query("requestTypeId") requestTypeId: Int,
            @Query("payTypeId") payTypeId: Int?,
        ): Response<RequestWorkflow>

        @GET("schedulingmanagerapi/getScheduleStatus")
        suspend fun getScheduleStatus(
            @Query("storeNum") storeNum: String,
            @Query("dept") dept: String,
            @Query("week") week: String,
        ): Response<List<ScheduleStatusResponse>>

        @POST("schedulingapi/postShift/{employeeId}/transitionSchedule/{transitionScheduleId}/freeTextReason/{freeTextReason}")
        suspend fun postShift(
            @Path("employeeId") employeeId: Int,
            @Path("transitionScheduleId") transitionScheduleId: Int,
            @Path("freeTextReason") freeTextReason: String,
        ): Response<EmployeeRequest>

        /**
         * With a `Void` body nothing is parsed, so callers must judge the outcome by the response
         * code.
         */
        @DELETE("schedulingapi/deleteRequest/{requestId}/employee/{employeeId}")
        suspend fun deleteRequest(
            @Path("requestId") requestId: Int,
            @Path("employeeId") employeeId: String,
            @Query("source") source: Int = 1,
        ): Response<Void>

        @POST("schedulingapi/bidShift/{postId}/employee/{employeeId}")
        suspend fun bidShift(
            @Path("postId") postId: Int,
            @Path("employeeId") employeeId: String,
        ): Response<EmployeeRequest>

        /**
         * The default level 5 applies when the caller passes no argument.
         */
        @GET("commonapi/getOrgsAtLevel")
        suspend fun getOrgsAtLevel(
            @Query("level") level: Int = 5,
        ): Response<List<Store>>

        @POST("schedulingapi/submitBenefitRequest")
        suspend fun submitBenefitRequest(@Body request: BenefitRequest): Response<EmployeeRequest>

        @POST("schedulingapi/submitPunchRequest")
        suspend fun submitPunchRequest(@Body request: PunchRequest): Response<EmployeeRequest>

        @POST("schedulingapi/submitAvailabilityRequest")
        suspend fun submitAvailabilityRequest(@Body request: AvailabilityRequest): Response<EmployeeRequest>

        @POST("schedulingapi/submitTimeOffRequest")
        suspend fun submitTimeOffRequest(@Body request: TimeOffRequest): Response<EmployeeRequest>

        @POST("schedulingapi/submitGigRequest")
        suspend fun submitGigRequest(@Body request: GigRequest): Response<List<GigResponse>>

        @GET("schedulingapi/getGigOrgs")
        suspend fun getGigOrgs(@Query("eid") eid: String): Response<List<StoreData>>
    }

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val X_APP_HEADER = "x-app"
        private const val X_APP_VERSION_HEADER = "x-app-version"
        private const val X_APP_TYPE = "MS2"
        private const val X_APP_PLATFORM_HEADER = "x-app-platform"
        private const val X_APP_PLATFORM_ANDROID = "android"

        /**
         * Adapters are listed before JSONUtil.createMoshi builds the instance, so dates and
         * statuses in every response are decoded by these custom adapters.
         */
        private val moshiAdapters = lazy {
            val adapters: MutableList<Any> = ArrayList()
            adapters.add(DateJsonAdapter())
            adapters.add(StatusJsonAdapter())

            JSONUtil.createMoshi(adapters)
        }

        /**
         * This initializer reads `moshiAdapters` through getMoshiAdapters, so `moshiAdapters` must
         * stay declared above it. It is initialized first and will not be null when this line
         * runs.
         */
        private val moshiConverterFactory: MoshiConverterFactory = MoshiConverterFactory.create(getMoshiAdapters())

        /**
         * Any failure ends as `Result.failure` on `networkResult`. An HttpException with a JSON
         * body uses that body's "message" field. A body that is not JSON uses the raw text. A
         * missing body or a non-HTTP error uses the throwable itself. LiveData.setValue must run
         * on the main thread, so the coroutine needs a main-thread context.
         */
        fun logileAPIExceptionHandler(networkResult: MutableLiveData<Result<String>>): CoroutineExceptionHandler {
            return CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                run {
                    Timber.e(throwable)
                    // errorBody().string() consumes the body, so it can be read only once. This
                    // line is the only place that reads it.
                    val message = (throwable as? HttpException)?.response()?.errorBody()?.string()
                    if (message != null) {
                        try {
                            val jObjError = JSONObject(message)
                            // Example: {"message":"Shift\nfull"} gives "Shift full". If the
                            // "message" key is missing, getString throws JSONException and the
                            // catch below uses the whole body.
                            val realMessage = jObjError.getString("message").replace("\n", " ")
                            networkResult.value = Result.failure(Throwable(realMessage))
                        } catch (e: Exception) {
                            networkResult.value = Result.failure(Throwable(message))
                        }
                    } else {
                        networkResult.value = Result.failure(throwable)
                    }
                }
            }
        }

        private fun getMoshiAdapters(): Moshi {
            return moshiAdapters.value
        }
    }
}
