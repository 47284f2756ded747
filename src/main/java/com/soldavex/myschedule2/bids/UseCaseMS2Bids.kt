package com.soldavex.myschedule2.bids

import android.content.Context
import android.view.View
import android.widget.TextView
import com.soldavex.core.R
import com.soldavex.core.utils.DateUtils
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.LogileAvailableShift
import com.soldavex.myschedule2.network.LocationsResponse
import java.text.DecimalFormat

object UseCaseMS2Bids {
    /**
     * Get bid button text for an available shift item.
     *
     * @param context application context
     * @param shift shift available to interact with
     * @return the text for the bid button of the shift item
     */
    fun bidButtonText(
        context: Context,
        shift: LogileAvailableShift
    ): String = if (shift.bidRequest != null) {
        context.getString(R.string.cancel)
    } else {
        context.getString(com.soldavex.myschedule2.R.string.ms2_bid)
    }

    /**
     * Get color int for the background of the available shift item.
     *
     * @param context application context
     * @param shift shift available to interact with
     * @return the color int for the background of the shift item
     */
    fun availableShiftBackgroundColor(
        context: Context,
        shift: LogileAvailableShift
    ): Int = if (shift.bidRequest != null) {
        context.getColor(R.color.heb_blue)
    } else {
        context.getColor(R.color.dls_background)
    }

    /**
     * Get color int for the text of the available shift item.
     *
     * @param context application context
     * @param shift shift available to interact with
     * @return the color int for the text of the shift item
     */
    fun availableShiftTextColor(
        context: Context,
        shift: LogileAvailableShift
    ): Int = if (shift.bidRequest != null) {
        context.getColor(R.color.white)
    } else {
        context.getColor(R.color.dls_black)
    }

    /**
     * Converts minutes to hours with two decimals, for example 90 minutes gives 90 / 60 = 1.5,
     * shown as "1.50". The "#" pattern drops a zero whole part, so 30 minutes gives ".50".
     */
    fun availableShiftDuration(
        shift: LogileAvailableShift
    ): String = DecimalFormat("#.00").format(shift.durationMin / 60f)

    /**
     * @param availabilityRequest AvailabilityRequest item
     * @return Int int Visibility
     */
    fun setSwipeToRevealLayout(availabilityRequest: EmployeeRequest): Int = when (availabilityRequest.requestStatusId) {
        EmployeeRequest.EmployeeRequestStatus.Approved -> View.GONE

        EmployeeRequest.EmployeeRequestStatus.Denied -> View.GONE

        EmployeeRequest.EmployeeRequestStatus.Acknowledged -> View.VISIBLE

        EmployeeRequest.EmployeeRequestStatus.ActionPending -> View.VISIBLE

        EmployeeRequest.EmployeeRequestStatus.Cancelled -> View.GONE

        EmployeeRequest.EmployeeRequestStatus.Deleted -> View.GONE

        EmployeeRequest.EmployeeRequestStatus.Pending -> View.VISIBLE

        else -> View.GONE
    }

