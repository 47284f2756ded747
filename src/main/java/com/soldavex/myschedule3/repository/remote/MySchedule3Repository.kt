/*
 * Reads and writes scheduling data for the signed-in employee. Most calls go through
 * handleRetrofitResponse, which unwraps Retrofit calls to the WFM web service. Salesforce REST and
 * query calls cover feature flags, app settings, announcements, user profiles and preferences. A
 * typical method first resolves an employee id, where a debug override takes precedence over the
 * stored profile, then switches to ioDispatcher. It then returns the response body or throws an
 * Ms3Exception built from the server's error message. Shared state lives in the appSettings field,
 * in NetworkCache entries for published schedule weeks and request workflows, and in ms3DataStore,
 * whose configuration items refresh at most once per Synk interval.
 */
package com.soldavex.myschedule3.repository.remote

import android.app.Application
import com.salesforce.androidsdk.rest.RestRequest
import com.soldavex.core.cache.CacheTTL
import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.features.announcement.AnnouncementMoshiUtil
import com.soldavex.core.features.announcement.AnnouncementResponse
import com.soldavex.core.features.common.SalesforceAppSettings
import com.soldavex.core.features.common.SalesforceFeatureFlags
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.network.Synk
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.models.data.PunchesDepartment
import com.soldavex.myschedule3.models.data.PunchesStore
import com.soldavex.myschedule3.models.data.availability.AvailabilityList
import com.soldavex.myschedule3.models.data.availability.EmployeePreferredHoursResponse
import com.soldavex.myschedule3.models.data.availability.EmployeeWorkGroupResponse
import com.soldavex.myschedule3.models.data.availability.PreferredHoursRequest
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequest
import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import com.soldavex.myschedule3.models.data.employeeDetails.EmployeeDetail
import com.soldavex.myschedule3.models.data.employeeschedule.EmployeeSchedule
import com.soldavex.myschedule3.models.data.employeeschedule.PublishedScheduleWeek
import com.soldavex.myschedule3.models.data.preferences.Ms3UserPreferences
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.RequestWorkflow
import com.soldavex.myschedule3.models.data.settings.GigRequest
import com.soldavex.myschedule3.models.data.settings.GigResponse
import com.soldavex.myschedule3.models.data.settings.StoreData
import com.soldavex.myschedule3.models.data.timeoffrequests.UnpaidTimeOffRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.BenefitRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetExceptionsRemote
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetsData
import com.soldavex.myschedule3.models.data.userProfile.Ms3UserProfile
import com.soldavex.myschedule3.models.settingsviewmodel.UseCaseNetWorkStoreLocations
import com.soldavex.myschedule3.repository.local.Ms3Exception
import com.soldavex.myschedule3.repository.local.ms3DataStore
import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse
import com.soldavex.myschedule3.repository.remote.logile.LogileWebService
import com.soldavex.myschedule3.repository.remote.logile.PostBidResponse
import com.soldavex.myschedule3.repository.remote.logile.PostShiftRequest
import com.soldavex.myschedule3.repository.remote.logile.PostShiftResponse
import com.soldavex.myschedule3.repository.remote.salesforce.PreferencesService
import com.squareup.moshi.JsonDataException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Two dispatchers are injected: ioDispatcher wraps most network calls, while defaultDispatcher
 * runs the configuration item sync and the timesheet and adjustment fetches. As a singleton, one
 * instance owns the appSettings field for the whole injector scope.
 */
