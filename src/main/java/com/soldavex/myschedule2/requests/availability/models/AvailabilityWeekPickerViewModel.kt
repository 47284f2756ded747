/*
 * Builds the selectable weeks for the availability week picker, each week a map from weekday name
 * to that day's Date. The two top-level helpers are shared with the benefits picker:
 * mondayOnOrBefore snaps a date back to its Monday at midnight Central time, and weeksFrom walks
 * forward one day per weekday key. Call setMinimumAndMaximumAllowedDates before generateWeeks;
 * otherwise both bounds are the moment the view model was created.
 */
package com.soldavex.myschedule2.requests.availability.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.core.utils.DateUtils2
import com.soldavex.myschedule2.logile.LogileDateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The weeks an availability change can start on: each week whose Monday falls between the
 * minimum and maximum dates.
 */
@HiltViewModel
class AvailabilityWeekPickerViewModel @Inject constructor() : ViewModel() {
    private val _weeks = MutableLiveData<List<Map<String, Date>>>()
    val weeks: LiveData<List<Map<String, Date>>> get() = _weeks

    private var minimumDate = Date()
    private var maximumDate = Date()

    fun setMinimumAndMaximumAllowedDates(minimumDate: Long, maximumDate: Long) {
        this.minimumDate = Date(minimumDate)
        this.maximumDate = Date(maximumDate)
    }

    fun generateWeeks() {
        // A Monday earlier than the minimum moves on a week, so no week starts before minimumDate.
        // A minimum on a Monday after midnight therefore starts the list at the following Monday.
        val firstMonday = mondayOnOrBefore(minimumDate).apply { if (time < minimumDate) add(Calendar.DAY_OF_MONTH, 7) }
        _weeks.value = weeksFrom(firstMonday, maximumDate)
    }
}

/** Midnight (Central time) of the Monday of the week holding date. */
internal fun mondayOnOrBefore(date: Date): Calendar = LogileDateUtils.getCentralTimeZoneCalendar().apply {
    time = date
    // Steps back (weekday - Monday + 7) mod 7 days. Sunday (1) gives (1-2+7)%7 = 6, Monday gives 0
    // and Saturday (7) gives 5.
    add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7))
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}

/** Weeks from firstMonday while their Monday is not after lastDate, each day keyed by its weekday name. */
internal fun weeksFrom(firstMonday: Calendar, lastDate: Date): List<Map<String, Date>> {
    val weeks = mutableListOf<Map<String, Date>>()
    while (firstMonday.time <= lastDate) {
        // Each day's Date is read before the calendar moves on one day, so the caller's calendar
        // is changed in place and ends past the last day it added. The keys follow the order of
        // DateUtils2.weekdayListMondayFirst.
        weeks.add(DateUtils2.weekdayListMondayFirst.associateWith {
            firstMonday.time.also { firstMonday.add(Calendar.DAY_OF_MONTH, 1) }
        })
    }
    return weeks
}