    /**
     * @param availabilityRequest AvailabilityRequest item
     * @return Int visibility of the swipe to reveal text
     */
    fun setSwipeToRevealText(availabilityRequest: EmployeeRequest): Int =
        if ((
            availabilityRequest.requestStatusId == EmployeeRequest.EmployeeRequestStatus.ActionPending ||
                availabilityRequest.requestStatusId == EmployeeRequest.EmployeeRequestStatus.Pending
            )
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * @param context context
     * @param availabilityRequest availabilityRequest
     * @return String return temp or perm from R.string
     */
    fun setRequestDuration(context: Context, availabilityRequest: EmployeeRequest): String = if (availabilityRequest.isPermanent) {
        context.getString(com.soldavex.myschedule2.R.string.ms2_new_availability_requests_permanent)
    } else {
        context.getString(com.soldavex.myschedule2.R.string.ms2_new_availability_requests_temporary)
    }

    fun setDatesRequested(
        availabilityRequest: EmployeeRequest
    ): String {
        // The end part carries its own en dash prefix, so an open-ended request with no endDate is
        // shown as "Effective" followed by the start date.
        val start = DateUtils.formatDateToReadableString("MM/dd/yy", availabilityRequest.startDate)
        val end = availabilityRequest.endDate?.let {
            "\u2013 ${DateUtils.formatDateToReadableString("MM/dd/yy", it)}"
        }
        return if (end != null) {
            "$start $end"
        } else {
            "Effective $start"
        }
    }

    /**
     * @param textView textview
     * @param availabilityRequest request
     */
    fun setReviewedState(textView: TextView, availabilityRequest: EmployeeRequest) = when (availabilityRequest.requestStatusId) {
        // Only Approved and Denied set a text color. Other branches leave whatever color the view
        // already had, so a recycled view can keep a previous color.
        EmployeeRequest.EmployeeRequestStatus.Approved -> {
            textView.text = textView.context.getString(com.soldavex.myschedule2.R.string.ms2_new_availability_requests_status_approved)
            textView.setTextColor(textView.context.getColor(R.color.availability_status_approved_color))
        }

        EmployeeRequest.EmployeeRequestStatus.Denied -> {
            textView.text = textView.context.getString(com.soldavex.myschedule2.R.string.ms2_new_availability_requests_status_denied)
            textView.setTextColor(textView.context.getColor(R.color.heb_red))
        }

        EmployeeRequest.EmployeeRequestStatus.ActionPending -> {
            textView.text = textView.context.getString(com.soldavex.myschedule2.R.string.ms2_new_availability_requests_status_not_reviewed)
        }

        EmployeeRequest.EmployeeRequestStatus.Cancelled -> {
            textView.text = textView.context.getString(com.soldavex.myschedule2.R.string.ms2_new_availability_requests_status_canceled)
        }

        EmployeeRequest.EmployeeRequestStatus.Deleted -> {
            textView.text = textView.context.getString(com.soldavex.myschedule2.R.string.ms2_new_availability_requests_status_deleted)
        }

        EmployeeRequest.EmployeeRequestStatus.Pending -> {
            textView.text = textView.context.getString(com.soldavex.myschedule2.R.string.ms2_new_availability_requests_status_pending)
        }

        else -> {
            // For unknown statuses, the raw status value is displayed as text.
            textView.text = availabilityRequest.requestStatusId.toString()
        }
    }

    /**
     * Sort the available shift list by date, start time, and home store matches.
     *
     * @param availableShiftsList list of shifts to sort
     * @return sorted list of shifts
     */
    fun sortAvailableShiftsList(availableShiftsList: List<LogileAvailableShift>?): List<LogileAvailableShift> {
        // Earlier dates and then earlier start times come first. Within the same date and time,
        // home-store shifts sort ahead because true orders above false when descending. A null
        // list yields an empty list.
        return availableShiftsList?.sortedWith(
            compareBy<LogileAvailableShift> { it.shiftStartDate }
                .thenBy { it.startTime }
                .thenByDescending { it.isShiftInHomeStore }
        ) ?: listOf()
    }

    /**
     * Filter available shifts list by search query text matching postByEmployeeName,
     * taskName, or chargeStoreNumber.
     * If onlyShowHomeStoreShifts true, then only return matches from the user's home store.
     *
     * @param searchQuery query to try and match on available shifts
     * @param availableShiftsList list of shifts to filter by
     * @param onlyShowHomeStoreShifts only show shifts from the user's home store
     * @return filtered list of shifts
     */
    fun filterAvailableShiftsBySearchQueryAndHomeStoreToggle(
        searchQuery: CharSequence?,
        availableShiftsList: List<LogileAvailableShift>?,
        onlyShowHomeStoreShifts: Boolean
    ): List<LogileAvailableShift> {
        // An empty or null query skips text filtering, so every shift passes. A null list stays
        // null until the final fallback to an empty list.
        val filteredAvailableShifts =
            if (searchQuery.isNullOrEmpty() || availableShiftsList.isNullOrEmpty()) {
                availableShiftsList
            } else {
                // The match is case-insensitive on any of the three fields. Null fields never
                // match.
                availableShiftsList.filter { shift ->
                    shift.postByEmployeeName?.contains(searchQuery, true) == true ||
                        shift.taskName?.contains(searchQuery, true) == true ||
                        shift.chargeStoreNumber?.contains(searchQuery, true) == true
                }
            }

        // The home-store filter runs after the text filter, so both conditions must hold.
        return if (onlyShowHomeStoreShifts) {
            filteredAvailableShifts?.filter { it.isShiftInHomeStore } ?: listOf()
        } else {
            filteredAvailableShifts ?: listOf()
        }
    }

    /**
     * Is the store number the same as the user's home store.
     *
     * @param employeeHomeStore user's home store number
     * @param chargeStoreNumber shift store number pulled from charge store info
     * @return true if shift store number matches the user's home store number
     */
    fun isShiftInHomeStore(employeeHomeStore: String?, chargeStoreNumber: String?): Boolean {
        // Non-digits are stripped before parsing, so "#0042" becomes 42. If no digits remain, or
        // the number overflows Int, the result is null.
        val shiftStoreNumber = chargeStoreNumber?.filter { it.isDigit() }?.toIntOrNull()
        // employeeHomeStore keeps only its whole part before '.', with non-digits stripped, and
        // is null when no digits remain. Because the comparison is numeric, "42" and "0042" count
        // as equal. When both sides are null, they also compare equal and the method returns true.
        return employeeHomeStore?.substringBefore('.')?.filter { it.isDigit() }?.toIntOrNull() == shiftStoreNumber
    }

    /**
     * Get first or default item from the list of store number and store info, where the store number was found in the storeNumber.
     *
     * @param storesList list of store numbers and store info
     * @param storeNumber store number to try and find the first or default
     * @return store number - store info of the first or default found
     */
    fun getHomeStoreDescription(
        storesList: List<LocationsResponse>,
        storeNumber: String?
    ): String = if (!storeNumber.isNullOrEmpty()) {
        val paddedStoreNumber = addLeadingZeros(storeNumber)
        // Matching is substring containment, not equality: the padded home store (for example
        // "00042") matches any list entry whose storeNumber is a substring of it, including "42"
        // or "0". An empty storeNumber matches every entry, so the first such entry wins. Order of
        // storesList therefore decides the result.
        val homeStore = storesList.find { paddedStoreNumber.contains(it.storeNumber.orEmpty()) }
        "${homeStore?.storeNumber.orEmpty()} - ${homeStore?.storeInfo.orEmpty()}"
    } else {
        ""
    }

    /**
     * Get first or default item from the list of store number and store info, where the storeNumber was part of the store number.
     *
     * @param storesList list of store numbers and store info
     * @param storeNumber charge store number from LogileAvailableShift
     * @return store number - store info of the first or default found
     */
    fun getChargeStoreString(
        storesList: List<LocationsResponse>,
        storeNumber: String?
    ): String {
        // This matches when the shift's charge store string contains the listed store number, so a
        // longer charge string such as "00042 Main" finds entry "00042". A null storeNumber never
        // matches. If nothing is found, the result is " - " with both sides empty.
        val shiftStore = storesList.find { storeNumber?.contains(it.storeNumber.orEmpty()) == true }
        return "${shiftStore?.storeNumber.orEmpty()} - ${shiftStore?.storeInfo.orEmpty()}"
    }

    /**
     * Given a string, will add leading zeros until the length is 5.
     *
     * @param input number as a string
     * @return whole part of the number with leading zeros, without the part after the decimal
     */
    private fun addLeadingZeros(input: String): String {
        // The input is split on '.' and only the whole part is kept, so "42.0" is padded as "42"
        // to "00042".
        val parts = input.split('.')
        val wholeDigits = parts[0]
        val totalWholeDigitsCount = 5
        // If the whole part already has 5 or more characters, the repeat count is zero or
        // negative. A negative count makes String.repeat throw IllegalArgumentException, so inputs
        // longer than 5 whole digits fail here.
        val zerosToAdd = "0".repeat(totalWholeDigitsCount - wholeDigits.length)
        return zerosToAdd + wholeDigits
    }
}
