/*
 * Builds review data for added punches, submits punch requests and sends analytics events for both
 * steps. Submission runs on defaultDispatcher, and loadingUtil tracks it until the job completes,
 * which is what isLoading exposes. Both failure and success end as a value in _dialog, which the
 * UI reads through dialog. The success dialog's button updates sharedViewModel and picks where to
 * navigate, so that view model state is shared between screens. Call
 * combinePunchDataToReviewAndSubmit to get the AddPunchData that submitAddPunchRequest and
 * sendReviewAddPunchPressed take.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager
import com.soldavex.myschedule3.compose.common.TimesheetdetailsEntryFrom
import com.soldavex.myschedule3.models.common.PunchCardData
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetException
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SubmitPunchViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    private val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val timesheetsAmplitudeManager: TimesheetsAmplitudeManager
) : AndroidViewModel(app) {

    /**
     * This is true while a submission started by submitAddPunchRequest is running, because that
     * job is added to loadingUtil.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): SubmitPunchViewModel
    }

    /**
     * HebDialogInformation.NONE means no dialog is shown, and every dismiss callback here sets it
     * back to NONE.
     */
    private val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)

    val dialog: StateFlow<HebDialogInformation>
        get() = _dialog

    /**
     * The failing coroutine has already ended when this runs, so a new coroutine on viewModelScope
     * publishes the error dialog, and its dismiss action clears it.
     */
    private val defaultExceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModelScope.launch(defaultDispatcher) {
                _dialog.value = UseCaseMs3ExceptionHandling.handleException(exception) {
                    _dialog.value = HebDialogInformation.NONE
                }
            }
        }
    }

    /**
     * Both inputs may be null and are passed through as they are; the formatting is done in
     * UseCaseGetTimesheetsData.
     */
    fun combinePunchDataToReviewAndSubmit(
        addPunchOrEntitlementTimesheetsData: TimesheetsList?,
        addPunchCardData: List<PunchCardData>?
    ): AddPunchData {
        return UseCaseGetTimesheetsData.formatPunchDataToReview(
            addPunchOrEntitlementTimesheetsData,
            addPunchCardData
        )
    }

    fun submitAddPunchRequest(addPunchData: AddPunchData) {
        // The requests are submitted one after another. If one throws, later ones are not sent,
        // earlier ones stay submitted and logged, and the handler shows an error dialog instead of
        // the success dialog.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            UseCaseReviewRequest.submitPunchRequest(addPunchData).forEach {
                repository.submitPunchRequest(it)
                sendAddPunchRequestSent(it)
            }

            _dialog.value = HebDialogInformation.OneButtonHebDialogInformation(
                title = app.getString(R.string.your_punch_request_has_been_submitted),
                body = app.getString(R.string.your_manager_will_review_your_request),
                positiveButtonText = app.getString(com.soldavex.core.R.string.ok)
            ) {
                // This runs only when the success dialog's button is pressed. It clears the
                // pending add-punch data, selects tab index 1 and reloads pending punches before
                // navigating.
                _dialog.value = HebDialogInformation.NONE
                sharedViewModel.addPunchOrEntitlementTimesheetsData = null
                sharedViewModel.timeSheetsTabSelected.value = 1
                sharedViewModel.initPendingPunches()
                // A flow entered from missed punches goes back to Shifts with a shifts refresh
                // flag set; any other entry point goes to TimeSheets with a requests refresh flag
                // set.
                if (sharedViewModel.timesheetDetailsEntryFrom == TimesheetdetailsEntryFrom.MISSED_PUNCHES) {
                    sharedViewModel.shouldRefreshMyShifts = true
                    sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.Shifts
                } else {
                    sharedViewModel.shouldRefreshTimesheetsRequest = true
                    sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.TimeSheets
                }
                sharedViewModel.showRequestingTimesheetPunchSurvey()
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun sendAddPunchRequestSent(punchData: PunchRequest) {
        // Each analytics event covers one PunchRequest, so its counts and lead time refer to that
        // request's start date only.
        val numberOfPunches = punchData.punchDetails.count()
        val listOfPunchTypes = punchData.punchDetails.map { it.punchType }
        val leadTimeErrorCorrection = getLeadTimeFromPunchRequestedDate(punchDateString = punchData.startDate)
        timesheetsAmplitudeManager.sendAddPunchRequestSent(
            leadTimeInDays = leadTimeErrorCorrection,
            missedPunchFlow = false,
            punchCount = numberOfPunches,
            punchTypes = emptyArray(),
            exceptionCount = getExceptionCount(
                sharedViewModel.timesheetExceptionsList.value,
                punchData.startDate
            )
        )
    }

    fun sendReviewAddPunchPressed(punchData: AddPunchData) {
        // Only PunchDataToSubmit entries are counted and described. Lead time and exception count
        // are sent as 0 for this event.
        val numberOfPunches = punchData.punchList.count { it is PunchData.PunchDataToSubmit }
        val punchDescriptions = punchData
            .punchList
            .filterIsInstance<PunchData.PunchDataToSubmit>().map { punchDataToSubmit ->
                punchDataToSubmit.punchDescription
            }.toTypedArray()
        timesheetsAmplitudeManager.sendReviewAddPunchPressed(
            punchTypes = punchDescriptions,
            leadTimeInDays = 0,
            missedPunchFlow = false,
            exceptionCount = 0,
            punchCount = numberOfPunches,
        )
    }

    /**
     * Gives the number of days from today in the central time zone to the requested date, so it is
     * negative for past dates. For a punch dated three days ago the result is -3. The date string
     * must be ISO yyyy-MM-dd, or LocalDate.parse throws.
     */
    private fun getLeadTimeFromPunchRequestedDate(punchDateString: String): Int {
        val punchRequestDate = LocalDate.parse(punchDateString)
        val currentDate = LocalDate.now(DateUtils2.CENTRAL_TIME_ZONE)
        return ChronoUnit.DAYS.between(currentDate, punchRequestDate).toInt()
    }


    /**
     * Keeps missed exceptions whose date string equals the request date exactly, then adds up
     * their inner list sizes. Two matches holding 2 and 1 entries give 3, and an empty list gives
     * 0.
     */
    private fun getExceptionCount(exceptionList: List<TimesheetException>, dateOfRequest: String): Int {
        return exceptionList.filter { dateOfRequest == it.date }.filterIsInstance<TimesheetException.MissedException>()
            .sumOf { it.timesheetExceptionsList.count() }
    }
}
