package com.soldavex.myschedule2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.soldavex.core.base.fragment.BaseBlurDialogFragment
import com.soldavex.core.ui.viewmodel.PickerInterface
import com.soldavex.core.ui.viewmodel.PickerTimeDuration
import com.soldavex.core.ui.viewmodel.PickerViewModel
import com.soldavex.myschedule2.databinding.Ms2DialogTimeDurationPickerBinding

/**
 * A dialog used for time duration selection.
 *
 *
 * @param maxHours The maximum number of hours to provide for the time duration.
 */
class TimeDurationPickerDialog(private val maxHours: Int = 0) : BaseBlurDialogFragment() {

    /** The binding which represents the root view. */
    lateinit var binding: Ms2DialogTimeDurationPickerBinding

    val viewModel: PickerViewModel by viewModels()

    /** The array of integer strings containing the selectable hours. */
    private val hoursArray: Array<String> by lazy {
        // Holds maxHours + 1 entries so both 0 and maxHours can be picked; maxHours 8 gives "0"
        // through "8".
        Array(maxHours + 1) { it.toString() }
    }

    /** The callback used for all number selections. */
    var timeDurationSelectedCallback: TimeDurationSelectedCallback? = null

    /** @see [DialogFragment.onCreateView] */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A copy restored by the system (activity recreated) has no callback or maxHours: it closes.
        if (savedInstanceState != null) dismiss()
        // Not attached here; the fragment attaches the returned root itself.
        binding = Ms2DialogTimeDurationPickerBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    /** Initializes the view by setting the bounds of the number pickers and the listeners. */
    private fun initView() {
        /** Gets the value in minutes for the given minute picker value. */
        fun getSelectedMinutes(minuteValue: Int): Int {
            // The picker value is an index into MINUTES_ARRAY, not minutes; index 2 maps to "30",
            // giving 30 minutes.
            return MINUTES_ARRAY[minuteValue].toInt()
        }

        binding.hourPicker.minValue = 0
        // NumberPicker bounds are indexes into displayedValues, so the max is the last index, not
        // the last value.
        binding.hourPicker.maxValue = hoursArray.size - 1
        binding.hourPicker.displayedValues = hoursArray
        // The hour picker's index equals the hour itself, since hoursArray[i] is i, so newVal is
        // used as hours directly.
        binding.hourPicker.setOnValueChangedListener { _, _, newVal ->
            viewModel.setNumberOfTimeDuration(PickerTimeDuration(newVal, getSelectedMinutes(binding.minutePicker.value)))
        }

        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = MINUTES_ARRAY.size - 1
        binding.minutePicker.displayedValues = MINUTES_ARRAY
        binding.minutePicker.setOnValueChangedListener { _, _, newVal ->
            viewModel.setNumberOfTimeDuration(PickerTimeDuration(binding.hourPicker.value, getSelectedMinutes(newVal)))
        }

        binding.ok.setOnClickListener {
            try {
                timeDurationSelectedCallback?.numberSelected(viewModel.numberOfTimeDuration)
            } catch (e: UninitializedPropertyAccessException) {
                // If there are no values set then just return 0 for the number selected.
                timeDurationSelectedCallback?.numberSelected(PickerTimeDuration(0, 0))
            }
            // Dismisses only after the callback has received a duration, including the zero
            // fallback.
            dismiss()
        }

        binding.cancel.setOnClickListener { dismiss() }
    }

    companion object {

        private const val TAG = "TimeDurationPickerDialog"

        /** The array of integer strings containing the increments of the minutes of an hour. */
        private val MINUTES_ARRAY: Array<String> = Array(4) { (it * 15).toString() }
    }

    interface TimeDurationSelectedCallback : PickerInterface {
        fun numberSelected(pickerTimeDuration: PickerTimeDuration)
    }
}
