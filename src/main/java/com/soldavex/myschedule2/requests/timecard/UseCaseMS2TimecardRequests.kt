/*
 * Turns request and shift models into display values for list cards: color ints, visibility
 * constants, labels and duration text. Each function is a stateless lookup on its arguments, so
 * adapters can call them in any order when binding an item. Request status drives colors, swipe
 * hints and swipe permission, and isSingleDate picks between time-range and date-range wording.
 * Shift cards switch on isPosted or a non-null bidRequest, and the date labels read calendar
 * fields in DateUtils.CENTRAL_TIME_ZONE with US names.
 */
package com.soldavex.myschedule2.requests.timecard

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.soldavex.core.R
import com.soldavex.core.utils.DateUtils
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeSchedule
import com.soldavex.myschedule2.logile.LogileAvailableShift
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.RequestTimeRange
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object UseCaseMS2TimecardRequests {
    fun getStatusTextColor(
        context: Context,
        timecardEditRequest: EmployeeRequest
    )
            : Int {
        // Approved, Cancelled and Denied each get their own color; any other status, Pending
        // included, falls to black.
        return when (timecardEditRequest.requestStatusId) {
            EmployeeRequest.EmployeeRequestStatus.Approved -> {
                ContextCompat.getColor(context, R.color.dls_primo_pick_green)
            }

            EmployeeRequest.EmployeeRequestStatus.Cancelled -> {
                ContextCompat.getColor(context, R.color.dls_red_velvet)
            }

            EmployeeRequest.EmployeeRequestStatus.Denied -> {
                ContextCompat.getColor(context, R.color.dls_red_velvet_darker)
            }

            else -> {
                ContextCompat.getColor(context, R.color.dls_black)
            }
        }
    }

    fun setNumberOfDaysOrHours(
        timeOffRequest: EmployeeRequest
    ): String {
        if (timeOffRequest.isSingleDate) {
            // Null durations count as zero, and a null range list gives zero; the minute total is
            // printed through kotlin.time.Duration, so 90 + 30 gives "2h", 90 alone gives "1h 30m"
            // and zero gives "0s".
            val totalTime = timeOffRequest.timeRanges?.sumOf { it.durationMin ?: 0 } ?: 0
            return totalTime.toDuration(DurationUnit.MINUTES).toString()
        } else {
            val startDate = DateTime(timeOffRequest.startDate)
            val endDate = DateTime(timeOffRequest.endDate)
            // daysBetween leaves out the end day, so adding one makes the count inclusive: a start
            // and end on the same date give "1 day", and the 1st to the 3rd gives "3 days".
            val timeOffDaysCount = Days.daysBetween(startDate, endDate).days + 1
            if (timeOffDaysCount > 1) {
                return "$timeOffDaysCount days"
            }
            return "$timeOffDaysCount day"
        }
    }
    /**
     * Both branches fill the start date into different string resources; setBottomDescription
     * supplies the matching second line.
     */
    fun setTopDescription(context: Context, timeOffRequest: EmployeeRequest): String {
        if (timeOffRequest.isSingleDate) {
            return context.getString(
                com.soldavex.myschedule2.R.string.ms2_my_schedule_time_off_request_on_date,
                timeOffRequest.startDateDisplay
            )
        } else {
            return context.getString(
                com.soldavex.myschedule2.R.string.ms2_my_schedule_time_off_request_start_date,
                timeOffRequest.startDateDisplay
            )
        }
    }

    fun setBottomDescription(context: Context, timeOffRequest: EmployeeRequest): String {
        if (timeOffRequest.isSingleDate) {

            val single = timeOffRequest.timeRanges?.firstOrNull()

            // Only exactly one range prints its start and end times; more than one collapses to a
            // fixed label, and a null or empty list gives an empty string.
            if (timeOffRequest.timeRanges?.size == 1 && single != null) {
                return context.getString(
                    com.soldavex.myschedule2.R.string.ms2_my_schedule_time_off_request_time,
                    single.startTimeDisplay, single.endTimeDisplay
                )
            } else if ((timeOffRequest.timeRanges?.size ?: 0) > 1) {
                return "Multiple Times"
            } else {
                return ""
            }
        } else {
            // Multi-day requests show the end date here, pairing with the start date from
            // setTopDescription.
            return context.getString(
                com.soldavex.myschedule2.R.string.ms2_my_schedule_time_off_request_end_date,
                timeOffRequest.endDateDisplay
            )
        }
    }
    fun setSwipeToRevealHint(
        timeOffRequest: EmployeeRequest
    ): Int {
        // Only Approved and Pending requests show the swipe hint; every other status hides it with
        // GONE, which also frees its layout space.
        when (timeOffRequest.requestStatusId) {
            EmployeeRequest.EmployeeRequestStatus.Approved, EmployeeRequest.EmployeeRequestStatus.Pending -> return View.VISIBLE
            else -> return View.GONE
        }
    }

    fun dayShort(shiftStartDate: Date?): String {
        if (shiftStartDate != null) {
            // Fields are read in DateUtils.CENTRAL_TIME_ZONE rather than the device zone, and
            // Locale.US fixes English abbreviations such as "Mon" whatever the device language.
            val calendar = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
            calendar.time = shiftStartDate
            return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US) ?: ""
        } else {
            return ""
        }
    }

    fun dateShort(shiftStartDate: Date?): String {
        if (shiftStartDate != null) {
            val calendar = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
            calendar.time = shiftStartDate
            // Gives the month abbreviation plus the unpadded day of month, for example "Jan 5".
            return "${calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)} ${calendar.get(Calendar.DAY_OF_MONTH)}"
        } else {
            return ""
        }
    }

    /**
     * Returns a visibility constant instead of a Boolean: VISIBLE when year, month and day match
     * the current date in the central calendar, GONE otherwise, and null when no date is given, so
     * the caller decides that case.
     */
    fun isToday(shiftStartDate: Date?): Int? {
        if (shiftStartDate != null) {
            val shiftDate = LogileDateUtils.getCentralTimeZoneCalendar()
            shiftDate.time = shiftStartDate
            val today = LogileDateUtils.getCentralTimeZoneCalendar()
            if (today.get(Calendar.YEAR) == shiftDate.get(Calendar.YEAR) && today.get(Calendar.MONTH) == shiftDate.get(
                    Calendar.MONTH
                ) && today.get(Calendar.DAY_OF_MONTH) == shiftDate.get(Calendar.DAY_OF_MONTH)
            ) {
                return View.VISIBLE
            }
            return View.GONE

        } else {
            return null
        }
    }