@Singleton
class MySchedule3Repository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    internal val logileWebService: LogileWebService,
    private val app: Application,
    private val debugToolPreferences: DebugToolPreferences,
    internal val userProfileRepository: UserProfileRepository,
    private val baseSalesforceService: BaseSalesforceService,
    private val coreSalesforceWebService: CoreSalesforceWebService,
    private val preferencesService: PreferencesService,
    private val networkCache: NetworkCache
) {
    companion object {
        // Configuration Items Constants
        private const val MS3_CONFIGURATION_ITEMS_INTERVAL = 1
        /**
         * Used both by Synk.shouldSync to decide whether a refresh is due and by
         * handleRetrofitResponse to record that refresh's success or failure, so the two must stay
         * the same key.
         */
        private const val MS3_CONFIGURATION_ITEMS_SYNK_KEY = "MS3_CONFIGURATION_ITEMS_SYNK_KEY"
        const val CONFIG_ITEM_DATASTORE_FILE_NAME = "MS3_Repo_DataStore.json"

        private const val MS3_LOGILE_ERROR = "WFM Error"
        private const val MS3_SOQL_QUERY_ERROR = "Salesforce Error"
        /**
         * Same text as the literal key getRequestWorkflow reads, saves and force-refreshes for the
         * cached workflow list.
         */
        const val WORKFLOW_REQUEST_CACHE_KEY = "Workflow_Request_Cache_Key"

        private const val gigOrgRequest = 22
    }

    /**
     * Holds the settings parsed by the most recent getAppSettings call; stays null until one
     * succeeds and is overwritten on every later call.
     */
    private var appSettings: SalesforceAppSettings? = null

    /**
     * The employee id comes from the feature-flag override preference, falling back to the stored
     * profile, so it can differ from the id used for WFM calls. If Moshi yields null, the cast
     * throws instead of returning an empty object.
     */
    suspend fun getFeatureFlags(): SalesforceFeatureFlags =
        withContext(ioDispatcher) {
            val employeeId = getFeatureFlagEmployeeId()
            val featureFlags = coreSalesforceWebService.getFeatureFlags(employeeId)
            JSONUtil.createMoshi().adapter<SalesforceFeatureFlags>(
                SalesforceFeatureFlags::class.java
            )
                .fromJson(featureFlags.asString()) as SalesforceFeatureFlags
        }

    /**
     * Hits the network on every call with no caching of its own; getPublishedScheduleWeeks calls
     * it on each network refresh to read the cache refresh time.
     */
    suspend fun getAppSettings(): SalesforceAppSettings =
        withContext(ioDispatcher) {
            val ret = coreSalesforceWebService.getAppSettings()
            val settings = JSONUtil.createMoshi().adapter<SalesforceAppSettings>(
                SalesforceAppSettings::class.java
            ).fromJson(ret.asString()) as SalesforceAppSettings
            appSettings = settings
            settings
        }

    //<editor-fold desc="Configuration Item Methods">
    suspend fun getConfigurationItems(): List<ConfigurationItem> =
        withContext(defaultDispatcher) {
            // Refresh the stored items from the server at most once per interval
            if (Synk.shouldSync(
                    MS3_CONFIGURATION_ITEMS_SYNK_KEY,
                    MS3_CONFIGURATION_ITEMS_INTERVAL,
                    TimeUnit.DAYS
                )
            ) {
                // A failed response throws here after Synk.syncFailure, so the datastore keeps its
                // previous items and the exception reaches the caller instead of the stored list.
                val configurationItems = handleRetrofitResponse(
                    { configurationItemsResponse() },
                    MS3_CONFIGURATION_ITEMS_SYNK_KEY
                )
                // The server list replaces the stored items wholesale rather than being merged
                // with them.
                app.applicationContext.ms3DataStore.updateData { configurationItemsDataStore(configurationItems) }
            }
            // Returns the stored items on both paths, so when no sync is due the result comes
            // entirely from the datastore without any network call.
            app.applicationContext.ms3DataStore.data.first().items
        }

    /**
     * Unlike the no-argument overload, this one always goes to the network and neither checks Synk
     * nor writes to the datastore.
     */
    suspend fun getConfigurationItems(configType: String): List<ConfigurationItem> =
        withContext(ioDispatcher) {
            handleRetrofitResponse({ fetchConfigurationItems(configType) }, null)
        }
    //</editor-fold>

    //<editor-fold desc="Employee Schedule Methods">
    suspend fun getEmployeeSchedule(
        startDateFormatted: String,
        endDateFormatted: String,
        payTypes: String
    ): List<EmployeeSchedule> {
        // Resolved before the dispatcher switch; with no override and no stored profile it throws
        // InvalidSalesforceSessionException and no request is sent.
        val employeeID = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            handleRetrofitResponse({
                fetchEmployeeSchedule(
                    employeeID,
                    startDateFormatted,
                    endDateFormatted,
                    payTypes
                )
            }, null)
        }
    }

    //</editor-fold>

    /**
     * Get employee requests for the signed in employee.
     */
    suspend fun getEmployeeRequests(
        startDateFormatted: String = "",
        endDateFormatted: String = "",
        requestTypes: String = "",
        requestStatuses: Set<EmployeeRequestStatus> = setOf()
    ): List<EmployeeRequest> {
        // Only the numeric status ids are sent; the default empty set becomes an empty list, and
        // the empty-string defaults are passed through unchanged.
        val statuses = requestStatuses.map { it.requestStatusId }
        return withContext(ioDispatcher) {
            handleRetrofitResponse({
                fetchEmployeeRequests(startDateFormatted, endDateFormatted, requestTypes, statuses)
            }, null)
        }
    }

    /**
     * Get employee requests for the signed in employee.
     */
    suspend fun getEmployeeRequests(): List<EmployeeRequest> {
        // A call written as getEmployeeRequests() resolves to this overload, because Kotlin
        // prefers the candidate that needs no default arguments over the one whose parameters all
        // have defaults.
        return withContext(ioDispatcher) {
            handleRetrofitResponse({
                fetchEmployeeRequests()
            }, null)
        }
    }

    /**
     * Get the available shifts that the signed in employee has access to.
     *
     * @param endDateFormatted the date to get employee available shifts for
     */
    suspend fun getAvailableShifts(
        endDateFormatted: String
    ): List<AvailableShift> {
        val employeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            // The two-argument getAvailableShifts inside the lambda is a different function from
            // this one-parameter method, so this is not a recursive call.
            handleRetrofitResponse({ getAvailableShifts(employeeId, endDateFormatted) }, null)
        }
    }

    /**
     * Get the published schedule weeks for the signed in employee.
     */
    suspend fun getPublishedScheduleWeeks(forceRefresh: Boolean = false): List<PublishedScheduleWeek> {
        // The key combines the WFM base URL, the method name and the employee id, so changing the
        // debug base URL or the employee override reads and writes a separate entry.
        val cacheKey = networkCache.createKey(
            debugToolPreferences.logileBaseUrl,
            "getPublishedScheduleWeeks",
            getLogileEmployeeId()
        )

        // forceRefresh only skips the cache read; the network result is still saved below,
        // replacing the stored entry.
        if (!forceRefresh) {
            networkCache.get(cacheKey)?.let { cachedJson ->
                val moshi = JSONUtil.createMoshi()
                // The cached list is discarded unless every item is a PublishedScheduleWeek
                @Suppress("UNCHECKED_CAST")
                val publishedList: List<PublishedScheduleWeek>? =
                    try {
                        // Only JsonDataException is caught here; other exceptions thrown while
                        // parsing propagate out of this method.
                        JSONUtil.getListTypeAdapter(
                            PublishedScheduleWeek::class.java,
                            moshi
                        ).fromJson(cachedJson) as? List<*>
                    } catch (e: JsonDataException) {
                        Timber.e(e, "Failed convert JSON to list")
                        null
                    }?.takeIf { list -> list.all { it is PublishedScheduleWeek } } as List<PublishedScheduleWeek>?

                if (publishedList != null) {
                    // Returning here skips the network fetch and the call to getAppSettings
                    // entirely.
                    return publishedList
                } else {
                    Timber.e("Unable to deserialize cached JSON for published schedule weeks, clearing and loading from network")
                    // Clears the unreadable entry, then execution falls through to the network
                    // load below.
                    networkCache.forceRefresh(cacheKey)
                }
            }
        }

        return withContext(ioDispatcher) {
            val remoteList: List<PublishedScheduleWeek> =
                handleRetrofitResponse({ GetPublishedScheduleWeeksBlock(this@MySchedule3Repository)() }, null)

            // Costs an extra Salesforce call per refresh. When the setting is null, "12:00" is
            // used and the fallback is logged.
            val refreshTime = getAppSettings().mobileAppSettings.publishedScheduleWeeksCacheTime
                ?: "12:00".also {
                    Timber.e("missing refresh time in app settings")
                }
            // Example: with refreshTime "12:00" at 09:30 the entry expires today at 12:00; at
            // 14:00 the entry instead expires at the coming midnight.
            val expirationTime = getExpirationTime(refreshTime)

            val moshi = JSONUtil.createMoshi()
            // A serialization failure is logged rather than thrown, so the fetched list is still
            // returned to the caller.
            val jsonString = try {
                JSONUtil.getListTypeAdapter(
                    PublishedScheduleWeek::class.java,
                    moshi
                ).toJson(remoteList)
            } catch (e: Exception) {
                Timber.e(e, "Failed to convert list to JSON")
                ""
            }
            // The expiration is an absolute UTC millisecond timestamp rather than a TTL such as
            // CacheTTL.ONE_DAY.
            networkCache.save(cacheKey, jsonString, expirationTime)
            remoteList
        }
    }


    // Expires at the given "H:mm" time today, or at the next midnight once that time has passed.
    private fun getExpirationTime(refreshTime: String): Long {
        val now = LocalDateTime.now()
        // The pattern "H:mm" accepts "9:05" or "12:00"; a value with seconds such as "12:00:00"
        // makes parse throw a DateTimeParseException, which propagates out of
        // getPublishedScheduleWeeks.
        var alarm = LocalTime.parse(
            refreshTime,
            DateTimeFormatter.ofPattern("H:mm")
        ).atDate(LocalDate.now())
        // Equality also rolls over: a refresh time of "12:00" checked at exactly 12:00:00 gives
        // the next midnight, not an already-expired instant.
        if(now >= alarm) {
            alarm = now.plusDays(1).with(LocalTime.MIDNIGHT)
        }
        return DateUtils2.convertLocalDateTimeToUTCMillis(alarm)
    }
    /**
     * Calls the API directly inside the IO context, whereas getEmployeeDetails resolves the id
     * first and goes through fetchEmployeeDetails.
     */
    suspend fun getEmployeeDetail(): EmployeeDetail = withContext(ioDispatcher) {
        handleRetrofitResponse({ logileWebService.api.getEmployeeDetail(getLogileEmployeeId()) }, null)
    }
    suspend fun postShift(transitionScheduleId: Int, comment: String): PostShiftResponse = withContext(ioDispatcher) {
        val id = getLogileEmployeeId()
        val request = PostShiftRequest(id, transitionScheduleId, comment)
        // The request is made here, outside the lambda, so handleRetrofitResponse only unwraps the
        // response that was already received. The same pattern is used by postBid and the cancel
        // methods below.
        val response = logileWebService.api.postShift(request)
        handleRetrofitResponse({ response }, null)
    }
    suspend fun postBid(postId: Int): PostBidResponse  = withContext(ioDispatcher) {
        val response = logileWebService.api.bidShift(postId, getLogileEmployeeId())
        handleRetrofitResponse({ response }, null)
    }

    /**
     * Uses the same deleteRequest endpoint as cancelTimesheetRequest, deleteRequest and
     * cancelTimeOffRequest; among these, only cancelApprovedRequest calls a different endpoint.
     */
    suspend fun cancelBid(requestId: Int): CancelRequestResponse = withContext(ioDispatcher) {
        val response =  logileWebService.api.deleteRequest(requestId, getLogileEmployeeId())
        handleRetrofitResponse({ response }, null)

    }

    suspend fun cancelTimesheetRequest(requestId: Int): CancelRequestResponse = withContext(ioDispatcher) {
        val response =  logileWebService.api.deleteRequest(requestId, getLogileEmployeeId())
        handleRetrofitResponse({ response }, null)
    }

    suspend fun cancelApprovedRequest(requestId: Int): CancelRequestResponse = withContext(ioDispatcher) {
        val response =  logileWebService.api.cancelApprovedRequest(requestId, getLogileEmployeeId())
        handleRetrofitResponse({ response }, null)
    }

    /**
     * Deletes the request with the specified request ID for the current Logile employee.
     *
     * @param requestId The ID of the request to be deleted.
     * @return The result of the delete operation.
     */
    suspend fun deleteRequest(
        requestId: Int,
    ): CancelRequestResponse = withContext(ioDispatcher) {
        val api = logileWebService.api
        val logileEmployeeId = getLogileEmployeeId()
        val response = api.deleteRequest(
            requestId = requestId,
            employeeId = logileEmployeeId,
        )
        handleRetrofitResponse(
            requestFunc = { response },
            synkKey = null,
        )
    }

    /**
     * Cancel a Time Off request with a specific post ID.
     *
     * @param postId The post ID of the Time Off request to be deleted.
     * @return A [CancelRequestResponse] object representing the result of the cancellation operation.
     */
    suspend fun cancelTimeOffRequest(
        postId: Int,
    ): CancelRequestResponse = withContext(ioDispatcher) {
        val api = logileWebService.api
        val logileEmployeeId = getLogileEmployeeId()
        // The Time Off post ID is sent as the requestId of the generic delete call.
        val response = api.deleteRequest(
            requestId = postId,
            employeeId = logileEmployeeId,
        )
        handleRetrofitResponse(
            requestFunc = { response },
            synkKey = null,
        )
    }

    /**
     * Every method here that passes a WFM employee id obtains it through this function, so setting
     * the debug override redirects all of those calls together.
     */
    suspend fun getLogileEmployeeId(): String {
        // Reads only the current stored value and does not wait for later updates. With neither an
        // override nor a stored profile it throws InvalidSalesforceSessionException before any request is sent.
        return getLogileEmployeeIdFlow().first() ?: throw InvalidSalesforceSessionException()
    }

    private fun getLogileEmployeeIdFlow(): Flow<String?> {
        // A blank stored override counts as missing; a missing one is the stored profile's id
        return EmployeeIdFlow(debugToolPreferences.logileEmployeeId.map { it?.ifBlank { null } }, this)
    }

    /**
     * Fails the same way as getLogileEmployeeId, but reads the separate feature-flag override
     * preference.
     */
    private suspend fun getFeatureFlagEmployeeId(): String {
        return getFeatureFlagEmployeeIdFlow().first() ?: throw InvalidSalesforceSessionException()
    }

    private fun getFeatureFlagEmployeeIdFlow(): Flow<String?> {
        // A blank stored override counts as missing; a missing one is the stored profile's id
        return EmployeeIdFlow(debugToolPreferences.getFeatureFlagEmployeeId().map { it?.ifBlank { null } }, this)
    }

    /** Fetches the list of in-app announcements */
    suspend fun getInAppAnnouncement(): List<AnnouncementResponse> {
        return withContext(ioDispatcher) {
            val employeeId = getInAppAnnouncementEmployeeId()
            // The app name is fixed, and only the employee id varies between calls.
            val endpoint = "/services/apexrest/app-announcements?app=pnet-myschedule3&employeeId=$employeeId"
            val request = baseSalesforceService.getRestRequest(RestRequest.RestMethod.GET, endpoint)
            val listResponse = baseSalesforceService.getSyncNonNullResponse(request)

            val adapter = JSONUtil.getListTypeAdapter(
                AnnouncementResponse::class.java,
                AnnouncementMoshiUtil.moshiAdapter,
            )
            // fromJson can return null for a JSON null body, which then falls through to the
            // JsonDataException below.
            val parsedList = adapter.fromJson(listResponse.asString())
            // Only accept the list when every element is an AnnouncementResponse
            val parsedResponse = parsedList?.filterIsInstance<AnnouncementResponse>()
                ?.takeIf { it.size == parsedList.size }
            // Example: a parsed list of three elements where one is not an AnnouncementResponse
            // filters to two; the sizes differ, so takeIf yields null and this line throws.
            parsedResponse ?: throw JsonDataException("Unable to parse JSON response as list")
        }
    }

    /** Dismisses the given announcement for the current user by making a POST request to the announcements API. */
    suspend fun dismissAnnouncements(announcementId: String) {
        // Resolved before switching to ioDispatcher, so a missing id fails before the request body
        // is built.
        val employeeId = getInAppAnnouncementEmployeeId()
        val body = JSONObject().apply {
            put("id", announcementId)
            put("employeeId", employeeId)
        }
        withContext(ioDispatcher) {
            val request = baseSalesforceService.getRestRequest(
                RestRequest.RestMethod.POST,
                "/services/apexrest/app-announcements/dismiss",
                body,
            )
            // The response is not read; the call is made only for its effect on the server.
            baseSalesforceService.getSyncNonNullResponse(request)
        }
    }


    /** Get the workflow for availability requests */
    suspend fun getAvailabilityRequestWorkflow(): RequestWorkflow =
        getRequestWorkflow(EmployeeRequestType.Availability.requestType, null)

    /** Get the request workflows of the current employee straight from the network */
    suspend fun getTimesheetRequestWorkflow(): List<RequestWorkflow> =
        handleRetrofitResponse({ logileWebService.api.getRequestWorkflowList(getLogileEmployeeId()) }, null)

    /**
     * Returns one workflow from the employee's full list, which is cached for one day. It runs on
     * the caller's dispatcher, not ioDispatcher.
     */
    suspend fun getRequestWorkflow(requestTypeId: Int, payTypeId: Int? = null): RequestWorkflow {
        /** loads the request workflow from the network and adds it to the cache
         *
         * @return list of workflows
         */
        suspend fun loadFromNetwork(): List<RequestWorkflow> {
            // The whole list is cached rather than the single match, so later lookups for other
            // request types can be answered from the same entry.
            val workflowList = handleRetrofitResponse({ logileWebService.api.getRequestWorkflowList(getLogileEmployeeId()) }, null)
            networkCache.save(
                "Workflow_Request_Cache_Key", workflowList.fromList(),
                CacheTTL.ONE_DAY
            )

            return workflowList
        }

        //try checking if we have a cache
        val cacheContent = networkCache.get("Workflow_Request_Cache_Key")

        val workflowList = if (cacheContent == null) {
            loadFromNetwork()
        } else {
            // toList returns null when the cached JSON cannot be turned into a list; the entry is
            // then cleared and the list is reloaded from the network.
            cacheContent.toList<RequestWorkflow>() ?: run {
                // something went wrong with the cache
                Timber.e("Unable to deserialize cached JSON for request workflow list, clearingand loading from network")
                networkCache.forceRefresh("Workflow_Request_Cache_Key")
                loadFromNetwork()
            }
        }

        // first throws NoSuchElementException when nothing matches. Example: requestTypeId 3 with
        // payTypeId null skips an entry of type 3 whose payTypeId is 7.
        return workflowList.first { it.requestTypeId == requestTypeId && it.payTypeId == payTypeId }
    }


    /** Get the reason codes for the employee request type */
    suspend fun getRequestReasonCodes(requestType: EmployeeRequestType): List<ConfigurationItem> =
        withContext(ioDispatcher) {
            handleRetrofitResponse({
                GetRequestReasonCodesBlock(this@MySchedule3Repository, requestType)()
            }, null)
        }

    /** gets the pay codes for the employee request for a given request start date */
    suspend fun getEmployeeRequestPayTypes(requestStartDateFormatted: String): List<ConfigurationItem> =
        withContext(ioDispatcher) {
            handleRetrofitResponse({
                fetchEmployeeRequestPayTypes(requestStartDateFormatted)
            }, null)
        }

    /** Fetch a list of user profiles for the ids provided
     * @param employeeIds the set of employee ids of the users whose profiles we want
     */
    suspend fun fetchUserProfiles(employeeIds: Set<String>): List<Ms3UserProfile> {
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled. Example: {"12", "O'Neil"} becomes ('12', 'O\'Neil'); an empty set becomes "()".
        val employeeIdListQuery = employeeIds.joinToString(prefix = "(", separator = ", ", postfix = ")") { "'" + it.replace("\\", "\\\\").replace("'", "\\'") + "'" }
        val query = """
        SELECT FirstName
        , Raw_LastName__c
        , FullPhotoUrl
        , IsProfilePhotoActive
        , Employee_ID__c
        FROM User
        WHERE Employee_ID__c IN $employeeIdListQuery
        """.trimIndent()

        // No withContext here, so the synchronous query runs on the calling coroutine's
        // dispatcher.
        val request = coreSalesforceWebService.getRequestForQuery(query)
        val response = coreSalesforceWebService.getSyncNonNullResponse(request)
        return try {
            // Any failure, including a missing "records" attribute or an unparseable list hitting
            // the !!, is rethrown as IllegalArgumentException carrying the raw response text, and
            // the original cause is not kept.
            JSONUtil.parseStringFromAttribute(response, "records")!!.toList<Ms3UserProfile>()!!
        } catch (e: Exception) {
            throw IllegalArgumentException("Couldn't convert response to list: ${response.asString()}")
        }
    }


    /**
     * The InApp Announcements api needs the employee id. By default this is the employee id of the
     * persisted user profile; for testing we allow a debug override of this value.
     */
    private suspend fun getInAppAnnouncementEmployeeId(): String {
        // The override applies only when the flag is exactly true. If it is on but no override id
        // is stored, the method throws instead of falling back to the profile id.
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
     * @param synkKey The synk client we wish to store the success or failure of this request.
     */
    internal suspend fun <T : Any> handleRetrofitResponse(requestFunc: suspend () -> Response<T>, synkKey: String? = null): T {
        // For callers that already executed the request, invoking requestFunc just returns that
        // finished response.
        val response: Response<T> = requestFunc() // This invokes the request
        return if (response.isSuccessful){
            synkKey?.let { Synk.syncSuccess(it) }
            // A successful response must carry a body; if body() returns null, the !! throws a
            // NullPointerException.
            response.body()!!
        }
        else {
            synkKey?.let { Synk.syncFailure(it) }
            // Read once into a local, because the error body stream can only be consumed one time.
            val errorBodyString = response.errorBody()?.string()
            if (errorBodyString != null){
                try {
                    // Example: the error body {"message":"Shift\nfull"} becomes Ms3Exception("WFM
                    // Error", "Shift full"). Non-JSON text or a missing "message" key raises
                    // JSONException, which is replaced by the generic message below.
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
        // No synkKey is passed, so the default null applies and no Synk outcome is recorded.
        val id = getLogileEmployeeId()
        return withContext(ioDispatcher){
            handleRetrofitResponse({GetGigOrgsListBlock(this@MySchedule3Repository, id)()})
        }
    }

    suspend fun getEmployeeDetails(): EmployeeDetail {
        return withContext(ioDispatcher) {
            val id = getLogileEmployeeId()
            handleRetrofitResponse({fetchEmployeeDetails(id)})
        }
    }

    /**
     * Submit gig requests for the specified departments.
     */
    suspend fun submitNetWorkingRequest(deptIdList: List<Int>): List<GigResponse> {
        return withContext(ioDispatcher){
            val id = getLogileEmployeeId()
            // The start date comes from UseCaseNetWorkStoreLocations, not from the caller;
            // isClearData false marks this as an add.
            val gigRequest = GigRequest(
                id,
                UseCaseNetWorkStoreLocations.getGigRequestStartDate(),
                gigToDeptIdList = deptIdList,
                isClearData = false
            )
            // The two-argument submitNetWorkingRequest taking the repository is a different
            // function, so this is not recursion.
            handleRetrofitResponse({submitNetWorkingRequest(this@MySchedule3Repository, gigRequest)})
        }
    }

    /**
     * Delete gig requests from specified departments
     */
    suspend fun deleteNetworkingRequest(deptIdList: List<Int>): List<GigResponse>{
        return withContext(ioDispatcher){
            val id = getLogileEmployeeId()
            // Same request shape as a submission; only isClearData true tells the server to remove
            // the listed departments.
            val gigRequest = GigRequest(
                id,
                UseCaseNetWorkStoreLocations.getGigRequestStartDate(),
                isClearData = true,
                gigToDeptIdList = deptIdList
            )
            handleRetrofitResponse({deleteNetworkingRequest(gigRequest)})
        }
    }
    // endregion

    suspend fun submitAvailabilityRequest(request: AvailabilityRequest): EmployeeRequest? =
        withContext(ioDispatcher) { handleRetrofitResponse({ submitAvailabilityRequest(this@MySchedule3Repository, request) }, null) }

    suspend fun submitPreferredHoursRequest(request: PreferredHoursRequest) {
        // The parsed response is discarded; only a failure, surfaced as an exception, reaches the
        // caller.
        withContext(ioDispatcher) { handleRetrofitResponse({ submitPreferredHoursRequest(this@MySchedule3Repository, request) }, null) }
    }

    /**
     * Runs on the caller's dispatcher; the home location text from the profile repository is
     * converted by LocationNumber.parse.
     */
    suspend fun fetchUserHomeLocationNumber(): LocationNumber {
        val employeeId = getLogileEmployeeId()
        return LocationNumber.parse(userProfileRepository.fetchUserHomeLocation(employeeId))
    }

    suspend fun getAvailability(startDate: String, endDate: String): AvailabilityList {
        val employeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            handleRetrofitResponse({ getAvailability(employeeId, startDate, endDate) }, null)
        }
    }

    suspend fun getEmployeeTimesheets(startDate: String, endDate: String): List<TimesheetsData> {
        val employeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            // The inner withContext decides where the fetch runs, so this work executes on
            // defaultDispatcher despite the outer ioDispatcher switch.
            withContext(defaultDispatcher) {
                fetchEmployeeTimesheets(startDate, endDate, employeeId)
            }
        }
    }

    suspend fun getEmployeeAdjustments(
        startDate: String,
        endDate: String
    ): List<EmployeeAdjustments> {
        val employeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            withContext(defaultDispatcher) {
                fetchEmployeeAdjustments(startDate, endDate, employeeId)
            }
        }
    }

    suspend fun getUserPreferences(): Ms3UserPreferences =
        withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            // The success flag is not checked here, so an error payload is parsed as preferences;
            // if Moshi yields null, the cast throws.
            val response = preferencesService.getUserPreferences(logileEmployeeId)
            return@withContext JSONUtil
                .createMoshi()
                .adapter(Ms3UserPreferences::class.java)
                .fromJson(response.asString()) as Ms3UserPreferences
        }

    suspend fun updatePreferences(
        maxHoursPerWeek: String,
        minHoursPerWeek: String,
    ): Ms3UserPreferences =
        withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            val response = preferencesService.updateUserPreferences(logileEmployeeId, maxHoursPerWeek, minHoursPerWeek)
            val responseBody = response.asString()
            // Example failure body: {"errors":[{"userMessage":"Max must exceed min"}]} throws
            // Exception("Max must exceed min"). An empty array or a missing key throws
            // JSONException instead.
            when (response.isSuccess) {
                true -> {
                    return@withContext JSONUtil
                        .createMoshi()
                        .adapter(Ms3UserPreferences::class.java)
                        .fromJson(response.asString()) as Ms3UserPreferences
                }

                false -> {
                    // Surface the first user-facing error message returned by the service
                    val trailhead =
                        JSONObject(responseBody)
                            .getJSONArray("errors")
                            .getJSONObject(0)
                            .getString("userMessage")
                    throw Exception(trailhead)
                }
            }
        }

    // Requests
    suspend fun submitBenefitRequest(request: BenefitRequest): EmployeeRequest {
        // The employeeId the caller set is always replaced with the resolved signed-in id before
        // the request is submitted.
        val updatedRequest =
            request.copy(
                employeeId = getLogileEmployeeId(),
            )
        return withContext(ioDispatcher) {
            handleRetrofitResponse(
                requestFunc = {
                    submitBenefitRequest(this@MySchedule3Repository, updatedRequest)
                },
                synkKey = null,
            )
        }
    }

    suspend fun submitTimeOffRequest(request: UnpaidTimeOffRequest): EmployeeRequest {
        // As with benefit requests, any employeeId on the incoming request is overwritten with the
        // resolved id.
        val requestWithId =
            request.copy(
                employeeId = getLogileEmployeeId(),
            )
        return withContext(ioDispatcher) {
            handleRetrofitResponse(
                requestFunc = {
                    submitTimeOffRequest(this@MySchedule3Repository, requestWithId)
                },
                synkKey = null,
            )
        }
    }

    suspend fun submitPunchRequest(request: PunchRequest): EmployeeRequest {
        // The resolved id replaces the caller's employeeId; resolution happens before the IO
        // switch, so a missing id fails without a request.
        val updatedRequest =
            request.copy(
                employeeId = getLogileEmployeeId(),
            )
        return withContext(ioDispatcher) {
            handleRetrofitResponse(
                requestFunc = {
                    submitPunchRequest(this@MySchedule3Repository, updatedRequest)
                },
                synkKey = null,
            )
        }
    }

    /***********************  TIMESHEET EXCEPTION REQUESTS **********************/

    suspend fun getEmployeeTimesheetExceptions(
        startDate: String,
        endDate: String
    ): List<TimesheetExceptionsRemote> {
        val logileEmployeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            handleRetrofitResponse<List<TimesheetExceptionsRemote>>({
                fetchEmployeeTimesheetExceptions(startDate, endDate, logileEmployeeId)
            }, null)
        }
    }

    /**
     * Sends no employee id from here; the block receives only the repository.
     */
    suspend fun getPunchLocations(): List<PunchesStore> {
        return withContext(ioDispatcher) {
            handleRetrofitResponse<List<PunchesStore>>({
                GetPunchLocationsBlock(this@MySchedule3Repository)()
            }, null)
        }
    }

    suspend fun getPunchDepartments(locationName: String?): List<PunchesDepartment> {
        return withContext(ioDispatcher) {
            handleRetrofitResponse<List<PunchesDepartment>>({
                // Although the parameter is nullable, a null locationName throws
                // NullPointerException at this !! before any request is made.
                GetPunchDepartmentsBlock(this@MySchedule3Repository, locationName!!)()
            }, null)
        }
    }

    /***********************  AVAILABILITY  ***********************/
    suspend fun getEmployeeWorkGroupValues(): EmployeeWorkGroupResponse {
        return withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            handleRetrofitResponse<EmployeeWorkGroupResponse>({
                fetchEmployeeWorkGroupValues(logileEmployeeId)
            }, null)
        }
    }

    suspend fun getEmployeePreferredHours(startDate: String): EmployeePreferredHoursResponse {
        return withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            handleRetrofitResponse<EmployeePreferredHoursResponse>({
                fetchEmployeePreferredHours(logileEmployeeId, startDate)
            }, null)
        }
    }

    /********************** EMPLOYEE REQUEST *************************/

    fun getMobileClockInLocationOverride(): Flow<Boolean> =
        debugToolPreferences.getMobileClockInLocationOverride()

    suspend fun findEmployeeRequest(requestId: Int): EmployeeRequest {
        return withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            // The two-argument findEmployeeRequest inside the lambda is a separate function, not
            // this method.
            handleRetrofitResponse<EmployeeRequest>({
                findEmployeeRequest(requestId, logileEmployeeId)
            }, null)
        }
    }
}

/**
 * Because T is declared out and Failure extends MySchedule3Failable<Nothing>, one Failure value
 * can be used wherever any MySchedule3Failable<T> is expected.
 */
sealed class MySchedule3Failable<out T> {
    data class Success<T>(val value: T) : MySchedule3Failable<T>()
    data class Failure(val value: String) : MySchedule3Failable<Nothing>()
}

/**
 * Error keeps the type parameter and allows a null message, so callers must handle an error that
 * has no text.
 */
sealed class MySchedule3ModelResult<out T> {
    data class Success<T>(val value: T) : MySchedule3ModelResult<T>()
    data class Error<out T>(val message: String?) : MySchedule3ModelResult<T>()
}

/**
 * Serializes the workflow list for the cache; the reified T is fixed at each call site because the
 * function is inline.
 */
private inline fun <reified T : Any> List<T>.fromList(): String = JSONUtil.convertListToJson(this)

/**
 * A null result signals that the JSON could not be read as a list. getRequestWorkflow handles it
 * by reloading from the network, while fetchUserProfiles turns it into an exception.
 */
private inline fun <reified T> String.toList(): List<T>? = JSONUtil.getListFromJson<T>(this)
