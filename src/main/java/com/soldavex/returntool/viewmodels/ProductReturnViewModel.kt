/*
 * Manages the selected store location and the state of a product-return trip, using shared
 * preferences to keep both across restarts and the logging repository for the trip and item log
 * entries. A location comes from the saved id at construction, from an explicit choice, or from
 * the user profile's location number. A trip starts with an entry from createInitialTripLogEntry.
 * endTrip first writes timing metrics into the stored trip log, then submits the trip log and
 * every item log linked to it. After every item submission succeeds, it clears the scanned items
 * and both log tables.
 */
package com.soldavex.returntool.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.AbstractDisposableSingleObserver
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.DateUtils2
import com.soldavex.returntool.models.Location
import com.soldavex.returntool.models.ProductReturnItemLogEntry
import com.soldavex.returntool.models.ProductReturnTripLogEntry
import com.soldavex.returntool.repository.ProductReturnLoggingRepository
import com.soldavex.returntool.repository.ProductReturnRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class ProductReturnViewModel @Inject constructor(
    private val productReturnRepository: ProductReturnRepository,
    private val productReturnLoggingRepository: ProductReturnLoggingRepository,
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val userProfileRepository: UserProfileRepository
) : ViewModel() {

    companion object {
        private val TAG = ProductReturnViewModel::class.java.simpleName
        private const val RETURN_TOOL_SCREEN_KEY = "return_tool_screen_key"
        /**
         * Holds the id of the last chosen location; setSelectedLocation writes it and the init
         * block reads it back.
         */
        private const val RETURN_TOOL_SELECTED_LOCATION_ID_KEY =
            "return_tool_selected_location_id_key"
        /**
         * Holds the time of the first shelved item; addMetricsToLog splits the trip into scan time
         * and shelve time at this point, and submitLogs resets it to an empty string.
         */
        const val FIRST_SHELVED_ITEM_TIME_STRING = "first_shelved_item_time_string"
        private const val STATE_NONE = "none"
        private const val STATE_SCANNING = "scanning"
        private const val STATE_SHELVING = "shelving"
        private const val STATE_FOCUSED_VIEW = "focused_view"
    }

    private val _selectedLocation = MutableLiveData<Location>()
    val selectedLocation: LiveData<Location> = _selectedLocation

    /**
     * Set back to null only when submitLogs completes.
     */
    var shelvedItemsCount: Int? = null

    init {
        // Restore the previously selected location once the location list is loaded
        val locationIdKey =
            sharedPrefsUtil.getString(key = RETURN_TOOL_SELECTED_LOCATION_ID_KEY, defaultValue = "")
        // With no saved id, the location list is not fetched at all and selectedLocation stays
        // empty until a location is set or matched.
        if (!locationIdKey.isNullOrEmpty()) {
            productReturnRepository.getLocations()
                .subscribeOn(Schedulers.io())
                .subscribe(object : AbstractDisposableSingleObserver<List<Location>>() {
                    override fun onSuccess(t: List<Location>) {
                        super.onSuccess(t)
                        val location = t.find {
                            it.id == locationIdKey
                        }
                        if (location != null) {
                            // postValue is used because this observer runs on an io thread, where
                            // setting the LiveData value directly is not allowed. If the saved id
                            // is no longer in the list, nothing is posted.
                            _selectedLocation.postValue(location)
                        }
                    }
                })
        }
    }

    fun setSelectedLocation(location: Location) {
        // Sets the value synchronously, so this must be called on the main thread, unlike the
        // posting paths elsewhere.
        _selectedLocation.value = location
        sharedPrefsUtil.save(
            key = RETURN_TOOL_SELECTED_LOCATION_ID_KEY,
            value = location.id
        )
    }

    fun getUserLocation(): Single<Unit> {
        return rxSingle { userProfileRepository.fetchCurrentUserProfile() }
            .flatMap {
                val locationId =
                    if (it.alternateLocationNumber != null && !it.alternateLocationNumber.isNullOrBlank())
                        it.alternateLocationNumber.toString()
                    else
                        it.payLocation
                Single.just(locationId)
            }.flatMap {
                matchLocationToList(it)
            }.flatMap {
                // Reached only when a match exists; a failed match ends the Single with an error
                // and leaves selectedLocation unchanged.
                _selectedLocation.postValue(it)
                Single.just(Unit)
            }
    }

    private fun matchLocationToList(locationId: String?): Single<Location> {
        return productReturnRepository.getLocations()
            .flatMap { locationList ->
                val locationWithNum = locationList.find { location ->
                    location.locationNumberFormatted == locationId
                }
                locationWithNum?.let { Single.just(it) }
                    ?: Single.error(Exception("Location $locationId not found"))
            }
    }

    fun getTripLogEntry(): Single<ProductReturnTripLogEntry> {
        return productReturnLoggingRepository.getTripLogEntry()
    }

    fun updateTripLogEntry(tripLogEntry: ProductReturnTripLogEntry): Single<Unit> {
        return productReturnLoggingRepository.upsertTripLogEntry(tripLogEntry)
    }

    fun createInitialTripLogEntry(): ProductReturnTripLogEntry {
        val tripLogStartTime = DateUtils2.getCurrentDateInISO()
        // With no selected location, both the stored location and the number in the name fall back
        // to empty strings instead of failing.
        val storeId: String = selectedLocation.value?.id ?: ""
        val employeeId: String =
            userProfileRepository.getPersistenceUserProfile()?.employeeId ?: ""
        val locationNumber: String = selectedLocation.value?.locationNumberFormatted ?: ""
        // Name is "<locationNumber> <employeeId> <startTime>"; empty parts still leave their
        // separating spaces in place.
        val action = "$locationNumber $employeeId $tripLogStartTime"
        return ProductReturnTripLogEntry(
            name = action,
            startTime = tripLogStartTime,
            location = storeId
        )
    }

    fun clearScannedItems(): Single<Int> {
        return productReturnRepository.clearScannedItems()
    }

    fun getState(): ReturnToolScreenState {
        var state = ReturnToolScreenState.NONE
        val savedState = sharedPrefsUtil.getString(RETURN_TOOL_SCREEN_KEY, STATE_NONE)
        // A saved value that matches none of the four constants leaves the result at NONE, the
        // same as a missing value.
        savedState?.let {
            when (it) {
                STATE_NONE -> {
                    state = ReturnToolScreenState.NONE
                }
                STATE_SCANNING -> {
                    state = ReturnToolScreenState.SCANNING
                }
                STATE_SHELVING -> {
                    state = ReturnToolScreenState.SHELVING
                }
                STATE_FOCUSED_VIEW -> {
                    state = ReturnToolScreenState.FOCUSED_VIEW
                }
            }
        }
        return state
    }

    fun setState(state: ReturnToolScreenState) {
        when (state) {
            ReturnToolScreenState.NONE -> {
                sharedPrefsUtil.save(
                    key = RETURN_TOOL_SCREEN_KEY,
                    value = STATE_NONE
                )
            }
            ReturnToolScreenState.SCANNING -> {
                sharedPrefsUtil.save(
                    key = RETURN_TOOL_SCREEN_KEY,
                    value = STATE_SCANNING
                )
            }
            ReturnToolScreenState.SHELVING -> sharedPrefsUtil.save(
                key = RETURN_TOOL_SCREEN_KEY,
                value = STATE_SHELVING
            )
            ReturnToolScreenState.FOCUSED_VIEW -> sharedPrefsUtil.save(
                key = RETURN_TOOL_SCREEN_KEY,
                value = STATE_FOCUSED_VIEW
            )
        }
    }

    fun submitLogs(): Observable<Unit> {
        return submitTripLog()
            .flatMap {
                addParentIdToItemEventLogEntries(it)
            }.flatMapObservable {
                // Each item entry, already tagged with the trip's returned name, becomes a
                // separate emission, so items are submitted concurrently via flatMapSingle and any
                // failure stops the chain before anything is cleared.
                Observable.fromIterable(it)
            }.flatMapSingle {
                submitItemEventLog(it)
            }
            .takeLast(1)
            .flatMap {
                // Runs once, only after every item submission has succeeded. With no
                // item entries nothing is cleared, yet doComplete still resets the shelving
                // metrics.
                Observable.merge(
                    clearScannedItems().subscribeOn(Schedulers.io()).toObservable(),
                    clearTripTable().subscribeOn(Schedulers.io()).toObservable(),
                    clearItemLogTable().subscribeOn(Schedulers.io()).toObservable()
                )
            }.doOnComplete {
                sharedPrefsUtil.save(FIRST_SHELVED_ITEM_TIME_STRING, "")
                shelvedItemsCount = null
            }.flatMap {
                // The merge emits one count per cleared table, so subscribers receive up to three
                // Unit values.
                Observable.just(Unit)
            }
    }

    private fun addParentIdToItemEventLogEntries(parentId: String): Single<List<ProductReturnItemLogEntry>> {
        return productReturnLoggingRepository.getItemLogEntries().flatMap {
            val list = mutableListOf<ProductReturnItemLogEntry>()
            it.forEach { item ->
                val updatedItem = item.copy(parentName = parentId)
                list.add(updatedItem)
            }
            Single.just(list.toList())
        }
    }

    private fun submitTripLog(): Single<String> {
        return productReturnLoggingRepository.getTripLogEntry().flatMap {
            // The stored trip log is read first, so addMetricsToLog must have finished writing
            // before this runs, as endTrip ensures.
            productReturnLoggingRepository.submitProductReturnTripLog(it)
        }
    }

    private fun submitItemEventLog(logEntry: ProductReturnItemLogEntry): Single<Unit> {
        return productReturnLoggingRepository.submitProductReturnItemLog(logEntry)
    }

    private fun clearTripTable(): Single<Int> {
        return productReturnLoggingRepository.clearTripLogEntry()
    }

    private fun clearItemLogTable(): Single<Int> {
        return productReturnLoggingRepository.clearItemLogEntries()
    }

    fun addMetricsToLog(): Single<Unit> {
        // Both times are captured when this method is called, not when the returned Single is
        // subscribed.
        val endTripTime = DateUtils2.getCurrentDateInISO()
        val firstItemScannedTime =
            sharedPrefsUtil.getString(FIRST_SHELVED_ITEM_TIME_STRING) ?: ""
        return getTripLogEntry().flatMap { tripLog ->
            val tripDuration = getDurationInSeconds(tripLog.startTime, endTripTime)
            // If no first-item time was saved, the empty string fails to parse and both scan time
            // and shelve time become 0.
            val timeToFirstItem = getDurationInSeconds(tripLog.startTime, firstItemScannedTime)
            val timeAfterFirstItem = getDurationInSeconds(firstItemScannedTime, endTripTime)

            val updatedTrip = tripLog.copy(
                endTime = endTripTime,
                totalTripRate = calculateItemsShelvedPerMinute(
                    tripDuration,
                    tripLog.shelvedItemsAmount
                ),
                totalScanTime = timeToFirstItem,
                totalShelveTime = timeAfterFirstItem,
                totalTripTime = tripDuration
            )
            updateTripLogEntry(updatedTrip)
        }
    }

    private fun getDurationInSeconds(startTimeISO: String, endTimeISO: String): Int {
        try {
            // Only the time of day is kept after parsing, so the date part of each timestamp does
            // not affect the result; any parse failure is logged and yields 0.
            val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            val timeStart = LocalTime.parse(startTimeISO, format)
            val timeEnd = LocalTime.parse(endTimeISO, format)
            val duration = Duration.between(timeStart, timeEnd)
            return duration.seconds.toInt()
        } catch (pe: DateTimeParseException) {
            Timber.e(pe)
        }
        return 0
    }

    fun endTrip(): Observable<Any> {
        // Metrics are written to the stored trip log before submitLogs reads it, so the submitted
        // trip carries the end time and rates.
        return addMetricsToLog().flatMapObservable { submitLogs() }
    }

    private fun calculateItemsShelvedPerMinute(
        durationInSeconds: Int,
        itemAmounts: Int
    ): Float {
        // For example, 30 items in 600 seconds gives 30 / 600 * 60 = 3.0 per minute; a zero
        // duration gives infinity or NaN rather than an exception, because the division is done in
        // floating point.
        return itemAmounts.toFloat() / durationInSeconds * 60
    }
}
