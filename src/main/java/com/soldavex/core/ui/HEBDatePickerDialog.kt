/*
 * Shows a date picker in a blurred dialog whose bounds, first weekday and starting date come from
 * the constructor. While the dialog lives, the process default time zone is set to
 * CENTRAL_TIME_ZONE in onCreateView and restored in onDestroy. onAttach must inject
 * viewModelFactory before onCreateView builds the PickerViewModel. The first date set through the
 * dialog's own listener reaches viewModel.date, and later picks go to dateSelectedCallback.
 */
package com.soldavex.core.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import com.soldavex.core.base.fragment.BaseBlurDialogFragment
import com.soldavex.core.databinding.DialogDatePickerBinding
import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.ui.viewmodel.PickerInterface
import com.soldavex.core.ui.viewmodel.PickerViewModel
import com.soldavex.core.utils.CENTRAL_TIME_ZONE
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class HEBDatePickerDialog(
        private val minDate: Long? = null,
        private val maxDate: Long? = null,
        private val firstDayOfWeek: Int = Calendar.SUNDAY,
        private val weekRequiredToStartMonday: Boolean? = true,
        private val selectedDate: Date? = null
) : BaseBlurDialogFragment(), DatePicker.OnDateChangedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var dateSelectedCallback: DateSelectedCallback? = null

    lateinit var binding: DialogDatePickerBinding
    lateinit var viewModel: PickerViewModel
    var originalTimeZone: TimeZone? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A copy restored by the system (activity recreated) has no callback or bounds: it closes.
        if (savedInstanceState != null) dismiss()
        // The old zone is saved so onDestroy can restore it. The change affects the whole process,
        // not only this dialog.
        originalTimeZone = TimeZone.getDefault()
        TimeZone.setDefault(CENTRAL_TIME_ZONE)
        binding = DialogDatePickerBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PickerViewModel::class.java)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.ok.setOnClickListener {
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        initializeDatePicker()
    }

    /**
     * Initializes the date picker constraints.
     */
    private fun initializeDatePicker() {
        val calendar = Calendar.getInstance()
        if (selectedDate != null) {
            calendar.time = selectedDate
        }
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // init registers this dialog as the listener. The February 1 date is only a placeholder
        // that updateDate replaces below.
        binding.datePicker.init(year, Calendar.FEBRUARY, 1, this)
        binding.datePicker.firstDayOfWeek = firstDayOfWeek

        maxDate?.let { max ->
            calendar.timeInMillis = max
            binding.datePicker.maxDate = max
        }

        minDate?.let {

            // Only an explicit false uses minDate as it is; null or true takes the Monday branch.
            if (weekRequiredToStartMonday == false) {
                calendar.timeInMillis = minDate
                binding.datePicker.minDate = calendar.timeInMillis
            } else {
                calendar.timeInMillis = it
                // Unless the minimum equals the current instant to the millisecond, the date moves
                // to Monday of the same Calendar week. With Sunday-first weeks, a Wednesday
                // minimum becomes the Monday two days earlier.
                if (calendar.timeInMillis != Calendar.getInstance().timeInMillis) {
                    calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                }
                binding.datePicker.minDate = calendar.timeInMillis
            }

        }

        // This runs after the bounds are set and before the listener is swapped. So, when the date
        // differs from the init date, onDateChanged can still store it in viewModel.date.
        binding.datePicker.updateDate(year, month, day)
        // This replaces the listener passed to init, so later user picks reach only
        // dateSelectedCallback, with the day placed before the month in PickerDate.
        binding.datePicker.setOnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
            dateSelectedCallback?.onDateChanged(PickerDate(year, dayOfMonth, monthOfYear))
        }
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.date = PickerDate(year, dayOfMonth, monthOfYear)
    }

    override fun onDestroy() {
        TimeZone.setDefault(originalTimeZone)
        super.onDestroy()
    }

    interface DateSelectedCallback: PickerInterface {
        fun onDateChanged(pickerDate: PickerDate)
    }

    companion object{
        private const val TAG = "HEBDatePickerDialog"
    }
}
