/*
 * Runs a two-step dialog that asks for a date and then a time in the same view and hands the pair
 * to a callback. Both pickers report each change to PickerViewModel, which keeps the current step,
 * date and time. The OK button reads the step: on DATE it swaps the date picker for the time
 * picker and advances, and on TIME it builds a PickerDateTime from the stored values and
 * dismisses.
 */
package com.soldavex.myschedule2.legacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.viewModels
import com.soldavex.core.base.fragment.BaseBlurDialogFragment
import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.ui.viewmodel.PickerDateTime
import com.soldavex.core.ui.viewmodel.PickerInterface
import com.soldavex.core.ui.viewmodel.PickerStep
import com.soldavex.core.ui.viewmodel.PickerTime
import com.soldavex.core.ui.viewmodel.PickerViewModel
import com.soldavex.myschedule2.databinding.LegacyDialogDateAndTimePickerBinding
import java.util.Calendar

/**
 * minDate and maxDate are epoch milliseconds passed to DatePicker, and a null leaves that bound
 * unset; firstDayOfWeek uses Calendar day constants, where 1 is Sunday.
 */
class DateAndTimePickerDialog(
    private val minDate: Long?,
    private val maxDate: Long?,
    private val firstDayOfWeek: Int = 1
) : BaseBlurDialogFragment(),
    DatePicker.OnDateChangedListener,
    TimePicker.OnTimeChangedListener {

    companion object {
        private const val NOON_HOURS = 12
        private const val ZERO_MINUTES = 0
        private const val TAG = "DateAndTimePickerDialog"
    }

    lateinit var binding: LegacyDialogDateAndTimePickerBinding

    val viewModel: PickerViewModel by viewModels()

    /**
     * Can stay null, in which case OK on the time step just dismisses without reporting a value.
     */
    var dateTimeSelectedCallback: DateTimeSelectedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LegacyDialogDateAndTimePickerBinding.inflate(inflater, container, false)

        initView()

        return binding.root
    }

    private fun initView() {
        with(binding) {
            ok.setOnClickListener {
                when (viewModel.step.value) {
                    PickerStep.DATE -> {
                        // INVISIBLE rather than GONE keeps the date picker's space, so the dialog
                        // does not resize when the time picker appears.
                        binding.datePicker.visibility = View.INVISIBLE
                        binding.timePicker.visibility = View.VISIBLE
                        viewModel.advanceStep()
                    }

                    PickerStep.TIME -> {
                        dateTimeSelectedCallback?.dateTimeSelected(PickerDateTime(viewModel.date, viewModel.time))
                        dismiss()
                    }

                    else -> {}
                }
            }

            cancel.setOnClickListener { dismiss() }
        }

        initializeDatePicker()
        initializeTimePicker()
    }

    private fun initializeDatePicker() {
        val currentTime = Calendar.getInstance()
        val year = currentTime.get(Calendar.YEAR)
        val monthOfYear = currentTime.get(Calendar.MONTH)
        val dayOfMonth = currentTime.get(Calendar.DAY_OF_MONTH)

        with(binding) {
            // The initial date is replaced by the current date once the bounds are set
            datePicker.init(year, 1, 1, this@DateAndTimePickerDialog)
            datePicker.firstDayOfWeek = firstDayOfWeek
            // Bounds are applied before updateDate, so today's date is set within the range the
            // picker allows.
            minDate?.run { datePicker.minDate = this }
            maxDate?.run { datePicker.maxDate = this }
            datePicker.updateDate(year, monthOfYear, dayOfMonth)
        }
    }

    private fun initializeTimePicker() {
        binding.timePicker.setOnTimeChangedListener(this)
        // The time starts at 12:00, and the listener is attached first so the view model can be
        // told of the change.
        binding.timePicker.hour = NOON_HOURS
        binding.timePicker.minute = ZERO_MINUTES
    }

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based as DatePicker reports it, so January arrives as 0.
        viewModel.date = PickerDate(year, dayOfMonth, monthOfYear)
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        viewModel.time = PickerTime(hourOfDay = hourOfDay, minute = minute)
    }

    interface DateTimeSelectedCallback: PickerInterface{
        fun dateTimeSelected(pickerDateTime: PickerDateTime)
    }
}
