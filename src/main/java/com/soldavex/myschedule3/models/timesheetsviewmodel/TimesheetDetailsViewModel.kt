/*
 * Backs a timesheet day-details screen by watching the shared view model's timesheet details,
 * building a map from shift position to store details, and narrowing the shared pending punch
 * requests to the displayed date. Store-card taps publish one map entry through
 * selectedStoreDetails, and the address and phone actions build map and dialer intents from that
 * current selection. The missed-punch action loads the punch request workflow and checks the
 * chosen date against its allowed range. In range, it navigates through the shared view model and
 * sends an analytics event; otherwise it posts a one-button dialog. Failures in coroutines
 * launched with the shared exception handler become dialogs, and that handler is also passed to
 * the embedded mobile clock-in view model.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.AddPunchFlowStarted
import com.amplitude.ampli.ShiftCardStoreDetailsPressed
import com.amplitude.ampli.StoreAddressPressed
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.common.UseCaseStoreDetails
import com.soldavex.myschedule3.models.data.StoreDetails
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetException
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import com.soldavex.myschedule3.repository.remote.salesforce.MobileClockInSalesforceService
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Dagger injects every dependency except sharedViewModel, which the caller supplies through
 * Factory at creation time.
 */
class TimesheetDetailsViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    private val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val commonAmplitudeManager: CommonAmplitudeManager,
    private val timesheetsAmplitudeManager: TimesheetsAmplitudeManager,
    mobileClockInService: MobileClockInSalesforceService,
    zalbetiaManager: ZalbetiaManager
) : AndroidViewModel(app) {

    /**
     * Loading state comes straight from loadingUtil, so anything that toggles it there shows up
     * here.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    /**
     * NONE means no dialog is on screen, and each dismiss callback in this class resets the value
     * to NONE.
     */
    private val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialog: StateFlow<HebDialogInformation> = _dialog
    /**
     * Runs when an uncaught exception escapes a coroutine launched with it, then starts a new
     * coroutine to map the exception to a dialog whose dismiss action clears it again.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch (defaultDispatcher) {
            _dialog.value = UseCaseMs3ExceptionHandling.handleException(exception) {
                _dialog.value = HebDialogInformation.NONE
            }
        }
    }

    /**
     * Keys are positions within one day's shift list, counted from zero for each day, so with
     * several days a later day's entry replaces an earlier one at the same index, and entries are
     * never removed.
     */
    private val indexToStoreDetailsMap = mutableMapOf<Int, StoreDetails>()

    /**
     * Null when the bottom sheet has been dismissed or when the tapped index has no map entry.
     */
    private val _selectedStoreDetails = MutableStateFlow<StoreDetails?>(null)
    val selectedStoreDetails = _selectedStoreDetails.asStateFlow()

    /**
     * Starts empty and is only replaced while the timesheet details are an
     * ExistingTimesheetAndEntitlements.
     */
    private val _pendingPunches = MutableStateFlow<List<TimesheetRequestsCardInfo>>(listOf())
    val pendingPunches: StateFlow<List<TimesheetRequestsCardInfo>> = _pendingPunches

    /**
     * Created eagerly with this view model's scope, dispatcher and exception handler, so its
     * coroutines are cancelled when this view model is cleared.
     */
    val mobileClockInViewModel = MobileClockInViewModel(
        app = app,
        sharedViewModel = sharedViewModel,
        mobileClockInService = mobileClockInService,
        viewModelScope =viewModelScope,
        defaultDispatcher = defaultDispatcher,
        defaultExceptionHandler = defaultExceptionHandler,
        ms3Repository = repository,
        zalbetiaManager = zalbetiaManager
    )

    init {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            sharedViewModel.timesheetDetails.collectLatest {
                // Only existing timesheets refresh the store map; any other state leaves the
                // previous map entries in place.
                when(it) {
                    is TimesheetsList.ExistingTimesheetAndEntitlements -> {
                        it.shiftsForDay.forEach { shiftsForDay ->
                            getStoreDetails(shiftsForDay.shifts.map { it.storeLocation })
                        }
                    }
                    else -> null
                }
                // Runs after each emission and rereads the current value instead of the emitted
                // one.
                initPendingPunches()
            }
        }
    }

    private fun initPendingPunches() {
        val existingTimesheetAndEntitlements = sharedViewModel.timesheetDetails.value
        if(existingTimesheetAndEntitlements is TimesheetsList.ExistingTimesheetAndEntitlements) {
            // Each shared pending request is kept only if getPendingPunchesForDate accepts its
            // date for the timesheet's date.
            _pendingPunches.value = sharedViewModel.pendingPunchesRequest.filter { request ->
                UseCaseTimesheetDetails.getPendingPunchesForDate(request.date, existingTimesheetAndEntitlements.date)
            }
        }
    }

    private fun getStoreDetails(locations: List<Location?>) {
        // A null location is skipped but still uses up its index, so the keys stay aligned with
        // shift positions.
        locations.forEachIndexed { index, location ->
            location?.let {
                indexToStoreDetailsMap[index] = UseCaseStoreDetails.getStoreDetails(location)
            }
        }
    }

    fun onShowStoreDetailsBottomSheet(scheduleItemIndex: Int) {
        // The analytics event is sent before the selection changes, and an unknown index publishes
        // null.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            commonAmplitudeManager.sendStoreDetailsViewed(ShiftCardStoreDetailsPressed.EntryPoint.TIMESHEET)

            _selectedStoreDetails.value = indexToStoreDetailsMap[scheduleItemIndex]
        }
    }

    fun onDismissStoreDetailsBottomSheet() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _selectedStoreDetails.value = null
        }
    }

    fun onAddressClicked() {
        //send amplitude event
        commonAmplitudeManager.sendStoreAddressPressed(StoreAddressPressed.EntryPoint.TIMESHEET)

        val address = _selectedStoreDetails.value?.address + " " + _selectedStoreDetails.value?.cityAndState
        // The geo:0,0?q= form asks the maps app to search for the text instead of centring on
        // coordinates.
        val gmmIntentUri = Uri.parse("geo:0,0?q=$address")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Restricting the intent to the Google Maps package makes resolveActivity return null when
        // that app is missing, and then nothing is started.
        mapIntent.setPackage("com.google.android.apps.maps")
        // The new-task flag is needed because the activity is started from the application
        // context, not from an activity.
        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (mapIntent.resolveActivity(app.packageManager) != null) {
            app.applicationContext.startActivity(mapIntent)
        }
    }

    fun onPhoneNumberClicked() {
        //send amplitude event
        commonAmplitudeManager.sendPhoneNumberPressed()

        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${_selectedStoreDetails.value?.phoneNumber}")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            app.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no dialer the tap does nothing beyond the analytics event.
        }
    }

    /**
     * Counts individual missed items for one date: exceptions are matched by exact string equality
     * on date, only MissedException entries are kept, and their list sizes are summed, so two
     * matching missed entries holding 2 and 1 items plus any other exception type give 3.
     */
    private fun getExceptionCount (
        exceptionList: List<TimesheetException>,
        selectedDate: String
    ): Int {

        return exceptionList
            .filter { selectedDate == it.date }
            .filterIsInstance <TimesheetException.MissedException>() // only missed exceptions count toward this flow
            .sumOf { it.timesheetExceptionsList.size }

    }

    private fun getDayForAnalytics (day: Day) : AddPunchFlowStarted.DayOfWeek {
        // This when has no else branch, so adding a Day value without a mapping here fails to
        // compile.
        return when (day) {
            Day.MONDAY -> AddPunchFlowStarted.DayOfWeek.MON
            Day.TUESDAY -> AddPunchFlowStarted.DayOfWeek.TUE
            Day.WEDNESDAY -> AddPunchFlowStarted.DayOfWeek.WED
            Day.THURSDAY -> AddPunchFlowStarted.DayOfWeek.THU
            Day.FRIDAY -> AddPunchFlowStarted.DayOfWeek.FRI
            Day.SATURDAY -> AddPunchFlowStarted.DayOfWeek.SAT
            Day.SUNDAY -> AddPunchFlowStarted.DayOfWeek.SUN
        }
    }

    fun onFixMissedPunchClick(existingTimesheetAndEntitlements: TimesheetsList.ExistingTimesheetAndEntitlements) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val requestType = EmployeeRequestType.Punch.requestType
            val workflow = repository.getRequestWorkflow(requestType, null)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            // LocalDate.parse keeps only the date part and drops the time and offset. A string
            // that does not match the pattern throws, which ends in the exception-handler dialog.
            val minDate = LocalDate.parse(workflow.minDate, formatter)
            val maxDate = LocalDate.parse(workflow.maxDate, formatter)

            //send analytics event for Add Punch Flow Started
            val selectedDate = LocalDate.parse(existingTimesheetAndEntitlements.unformattedDate)
            val currentLocalDate = LocalDate.now()
            val daysFromToday =
                ChronoUnit.DAYS.between(currentLocalDate, selectedDate)
                    .toInt() //based on today if past date will be negative if current future will be positive
            // Whole weeks are truncated toward zero and made positive, so 6 days before or after
            // today gives 0 and CURRENT, while 7 or more days in either direction gives LAST.
            // Calendar week boundaries play no part.
            val weeksFromToday =
                ChronoUnit.WEEKS.between(currentLocalDate, selectedDate).absoluteValue.toInt()

            val weekSelected = if (weeksFromToday == 0) {
                AddPunchFlowStarted.WeekSelected.CURRENT
            } else {
                AddPunchFlowStarted.WeekSelected.LAST
            }

            // Out-of-range dates get the closed-payroll dialog and no navigation or analytics
            // event.
            if (UseCaseTimesheetDetails.isPunchDateWithinRange(selectedDate, minDate, maxDate)) {
                // Setting the destination is what moves the screen, and the selected timesheet is
                // stored on the shared view model for the add-punch screen to read.
                sharedViewModel.navigationDestination.value = NavigationItem.TimesheetAddMissedPunch
                sharedViewModel.selectedFixMissedPunch = existingTimesheetAndEntitlements

                //finds exceptions count based on the specific day
                val exceptionCount = getExceptionCount(existingTimesheetAndEntitlements.exceptionList, existingTimesheetAndEntitlements.unformattedDate)

                timesheetsAmplitudeManager.sendAddPunchFlowStarted(
                    dayOfWeek = getDayForAnalytics(existingTimesheetAndEntitlements.day),
                    entryPoint = AddPunchFlowStarted.EntryPoint.ALERT,
                    exceptionCount = exceptionCount,
                    leadTimeInDays = daysFromToday,
                    weekSelected = weekSelected
                )
            } else {
                _dialog.value = HebDialogInformation.OneButtonHebDialogInformation(
                    title = app.getString(R.string.punch_request_cant_be_placed),
                    body = app.getString(R.string.payroll_has_closed_for_last_week_please_work_with_your_location_admin_to_correct_your_punches_as_soon_as_possible),
                    positiveButtonText = "NETWORK_ERROR_POSITIVE_TEXT_OK",
                    positiveButtonCallback = {
                        //dismiss dialog
                        _dialog.value = HebDialogInformation.NONE
                    }
                )
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): TimesheetDetailsViewModel
    }
}
