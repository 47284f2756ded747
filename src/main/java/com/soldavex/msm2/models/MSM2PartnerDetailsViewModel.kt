/*
 * Loads one partner's profile details and weekly shift schedule and exposes them as LiveData for a
 * screen. Calling setPartnerEmployeeId stores the partner's id and resets weekStateType to the
 * current week. Two mediators observe weekStateType: one maps each week to its week-state UI
 * information, and the other starts a schedule fetch for that week's date range.
 * incrementWeekSchedule and decrementWeekSchedule move the week, which triggers both mediators
 * again. getPartnerProfileInfo is a separate fetch that publishes name, photo and task text, or a
 * one-shot failure. Both fetches register with loadingUtil, so isLoading covers them.
 */
package com.soldavex.msm2.models

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.usecases.repeatonrestclientupdate.RepeatOnRestClientUpdateUseCase
import com.soldavex.core.usecases.repeatonrestclientupdate.RepeatOnRestClientUpdateUseCaseImpl
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.UseCasePartnerInformation
import com.soldavex.msm2.UseCasePartnerWeekShift
import com.soldavex.msm2.UseCaseWeekState
import com.soldavex.msm2.models.mock.mock
import com.soldavex.msm2.models.partnerWeekSchedule.WeekStateType
import com.soldavex.msm2.models.partnerWeekSchedule.uimodels.PartnerWeekShiftDetailsUiInformation
import com.soldavex.msm2.models.partnerWeekSchedule.uimodels.WeekStateUiInformation
import com.soldavex.msm2.repository.MSM2Repository
import com.soldavex.msm2.utils.DateAndTimeCreationUtil
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import com.soldavex.msm2.utils.Format
import com.soldavex.myschedule2.logile.LogileWebService
import java.time.LocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MSM2PartnerDetailsViewModel @Inject constructor(
    private val repository: MSM2Repository,
    private val userProfileRepository: UserProfileRepository,
    private val webContentUtil: WebContentUtil,
    private val loadingUtil: ViewModelLoadingUtil,
    defaultDispatcher: CoroutineDispatcher,
    val app: Application
) : AndroidViewModel(app), RepeatOnRestClientUpdateUseCase {

    /**
     * Both RepeatOnRestClientUpdateUseCase overrides at the end of the class forward to this
     * instance.
     */
    private val useCaseImpl = RepeatOnRestClientUpdateUseCaseImpl()

    private val _partnerDetails = MutableLiveData<Msm2PartnerDetails>()
    val partnerDetails: LiveData<Msm2PartnerDetails>
        get() = _partnerDetails

    private val _taskPreferences = MutableLiveData<String>()
    val taskPreferences: LiveData<String>
        get() = _taskPreferences

    private val _profilePhotoUrl = MutableLiveData<Uri>()
    val profilePhotoUrl: LiveData<Uri>
        get() = _profilePhotoUrl

    private val _partnerName = MutableLiveData<String>()
    val partnerName: LiveData<String>
        get() = _partnerName

    private val _userInfo = MutableLiveData<UserProfile>()
    val userInfo: LiveData<UserProfile>
        get() = _userInfo

    /**
     * This value is only read when a schedule fetch starts, so it must be set before the week
     * changes.
     */
    private val employeeId = MutableLiveData<String>()
    /**
     * This is the single driver of both mediators below, and it stays null until
     * setPartnerEmployeeId runs.
     */
    private val weekStateType = MutableLiveData<WeekStateType>()

    private val _weekStateUiInformation = MediatorLiveData<WeekStateUiInformation>()
    val weekStateUiInformation: LiveData<WeekStateUiInformation>
        get() = _weekStateUiInformation

    private val _partnerWeekShiftsDetailsUiInformation =
        MediatorLiveData<PartnerWeekShiftDetailsUiInformation>()
    val partnerDaySegmentUiInformation:
            LiveData<PartnerWeekShiftDetailsUiInformation> get() =
        _partnerWeekShiftsDetailsUiInformation

    /**
     * Failures from partner details fetching.
     */
    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    val networkFailure: LiveData<NetworkResult.Failure>
        get() = _networkFailure

    /**
     * Both fetch coroutines are attached to loadingUtil through addToLoadingUtilUntilComplete, so
     * this stays true until each one completes.
     */
    val isLoading = loadingUtil.isLoading

    /**
     * The Logile exception handler below is handed this event, so exceptions from schedule fetches
     * are reported here rather than through defaultExceptionHandler.
     */
    val networkResult = SingleLiveEvent<Result<String>>()

    private val exceptionHandler = LogileWebService.logileAPIExceptionHandler(networkResult)

    /**
     * Coroutine [CoroutineExceptionHandler] that handles any kind of exception.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            // The handling runs in a new coroutine on the injected dispatcher, outside the
            // coroutine that failed.
            DefaultExceptionHandlerRemote.Builder(exception, true) {}.build().handleException()
        }
    }

    init {
        // A mediator only listens to its sources while it has an active observer, so this mapping
        // runs only while weekStateUiInformation is observed.
        _weekStateUiInformation.addSource(weekStateType) {
            _weekStateUiInformation.value =
                UseCaseWeekState.getWeekStateUiInformation(it, app.applicationContext)
        }

        _partnerWeekShiftsDetailsUiInformation.addSource(
            weekStateType
        ) {
            // Each week change launches a new fetch, and the fetched list is assigned to this
            // mediator once it returns, not inside the source callback.
            getPartnerSchedule(it)
        }
    }

    fun decrementWeekSchedule() {
        // The call does nothing while no week is set, which is the case before
        // setPartnerEmployeeId.
        weekStateType.value?.let {
            weekStateType.value = UseCaseWeekState.decrementWeekSchedule(it)
        }
    }

    fun incrementWeekSchedule() {
        weekStateType.value?.let {
            weekStateType.value = UseCaseWeekState.incrementWeekSchedule(it)
        }
    }

    /**
     * A null image id gives a null Uri instead of calling the util.
     */
    private fun getSalesforceUri(imageId: String?, util: WebContentUtil): Uri? {
        return imageId?.let { util.getSalesforceImageUrl(it) }
    }

    /**
     * Uses the repository to fetch partner details from the REST API.
     *
     * If successful, updates
     * [_partnerDetails], [_partnerName], [_profilePhotoUrl] and [_taskPreferences] accordingly.
     *
     * If not, sets [_networkFailure] to the relevant failure.
     * Coroutine [defaultExceptionHandler] is the exception handler to be provided when launching the coroutine.
     *
     * @param partnerId The unique identifier for the partner whose details should be shown.
     * @param photoUrl The url used to fetch the partner photo from Salesforce.
     */
    fun getPartnerProfileInfo(partnerId: String, photoUrl: String?) {
        viewModelScope.launch(defaultExceptionHandler) {
            // Only Success and Failure are handled, and anything thrown during the call goes to
            // defaultExceptionHandler.
            when (val result = repository.getPartnerProfileDetails(partnerId)) {
                is NetworkResult.Success -> {
                    val partnerDetails =
                        result.data
                    _partnerDetails.value = partnerDetails

                    // A missing userObject or name gives an empty string, so observers always get
                    // a non-null name.
                    _partnerName.value = partnerDetails.userObject?.name ?: ""
                    // The photo comes from the photoUrl argument, not from the fetched details, so
                    // it is set even when the details have no user object.
                    _profilePhotoUrl.value = getSalesforceUri(photoUrl, webContentUtil)
                    _taskPreferences.value =
                        UseCasePartnerInformation.getPartnerTasks(partnerDetails.userObject?.taskPreferences)
                }
                is NetworkResult.Failure -> {
                    Timber.e(Throwable("Could not load partner details from JSON response"))
                    // This is a SingleLiveEvent, so an observer gets each failure once and not
                    // again after a configuration change.
                    _networkFailure.value = result
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil) //Task is complete only after the partner details are ready.
    }

    private fun getPartnerSchedule(weekStateType: WeekStateType) {
        viewModelScope.launch(exceptionHandler) {
            // For example, the range for the current week is turned into start and end strings
            // through getWorldFormattedDate before the repository call.
            val (start, end) = DateAndTimeMathUtil.getDateRange(weekStateType)
            val firstDate = getWorldFormattedDate(start)
            val endDate = getWorldFormattedDate(end)
            // If no partner id is set, the coroutine ends without posting anything, and its
            // loading entry is still released when it completes.
            val partnerEmployeeId = employeeId.value ?: return@launch
            val employeeSchedules = repository.getEmployeeSchedule(
                partnerEmployeeId,
                firstDate,
                endDate,
                "REG,LID"
            )
            // The result replaces the whole week's UI information.
            _partnerWeekShiftsDetailsUiInformation.value =
                UseCasePartnerWeekShift.getPartnerWeekShiftList(
                    employeeSchedules,
                    app.applicationContext
                )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun setPartnerEmployeeId(id: String) {
        // The id is stored before the week is reset to the current week, so the schedule fetch
        // the week change starts reads this partner's id and each new partner starts on the
        // current week.
        employeeId.value = id
        // Setting the value notifies observers even if the week was already CURRENT_WEEK, so
        // choosing the same partner again refetches the schedule.
        weekStateType.value = WeekStateType.CURRENT_WEEK
    }

    /**
     * A new dash-separated world-format formatter is built on each call and applied to the given
     * date.
     */
    private fun getWorldFormattedDate(localDate: LocalDate): String {
        val dateFormat =
            Format.DateFormat(Format.DateFormat.Types.WORLD_FORMAT_DASH_SEPERATOR)
        return DateAndTimeCreationUtil.getDateInString(localDate, dateFormat)
    }

    /**
     * Only the photo and task preferences are filled from fixed values, and partner details, name
     * and schedule are left unset.
     */
    fun mock() {
        val mockPartnerDetails = PartnerDetails.mock()

        _profilePhotoUrl.value = Uri.parse(mockPartnerDetails.photoUrl)
        _taskPreferences.value = "Coding Kotlin"
    }

    /**
     * This forwards to useCaseImpl, which holds any state for retrying after a REST client update.
     */
    override fun invokeOrRepeatOnFailure(callback: () -> Unit) =
        useCaseImpl.invokeOrRepeatOnFailure(callback)

    override fun onRestClientUpdate(hasValidClient: Boolean) =
        useCaseImpl.onRestClientUpdate(hasValidClient)

    companion object {
        private const val TAG = "MSM2PartnerDetailsViewModel"
    }
}
