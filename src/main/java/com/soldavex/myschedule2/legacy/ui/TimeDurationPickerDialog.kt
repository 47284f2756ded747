package com.soldavex.myschedule2.legacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.soldavex.core.base.fragment.BaseBlurDialogFragment
import com.soldavex.core.ui.viewmodel.PickerInterface
import com.soldavex.core.ui.viewmodel.PickerTimeDuration
import com.soldavex.core.ui.viewmodel.PickerViewModel
import com.soldavex.myschedule2.databinding.LegacyDialogTimeDurationPickerBinding

/**
 * A [DialogFragment] to select a time duration (hours and minutes).
 */
class TimeDurationPickerDialog(private val maxHours: Int) : BaseBlurDialogFragment() {

    val viewModel: PickerViewModel by viewModels()

    lateinit var binding: LegacyDialogTimeDurationPickerBinding

    /**
     * Holds maxHours + 1 labels so both 0 and maxHours can be picked; with maxHours 8 this is "0"
     * through "8".
     */
    private val hoursArray by lazy { Array(maxHours + 1) { it.toString() } }

    // the callback after the user has selected the number
    var timeDurationSelectedCallback: TimeDurationSelectedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LegacyDialogTimeDurationPickerBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.apply {
            hourPicker.minValue = 0
            // Picker values are array indices, so the value picked equals the hour it shows.
            hourPicker.maxValue = hoursArray.size - 1
            hourPicker.displayedValues = hoursArray
            hourPicker.setOnValueChangedListener { _, _, newVal ->
                // At the top hour the minutes are held at 0 and locked, so the chosen duration
                // never goes past maxHours:00; the duration is stored after that reset.
                if (newVal == maxHours) {
                    minutePicker.value = 0
                    minutePicker.isEnabled = false
                } else {
                    minutePicker.isEnabled = true
                }
                viewModel.setNumberOfTimeDuration(PickerTimeDuration(newVal, binding.minutePicker.value))
            }

            minutePicker.minValue = 0
            minutePicker.maxValue = MINUTES_ARRAY.size - 1
            minutePicker.displayedValues = MINUTES_ARRAY
            minutePicker.setOnValueChangedListener { _, _, newVal ->
                viewModel.setNumberOfTimeDuration(PickerTimeDuration(binding.hourPicker.value, newVal))
            }

            ok.setOnClickListener {
                try {
                    // Reading the value throws UninitializedPropertyAccessException when it has
                    // not been set, and then 0 hours 0 minutes is reported instead.
                    timeDurationSelectedCallback?.numberSelected(viewModel.numberOfTimeDuration)
                } catch (e: UninitializedPropertyAccessException) {
                    timeDurationSelectedCallback?.numberSelected(PickerTimeDuration(0, 0))
                }
                // The dialog closes only after the callback has been given the value.
                dismiss()
            }
            cancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The class to declare the required function to handle the user selection.
     */
    interface TimeDurationSelectedCallback : PickerInterface {
        fun numberSelected(pickerTimeDuration: PickerTimeDuration)
    }

    companion object {
        private const val TAG = "TimeDurationPickerDialog"

        /**
         * The string array of minutes.
         */
        private val MINUTES_ARRAY = Array(60) { it.toString() }
    }
}
