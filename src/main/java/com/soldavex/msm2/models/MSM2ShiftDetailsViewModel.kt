/*
 * Drives a shift-details screen where a shift's segments can be edited as overrides before saving.
 * initShiftOverrides stores the shift, decides whether editing is allowed and builds a working
 * list of segment copies; addShiftOverride then swaps edited segments into that list and
 * revalidates, which sets whether save is enabled. getTasks needs a shift set first, fetches that
 * shift's staff group tasks and reports them or a one-shot failure. Loading state comes from the
 * shared loading util.
 */
package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.msm2.UseCaseScheduleOverrides
import com.soldavex.msm2.UseCaseScheduleOverrides.ScheduleOverrideValidation
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment
import com.soldavex.msm2.repository.MSM2Repository
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import java.time.LocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MSM2ShiftDetailsViewModel @Inject constructor(
    val app: Application,
    private val repository: MSM2Repository,
    private val loadingUtil: ViewModelLoadingUtil
): AndroidViewModel(app) {

    private val _shift = MutableLiveData<Shift>()
    val shift: LiveData<Shift> = _shift

    private val _shiftTasks = MutableLiveData<List<ShiftTask>>()
    val shiftTasks: LiveData<List<ShiftTask>> = _shiftTasks

    private val _overrideSegments = MutableLiveData<List<ShiftsSegment>>()
    val overrideSegments: LiveData<List<ShiftsSegment>> = _overrideSegments

    private val _overrideValidation = MutableLiveData<ScheduleOverrideValidation?>()
    val overrideValidation: LiveData<ScheduleOverrideValidation?> = _overrideValidation

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading

    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    val networkFailure: LiveData<NetworkResult.Failure> = _networkFailure

    private val _isEditing = MutableLiveData(false)
    val isEditing: LiveData<Boolean> = _isEditing

    private val _isSaveEnabled = MutableLiveData(false)
    val isSaveEnabled: LiveData<Boolean> = _isSaveEnabled

    private val _isEditingEnabled = MutableLiveData(false)
    val isEditingEnabled: LiveData<Boolean> = _isEditingEnabled

    /**
     * Initialize shift overrides.
     * Passes the requesting date to determine whether editing should be enabled.
     */
    fun initShiftOverrides(shift: Shift, date: LocalDate): Shift {
        _shift.value = shift
        // Editing is allowed only for today's date and a shift that has not ended; a past date or
        // an ended shift leaves it false.
        _isEditingEnabled.value = DateAndTimeMathUtil.isToday(date) && shift.isEnded.not()
        resetShiftOverrides()
        return shift
    }

    fun resetShiftOverrides() {
        // Overrides work on copies of the shift's segments; with no shift set, the list becomes
        // empty.
        _overrideSegments.value = _shift.value?.let { shift ->
            shift.shiftSegments.map { it.copy() }
        } ?: listOf()

        _overrideValidation.value = null
        _isEditing.value = false
        _isSaveEnabled.value = false
    }

    /**
     * Replaces the list as given, without running validation or changing save state.
     */
    fun setShiftOverrides(segments: List<ShiftsSegment>) {
        _overrideSegments.value = segments
    }

    fun addShiftOverride(segment: ShiftsSegment, task: ShiftTask) {
        // The segment takes the chosen task's id and name before being swapped in.
        addShiftOverride(segment.copy(taskId = task.id, taskName = task.name))
    }

    fun addShiftOverride(segment: ShiftsSegment) {
        // A segment is swapped in by matching id; if no id matches, the list keeps the same
        // segments, so nothing is appended.
        _overrideSegments.value = _overrideSegments.value?.map {
            if (segment.id != it.id) it else segment
        }
        validateScheduleOverrides()
    }

    fun enableEditing() {
        _isEditing.value = true
    }

    fun enableSave() {
        _isSaveEnabled.value = true
    }

    private fun validateScheduleOverrides() {
        val validationResult = UseCaseScheduleOverrides.validate(
            segments = _overrideSegments.value ?: listOf()
        )
        _overrideValidation.value = validationResult

        // Only a non-null result with a blocking error disables save; a null result enables it.
        if (validationResult?.isBlockingError == true) {
            _isSaveEnabled.value = false
        } else {
            _isSaveEnabled.value = true
        }
    }

    private fun handleTasksResult(result: NetworkResult<TasksResponse>) {
        when (result) {
            is NetworkResult.Success -> {
                _shiftTasks.value = result.data.tasks
            }
            is NetworkResult.Failure -> {
                Timber.e(result.error)
                // Sent through a SingleLiveEvent so the failure is shown as a one-shot event.
                _networkFailure.value = result
            }
        }
    }

    /**
     * Request a shift's available tasks.
     */
    fun getTasks() {
        // Nothing is requested if no shift is set or it has no staff group id.
        _shift.value?.staffGroupId?.let { staffGroupId ->
            viewModelScope.launch {
                handleTasksResult(repository.getTasks(staffGroupId))
            }.addToLoadingUtilUntilComplete(loadingUtil)
        }
    }
}
