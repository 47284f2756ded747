/*
 * Wraps the scheduling feature's remote calls and turns each raw reply into a NetworkResult or a
 * model. Staff groups, locations, tasks, lane assignments, shifts, shift settings, rosters and
 * announcements come from Salesforce REST calls through salesforceService and
 * coreSalesforceWebService, and employee schedules come from LogileWebService. Requests run on
 * ioDispatcher, and most JSON parsing hops to defaultDispatcher. handleSalesforceResponse is the
 * shared gate: a null or unsuccessful reply becomes a Failure carrying the server's first error,
 * and a successful one goes to a per-endpoint parser. Settings updates write to the server and
 * then patch the caller's Settings copy locally instead of refetching.
 */
package com.soldavex.msm2.repository

import android.content.Context
import com.soldavex.core.base.repository.BaseDatabaseRepository
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.announcement.AnnouncementMoshiUtil
import com.soldavex.core.features.announcement.AnnouncementResponse
import com.soldavex.core.features.common.SalesforceAppSettings
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.R
import com.soldavex.msm2.models.ActionId
import com.soldavex.msm2.models.LaneAssignmentResponse
import com.soldavex.msm2.models.Msm2BaseResponse
import com.soldavex.msm2.models.Msm2PartnerDetails
import com.soldavex.msm2.models.RosterEntry
import com.soldavex.msm2.models.ShiftActivity
import com.soldavex.msm2.models.ShiftDataPackage
import com.soldavex.msm2.models.TasksResponse
import com.soldavex.msm2.models.UserDefaults
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.MigratedLogileResponse
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.location.StaffGroupRbac
import com.soldavex.msm2.models.schedule.SegmentOverride
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.soldavex.msm2.models.shiftsResponse.Status
import com.soldavex.msm2.models.shiftsettings.ActivityUpdate
import com.soldavex.msm2.models.shiftsettings.BufferUpdate
import com.soldavex.msm2.models.shiftsettings.HighlightUpdate
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.models.shiftsettings.ShiftSettingUpdate
import com.soldavex.msm2.models.shiftsettings.ShiftSettingsResponse
import com.soldavex.msm2.utils.MSM2MoshiUtil
import com.soldavex.myschedule2.logile.EmployeeSchedule
import com.soldavex.myschedule2.logile.LogileWebService
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injection point shares this one instance. All constructor properties
 * are read-only vals.
 */
