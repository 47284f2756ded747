/*
 * Runs a mobile clock-punch bottom sheet as a small state machine, published to the UI through a
 * StateFlow of ClockInStep. startClockInFlow reads today's timesheets, finds the latest punch, and
 * posts a GetDetails step with a suggested next punch and a store label. Choosing a type moves the
 * sheet to AwaitingBiometricAuth. After that, either submitClockPunch sends the punch through the
 * clock-in service and posts Success or Failure, or onBiometricAuthFailure posts Failure.
 * Settings, location, navigation and analytics all go through the shared SharedViewModel.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.amplitude.ampli.ClockPunchSubmitPressed
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.analytics.ZalbetiaSurvey
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.timesheetrequests.Punch
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseGetEmployeeSchedule
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import com.soldavex.myschedule3.repository.remote.salesforce.MobileClockInSalesforceService
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The coroutine scope, dispatcher and exception handler are injected, so every launch here runs in
 * a scope supplied by the caller.
 */
class MobileClockInViewModel (
    private val app: Application,
    internal val sharedViewModel: SharedViewModel,
    private val mobileClockInService: MobileClockInSalesforceService,
    private val viewModelScope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher,
    private val defaultExceptionHandler: CoroutineExceptionHandler,
    internal val ms3Repository: MySchedule3Repository,
    private val zalbetiaManager: ZalbetiaManager
) {
    /**
     * Only this class writes the step. It starts at None, and the UI reads it through the
     * read-only view below.
     */
    private val _clockInSheetStep = MutableStateFlow<ClockInStep>(ClockInStep.None)
    val clockInSheetStep: StateFlow<ClockInStep> = _clockInSheetStep.asStateFlow()

    fun startClockInFlow() {
        // Logile punch type ids: 1 shift start, 5 lunch start, 6 lunch end, 2 shift end
        fun Int?.getPunchOrder(): Int {
            return when(this) {
                1 -> 0
                5 -> 1
                6 -> 2
                2 -> 3
                else -> {
                    Timber.e(
                        UnexpectedDataError("Was expecting object of type Integer, but was null instead")
                    )
                    0
                }
            }
        }

        viewModelScope.launch(defaultDispatcher) {
            viewModelScope.launch(defaultDispatcher) {
                val employeeTimesheetList = UseCaseGetEmployeeSchedule.getEmployeeTimesheets(ms3Repository)
                // LocalDate.parse accepts only ISO yyyy-MM-dd text and throws
                // DateTimeParseException for anything else. The date is compared with the device's
                // current date.
                val todaysTimesheetList = employeeTimesheetList.filter {
                    LocalDate.parse(it.date) == LocalDate.now()
                }

                // Merges the punches of all of today's timesheets into one list. A timesheet with
                // a null punchList adds nothing.
                val punchList = arrayListOf<Punch>()
                todaysTimesheetList.forEach { day ->
                    if (day.punchList != null) {
                        day.punchList?.let { punchList.addAll(it) }
                    } else {
                        punchList.addAll(listOf())
                    }
                }
                // Sorts newest first by rounded punch time, which must carry an offset such as Z
                // or -05 to match the pattern. Ties go to the type that comes later in the day.
                // firstOrNull yields null when there are no punches today.
                val lastPunch = punchList.sortedWith(compareByDescending<Punch> {
                    OffsetDateTime.parse(it.roundedPunchTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX"))
                }.thenByDescending {
                    it.punchTypeId.getPunchOrder()
                }).firstOrNull()

                // The suggested punch follows the last punch of the day
                val lastPunchText = when (lastPunch?.punchTypeId) {
                    // Ids 1 or 6 suggest shift end, and 5 suggests lunch end. Id 2, an unknown id,
                    // or no punch at all suggests shift start.
                    1, 6 -> SHIFT_END_DROP_DOWN_TEXT
                    5 -> LUNCH_END_DROP_DOWN_TEXT
                    else -> SHIFT_START_DROP_DOWN_TEXT
                }
                // The radio indexes line up with the PUNCH_TYPE constants: 0 is clock in, 2 is end
                // break and 3 is clock out. A lunch start is never suggested, so index 1 is never
                // preselected.
                val radioSelection = when (lastPunchText) {
                    SHIFT_START_DROP_DOWN_TEXT -> SHIFT_START_INDEX
                    LUNCH_END_DROP_DOWN_TEXT -> LUNCH_END_INDEX
                    SHIFT_END_DROP_DOWN_TEXT -> SHIFT_END_INDEX
                    else -> {
                        Timber.e(
                            UnexpectedDataError("Was expecting object of type Integer, but was null instead")
                        )
                        0
                    }
                }

                // If the settings are absent or have no punch text, no GetDetails step is posted
                // and the sheet keeps its current step.
                val ms3AppSettings = sharedViewModel.ms3AppSettings.value
                val hrClockPunchText = ms3AppSettings?.hrClockPunchText

                // A missing location is logged and replaced with an empty string, so the flow can
                // go on to build the sheet.
                val lastKnownHebLocation: String = sharedViewModel.lastKnownHebLocation.value ?: run {
                    Timber.e(
                        UnexpectedDataError("Was expecting object of type String, but was null instead")
                    )
                    ""
                }
                // Builds "<payLocationId> <payLocationDescription>" from the first store whose id
                // equals the last known location. It is null when no store matches.
                val selectedLocation = sharedViewModel.storeLocations.firstOrNull { location ->
                    location.payLocationId == lastKnownHebLocation
                }?.let { "${it.payLocationId} ${it.payLocationDescription}" }

                if (hrClockPunchText != null) {
                    // onSubmit receives the radio index the user selected. That index is later
                    // passed to submitClockPunch, not a punch type id.
                    _clockInSheetStep.value = ClockInStep.GetDetails(
                        legalNotice = hrClockPunchText,
                        onAtoClick = {
                            onClockInAtoClicked()
                        },
                        onSubmit = { punchType ->
                            onPunchTypeSelected(punchType)
                        },
                        defaultPunchType = lastPunchText,
                        defaultPunchTypeIndex = radioSelection,
                        storeName = selectedLocation ?: run {
                            Timber.e(
                                UnexpectedDataError("Was expecting object of type String, but was null instead")
                            )
                            ""
                        }
                    )
                }
            }
        }
    }

    internal fun onPunchTypeSelected(punchType: Int) {
        // Carries the chosen index inside the step, so it can be handed to submitClockPunch once
        // authentication succeeds.
        _clockInSheetStep.value = ClockInStep.AwaitingBiometricAuth(punchType)
    }

    fun onDismissClockInBottomSheet(returnToTimesheetsList: Boolean) {
        _clockInSheetStep.value = ClockInStep.None
        // When true, the refresh flag is set before the navigation destination changes to the
        // timesheets tab.
        if (returnToTimesheetsList) {
            sharedViewModel.shouldRefreshTimesheetsList = true
            sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.TimeSheets
        }
        // The survey is requested on every dismissal, including after a failure.
        showMobileClockInSurvey()
    }

    fun onClockInAtoClicked() {
        val ms3AppSettings = sharedViewModel.ms3AppSettings.value
        val clockInUrl = ms3AppSettings?.hrClockPunchUrl
        // If no URL is configured, the click does nothing.
        val intent = if (clockInUrl != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(clockInUrl))
        } else {
            null
        }
        intent?.apply {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            app.applicationContext.startActivity(this)
        }
    }

    fun onBiometricAuthFailure() {
        val message = app.getString(R.string.biometric_authentication_failed)
        // This failure's action closes the sheet without navigating away, which still triggers the
        // survey.
        _clockInSheetStep.value = ClockInStep.Failure(message, {
            onDismissClockInBottomSheet(false)
        })
    }

    fun submitClockPunch(punchTypeValue: Int) {
        // An index outside 0–3 throws IllegalStateException here, before the coroutine launches,
        // so defaultExceptionHandler does not see it.
        val punchType = getLogilePunchType(punchTypeValue)

        // If placePunch or JSON reading throws, the handler receives the exception and the step
        // stays at Loading.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _clockInSheetStep.value = ClockInStep.Loading // Show loading state
            // Keeps only the digits of the location id, so "S0123" becomes 123. A null location
            // gives a null key, while a location with no digits, or more digits than an Int can
            // hold, throws in toInt.
            val storeNumber = sharedViewModel.lastKnownHebLocation.value?.filter { char -> char.isDigit() }?.toInt()
            // A store missing from the supported map, or a null store number, falls back to the
            // fixed override value.
            val overrideValue: String = sharedViewModel.supportedMobileClockInLocations.getOrDefault(storeNumber, ROUND_ROCK_MOBILE_CLOCK_IN_OVERRIDE_VALUE)
            val clockPunchResult = mobileClockInService.placePunch(overrideValue, punchType)
            if (clockPunchResult.isSuccess) {
                val punchResult = clockPunchResult.asJSONObject().getInt("punchResult")
                // Only a punchResult of 1 counts as accepted. Any other value is a denial, and its
                // text comes from the "message" field.
                if (punchResult == 1) {
                    // CALL IS A SUCCESS - PUNCH ACCEPTED
                    _clockInSheetStep.value = ClockInStep.Success
                    sharedViewModel.sendClockPunchSubmitPressed(
                        punchTypeValue,
                        ClockPunchSubmitPressed.PunchStatus.PUNCH_ACCEPTED
                    )
                } else {
                    // CALL WAS SUCCESSFUL - PUNCH WAS DENIED
                    val clockError = clockPunchResult.asJSONObject().getString("message")
                    _clockInSheetStep.value = ClockInStep.Failure(clockError, {
                        // Retry resubmits the same sheet index, which posts Loading again and
                        // sends a new request.
                        submitClockPunch(punchTypeValue)
                    })
                    sharedViewModel.sendClockPunchSubmitPressed(
                        punchTypeValue,
                        ClockPunchSubmitPressed.PunchStatus.PUNCH_DENIED
                    )
                }
            }
            else {
                // When the call itself fails, the message is read from the "error" field instead
                // of "message".
                val apiErrorMessage = clockPunchResult.asJSONObject().getString("error")
                _clockInSheetStep.value = ClockInStep.Failure(
                    errorMessage = apiErrorMessage,
                    onRetry = { submitClockPunch(punchTypeValue) }
                )
                sharedViewModel.sendClockPunchSubmitPressed(
                    punchTypeValue,
                    ClockPunchSubmitPressed.PunchStatus.API_ERROR
                )
            }
        }
    }

    fun showMobileClockInSurvey() {
        zalbetiaManager.showSurvey(ZalbetiaSurvey.MOBILE_CLOCK_IN_EFFORT)
    }

    // Maps the sheet's punch type to the Logile punch type id
    private fun getLogilePunchType(punchTypeValue: Int): Int {
        // Converts a sheet index into the id the service expects. For example, 2 (end break)
        // becomes 6, the reverse of the ranking used in getPunchOrder.
        return when(punchTypeValue) {
            PUNCH_TYPE_CLOCK_IN -> 1
            PUNCH_TYPE_START_BREAK -> 5
            PUNCH_TYPE_END_BREAK -> 6
            PUNCH_TYPE_CLOCK_OUT -> 2
            else -> throw IllegalStateException("Invalid punch type")
        }
    }

    companion object {
        /**
         * Sheet radio indexes in display order. submitClockPunch and getLogilePunchType accept
         * only these four values.
         */
        const val PUNCH_TYPE_CLOCK_IN = 0
        const val PUNCH_TYPE_START_BREAK = 1
        const val PUNCH_TYPE_END_BREAK = 2
        const val PUNCH_TYPE_CLOCK_OUT = 3

        const val SHIFT_START_DROP_DOWN_TEXT = "Shift start"
        const val LUNCH_START_DROP_DOWN_TEXT = "Lunch start"
        const val LUNCH_END_DROP_DOWN_TEXT = "Lunch end"
        const val SHIFT_END_DROP_DOWN_TEXT = "Shift end"

        const val SHIFT_START_INDEX = 0
        const val LUNCH_END_INDEX = 2
        const val  SHIFT_END_INDEX = 3

        /**
         * The override sent with the punch when the current store has no entry in
         * supportedMobileClockInLocations.
         */
        const val ROUND_ROCK_MOBILE_CLOCK_IN_OVERRIDE_VALUE = "673-mobile"
    }
}
