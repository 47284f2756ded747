package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.msm2.UseCaseActionSheetActions
import com.soldavex.msm2.UseCaseActionSheetActions.ShiftActionSheetAction
import com.soldavex.msm2.UseCaseShiftVisibility
import com.soldavex.msm2.compose.schedule.MSM2BottomSheetPickerType
import com.soldavex.msm2.compose.schedule.Msm2BottomSheetState
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.models.reports.ReportType
import com.soldavex.msm2.models.reports.ReportsTabState
import com.soldavex.msm2.repository.MSM2Repository
import com.soldavex.msm2.uievent.Msm2BottomSheetUiEvent
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import com.soldavex.msm2.view.UseCaseMsm2QuickDateChangeHandling
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate

class MSM2ViewModel(
    application: Application,
    internal val repository: MSM2Repository,
    private val sharedPrefsUtil: SharedPrefsUtil,
) : AndroidViewModel(application) {

    private val loadingUtil: ViewModelLoadingUtil = ViewModelLoadingUtil(viewModelScope)

    /**
     * Report flags and staff-group requests run off the main thread, so their LiveData updates
     * must use postValue.
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * This handler swallows every exception from the launches it is passed to, so a failed save
     * shows no error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    private val tagViewfilters = MutableLiveData(TagViewFilters())

    private val isValidStaffGroupSelected = SingleLiveEvent<Boolean>()

    private val _date: MutableLiveData<LocalDate> = MutableLiveData(
        DateAndTimeMathUtil.today
    )

    private val _location: MutableLiveData<Location?> = MutableLiveData()

    private val _reportsTabState = MutableLiveData<ReportsTabState>()

    private val _selectedStaffGroups = MutableLiveData<StaffGroupState>(StaffGroupState())

    private val _bottomSheetState = MutableLiveData<Msm2BottomSheetState?>()

    private val msm2Title: MutableLiveData<Msm2Title> = MutableLiveData()

    private var previousLocation: Location? = null
    private var previousSelectedStaffGroup: StaffGroupState? = null

    private fun saveActivityToShift(event: Msm2BottomSheetUiEvent.OnSaveActivityToShift.AssignShiftToActivity) {
        // Without a location or a single selected staff group, nothing is saved.
        val locationId = _location.value?.id ?: return
        val allSelectedLogins = _selectedStaffGroups.value?.singleStaffGroup?.id ?: return
        val oldShift = event.oldShift

        // Only the old shift's id is sent. The other two fields stay null, and with no old shift
        // the argument is null.
        val shiftActivity = oldShift?.let {
            ShiftActivity(
                it.id,
                null,
                null
            )
        }

        viewModelScope.launch(exceptionHandler) {
            saveActivityToShiftSuspend(
                event = event,
                locationId = locationId,
                oldShift = shiftActivity,
                newShift = event.newShift,
                laneId = event.laneAssignment.lane,
                selectedStaffGroup = allSelectedLogins
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun toggleActionSheet(
        type: MSM2BottomSheetPickerType? = null,
        shift: Shift? = null,
        laneAssignment: LaneAssignment? = null
    ) {
        // Sheets only open or update while the selected date is today. On other dates, even the
        // calls made to hide the sheet leave the current state untouched.
        if (!DateAndTimeMathUtil.isToday(date = _date.value)) {
            return
        }

        // The shift row type and the picked activity carry over from the previous sheet state,
        // while type, shift and lane are replaced. Calling with no arguments therefore gives the
        // ACTIONS type with no shift.
        val bottomSheetState = Msm2BottomSheetState().apply {
            // Copy values from prevState
            getBottomSheetState().value?.shiftRowType?.let { this.shiftRowType = it }
            getBottomSheetState().value?.selectedActivityAndNumber?.let { this.selectedActivityAndNumber = it }

            // Update with new values
            this.bottomSheetType = type ?: MSM2BottomSheetPickerType.ACTIONS
            this.shift = shift
            this.selectedActivityLaneAssignment = laneAssignment
        }
        _bottomSheetState.value = bottomSheetState
    }

    fun handleBottomSheetEvent(event: Msm2BottomSheetUiEvent) {
        val selectedShift = getBottomSheetState().value?.shift
        when(event) {
            is Msm2BottomSheetUiEvent.OnShiftActionClick -> handleActionSheetClick(
                selectedShift,
                event.action
            )

            is Msm2BottomSheetUiEvent.OnSaveTags -> {
                if (selectedShift != null) {
                    updateTags(selectedShift, event.tags)
                }
                // Saving tags with no selected shift still closes the sheet.
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveHighlight -> {
                if (selectedShift != null) {
                    updateHighlight(selectedShift, event.highlight)
                }
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveShiftVisibility -> {
                updateShift(
                    event.shift,
                    UseCaseShiftVisibility.getUpdateActionId(event.visibilityType)
                )
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveTagAndHighlightFilters -> {
                tagViewfilters.value?.saveTagAndHighlightFiltersToSharedPreferences(
                    event.tags,
                    event.highlights
                )
                // Assigning the same instance back makes observers re-emit after the filters were
                // changed in place.
                tagViewfilters.value = tagViewfilters.value
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveActivityToShift.AssignShiftToActivity -> {
                saveActivityToShift(event)
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveActivityToShift.RemoveShiftFromActivity -> {
                // Removal uses the id of the shift carried by the event, not the selected shift.
                onRemoveShift(event.shift.id)
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnCancelClick -> {
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnDebugClick -> {
                // The debug sheet keeps the currently selected shift.
                toggleActionSheet(
                    MSM2BottomSheetPickerType.DEBUG,
                    selectedShift
                )
            }

            is Msm2BottomSheetUiEvent.ToggleActionSheet -> {
                toggleActionSheet() // hide action sheet
            }
        }
    }

    private fun handleActionSheetClick(shift: Shift?, action: ShiftActionSheetAction) {
        when (action) {
            ShiftActionSheetAction.TAG_SHIFT -> toggleActionSheet(
                MSM2BottomSheetPickerType.TAGS,
                shift
            )

            ShiftActionSheetAction.HIGHLIGHT_SHIFT -> toggleActionSheet(
                MSM2BottomSheetPickerType.HIGHLIGHTS,
                shift
            )

            ShiftActionSheetAction.CHANGE_ACTIVITY -> {
                toggleActionSheet(
                    MSM2BottomSheetPickerType.ACTIVITY_SELECTION,
                    shift
                )
            }
            ShiftActionSheetAction.HIDE_OR_REMOVE_SHIFT -> toggleActionSheet(
                MSM2BottomSheetPickerType.SHIFT_VISIBILITY,
                shift
            )

            else -> {
                val apiAction =
                    UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(action)

                // Actions with no API id, or clicks with no selected shift, leave the sheet as it
                // is. Otherwise the sheet returns to the ACTIONS list after the update.
                if (shift != null && apiAction != null) {
                    updateShift(
                        shift,
                        apiAction,
                    )
                    toggleActionSheet(
                        type = MSM2BottomSheetPickerType.ACTIONS
                    )
                }
            }
        }
    }

    /**
     * Checks the previously selected staff groups against the staff groups of
     * the given location and clears the selection when they no longer match.
     */
    private fun matchStaffGroupsToLocation(locationId: String, oldMultipleStaffGroups: StaffGroupState) =
        viewModelScope.launch(defaultDispatcher) {
            val resp = repository.getStaffGroups(
                locationId = locationId
            )
            // Only a successful response that no longer matches clears the selection. Failures and
            // any other result report the selection as valid.
            if (resp is NetworkResult.Success &&
                !hasMatchingMultipleStaffGroup(oldMultipleStaffGroups, resp.data)) {
                // This runs on the IO dispatcher, so the list is changed in place rather than
                // through setValue. The LiveData is then updated with postValue.
                _selectedStaffGroups.value?.staffGroups?.clear()
                saveSelectedStaffGroupsToSharedPreferences()
                isValidStaffGroupSelected().postValue(false)
            } else {
                isValidStaffGroupSelected().postValue(true)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)

    fun onLeftChevronClicked() {
        // _date starts as today and is only assigned non-null values here, so the double-bang
        // cannot fail.
        val currentDate = _date.value!!
        _date.value = UseCaseMsm2QuickDateChangeHandling.onleftChevronClick(currentDate)
        msm2Title.value = UseCaseMsm2QuickDateChangeHandling.getMsm2Title(_date.value!!)
        // The title is recomputed from the new date before the shifts reload.
        loadShifts(false)
    }

    fun onRightChevronClicked() {
        val currentDate = _date.value!!
        _date.value = UseCaseMsm2QuickDateChangeHandling.onRightChevronClick(currentDate)
        msm2Title.value = UseCaseMsm2QuickDateChangeHandling.getMsm2Title(_date.value!!)
        loadShifts(false)
    }

    fun onTitleClicked(selectedDate: LocalDate) {
        _date.value = selectedDate
        // Unlike the chevrons, the title here comes from the title-click handler for the chosen
        // date.
        msm2Title.value = UseCaseMsm2QuickDateChangeHandling.onTitleClicked(selectedDate)
        loadShifts(false)
    }

    fun getCurrentSelectedDate(): LocalDate? {
        return _date.value
    }

    fun resetReportsTabIfLocationOrStaffGroupChanged() {
        val currentLocation = _location.value
        val currentSelectedStaffGroup = _selectedStaffGroups.value

        // First time calling
        if (this.previousSelectedStaffGroup == null && this.previousLocation == null) {
            // On the first call both snapshots are null, so the reports list is always loaded. The
            // deep copies keep later edits to the live objects from changing the stored baseline.
            this.previousLocation = currentLocation?.deepCopy
            this.previousSelectedStaffGroup = currentSelectedStaffGroup?.deepCopy
            getReportsToDisplay()
            return
        }

        // Despite the name, this is true when the location id is unchanged, so the check below
        // triggers a reload when it is false.
        val didLocationChange = this.previousLocation?.id == currentLocation?.id
        // True when the selected group count is unchanged. It is negated below in the same way as
        // the location check.
        val didStaffGroupChange =
            this.previousSelectedStaffGroup?.staffGroups?.size == currentSelectedStaffGroup?.staffGroups?.size
        // Compares names only, so a reordered selection with the same names counts as unchanged.
        // If the current selection is null, this is false and the reports reload.
        val doStaffGroupsContainSameLoginIdAndTheSameNumber = currentSelectedStaffGroup?.staffGroups?.map { it.name }?.containsAll(
            this.previousSelectedStaffGroup?.staffGroups?.map { it.name } ?: emptyList()
        ) ?: false
        if (!didLocationChange ||
            !didStaffGroupChange ||
            !doStaffGroupsContainSameLoginIdAndTheSameNumber) {
            getReportsToDisplay()
        }
        // The baseline is refreshed on every call, so the next call compares against this state,
        // not the first one.
        this.previousSelectedStaffGroup = currentSelectedStaffGroup?.deepCopy
        this.previousLocation = currentLocation?.deepCopy
    }

    fun resetReportsTab() {
        getReportsToDisplay()
    }

    private fun getReportsToDisplay() = viewModelScope.launch(defaultDispatcher) {
        // Each report is hidden unless its preference flag is set. The list order PT, SIPT, EIPT,
        // IPM, HoursWorked is the order shown in the picker, and it may be empty.
        val canDisplayPTReport = sharedPrefsUtil.getBoolean("msm2_display_pt_report", false)
        val canDisplaySIPTReport = sharedPrefsUtil.getBoolean("msm2_display_sipt_report", false)
        val canDisplayEIPTReport = sharedPrefsUtil.getBoolean("msm2_display_eipt_report", false)
        val canDisplayIPMReport = sharedPrefsUtil.getBoolean("msm2_display_ipm_report", false)
        val canDisplayHoursWorkedReport = sharedPrefsUtil.getBoolean("msm2_hours_worked_report", false)

        val supportedReports: List<ReportType> = buildList {
            if (canDisplayPTReport) add(ReportType.PT)
            if (canDisplaySIPTReport) add(ReportType.SIPT)
            if (canDisplayEIPTReport) add(ReportType.EIPT)
            if (canDisplayIPMReport) add(ReportType.IPM)
            if (canDisplayHoursWorkedReport) add(ReportType.HoursWorked)
        }
        _reportsTabState.postValue(ReportsTabState.ReportsPicker(supportedReports))
    }
}