@Singleton
class MSM2Repository @Inject constructor(
    @ApplicationContext private val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,

    internal val salesforceService: MSM2SalesforceService,
    private val logile: LogileWebService,
    val userProfileRepository: UserProfileRepository,
    val debugToolPreferences: DebugToolPreferences,
    val coreSalesforceWebService: CoreSalesforceWebService
) : BaseDatabaseRepository() {
    /**
     * Reified T lets T::class.java pick the Moshi adapter at runtime, which is why the function is
     * inline. A null parse becomes ConversionFailure. If the envelope lists errors, the first one
     * becomes a Failure. Only JsonDataException and IOException are turned into Failure here; any
     * other exception reaches the caller. This method does not look at HTTP status itself, so
     * error bodies are judged by their errors array.
     */
    private suspend inline fun <reified T : Msm2BaseResponse> parseMsm2ApiStandardResponse(response: RestResponse, tag: String): NetworkResult<T> = withContext(defaultDispatcher) {
        try {
            val data = JSONUtil.createMoshi().adapter(T::class.java).fromJson(response.asString())
            val error = data?.errors?.firstOrNull()
            when {
                data == null -> NetworkResult.ConversionFailure()
                // The user-facing message is preferred, with the system message as fallback. For
                // example, {"errors":[{"systemMessage":"x"}]} yields Failure("x").
                error != null -> NetworkResult.Failure(Throwable(error.userMessage ?: error.systemMessage))
                else -> NetworkResult.Success(data)
            }
        } catch (e: JsonDataException) {
            // The caller-supplied tag makes the log line name the endpoint that failed.
            Timber.tag(tag).e(e)
            NetworkResult.Failure(e)
        } catch (e: IOException) {
            Timber.tag(tag).e(e)
            NetworkResult.Failure(e)
        }
    }

    /**
     * Runs the request and returns the body on a 2xx status, which may be null. Any other status
     * throws retrofit2.HttpException, so callers must be ready to catch it.
     */
    internal suspend fun <T> handleLogileResponse(requestFunc: suspend () -> retrofit2.Response<T>) = requestFunc()
        .run { if (isSuccessful) body() else throw retrofit2.HttpException(this) }

    // region Staff Groups
    private fun handleSuccessfulStaffGroupData(response: RestResponse): NetworkResult<List<StaffGroup>> {
        // Logs the whole body at verbose level before parsing.
        Timber.v("response: ${response.asString()}")
        return try {
            val parsed = JSONUtil.getListTypeAdapter(StaffGroupRbac::class.java, JSONUtil.createMoshi()).fromJson(response.asString())
            // Only accept the list when every element has the expected type
            val data = parsed?.filterIsInstance<StaffGroupRbac>()?.takeIf { it.size == parsed?.size }
                ?: throw JsonDataException("Unable to parse JSON response as list")

            // One StaffGroupRbac can expand into several StaffGroup entries. The merged list is
            // sorted ascending by id, so server order does not matter.
            NetworkResult.Success(data.flatMap { it.convertToStaffGroup() }.sortedBy { it.id })
        } catch (e: JSONException) {
            // JSON errors are returned as Failure rather than thrown.
            NetworkResult.Failure(e)
        } catch (e: JsonDataException) {
            NetworkResult.Failure(e)
        }
    }

    /**
     * The employee ID is taken from the debug override first, then from the persisted user
     * profile. The raw reply goes straight to the list parser without the isSuccess check in
     * handleSalesforceResponse, so a JSON error object surfaces as a parse Failure.
     */
    suspend fun getStaffGroups(locationId: String): NetworkResult<List<StaffGroup>> = withContext(ioDispatcher) {
        salesforceService.getStaffGroup(
            debugToolPreferences.msmEmployeeId.first()
                ?: userProfileRepository.getPersistenceUserProfile()?.employeeId
                ?: run {
                    // This case is only logged, and the request is still sent with an empty
                    // employee ID.
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    ""
                },
            locationId
        ).let(::handleSuccessfulStaffGroupData)
    }

    /**
     * The fetch runs on ioDispatcher and the status check on defaultDispatcher. A null body
     * becomes an empty list, while a non-2xx status throws HttpException out of this method.
     */
    suspend fun getEmployeeSchedule(employeeId: String, startDateFormatted: String, endDateFormatted: String, payTypeCodes: String): List<EmployeeSchedule> = withContext(ioDispatcher) {
        logile.api.getEmployeeSchedules(employeeId, startDateFormatted, endDateFormatted, payTypeCodes)
            .let { response -> withContext(defaultDispatcher) { handleLogileResponse { response } ?: emptyList() } }
    }
    // endregion

    // region Settings
    suspend fun getUserDefaults(id: String): NetworkResult<UserDefaults> = withContext(ioDispatcher) {
        // Uses the standard envelope parser, so an errors array in the body yields Failure even
        // when the data parsed.
        salesforceService.getUserDefaults(id).let { parseMsm2ApiStandardResponse(it, "getUserDefaults") } }
    // endregion


    // region Locations
    private fun handleSuccessfulLocationData(response: RestResponse): NetworkResult<List<Location>> {
        // Verbose log of the full body, as in the staff group parser.
        Timber.v("response: ${response.asString()}")
        return try {
            // Applies the same all-or-nothing element check as the staff group parser. Unlike that
            // parser, it does no sorting, so server order is kept.
            val parsed = JSONUtil.getListTypeAdapter(Location::class.java, JSONUtil.createMoshi()).fromJson(response.asString())
            val data = parsed?.filterIsInstance<Location>()?.takeIf { it.size == parsed?.size }
                ?: throw JsonDataException("Unable to parse JSON response as list")

            // The list is handed on exactly as parsed, with no conversion step.
            NetworkResult.Success(data)
        } catch (e: JSONException) {
            NetworkResult.Failure(e)
        } catch (e: JsonDataException) {
            NetworkResult.Failure(e)
        }
    }

    /**
     * The reply passes through handleSalesforceResponse, so an unsuccessful call carries the
     * server's error text instead of reaching the parser.
     */
    suspend fun getUserLocations(id: String): NetworkResult<List<Location>> = withContext(ioDispatcher) {
        salesforceService.getLocations(id)
            .let { handleSalesforceResponse(it, ::handleSuccessfulLocationData) }
    }

    /**
     * The suppression covers the list cast below, which is reached only after the all { it is
     * MigratedLogileResponse } check has passed.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMigratedToLogileResponse(storeId: String): NetworkResult<List<MigratedLogileResponse>> = withContext(ioDispatcher) {
        // The service already returns a NetworkResult. On success, the "records" attribute is
        // pulled out and parsed as a list. A missing attribute, a null parse or a wrong element
        // type all end in ConversionFailure, and a Failure is passed on with its original error.
        when (val response = salesforceService.getLocationLogileMigratedResponse(storeId)) {
            is NetworkResult.Success -> {
                val moshi = JSONUtil.createMoshi()
                // A fresh Moshi instance is built for this parse.
                JSONUtil.parseStringFromAttribute(response.data, "records")
                    ?.let { json ->
                        try {
                            // The parsed list is kept only when every element has the expected
                            // type.
                            JSONUtil.getListTypeAdapter(MigratedLogileResponse::class.java, moshi).fromJson(json)
                                ?.takeIf { list -> list.all { it is MigratedLogileResponse } }
                                ?.let { list -> list as List<MigratedLogileResponse> }
                        } catch (exception: JsonDataException) {
                            // Logs the failure and yields null, so the chain below returns
                            // ConversionFailure.
                            Timber.e(exception, "Failed convert JSON to list")
                            null
                        }
                    }
                    ?.let { NetworkResult.Success(it) }
                    ?: NetworkResult.ConversionFailure()
            }
            is NetworkResult.Failure -> NetworkResult.Failure(response.error)
        }
    }
    // endregion

    // region Tasks
    suspend fun getTasks(staffGroupId: String): NetworkResult<TasksResponse> = withContext(ioDispatcher) {
        // The service takes a list of staff group IDs, so the single ID is wrapped.
        salesforceService.getTasks(listOf(staffGroupId))
            .let { parseMsm2ApiStandardResponse(it, "getTasks") }
    }
    // endregion

    // region Lane Assignments
    suspend fun getLaneAssignments(locationId: String, staffGroupId: String): NetworkResult<LaneAssignmentResponse> = withContext(ioDispatcher) {
        // Uses the standard envelope parser, tagged for logging.
        salesforceService.getLaneAssignments(locationId, staffGroupId)
            .let { parseMsm2ApiStandardResponse(it, "getLaneAssignments") }
    }
    // endregion

    suspend fun getPartnerProfileDetails(employeeId: String): NetworkResult<Msm2PartnerDetails> = withContext(ioDispatcher) {
        // Uses the standard envelope parser, tagged for logging.
        salesforceService.getPartnerProfileDetails(employeeId)
            .let { parseMsm2ApiStandardResponse(it, "getPartnerProfileDetails") }
    }

    // region Shifts
    private suspend fun getInAppAnnouncementEmployeeId(): String = (
        when (debugToolPreferences.getInAppAnnouncementOverride().first()) {
            // When the override flag is true, only the debug ID is used. If that ID is null, the
            // method throws InvalidSalesforceSessionException rather than falling back to the
            // profile. A flag that is false or null uses the profile's ID.
            true -> debugToolPreferences.getInAppAnnouncementEmployeeId().first()
            else -> userProfileRepository.getPersistenceUserProfile()?.employeeId
        }
    ) ?: throw InvalidSalesforceSessionException()

    /**
     * Runs up to three requests at once and folds their results into one ShiftDataPackage.
     * Settings and lane assignments are requested only for the first staff group. With an empty
     * staffGroups list, only shifts are fetched and the settings fall back to Settings.default().
     */
    suspend fun getShiftsDataPackage(storeLocationId: String, staffGroups: List<StaffGroup>, date: LocalDate? = null): ShiftDataPackage {
        // A null date stays null, so the shifts request gets no date string.
        val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val formattedDate = date?.let { dateFormat.format(it) }

        val getShiftsRequest: Deferred<NetworkResult<ShiftsResponse>>
        var shiftSettingsRequest: Deferred<NetworkResult<Settings>>? = null
        var laneAssignmentsRequest: Deferred<NetworkResult<LaneAssignmentResponse>>? = null
        // withContext does not return until its async children finish, so the await calls below
        // only unwrap results that are already complete.
        withContext(Dispatchers.IO) {
            getShiftsRequest = async { getShiftsData(storeLocationId, staffGroups, formattedDate) }
            staffGroups.firstOrNull()?.let { staffGroup ->
                shiftSettingsRequest = async { getShiftsSetting(storeLocationId, staffGroup.id) }
                laneAssignmentsRequest = async { getLaneAssignments(storeLocationId, staffGroup.id) }
            }
        }
        val shiftsResponse = getShiftsRequest.await()
        val shiftSettings = shiftSettingsRequest?.await()
        val laneAssignments = laneAssignmentsRequest?.await()

        // Each failed or missing part degrades on its own. Failed shifts or lane assignments
        // become null, and failed settings become Settings.default().
        return ShiftDataPackage(
            (shiftsResponse as? NetworkResult.Success<ShiftsResponse>)?.data?.shifts,
            (shiftSettings as? NetworkResult.Success<Settings>)?.data ?: Settings.default(),
            (laneAssignments as? NetworkResult.Success<LaneAssignmentResponse>)?.data?.laneAssignments,
            when {
                // A Success can still carry errors, because handleSuccessfulShiftsData checks only
                // the status field. In that case the first userMessage is reported, or a fixed
                // text when it is null.
                shiftsResponse is NetworkResult.Success && !shiftsResponse.data.errors.isNullOrEmpty() -> Throwable(shiftsResponse.data.errors?.firstOrNull()?.userMessage ?: "Error user message was empty for shifts")
                shiftsResponse is NetworkResult.Failure -> shiftsResponse.error
                else -> null
            },
            when {
                // When both secondary requests fail, only the settings error is kept; a lane
                // assignment failure shows only if settings did not fail.
                shiftSettings is NetworkResult.Failure -> shiftSettings.error
                laneAssignments is NetworkResult.Failure -> laneAssignments.error
                else -> null
            }
        )
    }

    /**
     * Sends only the staff group IDs, with the date string passed on unchanged. An IOException
     * from the call or the parse becomes Failure, and other exceptions propagate.
     */
    internal suspend fun getShiftsData(storeLocationNumber: String, staffGroups: List<StaffGroup>, date: String? = null): NetworkResult<ShiftsResponse> = try {
        val staffGroupIds = staffGroups.map(StaffGroup::id)
        withContext(ioDispatcher) {
            salesforceService.getShiftsData(storeLocationNumber, staffGroupIds, date)
                .let { withContext(defaultDispatcher) {
                    handleSuccessfulShiftsData(it)
                } }
        }
    } catch (e: IOException) {
        NetworkResult.Failure(e)
    }

    /**
     * Parses with MSM2MoshiUtil.moshiAdapter rather than JSONUtil.createMoshi(). Success requires
     * status SUCCESS. Any other status becomes Failure with the first error's userMessage, which
     * may be null.
     */
    internal fun handleSuccessfulShiftsData(restResponse: RestResponse): NetworkResult<ShiftsResponse> {
        Timber.v("response: ${restResponse.asString()}")
        return try {
            val data = MSM2MoshiUtil.moshiAdapter.adapter(ShiftsResponse::class.java).fromJson(restResponse.asString()) as ShiftsResponse

            if (data.status == Status.SUCCESS) {
                NetworkResult.Success(data)
            } else {
                val error = data.errors?.firstOrNull()
                NetworkResult.Failure(Throwable(error?.userMessage))
            }
        } catch (ex: JSONException) {
            NetworkResult.Failure(ex)
        } catch (ex: JsonDataException) {
            NetworkResult.Failure(ex)
        }
    }

    /**
     * Like the other shift mutations below, this returns the server's updated ShiftsResponse,
     * parsed through handleSuccessfulShiftsData once handleSalesforceResponse accepts the reply.
     */
    suspend fun updateShift(locationId: String, staffGroupId: String, shiftId: String, actionId: ActionId, lastUpdateId: String): NetworkResult<ShiftsResponse> = withContext(ioDispatcher) {
        salesforceService.updateShift(locationId, staffGroupId, shiftId, actionId, lastUpdateId)
            .let { withContext(defaultDispatcher) { handleSalesforceResponse(it, ::handleSuccessfulShiftsData) } }
    }

    // Shift Notes
    internal fun handleShiftNotesResponse(response: RestResponse) = if (response.isSuccess) {
        // Through handleSalesforceResponse this is reached only on success, so the else branch
        // matters only for direct calls. The raw RestResponse is returned as the data.
        NetworkResult.Success(response)
    } else {
        NetworkResult.Failure(Throwable("Could not save notes"))
    }

    /**
     * Notes are sent as given, and the caller receives the raw reply on success.
     */
    suspend fun updateShiftNotes(shiftId: String, locationId: String, staffGroupId: String, notes: String): NetworkResult<RestResponse> = withContext(ioDispatcher) {
        salesforceService.updateShiftNotes(shiftId, locationId, staffGroupId, notes)
            .let { withContext(defaultDispatcher) { handleSalesforceResponse(it, ::handleShiftNotesResponse) } }
    }
    // endregion

    // region Shift Settings
    internal fun handleSuccessfulShiftSettings(repository: MSM2Repository, response: RestResponse): NetworkResult<Settings> =
        try {
            (JSONUtil.createMoshi().adapter(ShiftSettingsResponse::class.java).fromJson(response.asString()) as ShiftSettingsResponse).let {
                // Settings are read once so the null check and the Success value use the same
                // value.
                val settings = it.settings

                // Success needs both status SUCCESS and a non-null settings object; anything else
                // counts as a failure.
                if (it.status == Status.SUCCESS && settings != null) {
                    NetworkResult.Success<Settings>(settings)
                } else {
                    // For logging, this prefers systemMessage over userMessage, the reverse of the
                    // other parsers, and falls back to a fixed text.
                    val errorText = it.errors?.firstOrNull()?.systemMessage ?: it.errors?.firstOrNull()?.userMessage ?: "An error occurred while getting shifts settings"
                    Timber.e(errorText)
                    // The server message is only logged. The user always sees the localized "no
                    // settings for location" text.
                    NetworkResult.Failure(Throwable(repository.context.getString(R.string.msm2_settings_no_settings_for_location_text)))
                }
            }
        } catch (ex: JsonDataException) {
            // Only JsonDataException is caught here, and it becomes Failure.
            NetworkResult.Failure(ex)
        }

    /**
     * The reply is parsed directly as a ShiftSettingsResponse, without handleSalesforceResponse,
     * so error replies are judged by their status and errors fields.
     */
    suspend fun getShiftsSetting(locationId: String, staffGroupId: String): NetworkResult<Settings> = withContext(ioDispatcher) {
        salesforceService.getShiftsSettings(locationId, staffGroupId)
            .let { withContext(defaultDispatcher) { handleSuccessfulShiftSettings(this@MSM2Repository, it) } }
    }

    suspend fun fetchRoster(
        homeLocation: String,
        departmentNumbers: List<String>,
        taskPreferences: List<String>? = null
    ): NetworkResult<List<RosterEntry>> =withContext(ioDispatcher) {
        // taskPreferences is passed through as given, including null. Status and error handling
        // come from handleSalesforceResponse.
        salesforceService.fetchRoster(homeLocation, departmentNumbers, taskPreferences)
            .let { response ->
                handleSalesforceResponse(response) {
                    // The SOQL response holds the users under "records". Unlike the other list
                    // parsers, elements of the wrong type are silently dropped here rather than
                    // failing the whole response.
                    JSONUtil.getListTypeAdapter(RosterEntry::class.java, JSONUtil.createMoshi())
                        .fromJson(JSONObject(it.asString()).getJSONArray("records").toString())
                        ?.filterIsInstance<RosterEntry>()
                        ?.let { entries -> NetworkResult.Success(entries) }
                        ?: NetworkResult.ConversionFailure()
                }
            }
    }

    /**
     * Writes the buffer change, then on success patches currentSettings locally; the server's
     * reply body is not used. A Failure is returned unchanged.
     */
    suspend fun updateAndRetrieveBufferSettings(locationId: String, staffGroupId: String, currentSettings: Settings, bufferUpdate: BufferUpdate): NetworkResult<Settings> = withContext(ioDispatcher) {
        when (val result = updateBufferSettings(locationId, staffGroupId, bufferUpdate)) {
            is NetworkResult.Success -> NetworkResult.Success(getLocalUpdatedBuffer(currentSettings, bufferUpdate))
            is NetworkResult.Failure -> result
        }
    }

    /**
     * The Success value is the raw response text, which callers only use to tell success from
     * failure.
     */
    private suspend fun updateBufferSettings(locationId: String, staffGroupId: String, bufferUpdate: BufferUpdate): NetworkResult<String> {
        val jsonBody = bufferUpdate.getJsonBody()

        return withContext(ioDispatcher) {
            salesforceService.updateShiftSetting(locationId, staffGroupId, ShiftSettingUpdate.STAFFGROUPBUFFER, jsonBody)
                .let { withContext(defaultDispatcher) { handleSalesforceResponse(it) { response -> NetworkResult.Success(response.asString()) } } }
        }
    }

    /**
     * Only non-null buffer fields go into the body. A null field therefore means "leave unchanged"
     * both here and in getLocalUpdatedBuffer.
     */
    private fun BufferUpdate.getJsonBody(): JSONObject = JSONObject().apply {
        put("id", this@getJsonBody.id)
        bufferBreakMinutes?.let { put("bufferBreakMinutes", bufferBreakMinutes) }
        bufferLunchMinutes?.let { put("bufferLunchMinutes", bufferLunchMinutes) }
        bufferUpcomingMinutes?.let { put("bufferUpcomingMinutes", bufferUpcomingMinutes) }
    }

    /**
     * Each null update field keeps the current value. For example, with an update of break=10,
     * lunch=null, upcoming=null and current values of 5/30/15, the result is 10/30/15.
     */
    private fun getLocalUpdatedBuffer(settings: Settings, bufferUpdate: BufferUpdate): Settings {
        val bufferBreak = bufferUpdate.bufferBreakMinutes ?: settings.bufferBreakMinutes
        val bufferUpcoming = bufferUpdate.bufferUpcomingMinutes ?: settings.bufferUpcomingMinutes
        val bufferLunch = bufferUpdate.bufferLunchMinutes ?: settings.bufferLunchMinutes

        return settings.copy(bufferUpcomingMinutes = bufferUpcoming, bufferLunchMinutes = bufferLunch, bufferBreakMinutes = bufferBreak)
    }

    /**
     * Same write-then-patch flow as the buffer update, applied to one activity's quantity.
     */
    suspend fun updateAndRetrieveActivitySettings(locationId: String, staffGroupId: String, activityUpdate: ActivityUpdate, settings: Settings): NetworkResult<Settings> = withContext(ioDispatcher) {
        when (val result = updateActivitySettings(locationId, staffGroupId, activityUpdate)) {
            is NetworkResult.Success -> NetworkResult.Success(getLocalUpdatedActivities(settings, activityUpdate))
            is NetworkResult.Failure -> result
        }
    }

    /**
     * Sends the activity update under STAFFGROUPACTIVITY and returns the raw body on success.
     */
    private suspend fun updateActivitySettings(locationId: String, staffGroupId: String, activityUpdate: ActivityUpdate): NetworkResult<String> {
        val jsonBody = activityUpdate.getJsonBody()

        return withContext(ioDispatcher) {
            salesforceService.updateShiftSetting(locationId, staffGroupId, ShiftSettingUpdate.STAFFGROUPACTIVITY, jsonBody)
                .let { withContext(defaultDispatcher) { handleSalesforceResponse(it) { response -> NetworkResult.Success(response.asString()) } } }
        }
    }

    /**
     * Both id and quantity are always sent.
     */
    private fun ActivityUpdate.getJsonBody(): JSONObject = JSONObject().apply {
        put("id", this@getJsonBody.id)
        put("quantity", this@getJsonBody.quantity)
    }

    /**
     * Only the activity with a matching id changes. If no id matches, the local list stays as it
     * was even though the server call succeeded.
     */
    private fun getLocalUpdatedActivities(settings: Settings, activityUpdate: ActivityUpdate): Settings {
        val activities = settings.activities.map {
            if (it.id == activityUpdate.id) {
                // The activity model keeps quantity as a String, so 3 becomes "3".
                it.copy(quantity = activityUpdate.quantity.toString())
            } else {
                it
            }
        }

        return settings.copy(activities = activities)
    }

    /**
     * Same write-then-patch flow, applied to a highlight's override name.
     */
    suspend fun updateAndRetrieveHighlightSettings(locationId: String, staffGroupId: String, highlightUpdate: HighlightUpdate, settings: Settings): NetworkResult<Settings> = withContext(ioDispatcher) {
        when (val result = updateHighlightSettings(locationId, staffGroupId, highlightUpdate)) {
            is NetworkResult.Success -> NetworkResult.Success(getLocalUpdatedHighlights(settings, highlightUpdate))
            is NetworkResult.Failure -> result
        }
    }

    /**
     * Sends the highlight change under HIGHLIGHTOVERRIDE and returns the raw body on success.
     */
    private suspend fun updateHighlightSettings(locationId: String, staffGroupId: String, highlightUpdate: HighlightUpdate): NetworkResult<String> {
        val jsonBody = highlightUpdate.getJsonBody()

        return withContext(ioDispatcher) {
            salesforceService.updateShiftSetting(locationId, staffGroupId, ShiftSettingUpdate.HIGHLIGHTOVERRIDE, jsonBody)
                .let { withContext(defaultDispatcher) { handleSalesforceResponse(it) { response -> NetworkResult.Success(response.asString()) } } }
        }
    }

    /**
     * The body holds the highlight id and its new override name.
     */
    private fun HighlightUpdate.getJsonBody(): JSONObject = JSONObject().apply {
        put("id", this@getJsonBody.id)
        put("overrideName", this@getJsonBody.overrideName)
    }

    /**
     * Only the highlight with a matching id gets the new overrideName; all others are kept as they
     * are.
     */
    private fun getLocalUpdatedHighlights(settings: Settings, highlightUpdate: HighlightUpdate): Settings {
        val highlights = settings.highlights.map {
            if (it.id == highlightUpdate.id) {
                it.copy(overrideName = highlightUpdate.overrideName)
            } else {
                it
            }
        }

        return settings.copy(highlights = highlights)
    }

    // Shift Highlight
    suspend fun updateShiftHighlight(shiftId: String, unitId: String, staffGroupId: String, highlightId: String?, lastUpdateId: String): NetworkResult<ShiftsResponse> = withContext(ioDispatcher) {
        // highlightId is nullable and is passed to the service as given.
        salesforceService.updateShiftHighlight(shiftId, unitId, staffGroupId, highlightId, lastUpdateId)
            .let { withContext(defaultDispatcher) { handleSalesforceResponse(it, ::handleSuccessfulShiftsData) } }
    }

    // Shift Tag
    suspend fun editShiftTags(shiftId: String, unitId: String, staffGroupId: String, addTagsIds: List<String>, removeTagIds: List<String>, lastUpdateId: String): NetworkResult<ShiftsResponse> = withContext(ioDispatcher) {
        // Tags to add and tags to remove go out in a single request.
        salesforceService.editShiftTags(shiftId, unitId, staffGroupId, addTagsIds, removeTagIds, lastUpdateId)
            .let { withContext(defaultDispatcher) { handleSalesforceResponse(it, ::handleSuccessfulShiftsData) } }
    }

    // (Shift Schedule Override)
    suspend fun updateSchedule(shiftId: String, unitId: String, staffGroupId: String, overrides: List<SegmentOverride>, lastUpdateId: String): NetworkResult<ShiftsResponse> = withContext(ioDispatcher) {
        // The whole overrides list is sent in one call.
        salesforceService.updateSchedule(shiftId, unitId, staffGroupId, overrides, lastUpdateId)
            .let { withContext(defaultDispatcher) { handleSalesforceResponse(it, ::handleSuccessfulShiftsData) } }
    }

    // Shift Activity
    suspend fun updateShiftActivity(locationId: String, staffGroupId: String, shiftActivity: ShiftActivity): NetworkResult<ShiftsResponse> = withContext(ioDispatcher) {
        // Unlike its sibling updates, this parses on ioDispatcher with no hop to
        // defaultDispatcher.
        salesforceService.updateShiftActivity(locationId, staffGroupId, shiftActivity)
            .let { handleSalesforceResponse(it, ::handleSuccessfulShiftsData) }
    }

    /**
     * This is the shared gate for Salesforce replies. A null reply becomes Failure with the
     * localized "no response" text. A successful reply goes to the given handler. Otherwise the
     * error envelope is read, and its first userMessage, then systemMessage, then the raw body
     * becomes the Failure message.
     */
    internal fun <T> handleSalesforceResponse(response: RestResponse?, successfulResponseHandler: (RestResponse) -> NetworkResult<T>): NetworkResult<T> =
        response
            ?.run {
                // Reads and closes the response stream first; the body stays readable through
                // asString for the handler and the error parsing below.
                consumeQuietly()

                if (isSuccess) {
                    successfulResponseHandler(this)
                } else {
                    try {
                        // An error body such as {"errors":[{"userMessage":"Shift locked"}]} gives
                        // Failure("Shift locked"). A body with no errors array falls through to
                        // the raw text.
                        val error = (JSONUtil.createMoshi().adapter(Msm2BaseResponse::class.java).fromJson(asString()) as Msm2BaseResponse)
                            .errors?.firstOrNull()
                        NetworkResult.Failure(Throwable(error?.userMessage ?: error?.systemMessage ?: asString()))
                    } catch (e: JSONException) {
                        // When the error body cannot be parsed, the raw text is logged and used as
                        // the message.
                        Timber.e(asString())
                        NetworkResult.Failure(Throwable(asString()))
                    } catch (e: JsonDataException) {
                        Timber.e(asString())
                        NetworkResult.Failure(Throwable(asString()))
                    } catch (e: IOException) {
                        Timber.e(asString())
                        NetworkResult.Failure(Throwable(asString()))
                    }
                }
            } ?: NetworkResult.Failure(Throwable(context.getString(R.string.msm2_api_no_response)))
    // endregion

    // App Settings
    suspend fun getAppSettings(): SalesforceAppSettings = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO directly rather than the injected ioDispatcher. The body is
        // parsed without a status check.
        coreSalesforceWebService.getAppSettings()
            .let { JSONUtil.createMoshi().adapter(SalesforceAppSettings::class.java).fromJson(it.asString()) as SalesforceAppSettings }
    }

    // region In App Announcements
    suspend fun getInAppAnnouncement(): List<AnnouncementResponse> = withContext(ioDispatcher) {
        // This can throw InvalidSalesforceSessionException before any request is made.
        val employeeId = getInAppAnnouncementEmployeeId()
        val endpoint = "/services/apexrest/app-announcements?app=pnet-msm&employeeId=$employeeId"
        val request = coreSalesforceWebService.getRestRequest(RestRequest.RestMethod.GET, endpoint)
        // getSyncNonNullResponse gives a RestResponse that is not null, so the body is parsed
        // directly.
        val response: RestResponse = coreSalesforceWebService.getSyncNonNullResponse(request)

        // Uses the announcement module's own Moshi instance.
        val announcements = JSONUtil.getListTypeAdapter(AnnouncementResponse::class.java, AnnouncementMoshiUtil.moshiAdapter)
            .fromJson(response.asString())

        // Accepts the list only if every element has the expected type. Otherwise it throws
        // JsonDataException instead of returning a result, so callers must catch it.
        return@withContext announcements
            ?.filterIsInstance<AnnouncementResponse>()
            ?.takeIf { casted -> casted.size == announcements?.size }
            ?: throw JsonDataException("Unable to parse JSON response as list")
    }

    /**
     * The employee ID is resolved before switching to ioDispatcher, and the request's response is
     * discarded.
     */
    suspend fun dismissAnnouncements(announcementId: String) {
        val employeeId = getInAppAnnouncementEmployeeId()

        // The body names the announcement to dismiss and the employee it belongs to.
        val jsonRequestBody = JSONObject().apply {
            put("id", announcementId)
            put("employeeId", employeeId)
        }

        return withContext(ioDispatcher) {
            coreSalesforceWebService.getRestRequest(
                RestRequest.RestMethod.POST,
                "/services/apexrest/app-announcements/dismiss",
                jsonRequestBody
            ).let { request -> coreSalesforceWebService.getSyncNonNullResponse(request) }
        }
    }
    // endregion

    companion object {
        private const val TAG = "MSM2Repository"
    }
}
