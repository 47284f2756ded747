/*
 * Opens a date-picker dialog preselected with the shared view model's current date. The chosen
 * date is written back to the view model, and shifts are reloaded only when opened from MAIN.
 * getDateFromLocalDate turns a LocalDate into the Date the dialog expects.
 */
package com.soldavex.msm2

import androidx.fragment.app.FragmentActivity
import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.utils.CENTRAL_TIME_ZONE
import com.soldavex.msm2.models.MSM2ViewModel
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

object UseCaseOpenDatePickerUi {

    fun openDatePickerFromSettingsDate(sharedViewModel: MSM2ViewModel, activity: FragmentActivity, tag: String, calendarContext: CalendarContext) {
        // Null when the view model has no selected date, and the dialog then gets no preselected
        // date.
        val date = sharedViewModel.getCurrentSelectedDate()?.let { currentSelectedDate ->
            getDateFromLocalDate(currentSelectedDate)
        }

        val dialog = HEBDatePickerDialog(
            minDate = null,
            maxDate = null,
            selectedDate = date
        )

        dialog.dateSelectedCallback = object : HEBDatePickerDialog.DateSelectedCallback {
            override fun onDateChanged(pickerDate: PickerDate) {
                // The picker's month is zero-based, as in DatePicker.
                val localDate = LocalDate.of(pickerDate.year, pickerDate.monthOfYear + 1, pickerDate.dayOfMonth)
                sharedViewModel.setDate(localDate)

                // setDate runs first, so the reload in MAIN happens after the new date is stored;
                // SETTINGS only stores it.
                when (calendarContext) {
                    CalendarContext.SETTINGS -> {}
                    CalendarContext.MAIN -> {
                        sharedViewModel.loadShifts(pullToRefresh = false)
                    }
                }

                // The dialog closes only after a date is picked and handled.
                dialog.dismiss()
            }
        }

        dialog.show(activity.supportFragmentManager, tag)
    }

    fun getDateFromLocalDate(fromDate: LocalDate): Date {
        // Set the date and time to the start of day in Central time, then extract the value for time in EPOCH milliseconds
        val offsetDateTime: OffsetDateTime = fromDate.atStartOfDay(CENTRAL_TIME_ZONE.toZoneId()).toInstant().atOffset(ZoneOffset.UTC)
        return Date.from(offsetDateTime.toInstant())
    }

    enum class CalendarContext {
        MAIN,
        SETTINGS
    }

}
