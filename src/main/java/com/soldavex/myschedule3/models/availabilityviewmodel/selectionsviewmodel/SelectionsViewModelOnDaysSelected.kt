package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import android.text.TextUtils
import com.soldavex.myschedule3.models.data.availability.ErrorMessage

internal suspend fun SelectionsViewModel.onDaysSelected(days: String) {
    if (TextUtils.isDigitsOnly(days)) {
        // Only enabled days count toward how many days can be chosen.
        val numberOfSelectableDays = selectionsUiInformation.value.filter { it.enabled }.size

        // if the number of eligible days is less than the number they requested to be selected, show an error
        if (numberOfSelectableDays < days.toInt()) {
            // The error carries the shortfall: requesting 5 days with 3 enabled gives
            // DaysError(2).
            _weeklyDaysErrorMessage.value = ErrorMessage.DaysError(days.toInt() - numberOfSelectableDays)
        } else {
            _weeklyDaysErrorMessage.value = ErrorMessage.None()
        }

        // The numeric value is stored even when it exceeds the enabled days, so the error and the
        // selection coexist.
        selectedDaysDouble = days.toInt()
        selectedDaysUI.value = days
    } else {
        // Any non-digit input counts as no preference, clearing the error and the stored number.
        _weeklyDaysErrorMessage.value = ErrorMessage.None()
        selectedDaysDouble = null
        selectedDaysUI.value = "NO_PREFERENCE"
    }
}
