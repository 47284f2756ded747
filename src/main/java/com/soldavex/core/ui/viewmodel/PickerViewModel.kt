/*
 * Picker value types, plus the view model that holds a dialog's picks across configuration
 * changes. Dialogs read and overwrite date and time directly and observe step. They call
 * advanceStep once the date is chosen, and store the duration separately through its setter.
 */
package com.soldavex.core.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import javax.inject.Inject

/** A picked day; [monthOfYear] is a Calendar month (0 = January), as DatePicker reports it. */
data class PickerDate(val year: Int, val dayOfMonth: Int, val monthOfYear: Int)

/** A picked time of day on the 24-hour clock. */
data class PickerTime(val hourOfDay: Int, val minute: Int)

data class PickerDateTime(val pickerDate: PickerDate, val pickerTime: PickerTime)

/** A picked length of time. */
data class PickerTimeDuration(var hours: Int, var minutes: Int)

/** The steps of a date-then-time picker, in order. */
enum class PickerStep { DATE, TIME }

/** Marks the callbacks through which the picker dialogs hand back what was picked. */
interface PickerInterface

/**
 * Holds what a picker dialog has picked so far, so it survives configuration changes. Date and
 * time start at the current moment; the step starts at DATE and advances to TIME.
 */
class PickerViewModel @Inject constructor() : ViewModel() {
    /**
     * Read once at construction, so date and time default to the moment the view model was
     * created, not the moment the dialog reopens.
     */
    private val now = Calendar.getInstance()
    var date = PickerDate(now[Calendar.YEAR], now[Calendar.DAY_OF_MONTH], now[Calendar.MONTH])
    var time = PickerTime(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE])

    private val _step = MutableLiveData(PickerStep.DATE)
    val step: LiveData<PickerStep> get() = _step

    private var timeDuration = PickerTimeDuration(0, 0)
    /**
     * Returns the held object itself; because its fields are var, changing them changes the stored
     * duration too.
     */
    val numberOfTimeDuration: PickerTimeDuration get() = timeDuration

    fun setNumberOfTimeDuration(duration: PickerTimeDuration) {
        timeDuration = duration
    }

    /** Moves to the next step; the last step stays put. */
    fun advanceStep() {
        val current = _step.value ?: PickerStep.DATE
        // DATE (ordinal 0) moves to TIME. From TIME, ordinal 2 does not exist, so getOrElse keeps
        // TIME.
        _step.value = PickerStep.entries.getOrElse(current.ordinal + 1) { current }
    }
}
