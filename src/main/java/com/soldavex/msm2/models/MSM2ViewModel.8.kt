package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.MsmAction.MsmActionType
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.analytics.MSM2AmplitudeManager
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.reports.ReportType
import com.soldavex.msm2.models.reports.ReportsTabState
import com.soldavex.msm2.repository.MSM2Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MSM2ViewModel @Inject constructor(
    application: Application,
    private val repository: MSM2Repository,
    private val amplitudeManager: MSM2AmplitudeManager,
    private val webContentUtil: WebContentUtil,
    ) : AndroidViewModel(application) {

    private val defaultDispatcher = Dispatchers.Default
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Timber.e(throwable)
    }

    // Used to hold the last location selected by the user
    private val _location = MutableLiveData<Location>()

    // Store app settings
    lateinit var appSettings: MobileAppSettings

    // Holds shift sort selection, which can be accessed to determine which sort to apply for each event
    private val shiftsTabSortType = MutableLiveData(UseCaseShiftSortAndFilter.ShiftSorts.START_TIME)

    private val upcomingTabSortType = MutableLiveData(UseCaseShiftSortAndFilter.ShiftSorts.START_TIME)

    // Used to hold state for Reports tab events
    private val _reportsTabState = MutableLiveData<ReportsTabState>()

    // Fetches the app settings from the repository only when none are stored yet
    private suspend fun getOrFetchAppSettings(): MobileAppSettings {
        // appSettings is fetched once and then reused for the life of the ViewModel; concurrent
        // first calls from several launches can each fetch and assign before either finishes, with
        // the last assignment winning.
        if (!::appSettings.isInitialized) {
            repository.getAppSettings().mobileAppSettings.also {
                settings -> appSettings = settings
            }
        }
        return appSettings
    }

    fun onEiptSelected() {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            // postValue is required here because this block runs on Dispatchers.Default; setValue
            // off the main thread would throw.
            _reportsTabState.postValue(
                ReportsTabState.Eipt(
                    webContentUtil.getFrontDoorUriAsString(
                        getOrFetchAppSettings().eiptUrl ?: run {
                            // A null URL is logged and replaced by an empty string, so the report
                            // state is still posted and the analytics event still sent rather than
                            // the tap doing nothing.
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }
                    ) ?: ""
                )
            )
            // The analytics event is sent only after the state is posted; if fetching settings
            // throws, the exception handler logs it and neither the state nor the event is
            // emitted.
            sendReportEvent(ReportType.EIPT.displayName)
        }
    }

    /**
     * Unlike the other report handlers this runs synchronously with setValue, so it must be called
     * on the main thread; with no selected location the IPM state gets an empty id.
     */
    fun onIpmSelected() = _reportsTabState.setValue(ReportsTabState.Ipm(_location.value?.id ?: "")).also {
        sendReportEvent(ReportType.IPM.displayName)
    }

    fun onSiptSelected() {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            _reportsTabState.postValue(
                ReportsTabState.Sipt(
                    webContentUtil.getFrontDoorUriAsString(
                        getOrFetchAppSettings().siptUrl ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }
                    ) ?: ""
                )
            )
            sendReportEvent(ReportType.SIPT.displayName)
        }
    }

    fun onPtSelected() {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            _reportsTabState.postValue(
                ReportsTabState.Pt(
                    webContentUtil.getFrontDoorUriAsString(
                        getOrFetchAppSettings().payrollTrackerUrl ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }
                    ) ?: ""
                )
            )
            sendReportEvent(ReportType.PT.displayName)
        }
    }

    fun onHoursWorkedSelected() {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            // The hours-worked report reuses the Pt state with a different URL, so observers
            // cannot tell it apart from the payroll tracker by state type alone.
            _reportsTabState.postValue(
                ReportsTabState.Pt(
                    webContentUtil.getFrontDoorUriAsString(
                        getOrFetchAppSettings().hoursWorkedReportUrl ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }
                    ) ?: ""
                )
            )
            sendReportEvent(ReportType.HoursWorked.displayName)
        }
    }

    fun mock() {

        // staffGroups is built but not used; only the location is posted.
        val staffGroups = (2..10).map { i -> StaffGroup("Staff Group $i", "$i") }

        _location.postValue(Location("Kyle", "00014A"))
    }

    fun getShiftsListBasedOnSelectedTabAndSort(shiftRowType: ShiftRowType, shifts: List<Shift>, filteredShiftsForUpcomingBufferTime: List<Shift>, filteredShiftsTagsView: List<Shift>)
            = when (shiftRowType) {
        // Sorting is applied to the list passed in and the same list is returned, so the result
        // depends on applySelectedShiftsTabSort acting on it in place; the false flag is passed
        // unchanged from the call site.
        ShiftRowType.SHIFTS -> shifts.also {
            // Apply sorting when page loads
            applySelectedShiftsTabSort(shiftsTabSortType.value!!, it, false)
        }
        ShiftRowType.UPCOMING -> filteredShiftsForUpcomingBufferTime.also {
            applySelectedUpcomingTabSort(upcomingTabSortType.value!!, it, false)
        }
        // Tags and any other row types are returned without applying a sort.
        ShiftRowType.TAGS -> filteredShiftsTagsView
        else -> shifts
    }

    fun sendAmplitudeEventForSelectedTab(selectedTab: ShiftRowType) =
        sendActionEvent(
            when (selectedTab) {
                ShiftRowType.SHIFTS -> MsmActionType.SHIFTS_TAB
                ShiftRowType.HIDDEN -> MsmActionType.HIDDEN_TAB
                ShiftRowType.UPCOMING -> MsmActionType.UPCOMING_TAB
                ShiftRowType.TAGS -> MsmActionType.TAGS_TAB
                ShiftRowType.ACTIVITY -> MsmActionType.ACTIVITY_TAB
            }
        )

    fun sendNavigateToRosterEvent() = sendActionEvent(MsmActionType.ROSTER)

    fun sendNavigateToPartnerDetailsEvent() = sendActionEvent(MsmActionType.PARTNER_DETAILS)

    fun sendNavigateToShiftDetailsEvent() = sendActionEvent(MsmActionType.SHIFT_DETAILS)

    fun sendShiftEditEvent() = sendActionEvent(MsmActionType.SHIFT_EDIT)

    /**
     * With no selected staff groups, empty name and id collections are sent rather than skipping
     * the event.
     */
    private fun sendActionEvent(actionType: MsmActionType) = amplitudeManager.sendAction(actionType, selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())

    internal fun sendActivityActionEvent() = amplitudeManager.sendActivityAction(selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())

    private fun sendTagActionEvent() = amplitudeManager.sendTagAction(selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())

    private fun sendHighlightActionEvent() = amplitudeManager.sendHighlightAction(selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())

    private fun sendShiftHideEvent() = amplitudeManager.sendShiftHide(selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())
}
