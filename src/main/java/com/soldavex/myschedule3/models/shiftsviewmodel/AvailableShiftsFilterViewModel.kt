/*
 * Keeps editable copies of the available-shifts filters, seeded once from the state held in
 * SharedViewModel, and lets the screen toggle them through the setters. On creation it loads gig
 * orgs and, when the shared state has no tasks, the employee's task names, then listens for clear
 * requests from the shared model. applyFilters writes a new AvailableShiftsFilterState back to the
 * shared model, sends an analytics event and navigates to the Shifts tab. Failures from the
 * background loads become dialog state in the dialog flow.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager
import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.TaskUi
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseApplyAvailableShiftsFilters
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AvailableShiftsFilterViewModel @AssistedInject constructor(
    @Assisted private val sharedViewModel: SharedViewModel,
    private val repo: MySchedule3Repository,
    internal val defaultDispatcher: CoroutineDispatcher,
    private val loadingUtil: ViewModelLoadingUtil,
    app: Application,
    private val shiftsAmplitudeManager: ShiftsAmplitudeManager
) : AndroidViewModel(app) {
    /**
     * Each flow reads the shared filter state only once, at construction; later changes there
     * reach this model only through applyFilters or a clear request.
     */
    private val _onlyHomeStore = MutableStateFlow((sharedViewModel.availableShiftsFilterState.value as AvailableShiftsFilterState).onlyHomeStore)
    val onlyHomeStore: StateFlow<Boolean> get() = _onlyHomeStore

    private val _onlyInsideAvailability = MutableStateFlow((sharedViewModel.availableShiftsFilterState.value as AvailableShiftsFilterState).onlyInsideAvailability)
    val onlyInsideAvailability: StateFlow<Boolean> get() = _onlyInsideAvailability

    private val _selectedDays = MutableStateFlow((sharedViewModel.availableShiftsFilterState.value as AvailableShiftsFilterState).selectedDays)
    val selectedDays: StateFlow<List<Boolean>> get() = _selectedDays

    private val _assignedTasks = MutableStateFlow((sharedViewModel.availableShiftsFilterState.value as AvailableShiftsFilterState).assignedTasks)
    val assignedTasks: StateFlow<List<TaskUi>> = _assignedTasks

    /**
     * Baseline task list with nothing ticked; clearing restores it and analytics reports its size
     * as the total task count.
     */
    var originalAssignedTasks: List<TaskUi> = emptyList()

    internal val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialog: StateFlow<HebDialogInformation> = _dialog

    val isNetworkingLocationsEnabled = MutableStateFlow(false)

    val isLoading = loadingUtil.isLoading()

    fun setOnlyHomeStore(checked: Boolean) {
        _onlyHomeStore.value = checked
    }

    fun setOnlyInsideAvailability(checked: Boolean) {
        _onlyInsideAvailability.value = checked
    }

    fun setDayChecked(index: Int, checked: Boolean) {
        // An index outside the list matches no element, so the list is left as it was; for example
        // [F,F,T] with index 0 set to true gives [T,F,T].
        _selectedDays.value = _selectedDays.value.mapIndexed { i, d -> if (i == index) checked else d }
    }

    fun setTaskChecked(index: Int, checked: Boolean) {
        _assignedTasks.value = _assignedTasks.value.mapIndexed { i, t ->
            if (i == index) t.copy(isSelected = checked) else t
        }
    }

    private suspend fun fetchTasks() {

        // Copies the shared tasks with every selection reset, so [A selected, B not] becomes [A,
        // B] both unselected.
        originalAssignedTasks = sharedViewModel.availableShiftsFilterState.value.assignedTasks.map {
            TaskUi(it.name, it.isSelected)
        }.map { it.copy(isSelected = false) }

        // The employee detail is requested only when the shared state holds no tasks yet.
        if (sharedViewModel.availableShiftsFilterState.value.assignedTasks.isEmpty().not()) return

        val emp = repo.getEmployeeDetail()
        // toSet keeps the first occurrence in order, so [Stock, Cashier, Stock] becomes [Stock,
        // Cashier]; a null task list ends up as an empty list below.
        val fetchedTaskList = emp.taskList
            ?.map { it.taskName }
            ?.toSet()
            ?.toList()

        _assignedTasks.value = fetchedTaskList?.map { TaskUi(it, false) } ?: listOf()
        // Freshly fetched tasks start unselected and also become the baseline for clearing.
        originalAssignedTasks = assignedTasks.value
    }

    private val defaultExceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        // Posts the dialog built by the use case on viewModelScope; the dismiss callback sets the
        // dialog back to NONE.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModelScope.launch(defaultDispatcher) {
                _dialog.value =
                    UseCaseMs3ExceptionHandling.handleException(exception) {
                        _dialog.value = HebDialogInformation.NONE
                    }
            }
        }
    }

    init {
        // getGigOrgsList starts its own coroutine and does not wait for it, so the gig-org load
        // runs alongside the task load.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            getGigOrgsList()
            try {
                fetchTasks()
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops when the scope is cancelled; any
                // other failure is shown as a dialog, and the clear listener below still starts.
                if (e is CancellationException) throw e
                defaultExceptionHandler.handleException(coroutineContext, e)
            }

            // Collecting suspends for the rest of the scope's life, so nothing placed after it in
            // this block would run.
            sharedViewModel.clearAvailableShiftsFilters.collect {
                clearAvailableShiftFilters(it)
            }
        }
    }

    private fun getGigOrgsList() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val gigOrgsDetail = repo.getGigOrgsList()
            sharedViewModel.gigOrgsList.value = gigOrgsDetail
            // The networking-locations entry is enabled only when at least one gig org is
            // returned; if the call fails, it stays false.
            isNetworkingLocationsEnabled.value = gigOrgsDetail.isNotEmpty()
        }
    }

    fun applyFilters(
        tasks: List<TaskUi>,
        days: List<Boolean>,
        homeStoreOnly: Boolean,
        insideOnly: Boolean
    ) {
        // Positional arguments follow the order home store, inside availability, days, tasks,
        // total count; the count comes from the use case.
        sharedViewModel.availableShiftsFilterState.value = AvailableShiftsFilterState(
            homeStoreOnly,
            insideOnly,
            days,
            tasks,
            UseCaseApplyAvailableShiftsFilters.getTotalFiltersCount(
                homeStoreOnly,
                insideOnly,
                tasks,
                days
            )
        )

        shiftsAmplitudeManager.sendAvailableShiftsFilterApplied(
            onlyHomeStore = homeStoreOnly,
            onlyInsideAvailability = insideOnly,
            selectedDays = getSelectedDaysForAmplitude(days),
            selectedTasks = tasks.filter { it.isSelected }.map { it.name }.toTypedArray(),
            totalTaskCount = originalAssignedTasks.size
        )
        sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.Shifts
    }

    fun clearAvailableShiftFilters(clearFilters: Boolean) {
        // A false signal is ignored, so resetting the shared flag to false below makes the next
        // emission do nothing.
        if (clearFilters) {
            _onlyHomeStore.value = false
            _onlyInsideAvailability.value = false
            // Seven unchecked days, one per label used in getSelectedDaysForAmplitude.
            _selectedDays.value = List(7) { false }
            _assignedTasks.value = originalAssignedTasks
            sharedViewModel.clearAvailableShiftsFilters.value = false
        }
    }

    fun navigateToNetworkingLocations() {
        sharedViewModel.navigationDestination.value = NavigationItem.NetWorkStoreLocations
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only the SharedViewModel is supplied by the caller; the other constructor arguments come
         * from Dagger.
         */
        fun create(sharedViewModel: SharedViewModel): AvailableShiftsFilterViewModel
    }

    // Returns a single-element array holding the labels of the selected days
    fun getSelectedDaysForAmplitude(days: List<Boolean>): Array<Any> {
        val labels = listOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")
        // The outer array has one element, the inner array of labels; [T,F,T] gives an outer array
        // holding ["MON","WED"], and indices past six are dropped by getOrNull.
        return arrayOf<Any>(days.mapIndexedNotNull{ index, value ->
            if (value) labels.getOrNull(index)
            else null
        }.toTypedArray())
    }
}
