/*
 * Loads the open shifts for the selected week, attaches the user's own bid to each one, and
 * exposes a filtered, sorted list for the week on screen. Creating the view model starts loading
 * the store list and the employee's home store. `refreshAvailableShifts` then merges shifts with
 * bids and posts them to `availableShifts`. `generateDisplayedAvailableShiftsList` cuts that list
 * to the displayed week, and `filterAvailableShifts` applies the search text and the home-store
 * toggle to it. Coroutines launched with the shared exception handler report errors through
 * `networkResult`, and the search term and toggle are kept in shared preferences.
 */
package com.soldavex.myschedule2.bids.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.bids.UseCaseMS2Bids
import com.soldavex.myschedule2.bids.repository.BidsRepository
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.LogileAvailableShift
import com.soldavex.myschedule2.network.LocationsResponse
import com.soldavex.myschedule2.preferences.UseCaseShiftsInOtherLocations
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository
import com.soldavex.myschedule2.schedule.models.BaseMyScheduleViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Week bounds such as `weekStartDate` and `displayedWeekStartDate` come from
 * `BaseMyScheduleViewModel`.
 */
class BidsViewModel @Inject constructor(
    private val bidsRepository: BidsRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val userProfileRepository: UserProfileRepository,
    private val preferencesRepository: PreferencesRepository,
    private val debugToolPreferences: DebugToolPreferences,
    private val sharedPrefsUtil: SharedPrefsUtil
) : BaseMyScheduleViewModel() {

    /**
     * Only failures are posted here in this class, either from the exception handler or from
     * `cancelBid` when the request id is missing.
     */
    val networkResult = SingleLiveEvent<Result<String>>()

    /**
     * Runs for exceptions thrown in coroutines launched with it. The work moves to
     * `Dispatchers.Default` because reading the error body is I/O, which is also why every result
     * is sent with `postValue` rather than `value`.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Default) {
            DefaultExceptionHandlerRemote.Builder(throwable = exception, shouldShowExceptionMessage = true) {}.build()
                .handleException()

            // HttpException doesn't parse out the errorBody of the response. If it's an HTTP
            // exception, we'll grab the response (itself a JSON object) and parse it out to get
            // the relevant error message.
            val errorBody = (exception as? HttpException)?.response()?.errorBody()?.string()

            // Attempt to parse the error into a readable `Throwable` object
            if (errorBody != null) {
                try {
                    // For example, an error body `{"message":"Shift\nfull"}` becomes the failure
                    // message "Shift full". A body that is not JSON, or that has no "message" key,
                    // falls into the catch below.
                    val errorMessage = JSONObject(errorBody).getString("message")
                    val errorMessageWithoutNewLines = errorMessage.replace("\n", " ")
                    networkResult.postValue(Result.failure(Throwable(errorMessageWithoutNewLines)))
                } catch (throwable: Exception) {
                    // String wasn't in the expected format, so we'll just return the unparsed
                    // string
                    networkResult.postValue(Result.failure(Throwable(errorBody)))
                }
            } else {
                // No error body is available, so we're just going to return the actual
                // exception
                networkResult.postValue(Result.failure(exception))
            }
        }
    }

    /**
     * Set to true once a refresh has merged data ready to post.
     */
    val uiLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _availableShifts = MutableLiveData<List<LogileAvailableShift>?>()
    val availableShifts: LiveData<List<LogileAvailableShift>?> get() = _availableShifts

    private val _displayedWeekAvailableShifts = MutableLiveData<List<LogileAvailableShift>?>()
    val displayedWeekAvailableShifts: LiveData<List<LogileAvailableShift>?> get() = _displayedWeekAvailableShifts

    /**
     * Holds the sorted week list before search and toggle filtering, so filtering can run again
     * without sorting again.
     */
    private val originalDisplayedAvailableShifts = MutableLiveData<List<LogileAvailableShift>?>()

    private val _showHomeStoryOnlyToggle = MutableLiveData<Boolean>()
    val showHomeStoryOnlyToggle: LiveData<Boolean> get() = _showHomeStoryOnlyToggle

    /**
     * Starts from the saved preference, and `setShowOnlyHomeStoreShiftsBoolean` keeps it in step
     * with that preference.
     */
    var onlyShowHomeStoreShifts: Boolean = sharedPrefsUtil.getBoolean(
        "ms2_only_show_home_available_shifts",
        defaultValue = false
    )

    /**
     * These three fields are filled by the init coroutine, and `mergeAvailableShiftsAndBids` reads
     * them to label each shift's store.
     */
    private var storesList: List<LocationsResponse> = emptyList()
    private var employeeHomeStoreNumber: String? = null
    private var employeeHomeStoreDescription: String? = null

    init {
        getEmployeeHomeStoreAndStoresList()
    }

    fun isLoading() = loadingUtil.isLoading

    fun refreshAvailableShifts() {
        // Shifts are fetched first and bids second, one after the other, so a failure in either
        // skips the merge and posts nothing. Launched on the view model scope's main dispatcher,
        // so setting `uiLoading.value` directly here is allowed.
        viewModelScope.launch(defaultExceptionHandler) {
            val weekStartDate = weekStartDate.value
            val weekEndDate = weekEndDate.value

            val availableShifts = bidsRepository.refreshAvailableShifts(
                start = weekStartDate,
                end = weekEndDate
            )
            val bidRequests = bidsRepository.refreshMyBids()

            val availableShiftsWithBids = mergeAvailableShiftsAndBids(
                availableShifts,
                bidRequests,
                storesList
            )

            uiLoading.value = true
            _availableShifts.postValue(availableShiftsWithBids)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun getEmployeeHomeStoreAndStoresList() {
        viewModelScope.launch(defaultExceptionHandler) {
            storesList = bidsRepository.getLocationsList()
            employeeHomeStoreNumber = UseCaseShiftsInOtherLocations.getEmployeeHomeStore(
                debugToolPreferences = debugToolPreferences,
                preferencesRepository = preferencesRepository,
                userProfileRepository = userProfileRepository
            )
            employeeHomeStoreDescription = UseCaseMS2Bids.getHomeStoreDescription(
                storesList = storesList,
                storeNumber = employeeHomeStoreNumber
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Returns new shift copies and leaves the input list unchanged. For a shift with postId 7 and
     * bids whose `postShift.postId` values are 3 and 7, the second bid is attached. A shift with
     * no matching bid gets a null `bidRequest`.
     */
    private fun mergeAvailableShiftsAndBids(
        availableShifts: List<LogileAvailableShift>,
        bidRequests: List<EmployeeRequest>,
        storesList: List<LocationsResponse>?
    ): List<LogileAvailableShift> = availableShifts.map { availableShift ->
        var userBid: EmployeeRequest? = null

        // Find the user's bid for this shift, if any, stopping at the first match
        for (bid in bidRequests) {
            if (bid.postShift?.postId == availableShift.postId) {
                userBid = bid
                break
            }
        }

        val isShiftInHomeStore = UseCaseMS2Bids.isShiftInHomeStore(
            employeeHomeStore = employeeHomeStoreNumber,
            chargeStoreNumber = availableShift.chargeStoreNumber
        )

        // After the copy, `chargeStoreNumber` holds display text, either the home store
        // description or the string from `getChargeStoreString`, and no longer the raw store
        // number.
        availableShift.copy(
            bidRequest = userBid,
            chargeStoreNumber = if (isShiftInHomeStore) {
                // Sets the store description to the employee's home store if the shift is in their home store
                employeeHomeStoreDescription
            } else {
                UseCaseMS2Bids.getChargeStoreString(storesList.orEmpty(), availableShift.chargeStoreNumber)
            },
            isShiftInHomeStore = isShiftInHomeStore
        )
    }

    /**
     * The refresh runs only after the bid call returns without throwing. A failed bid stops the
     * coroutine, and the handler reports it.
     */
    fun bidOnShift(postId: Int) {
        viewModelScope.launch(defaultExceptionHandler) {
            bidsRepository.bidOnShift(postId)
            refreshAvailableShifts()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun cancelBid(bidRequest: EmployeeRequest) {
        val requestId = bidRequest.requestId

        // The missing id is reported at once with `value`, so this method must be called on the
        // main thread.
        if (requestId == null) {
            networkResult.value = Result.failure(Error("Missing requestId"))
            return
        }

        viewModelScope.launch(defaultExceptionHandler) {
            bidsRepository.cancelBid(requestId)
            refreshAvailableShifts()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Needs `availableShifts` to have been posted already. If it is still null, a null list goes
     * to `sortAvailableShiftsList`.
     */
    fun generateDisplayedAvailableShiftsList() {
        val availableShiftsForWeek = availableShifts.value?.filter { item ->
            item.isShiftWithinWeek(displayedWeekStartDate, displayedWeekEndDate)
        }
        val availableShiftsSorted = UseCaseMS2Bids.sortAvailableShiftsList(availableShiftsForWeek)

        // The home-store toggle is offered only when at least one shift in the week is outside the
        // home store.
        _showHomeStoryOnlyToggle.value = availableShiftsSorted.any { shift ->
            !shift.isShiftInHomeStore
        }
        originalDisplayedAvailableShifts.value = availableShiftsSorted

        filterAvailableShifts()
    }

    /**
     * With no argument, the saved search term is read again on each call.
     */
    fun filterAvailableShifts(searchQuery: CharSequence = getSearchTerm()) {
        _displayedWeekAvailableShifts.value =
            UseCaseMS2Bids.filterAvailableShiftsBySearchQueryAndHomeStoreToggle(
                searchQuery = searchQuery,
                availableShiftsList = originalDisplayedAvailableShifts.value,
                onlyShowHomeStoreShifts = onlyShowHomeStoreShifts
            )
    }

    /**
     * The elvis operator turns a null from `getString` into an empty string.
     */
    fun getSearchTerm(): String = sharedPrefsUtil.getString(
        "ms2_available_shifts_search_term",
        ""
    ) ?: ""

    fun setSearchTerm(searchQuery: String) {
        sharedPrefsUtil.save("ms2_available_shifts_search_term", searchQuery)
    }

    /**
     * Updates the in-memory flag and the saved preference, but does not filter again. Call
     * `filterAvailableShifts` afterwards to refresh the displayed list.
     */
    fun setShowOnlyHomeStoreShiftsBoolean(onlyShowHomeStoreShiftsBoolean: Boolean) {
        onlyShowHomeStoreShifts = onlyShowHomeStoreShiftsBoolean
        sharedPrefsUtil.save(
            "ms2_only_show_home_available_shifts",
            onlyShowHomeStoreShiftsBoolean
        )
    }

    companion object {
        private const val TAG = "BidsViewModel"
        /**
         * The `X` pattern letter reads an ISO zone offset such as "Z" or "-05" after time values
         * that include seconds.
         */
        const val BACK_END_ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssX"
    }
}
