/*
 * Loads picklists for timecard, availability and time-off request screens from three repositories
 * and exposes each as read-only LiveData. Each public loader starts a coroutine in viewModelScope
 * with the shared exceptionHandler, then posts its result into one private MutableLiveData. Reason
 * codes from each repository are converted into a Picklist named "reasonCodes". Locations follow
 * their own path: getLocations fills _locations, and a MediatorLiveData combines them with
 * locationSearchText, so filteredLocations stays empty until getLocations has delivered a list.
 */
package com.soldavex.myschedule2.requests.timecard.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.picklist.Picklist
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.requests.availability.repository.AvailabilityRepository
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import com.soldavex.myschedule2.requests.timeoff.repository.TimeOffRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class PicklistViewModel @Inject constructor(
    private val timecardEditsRepository: TimecardEditsRepository,
    private val availabilityRepository: AvailabilityRepository,
    private val timeOffRepository: TimeOffRepository,
    private val loadingUtil: ViewModelLoadingUtil
) : ViewModel() {

    companion object {
        private const val TAG = "PicklistViewModel"
    }

    /**
     * Single-shot event that is handed to the exception handler below, so load failures can be
     * routed here rather than to the individual picklist LiveData.
     */
    val networkResult = SingleLiveEvent<Result<String>>()

    /**
     * Passed as context to every launch in this class, so exceptions thrown by any repository call
     * go to this handler instead of propagating out of viewModelScope.
     */
    private val exceptionHandler = LogileWebService.logileAPIExceptionHandler(networkResult)

    private val _locations = MutableLiveData<List<LogileUserTimecardLocation>>()
    private val _departments = MutableLiveData<Picklist>()
    private val _entitlementReasonCodes = MutableLiveData<Picklist>()
    private val _benefitReasonCodes = MutableLiveData<Picklist>()
    private val _punchesReasonCodes = MutableLiveData<Picklist>()
    private val _availabilityReasonCode = MutableLiveData<Picklist>()
    private val _timeOffReasonCode = MutableLiveData<Picklist>()

    /**
     * Location search text
     */
    val locationSearchText = MutableLiveData<String>();


    /**
     * Filtered list of locations for the location sheet
     */
    private val _filteredLocations = MediatorLiveData<List<LogileUserTimecardLocation>> ().apply {
        // Both sources call the same filter, which reads the current value of both, so a change to
        // either the location list or the search text recomputes the whole filtered list.
        addSource(_locations) {
            value = filterLocations(_locations, locationSearchText)
        }

        // Typing before locations have loaded yields an empty list, because filterLocations
        // returns empty while _locations has no value.
        addSource(locationSearchText){
            value = filterLocations(_locations, locationSearchText)
        }
    }

    /*
    * Public facing data
    * */
    val departmentsLiveData: LiveData<Picklist>
        get() = _departments

    val entitlementReasonCodes: LiveData<Picklist>
        get() = _entitlementReasonCodes

    val benefitReasonCodes: LiveData<Picklist>
        get() = _benefitReasonCodes

    val punchesReasonCodes: LiveData<Picklist>
        get() = _punchesReasonCodes

    val availabilityReasonCode: LiveData<Picklist>
        get() = _availabilityReasonCode

    val timeOffReasonCode: LiveData<Picklist>
        get() = _timeOffReasonCode

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading()

    val filteredLocations: LiveData<List<LogileUserTimecardLocation>>
        get() = _filteredLocations

    /*
    * Public facing methods
    * */
    fun getDepartments(storeName: String) {
        // The returned Job is handed to loadingUtil, which also backs isLoading.
        viewModelScope.launch(exceptionHandler) {
            val departments = timecardEditsRepository.getDepartmentPicklist(storeName)
            // postValue hands the value to the main thread; if several loads post before it runs,
            // only the last value is delivered to observers.
            _departments.postValue(departments)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun getLocations() {
        viewModelScope.launch(exceptionHandler) {
            val locations = timecardEditsRepository.getStoreLocations()
            _locations.postValue(locations)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun getEntitlementReasonCodes() {
        viewModelScope.launch(exceptionHandler) {
            // Each entry pairs a code's description with its numeric id as text, for example id 7
            // becoming "7"; the picklist name is the same "reasonCodes" for every reason-code
            // loader here.
            _entitlementReasonCodes.postValue(
                Picklist(
                    "reasonCodes",
                    timecardEditsRepository.getEntitlementsPicklist().map { missedPunchesReasonCode ->
                        PicklistEntry(
                            missedPunchesReasonCode.description,
                            missedPunchesReasonCode.id.toString()
                        )
                    })
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)

    }

    fun getBenefitReasonCodes() {
        viewModelScope.launch(exceptionHandler) {
            _benefitReasonCodes.postValue(
                Picklist(
                    "reasonCodes", timecardEditsRepository
                        .getBenefitsReasonCodesList().map { hrReasonCode ->
                            PicklistEntry(
                                hrReasonCode.description,
                                hrReasonCode.id.toString()
                            )
                        })
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)

    }

    fun getPunchesReasonCodes() {
        viewModelScope.launch(exceptionHandler) {
            _punchesReasonCodes.postValue(
                Picklist(
                    "reasonCodes", timecardEditsRepository
                        .getPunchesReasonCodesList().map { hrReasonCode ->
                            PicklistEntry(
                                hrReasonCode.description,
                                hrReasonCode.id.toString()
                            )
                        })
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)

    }

    fun getAvailabilityReasonCodes() {
        viewModelScope.launch(exceptionHandler) {
            // Same conversion as the timecard reason codes, applied to availability request codes.
            _availabilityReasonCode.postValue(Picklist("reasonCodes",
                availabilityRepository.getAvailabilityRequestReasonCodes().map {
                    PicklistEntry(it.description, it.id.toString())
                }))
        }.addToLoadingUtilUntilComplete(loadingUtil)

    }

    fun getTimeOffReasonCodes() {
        viewModelScope.launch(exceptionHandler) {
            // Builds the entries first and then posts them through let; the result matches the
            // other reason-code loaders.
            timeOffRepository.getTimeOffRequestsReasonCodes().map {
                PicklistEntry(it.description, it.id.toString())
            }.let { timeOffReasonCodes ->
                _timeOffReasonCode.postValue(Picklist("reasonCodes", timeOffReasonCodes))
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)

    }

    /*
    * Private methods
    * */
    private fun filterLocations(
        locationsLiveData: LiveData<List<LogileUserTimecardLocation>>,
        searchTextLiveData: LiveData<String>
    ): List<LogileUserTimecardLocation> {
        // Reads snapshot values instead of taking parameters directly, so the same call works from
        // either mediator source.
        val locations = locationsLiveData.value
        val searchText = searchTextLiveData.value

        // A list that has not been loaded yet (null) gives an empty result, not an error.
        locations ?: return emptyList()

        // Null, empty or whitespace-only search text, for example "  ", shows every location
        // unfiltered.
        if (searchText.isNullOrBlank())
            return locations

        // Case-insensitive substring match on name or unit id: with a location named "Main Street"
        // whose unit id is "1042", the search "main" matches by name and "04" matches by id.
        return locations.filter {
            it.locationName.contains(searchText, ignoreCase = true) ||
                it.wfmLocationUnitId.contains(searchText, ignoreCase = true)
        }
    }

}
