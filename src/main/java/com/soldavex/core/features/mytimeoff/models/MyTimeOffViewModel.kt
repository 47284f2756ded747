/*
 * Backs the time-off screen. It loads time-off data from the repository into myTimeOff and merges
 * that result, the selected tab and the loading flag into one UI state through a MediatorLiveData.
 * The paycheck link is loaded separately on the injected dispatcher and is read only when a
 * successful result is mapped to UI. The PTO update date is stored from each successful result,
 * and sendMyHoursViewed later turns it into a day count for analytics.
 */
package com.soldavex.core.features.mytimeoff.models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.AtoArticleClicked
import com.amplitude.ampli.PullToRefresh
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.mytimeoff.analytics.TimeOffAmplitudeManager
import com.soldavex.core.features.mytimeoff.repository.TimeOffRepository
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit.DAYS
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyTimeOffViewModel @Inject constructor(
    private val repository: TimeOffRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val webContentUtil: WebContentUtil,
    private val app: Application,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val timeOffAmplitudeManager: TimeOffAmplitudeManager,
    val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _uiState = MediatorLiveData<MyTimeOffUiState>()
    val uiState: LiveData<MyTimeOffUiState>
        get() = _uiState

    /**
     * Starts as a success holding an empty MyTimeOff, so the first mapping the mediator makes uses
     * empty data rather than showing an error.
     */
    internal val myTimeOff: MutableLiveData<NetworkResult<MyTimeOff>> =
        MutableLiveData(NetworkResult.Success(MyTimeOff()))
    private val vacationTabSelected = MutableLiveData(0)
    val ptoUpdatedDate = MutableStateFlow<String?>(null)
    /**
     * Read only when a success is mapped, so a link that loads after that mapping appears only on
     * the next successful fetch.
     */
    var payCheckLink= MutableStateFlow<String>("")

    init {
        // Set before any source is added, so the copy calls in the handlers below have a non-null
        // state to work from.
        _uiState.value = MyTimeOffUiState()
        getMyTimeOff(false)
        viewModelScope.launch(defaultDispatcher) {
            // Falls back to an empty string when the settings carry no paycheck URL.
            payCheckLink.value = repository.getAppSettings().mobileAppSettings.paycheckUrl ?: ""
        }
        _uiState.addSource(myTimeOff) { state ->
            when (state) {
                is NetworkResult.Success -> {
                    // Builds the new state from the previous one, so fields that the other sources
                    // set, such as the tab and loading flag, carry over into it.
                    _uiState.value = UseCaseUpdateTimeOffUi.updateMyTimeOffUi(
                        myTimeOff = state.data,
                        previousUiState = _uiState.value,
                        onPolicyLinkClicked = { url ->
                            webContentUtil.startExternalBrowser(
                                app.applicationContext,
                                url,
                                true
                            )
                            coreAmplitudeManager.sendAtoArticleClicked(AtoArticleClicked.ArticleLocation.MY_HOURS)
                        },
                        onPaidTimeOffMessageClicked = { url ->
                            webContentUtil.startExternalBrowser(
                                app.applicationContext,
                                url,
                                false
                            )
                        },
                        paychecksLink = payCheckLink.value,
                    )
                    ptoUpdatedDate.value = state.data.ptoUpdateDate
                }
                else -> {
                    // Any non-success result keeps the current state and only raises the network
                    // error flag on it.
                    _uiState.value = _uiState.value?.copy(networkError = true)
                        ?: MyTimeOffUiState(networkError = false)
                }
            }
        }
        _uiState.addSource(vacationTabSelected) {
            _uiState.value = _uiState.value?.copy(tabSelected = it) ?: _uiState.value
        }
        // Loading is true while any job registered with loadingUtil is running, including the
        // fetch in getMyTimeOff.
        _uiState.addSource(loadingUtil.isLoading()) {
            _uiState.value = _uiState.value?.copy(isLoading = it)
        }
    }

    fun getMyTimeOff(pullToRefresh: Boolean) {
        // The job is registered with loadingUtil until it completes, which drives isLoading in the
        // UI state.
        viewModelScope.launch {
            if (pullToRefresh)    coreAmplitudeManager.sendPullToRefresh(
                toolId = "myschedule3",
                view = PullToRefresh.View.MY_TIME_OFF
            )
            // Posts the result whether it is a success or a failure, and the mediator source above
            // decides how to show it.
            myTimeOff.postValue(repository.getMyTimeOff())
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun setTabSelection(selectedTab: Int) {
        vacationTabSelected.value = selectedTab
    }

    fun sendMyHoursViewed() {
        // Null when no date has arrived yet or it does not parse; no event is sent then.
        val ptoUpdatedDateNumber = getPtoUpdatedDateInt(ptoUpdatedDate.value)
        if (ptoUpdatedDateNumber != null) {
            timeOffAmplitudeManager.sendAvailabilityMyHoursViewed(
                ptoUpdatedDateNumber
            )
        }
    }

    // Number of days between today and the PTO update date, or null if it can't be parsed
    private fun getPtoUpdatedDateInt(ptoUpdateDate: String?): Int? {
        return try {
            val format = DateTimeFormatter.ofPattern("M/d/yyyy")
            // A null or malformed string throws here, and the catch turns that into null.
            val parsedDate = LocalDate.parse(ptoUpdateDate, format)
            val today = LocalDate.now()
            // The distance is absolute, so a date five days before today and one five days after
            // both give 5.
            abs(DAYS.between(today, parsedDate).toInt())
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val VACATION_LABEL = "Vacation"
        const val MEDBANK_LABEL = "Sick Time"
        const val PARTNER_HOLIDAYS_LABEL = "Partner Holiday"
        const val COMPANY_HOLIDAYS_LABEL = "Company Holiday"
    }
}
