/*
 * Resolves which store location an employee request belongs to, on top of the shared timecard
 * edits state. The lookup runs in viewModelScope under the inherited exceptionHandler and is
 * registered with loadingUtil, so isLoading stays true until it finishes. A matched location is
 * published through searchParamLocation.
 */
package com.soldavex.myschedule2.requests.timecard.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model for getting timecard edits for summary display
 */
class TimecardEditsSummaryViewModel @Inject constructor(
        val timecardEditsRepository: TimecardEditsRepository,
        val loadingUtil: ViewModelLoadingUtil,
        sharedPrefsUtil: SharedPrefsUtil,
        amplitudeManager: Ms2AmplitudeManager
) : TimecardEditsViewModel(timecardEditsRepository, loadingUtil, sharedPrefsUtil, amplitudeManager) {
    private val _searchParamLocation = MutableLiveData<LogileUserTimecardLocation>()

    val searchParamLocation: LiveData<LogileUserTimecardLocation>
        get() = _searchParamLocation

    /**
     * Finds the store location matching the request's punches and posts it as the search param location
     */
    fun getLocationForTimecard(employeeRequest: EmployeeRequest) {
        // A failing location lookup is reported through networkResult.
        viewModelScope.launch(exceptionHandler) {
            // Picks the first store location whose wfmLocationUnitId equals that of any of the
            // request's punch details. A request with null punchDetails makes the any call yield
            // null, and the == true check then rejects every location.
            val location = timecardEditsRepository.getStoreLocations()
                    .find { storeLocation -> employeeRequest.punchDetails?.any {
                        storeLocation.wfmLocationUnitId == it.wfmLocationUnitId
                    } == true}

            // With no match nothing is posted, so observers keep whatever location they last
            // received.
            if (location != null)
                _searchParamLocation.postValue(location)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }
}
