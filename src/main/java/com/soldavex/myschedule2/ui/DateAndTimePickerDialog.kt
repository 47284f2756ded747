/*
 * Shows a two-step dialog that collects a date and then a time, both read in CENTRAL_TIME_ZONE,
 * and reports them through dateTimeSelectedCallback. Each picker's change listener writes its
 * value into the PickerViewModel. The OK button reads viewModel.step to decide what to do next: it
 * either swaps the date picker for the time picker, or hands the combined PickerDateTime to the
 * callback and dismisses.
 */
package com.soldavex.myschedule2.ui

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
import com.soldavex.core.utils.CENTRAL_TIME_ZONE
import com.soldavex.myschedule2.databinding.Ms2DialogDateAndTimePickerBinding
import java.util.Calendar
import java.util.Date

/**
 * When minDate and maxDate are not null they become the DatePicker's bounds in epoch milliseconds.
 * defaultDate seeds both pickers; without it the date falls back to now and the time to 12:00.
 */
class DateAndTimePickerDialog(private val minDate: Long?, private val maxDate: Long?,
                              private val firstDayOfWeek: Int = 1,
                              private val defaultDate: Date? = null) :
        BaseBlurDialogFragment(),
        DatePicker.OnDateChangedListener,
        TimePicker.OnTimeChangedListener {

    companion object {
        private const val NOON_HOURS = 12
        private const val ZERO_MINUTES = 0
        private const val TAG: String = "DateAndTimePickerDialog"
    }

    /**
     * The fragment-scoped view model holds date, time and step, and the listeners and the OK
     * handler share it.
     */
    val viewModel: PickerViewModel by viewModels()

    lateinit var binding: Ms2DialogDateAndTimePickerBinding

    /**
     * Optional; when it is null the TIME step still dismisses the dialog but delivers no result.
     */
    var dateTimeSelectedCallback: DateTimeSelectedCallback? = null

    interface DateTimeSelectedCallback : PickerInterface {
        fun dateTimeSelected(pickerDateTime: PickerDateTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = Ms2DialogDateAndTimePickerBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.ok.setOnClickListener(View.OnClickListener {
            // Any step other than DATE or TIME leaves the dialog unchanged.
            when (viewModel.step.value) {
                PickerStep.DATE -> {
                    binding.datePicker.visibility = View.INVISIBLE
                    binding.timePicker.visibility = View.VISIBLE
                    viewModel.advanceStep()
                }

                PickerStep.TIME -> {
                    // Uses the date and time the listeners last stored rather than reading the
                    // pickers directly.
                    dateTimeSelectedCallback?.dateTimeSelected(PickerDateTime(viewModel.date, viewModel.time))
                    this.dismiss()
                }

                else -> {
                }
            }
        })
        binding.cancel.setOnClickListener(View.OnClickListener { dismiss() })
        initializeDatePicker(defaultDate)
        initializeTimePicker(defaultDate)
    }

    private fun initializeDatePicker(date: Date?) {
        // Without a date the calendar keeps the current instant, so the picker opens on today in
        // that time zone.
        val cal = Calendar.getInstance(CENTRAL_TIME_ZONE)
        if (date != null) {
            cal.time = date
        }

        val year: Int = cal.get(Calendar.YEAR)
        // Calendar months are zero-based, which DatePicker also expects; a March date yields 2.
        val month: Int = cal.get(Calendar.MONTH)
        val day: Int = cal.get(Calendar.DAY_OF_MONTH)

        // Init with a placeholder date, apply the limits, then set the real date
        binding.datePicker.init(year, 1, 1, this)

        // Limits are applied after init and before updateDate, so the real date is set against the
        // final range.
        binding.datePicker.firstDayOfWeek = firstDayOfWeek
        if (minDate != null) {
            binding.datePicker.minDate = minDate
        }

        if (maxDate != null) {
            binding.datePicker.maxDate = maxDate
        }
        binding.datePicker.updateDate(
                year, month, day
        )
    }

    /**
     * Stores the picked date for the OK handler; monthOfYear arrives zero-based and is passed on
     * as is.
     */
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.date = PickerDate(year, dayOfMonth, monthOfYear)
    }

    private fun initializeTimePicker(date: Date?) {
        val cal = Calendar.getInstance(CENTRAL_TIME_ZONE)
        // Without a date the time defaults to 12:00.
        var initHour: Int = NOON_HOURS
        var initiMinute: Int = ZERO_MINUTES
        if (date != null) {
            cal.time = date
            initHour = cal.get(Calendar.HOUR_OF_DAY)
            initiMinute = cal.get(Calendar.MINUTE)
        }
        // The listener is attached before hour and minute are assigned, so those assignments can
        // reach onTimeChanged and fill viewModel.time.
        binding.timePicker.setOnTimeChangedListener(this)
        binding.timePicker.hour = initHour
        binding.timePicker.minute = initiMinute
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Keeps the picker's 24-hour hour and minute in the view model.
        viewModel.time = PickerTime(hourOfDay, minute)
    }
}
