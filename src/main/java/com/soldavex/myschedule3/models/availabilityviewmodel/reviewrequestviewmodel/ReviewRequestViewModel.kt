/*
 * Drives the screen that reviews and submits a new availability request, using details collected
 * earlier in the shared SharedViewModel. On creation it builds the review card from those details;
 * the card receives a callback that starts submission. Submission sends the availability request,
 * then a preferred hours request when the ms3PartnerPreferencesV2 flag is on, and then shows a
 * confirmation dialog whose button clears the shared request state, navigates to the availability
 * tab and shows a survey. Any exception thrown in these coroutines reaches one handler, which
 * turns it into a dialog, and every job is passed to the loading util.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.reviewrequestviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.analytics.ZalbetiaSurvey
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.AvailabilitySharedAnalyticsInformation
import com.soldavex.myschedule3.models.data.availability.PreferredHour
import com.soldavex.myschedule3.models.data.availability.PreferredHoursRequest
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A [AndroidViewModel] that holds the state of the availability review request screen.
 */
class ReviewRequestViewModel @AssistedInject constructor(
    private val loadingUtil: ViewModelLoadingUtil,
    app: Application,
    private val repository: MySchedule3Repository,
    private val defaultDispatcher: CoroutineDispatcher,
    @Assisted val sharedViewModel: SharedViewModel,
    private val availabilityAmplitudeManager: AvailabilityAmplitudeManager,
    private val zalbetiaManager: ZalbetiaManager,
) : AndroidViewModel(app) {

    /**
     * Null until the init block builds the card, and it stays null if the shared view model holds
     * no new request details.
     */
    private val _reviewRequestInfo = MutableStateFlow<AvailabilityRequestCardInfo?>(null)
    val reviewRequestInfo: StateFlow<AvailabilityRequestCardInfo?>
        get() = _reviewRequestInfo

    // loading state from the [ViewModelLoadingUtil]
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    // a [HebDialogInformation] that indicates the current dialog to be displayed on the screen
    private val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    /**
     * Read-only view of the dialog; the confirmation dialog and error dialogs both replace its
     * value.
     */
    val dialog: StateFlow<HebDialogInformation>
        get() = _dialog

    // generic error handler
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(defaultDispatcher) {
            // The lambda given to the handler sets the dialog back to NONE; the handler itself
            // returns the error dialog to show.
            val newDialogInformation =
                UseCaseMs3ExceptionHandling.handleException(throwable) { _dialog.value = HebDialogInformation.NONE }
            // The handler runs after the failed coroutine has stopped, so nothing after the
            // throwing step runs. For example, a failed availability submission means no preferred
            // hours request and no confirmation dialog.
            _dialog.value = newDialogInformation
        }
    }

    init {
        // Runs on the default dispatcher with the shared exception handler, and the job is passed
        // to the loading util.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            sharedViewModel.newAvailabilityRequestDetails.value?.let {
                // The lambda is not run here. It is handed to the card builder, and submission
                // starts only when that callback is invoked.
                _reviewRequestInfo.value = UseCaseReviewRequest.reviewRequest(availabilityRequest = it) {
                    submitAvailabilityRequest()
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Submits availability information, and preferred hours when enabled. If successful, display a
     * [HebDialogInformation] that on dismissal navigates to the availability tab and shows a Zalbetia survey.
     */
    private fun submitAvailabilityRequest() {
        // Uses the same dispatcher, error handler and loading util setup as the init block.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // Fetched once and used as the employee id for both the availability request and the
            // preferred hours request.
            val id = repository.getLogileEmployeeId()
            // Should always be non-null value
            val newInfo = sharedViewModel.newAvailabilityRequestDetails.value
                ?: throw BusinessLogicError("Availability Request submission details missing")
            // The resulting request supplies startDate, endDate and freeTextReason, which the
            // preferred hours request and the analytics below reuse.
            val availabilityRequest = UseCaseReviewRequest.getSubmissionFormat(
                id,
                newInfo,
                sharedViewModel.requestCodes,
                sharedViewModel.availabilityRequestDetailsCardInfo.value,
            )
            // Availability is sent before preferred hours. If the later preferred hours request
            // fails, the availability request has already been sent, and only the error dialog
            // appears.
            repository.submitAvailabilityRequest(availabilityRequest)

            // PREFERRED HOURS REQUEST SUBMISSION
            if (sharedViewModel.ms3FeatureFlags.value?.ms3PartnerPreferencesV2 == true) {
                // The details are read again here, and nothing is sent for preferred hours when
                // they are null.
                sharedViewModel.newAvailabilityRequestDetails.value?.let { newAvailabilityRequestInfo ->
                    // one shift length per day of the week; all null when missing or not exactly 7 days
                    val dailySelectionsList = newAvailabilityRequestInfo.timeSelections?.map { dailySelections ->
                        dailySelections.preferredShiftLengthValue
                    }
                        ?.let { dailySelectionsToSubmit ->
                            if (dailySelectionsToSubmit.size != 7) {
                                // Any list that does not have exactly seven entries is replaced
                                // with seven nulls, so 5 selections become [null × 7] and no
                                // partial week is sent.
                                List(7) { null }
                            } else {
                                dailySelectionsToSubmit
                            }
                        } ?: run {
                        // A null timeSelections also becomes seven nulls. Both branches therefore
                        // give seven entries, and the size check in mapShiftLengthsToPreferredHour
                        // never fails on this path.
                        List(7) { null }
                    }
                    // Dates and reason are copied from the already formatted availability request,
                    // so both requests cover the same period.
                    val preferredHoursRequest = PreferredHoursRequest(
                        employeeId = id,
                        startDate = availabilityRequest.startDate,
                        endDate = availabilityRequest.endDate,
                        freeTextReason = availabilityRequest.freeTextReason,
                        preferredHour = mapShiftLengthsToPreferredHour(
                            dailySelectionsList,
                            newAvailabilityRequestInfo.preferredWorkDays,
                            newAvailabilityRequestInfo.preferredWeeklyHours,
                        ),
                    )
                    repository.submitPreferredHoursRequest(preferredHoursRequest)

                    // Null preferred days or hours are reported as -1 and -1.0. The weeks in
                    // advance are counted from the current time to the request start date.
                    availabilityAmplitudeManager.sendPreferencesRequestSent(
                        availabilityType = sharedViewModel.availabilityAnalyticsInformation.getPreferencesRequestType(
                            newAvailabilityRequestInfo.requestType,
                        ),
                        daysPerWeekPreference = newAvailabilityRequestInfo.preferredWorkDays ?: -1,
                        hoursPerWeekPreference = newAvailabilityRequestInfo.preferredWeeklyHours ?: -1.0,
                        selectionsFlowStartType = sharedViewModel.availabilityAnalyticsInformation.getAvailabilitySelectionsType(

                            newAvailabilityRequestInfo.selectionsType,
                        ),
                        warningStateCount = newAvailabilityRequestInfo.warningStateCount,

                        weeksInAdvance = UseCaseReviewRequest.getWeeksBetween(
                            LocalDateTime.now(),
                            availabilityRequest.startDate,
                        ),
                    )
                }
            }

            // Shown only after every submission step above has completed without an exception.
            _dialog.value = HebDialogInformation.OneButtonHebDialogInformation(
                title = "SUBMIT_AVAILABILITY_CONFIRMATION_TITLE",
                body = "SUBMIT_AVAILABILITY_CONFIRMATION_BODY",
                positiveButtonText = "SHIFT_DETAILS_OK_BUTTON_TEXT",
            ) {
                // Order on button press: close the dialog, go to the availability tab, clear both
                // pieces of shared request state so a new flow starts empty, flag the availability
                // requests for refresh, then show the survey.
                _dialog.value = HebDialogInformation.NONE
                sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.Availability
                sharedViewModel.availabilityRequestDetailsCardInfo.value = null
                sharedViewModel.newAvailabilityRequestDetails.value = null
                sharedViewModel.shouldRefreshAvailabilityRequest = true
                zalbetiaManager.showSurvey(ZalbetiaSurvey.REQUESTING_AVAIL_CHANGE_EFFORT)
            }

            // Combines the raw shared details, the formatted request and the shared analytics info
            // into a single record, measured against the current time.
            val submissionAnalyticsInformation = UseCaseReviewRequest.getSubmissionAnalyticsInformation(
                unformattedRequestInfo = sharedViewModel.newAvailabilityRequestDetails.value,
                formattedRequestInfo = availabilityRequest,
                sharedAnalyticsInfo = sharedViewModel.availabilityAnalyticsInformation,
                currentTime = LocalDateTime.now(),
            )
            // interactionHistory2 is always sent as null; only the first interaction history from
            // the record is passed.
            availabilityAmplitudeManager.sendAvailabilityRequestSent(
                availabilityType = submissionAnalyticsInformation.requestType,
                hasComments = submissionAnalyticsInformation.hasComments,
                numberOfInteractions = submissionAnalyticsInformation.numberOfInteractions,
                numberOfRanges = submissionAnalyticsInformation.numberOfRanges,
                overlappingTimes = submissionAnalyticsInformation.overlappingTimes,
                sameTimesOnMultipleDays = submissionAnalyticsInformation.sameTimesOnMultipleDays,
                selectionsFlowStartType = submissionAnalyticsInformation.selectionsFlowStartType,
                startDate = submissionAnalyticsInformation.startDate,
                timeToCompleteFlow = submissionAnalyticsInformation.timeToCompleteFlow,
                weeksInAdvance = submissionAnalyticsInformation.weeksInAdvance,
                endDate = submissionAnalyticsInformation.endDate,
                interactionHistory = submissionAnalyticsInformation.interactionHistory1,
                interactionHistory2 = null,
                reasonCodeId = submissionAnalyticsInformation.reasonCodeId,
                reasonCodeName = submissionAnalyticsInformation.reasonCodeName,
            )

            // Resets the shared analytics info once the event is sent, so counts from this flow do
            // not carry into the next one.
            sharedViewModel.availabilityAnalyticsInformation = AvailabilitySharedAnalyticsInformation()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Maps list index 0 to 6 onto the seven per-day hour fields in order, and passes days and
     * weekly hours through unchanged.
     */
    private fun mapShiftLengthsToPreferredHour(
        preferredShiftLengths: List<Double?>,
        preferredDays: Int?,
        preferredWeeklyHours: Double?,
    ): PreferredHour {
        // Any other size throws IllegalArgumentException. Inside the submission coroutine, the
        // exception handler would turn it into a dialog.
        if (preferredShiftLengths.size != 7) {
            throw IllegalArgumentException("List must have exactly 7 elements")
        } else {
            return PreferredHour(
                preferredDays = preferredDays,
                preferredWeeklyHours = preferredWeeklyHours,
                preferredDay0Hours = preferredShiftLengths[0],
                preferredDay1Hours = preferredShiftLengths[1],
                preferredDay2Hours = preferredShiftLengths[2],
                preferredDay3Hours = preferredShiftLengths[3],
                preferredDay4Hours = preferredShiftLengths[4],
                preferredDay5Hours = preferredShiftLengths[5],
                preferredDay6Hours = preferredShiftLengths[6],
            )
        }
    }

    /**
     * Dagger injects every constructor dependency except the shared view model, which the caller
     * passes to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            sharedViewModel: SharedViewModel,
        ): ReviewRequestViewModel
    }
}
