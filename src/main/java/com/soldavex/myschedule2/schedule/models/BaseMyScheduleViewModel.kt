/*
 * Keeps a week offset, weekNumber, where 0 is the current week, and turns it into display text and
 * a date range. setWeekText reads the offset and takes that week's first and last day from
 * DateUtils. It posts text such as "Mon d - Mon d" using US short month names, stores the
 * displayed dates, then calls getStartAndEndDate to set the weekStartDate and weekEndDate flows.
 * incrementWeekNumber and decrementWeekNumber change only the offset, so setWeekText must run
 * afterward for the text and flows to follow.
 */
package com.soldavex.myschedule2.schedule.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.DateUtils.CENTRAL_TIME_ZONE
import com.soldavex.core.utils.DateUtils.getCalendarFromDateString
import com.soldavex.core.utils.DateUtils.getWeekFirstDayCalendar
import com.soldavex.core.utils.DateUtils.getWeekLastDayCalendar
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

open class BaseMyScheduleViewModel : ViewModel() {
    companion object {
        private const val TAG = "BaseMyScheduleViewModel"
    }

    //displayed week text
    private val _displayedWeekText = MutableLiveData<String>()
    val displayedWeekText: LiveData<String> = _displayedWeekText

    //flows holding the start and end of the current week
    val weekStartDate: MutableStateFlow<Date> = MutableStateFlow(DateUtils.currentDate)
    /**
     * These start values hold today and seven days ahead until getStartAndEndDate first overwrites
     * them.
     */
    val weekEndDate: MutableStateFlow<Date> = MutableStateFlow(DateUtils.dateSevenDaysFromNow)

    //week number to manipulate which week is displayed
    val weekNumber = MutableLiveData<Int?>(0)

    //start and end of display week (not always the same as weekStartDate and weekEndDate)
    protected var displayedWeekStartDate: Date = Calendar.getInstance(CENTRAL_TIME_ZONE).time
    protected var displayedWeekEndDate: Date = Calendar.getInstance(CENTRAL_TIME_ZONE).time

    fun setWeekText() {
        // A null weekNumber skips the whole update, leaving the text, displayed dates and flows as
        // they were.
        weekNumber.value?.let { calendarWeek ->
            //start week text
            val startCal = getWeekFirstDayCalendar(weekNumber.value!!)
            val startMonth = startCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)
            val startDay: Int = startCal.get(Calendar.DAY_OF_MONTH)
            displayedWeekStartDate = startCal.time

            //end week text
            val endCal = getWeekLastDayCalendar(weekNumber.value!!)
            val endMonth = endCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)
            val endDay: Int = endCal.get(Calendar.DAY_OF_MONTH)
            displayedWeekEndDate = endCal.time

            val weekText = "$startMonth $startDay - $endMonth $endDay"
            // postValue hands the text to the main thread later, so reading displayedWeekText
            // right after this call may still give the old text.
            _displayedWeekText.postValue(weekText)
            Timber.d("Set week text to: $weekText")

            getStartAndEndDate()
        }
    }

    fun getDayText(dateString: String?): String {
        val dayText: String
        // A null string yields an empty label instead of being parsed.
        if(dateString != null) {
            val cal = getCalendarFromDateString(dateString)

            val day = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)
            val month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)
            val date: String = cal.get(Calendar.DAY_OF_MONTH).toString()
            val year = cal.get(Calendar.YEAR)
            dayText = "$day $month $date, $year"
            Timber.d("Day text generated: $dayText")
        } else {
            dayText = ""
            Timber.d("No date string to generate day text from")
        }

        return dayText
    }

    private fun getStartAndEndDate() {
        weekNumber.value?.let {
            // Week 0 starts at the current date rather than the week's first day, so the present
            // week's range leaves out days before today. Any other offset, for example 2, starts
            // at the first day DateUtils returns for that offset.
            if(weekNumber.value == 0) {
                weekStartDate.value = DateUtils.currentDate
            } else {
                val startCal = getWeekFirstDayCalendar(weekNumber.value!!)
                weekStartDate.value = startCal.time
            }

            val endCal = getWeekLastDayCalendar(weekNumber.value!!)
            weekEndDate.value = endCal.time
        }
    }

    fun incrementWeekNumber() {
        weekNumber.value?.let { calWeek ->
            Timber.d("Increment week number")
            weekNumber.value = weekNumber.value?.plus(1) ?: 0
        }
    }

    fun decrementWeekNumber() {
        weekNumber.value?.let { calWeek ->
            Timber.d("Decrement week number")
            // Clamps at zero: from 0 the check sees -1 and keeps 0, while from 3 it lowers the
            // offset to 2, so this method never makes the offset negative.
            if(calWeek - 1 < 0) {
                weekNumber.value = 0
            } else {
                weekNumber.value = weekNumber.value?.minus(1) ?: 0
            }
        }
    }
}