//Scheduled Shift Cards


    fun scheduledShiftTextColor(context: Context, shift: EmployeeSchedule): Int {
        // isPosted is nullable, so only an explicit true counts as posted; null is handled like
        // false here and in the color and button-text functions below.
        if (shift.isPosted == true) {
            return context.getColor(R.color.white)
        } else {
            return context.getColor(R.color.dls_primary_text_black)
        }
    }

    fun scheduledShiftBackgroundColor(context: Context, shift: EmployeeSchedule): Int {
        if (shift.isPosted == true) {
            return context.getColor(R.color.heb_blue)
        } else {
            return context.getColor(R.color.dls_background)
        }
    }

    fun availableShiftBackgroundColor(context: Context, shift: LogileAvailableShift): Int {
        // A non-null bidRequest switches the card to the same blue background and white text that
        // posted scheduled shifts use.
        if (shift.bidRequest != null) {
            return context.getColor(R.color.heb_blue)
        } else {
            return context.getColor(R.color.dls_background)
        }
    }

    fun availableShiftTextColor(context: Context, shift: LogileAvailableShift): Int {
        if (shift.bidRequest != null) {
            return context.getColor(R.color.white)
        } else {
            return context.getColor(R.color.dls_primary_text_black)
        }
    }

    fun setButtonText(context: Context, shift: EmployeeSchedule): String {

        if (shift.isPosted == true) {
            return context.getString(R.string.cancel)
        } else {
            return context.getString(com.soldavex.myschedule2.R.string.ms2_post)
        }
    }

    fun dateToStandardFormatShortYear(date: Date?): String {
        if (date != null) {
            // Pattern gives month/day/two-digit year; a null date gives an empty string.
            return DateUtils.formatDateToReadableString("MM/dd/yy", date)
        } else {
            return ""
        }
    }


    fun shouldAllowSwipeOnEntitlementRequests(
        enableSwipeOnApprovedRequests: Boolean,
        timecardEditRequest: EmployeeRequest
    ): Boolean {
        // The flag can only block a swipe: an Approved request with the flag off is never
        // swipeable, and every other case follows isEntitlementEditVisible.
        return if (timecardEditRequest.requestStatusId == EmployeeRequest.EmployeeRequestStatus.Approved && !enableSwipeOnApprovedRequests) {
            false
        } else {
            timecardEditRequest.isEntitlementEditVisible
        }
    }

    fun getTimeInHoursDecimalFormat(timeRanges : List<RequestTimeRange>?) : String {
        val totalTime = timeRanges?.sumOf { it.durationMin ?: 0 } ?: 0
        // Integer division splits the total. Whole hours print with no decimals and the rest print
        // as a fraction with two decimals in the default locale: 480 minutes gives "8 h", 450
        // gives "7.50 h" and 50 gives "0.83 h".
        val hours = totalTime/60
        val minutes = totalTime%60
        if (minutes == 0){
            return "$hours h"
        } else {
            return String.format("%.2f h",(hours + (minutes/60.0)))
        }
    }

    /**
     * Formats a single minute count the same way as the list overload; a negative count keeps its
     * sign in both parts, so -90 gives "-1.50 h".
     */
    fun getTimeInHoursDecimalFormat(duration : Int) : String {
        val hours = duration/60
        val minutes = duration%60
        if (minutes == 0){
            return "$hours h"
        } else {
            return String.format("%.2f h",(hours + (minutes/60.0)))
        }
    }

    fun getShiftTasksOrTrainingText(shift : EmployeeSchedule) : String{
        // Tasks are used when present; a null or empty task string falls back to payType, then to
        // an empty string.
        return if(!shift.shiftTasks.isNullOrEmpty()){
            shift.shiftTasks
        } else{
            shift.payType ?: ""
        }
    }
}
