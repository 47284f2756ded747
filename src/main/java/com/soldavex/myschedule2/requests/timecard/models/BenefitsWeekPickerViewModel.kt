/*
 * Builds the selectable weeks for a benefit request from the workflow's date bounds. It reuses
 * mondayOnOrBefore and weeksFrom, so each week is a map from weekday name to Date starting on
 * Monday. The list is published as soon as the bounds are set; there is no separate generate step.
 */
package com.soldavex.myschedule2.requests.timecard.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.requests.availability.models.mondayOnOrBefore
import com.soldavex.myschedule2.requests.availability.models.weeksFrom
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The weeks a benefit request can fall in: every week touching the workflow's minimum to maximum
 * date (ISO strings); without a minimum from today, without a maximum for a year.
 */
@HiltViewModel
class BenefitsWeekPickerViewModel @Inject constructor() : ViewModel() {
    private val _weeks = MutableLiveData<List<Map<String, Date>>>()
    val weeks: LiveData<List<Map<String, Date>>> get() = _weeks

    fun setMinAndMaxDateForBenefitRequest(minimumDate: String, maximumDate: String) {
        // An unparseable minimum falls back to now; an unparseable maximum falls back to 52 weeks
        // after the minimum, counted in Central time.
        val min = parse(minimumDate) ?: Date()
        val max = parse(maximumDate) ?: LogileDateUtils.getCentralTimeZoneCalendar().apply {
            time = min
            add(Calendar.WEEK_OF_YEAR, WEEKS_WITHOUT_MAXIMUM)
        }.time
        // Unlike the availability picker, this keeps the week holding the minimum even when its
        // Monday comes before the minimum.
        _weeks.value = weeksFrom(mondayOnOrBefore(min), max)
    }

    private fun parse(date: String) =
        LogileDateUtils.getCalendarFromDateStringWithFormatType("yyyy-MM-dd'T'HH:mm:ssX", date)?.time

    companion object {
        private const val WEEKS_WITHOUT_MAXIMUM = 52
    }
}
