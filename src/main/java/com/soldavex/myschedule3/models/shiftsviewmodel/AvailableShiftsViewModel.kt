/*
 * Backs the available-shifts screen. It loads shifts through a use case into an unfiltered map of
 * string keys to row lists, then applies the filter state held in the shared view model and
 * publishes the result in availableShifts, which feeds search, the scroll shortcut and analytics.
 * Most work runs in viewModelScope on defaultDispatcher with defaultExceptionHandler, which turns
 * any thrown exception into error-dialog state. The shared view model is the common store: it
 * supplies hours, scheduled shifts, store locations, filter state and availability, and it
 * receives navigation destinations and the home-store toggle. The constructor starts
 * getEmployeeAvailability, which fills the formattedAvailability that the filter step reads, but
 * nothing here waits for it to finish before a load.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.AvailableShiftsScreenViewed
import com.amplitude.ampli.PullToRefresh
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager
import com.soldavex.myschedule3.models.availabilityviewmodel.UseCaseGetEmployeeAvailability
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftsListRow
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.tabs.AvailableShiftsNavigationSource
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseApplyAvailableShiftsFilters
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseGetAvailableShifts
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseNavigation
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Built through the assisted Factory, so the caller passes the shared view model at creation and
 * the other dependencies are injected.
 */
class AvailableShiftsViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    private val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    internal val repository: MySchedule3Repository,
    internal val shiftsAmplitudeManager: ShiftsAmplitudeManager,
    private val webContentUtil: WebContentUtil,
    private val coreAmplitudeManager: CoreAmplitudeManager
) : AndroidViewModel(app) {

    /**
     * Comes from loadingUtil; the load and availability jobs here are registered with it through
     * addToLoadingUtilUntilComplete.
     */
    val isLoading = loadingUtil.isLoading()
    /**
     * Holds the unfiltered result of the last load, so the home-store toggle and the filter-screen
     * count can work without fetching again. It stays empty until the first load finishes, so the
     * filter screen reports 0 shifts before then.
     */
    private var originalAvailableShifts: Map<String, List<AvailableShiftsListRow>> = mutableMapOf()
    /**
     * Holds the filtered view and stays null until the first load completes; search and the shift
     * count read this map, not the unfiltered one.
     */
    val availableShifts: MutableStateFlow<Map<String, List<AvailableShiftsListRow>>?> = MutableStateFlow(null)
    private val _searchText = MutableStateFlow("")
    /**
     * Stays null until a search runs against a non-null availableShifts.
     */
    private val _searchContextAvailableShifts = MutableStateFlow<List<AvailableShiftsListRow>?>(null)
    private val _errorDialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    /**
     * A null value means no count is waiting to be reported. Each load sets it, and the
     * screen-viewed collector sets it back to null after sending.
     */
    val availableShiftsCount = MutableStateFlow<Int?>(null)
    /**
     * Starts at 0 and is only ever set to an index, although it is exposed as a nullable
     * StateFlow.
     */
    private val _scrollToPosition = MutableStateFlow(0)

    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): AvailableShiftsViewModel
    }

    /**
     * handleException is not a suspend function, so it launches a coroutine to build the dialog;
     * the dialog's dismiss callback puts the state back to NONE.
     */
    private val defaultExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModelScope.launch(context = defaultDispatcher) {
                UseCaseMs3ExceptionHandling.handleException(
                    throwable = exception,
                    errorDialogDismissCallback = {
                        errorDialogDismissCallback()
                    },
                ).let { errorDialogInformation ->
                    _errorDialog.value = errorDialogInformation
                }
            }
        }
    }

    init {
        // Any emission from the navigation destination or the selected top tab clears the search.
        // This has no effect until availableShifts is non-null.
        viewModelScope.launch {
            launch {
                sharedViewModel.navigationDestination.collect {
                    onSearchTextChanged("")
                }
            }

            launch {
                sharedViewModel.shiftsSelectedTopTab.collect {
                    onSearchTextChanged("")
                }
            }
        }

        // Starts the availability fetch at construction, alongside the two collectors.
        getEmployeeAvailability()
    }

    val searchText: StateFlow<String> = _searchText
    val searchContextAvailableShifts: StateFlow<List<AvailableShiftsListRow>?> = _searchContextAvailableShifts
    val errorDialog: StateFlow<HebDialogInformation> = _errorDialog
    val scrollToPosition: StateFlow<Int?> = _scrollToPosition

    fun getShouldShowHomeStore(): StateFlow<Boolean> {
        return sharedViewModel.showAvailableShiftsInHomeStore
    }

    fun getAvailableShifts(isSwipeRefresh: Boolean) {
        viewModelScope.launch(context = defaultExceptionHandler + defaultDispatcher) {
            // When the shared home store is null, the home location number is fetched from the
            // repository instead. The week-of label is resolved from resources and passed to the
            // use case.
            originalAvailableShifts =
                UseCaseGetAvailableShifts.getAvailableShifts(
                    repository,
                    sharedViewModel.totalShiftHoursByWeekList.value,
                    sharedViewModel.allScheduledShiftsList.value,
                    sharedViewModel.storeLocations,
                    sharedViewModel.homeStoreLocation.value ?: repository.fetchUserHomeLocationNumber(),
                    webContentUtil,
                    app.applicationContext.getString(R.string.week_of),
                )

            // Filters always start from the unfiltered map, so clearing a filter brings back rows
            // without a new fetch.
            availableShifts.value =
                UseCaseApplyAvailableShiftsFilters.applyFilters(
                    originalAvailableShifts,
                    sharedViewModel.formattedAvailability,
                    sharedViewModel.availableShiftsFilterState.value.onlyHomeStore,
                    sharedViewModel.availableShiftsFilterState.value.onlyInsideAvailability,
                    sharedViewModel.availableShiftsFilterState.value.assignedTasks,
                    sharedViewModel.availableShiftsFilterState.value.selectedDays,
                ).toMutableMap()

            // Handles a pending scrollToAvailableShiftDate from the shared view model. The use
            // case reports an index through the first callback and clears the date through the
            // second, so the shortcut is used once.
            availableShifts.value?.let {
                UseCaseGetAvailableShifts.getScrollPositionShortcut(
                    sharedViewModel.scrollToAvailableShiftDate,
                    it,
                    scrollToPositionCallback = { index ->
                        _scrollToPosition.value = index
                    },
                    resetScrollDateCallback = {
                        sharedViewModel.scrollToAvailableShiftDate = null
                    },
                )
            }

            // The count is published on every load, for the screen-viewed event; the
            // pull-to-refresh analytics are sent only for a user swipe, not for the initial load.
            setAmplitudeAvailableShiftsAnalyticsValues()
            if (isSwipeRefresh) {
                coreAmplitudeManager.sendPullToRefresh(
                    toolId = "myschedule3",
                    view = PullToRefresh.View.AVAILABLE_SHIFTS,
                )
                // Also refreshes the shared hours data, but only for a swipe.
                sharedViewModel.pullToRefreshHoursData()
            }
        }.addToLoadingUtilUntilComplete(loadingUtil = loadingUtil)
    }

    /**
     *  Error Dialog
     */
    private fun errorDialogDismissCallback() {
        _errorDialog.value = HebDialogInformation.NONE
    }

    /**
     * Sets the selected shift before the destination, so anything reacting to the destination
     * change can already read the shift.
     */
    fun navigateToAvailableShiftDetails(availableShift: AvailableShiftItem) {
        UseCaseNavigation.navigateToAvailableShiftDetails(
            availableShiftItem = availableShift,
            shiftsAmplitudeManager = shiftsAmplitudeManager,
            onStateChange =
                { _, _ ->
                    sharedViewModel.availableShiftDetails.value = availableShift
                    sharedViewModel.navigationDestination.value = NavigationItem.AvailableShiftDetails
                },
        )
    }

    // To set the amplitude analytics nodes.
    private fun setAmplitudeAvailableShiftsAnalyticsValues() {
        // Counts only Shift rows across all lists. For example, lists with 3 and 2 Shift rows plus
        // other row types give 5. A null map gives a null count, which keeps the screen-viewed
        // collector waiting.
        val availableShiftsCount =
            availableShifts.value?.values?.sumOf { availableShiftsList ->
                availableShiftsList.count { listRow ->
                    listRow is AvailableShiftsListRow.Shift
                }
            }

        this.availableShiftsCount.value = availableShiftsCount
    }

    // Analytics: to be called when a user enters the Available Shifts screen (either from a top tab or a shortcut in
    // the Scheduled Shifts screen)
    fun sendAvailableShiftsTabViewedAmplitudeEvent() {
        // Each call starts its own collector in viewModelScope.
        viewModelScope.launch(context = defaultDispatcher + defaultExceptionHandler) {
            // Waits for a non-null count, which each load in getAvailableShifts sets.
            // The collector stays alive for the view model's lifetime, so each later refresh can
            // send one more screen-view event while a navigation source is set.
            availableShiftsCount.filterNotNull().collect { shiftCount ->

                val source =
                    when (sharedViewModel.availableShiftsNavigationSourceValue) {
                        // The navigation source is stored as an enum ordinal. Any other value
                        // returns early and leaves the count and the source as they are, so no
                        // event is sent.
                        AvailableShiftsNavigationSource.AVAILABLE_SHIFTS_SHORTCUT.ordinal ->
                            AvailableShiftsScreenViewed.Source.SHORTCUT
                        AvailableShiftsNavigationSource.AVAILABLE_SHIFTS_TOP_TAB.ordinal ->
                            AvailableShiftsScreenViewed.Source.TOP_TAB
                        else -> return@collect
                    }

                val totalSelectedFilters = sharedViewModel.availableShiftsFilterState.value.totalFiltersSelected

                shiftsAmplitudeManager.sendAvailableShiftsScreenViewed(
                    availableShiftCount = shiftCount,
                    source = source,
                    activeFilterCount = totalSelectedFilters,
                )

                // Clearing the source and then the count stops the same load from being reported
                // twice. A later load sets a non-null count again, which emits even if the number
                // is unchanged, because the value moves from null.
                sharedViewModel.resetAvailableShiftsNavigationSource()
                availableShiftsCount.value = null
            }
        }
    }

    // Analytics: to be called to track search usage on Available Shifts screen
    fun sendAvailableShiftsSearchApplied() {
        viewModelScope.launch(context = defaultDispatcher + defaultExceptionHandler) {
            shiftsAmplitudeManager.sendAvailableShiftsSearchApplied()
        }
    }

    // When user types
    fun onSearchTextChanged(searchText: String) {
        // Does nothing when availableShifts is null, so the search text is not stored either. Text
        // typed before the first load is therefore dropped.
        viewModelScope.launch(context = defaultDispatcher + defaultExceptionHandler) {
            availableShifts.value?.let {
                UseCaseGetAvailableShifts.onSearchTextChanged(
                    searchText,
                    updatedSearchTextCallback = { text -> _searchText.value = text },
                    availableShifts = it,
                    searchContextAvailableShiftsCallback = { list -> _searchContextAvailableShifts.value = list },
                )
            }
        }
    }

    // Filters the available shifts by home store and re-applies the current search text.
    fun toggleAvailableShiftInHomeStore(showHomeStoreOnly: Boolean) {
        // Works from the unfiltered map and writes both the shared toggle and the filtered view in
        // one callback.
        viewModelScope.launch(context = defaultDispatcher + defaultExceptionHandler) {
            UseCaseGetAvailableShifts.filterAvailableShiftsForHomeStore(
                showHomeStoreOnly = showHomeStoreOnly,
                originalAvailableShifts = originalAvailableShifts,
                onUpdateCallback = { showHomeStoreShifts, listsToBeFiltered ->
                    sharedViewModel.showAvailableShiftsInHomeStore.value = showHomeStoreShifts
                    availableShifts.value = listsToBeFiltered
                },
            )
            // Runs the current search text again against the newly filtered list, so search
            // results match the toggle.
            onSearchTextChanged(_searchText.value)
        }
    }

    fun navigateToAvailableShiftsFilter() {
        // Counts Shift rows in the unfiltered map, unlike availableShiftsCount, which counts the
        // filtered view.
        val availableShiftsCount =
            originalAvailableShifts.values
                .flatten()
                .filterIsInstance<AvailableShiftsListRow.Shift>()
                .size
        val totalAppliedFilters = sharedViewModel.availableShiftsFilterState.value.totalFiltersSelected
        shiftsAmplitudeManager.sendAvailableShiftsFilterViewed(availableShiftsCount, totalAppliedFilters)
        sharedViewModel.navigationDestination.value = NavigationItem.AvailableShiftsFilter
    }

    /**
     * Get employee availability and store it in the shared view model.
     */
    fun getEmployeeAvailability() {
        viewModelScope.launch(context = defaultDispatcher + defaultExceptionHandler) {
            // Fetches the published weeks once; the lambda below returns that same list instead of
            // calling the repository again.
            val publishedWeekList = repository.getPublishedScheduleWeeks()
            // The availability stored here is what applyFilters reads when the inside-availability
            // filter is applied.
            sharedViewModel.formattedAvailability =
                UseCaseGetEmployeeAvailability.getEmployeeAvailability(
                    publishedWeekRepoCall = { publishedWeekList },
                    getEmployeeScheduleRepoCall = { storeRid, weekDate ->
                        repository.getAvailability(
                            storeRid,
                            weekDate,
                        )
                    },
                )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }
}
