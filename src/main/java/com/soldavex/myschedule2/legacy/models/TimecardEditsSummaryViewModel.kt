package com.soldavex.myschedule2.legacy.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository

import io.reactivex.Single

import javax.inject.Inject

class TimecardEditsSummaryViewModel @Inject constructor(
    val timecardEditsRepository: TimecardEditsRepository
): TimecardEditsViewModel(timecardEditsRepository) {

    private val _searchParamLocation: MutableLiveData<UserTimecardLocation> = MutableLiveData()
    val searchParamLocation: LiveData<UserTimecardLocation> get() = _searchParamLocation

    /**
     * Find the Store by using the location id from the SEAManualshift and search for it in the getStoreLocations
     * call. If found, update [_searchParamLocation].
     */
    fun getLocationForTimecard(seaManualShift: SEAManualShift): Single<Unit> {
        // Emits Unit whether or not a store matches; when none matches, the location value stays
        // as it was.
        return timecardEditsRepository.getStoreLocations().flatMap { storesResponses ->
            val foundLocation = storesResponses.firstOrNull {
                // Matched by exact string equality between the shift's location and the store's
                // Id; the first match wins.
                seaManualShift.location == it.id
            }
            foundLocation?.let {
                // postValue, so observers see the store on the main thread later, not when this
                // returns.
                _searchParamLocation.postValue(it)
            }
            Single.just(Unit)
        }
    }
}
