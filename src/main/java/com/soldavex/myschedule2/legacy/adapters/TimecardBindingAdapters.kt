/*
 * Top-level functions that fill TextViews and set Group visibility from a SEAManualShift or a
 * UserTimecardLocation. TimecardRequestAdapter calls the type, date and status functions for each
 * row, and TimecardLocationAdapter calls bindLocation. Each function reads only its arguments and
 * writes only the view it is given, so call order does not matter. Several of them return without
 * touching the view when the input is null, which leaves whatever a recycled view showed before.
 */
package com.soldavex.myschedule2.legacy.adapters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.soldavex.core.R.color.dls_black
import com.soldavex.core.R.color.dls_primo_pick_green
import com.soldavex.core.R.color.dls_red_velvet
import com.soldavex.core.R.color.dls_red_velvet_darker
import com.soldavex.core.utils.DateUtils2
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.legacy.models.SEAManualShift
import com.soldavex.myschedule2.legacy.models.UserTimecardLocation

/**
 * Falls back to the generic edit label when type is null, empty or the literal text "null";
 * otherwise type is shown unchanged.
 */
fun bindRequestType(textView: TextView, timecardEditRequest: SEAManualShift?) {
    val text = when {
        timecardEditRequest?.type.isNullOrEmpty() || timecardEditRequest?.type == "null" -> textView.context.getString(R.string.ms2_ms_time_card_edit)
        else -> timecardEditRequest?.type
    }

    textView.text = text
}

fun bindRequestDate(textView: TextView, timecardEditRequest: SEAManualShift?) {
    // A null request leaves the view's previous text in place.
    if (timecardEditRequest != null) {
        val text = when {
            // The entitlement date is expected as three dash-separated parts, year first, and is
            // reordered so that YYYY-MM-DD becomes MM/DD/YYYY.
            timecardEditRequest.entitlementDate != null && timecardEditRequest.entitlementDate!!.isNotEmpty() -> {
                "${timecardEditRequest.entitlementDate!!.split("-").let { "${it[1]}/${it[2]}/${it[0]}" }}"
            }
            else -> {
                // Nulls become empty strings so that one removeAll can drop both missing and empty
                // times.
                val notNullEntitlementDates = listOf(
                    timecardEditRequest.startShift ?: "",
                    timecardEditRequest.startLunch ?: "",
                    timecardEditRequest.endShift ?: "",
                    timecardEditRequest.endLunch ?: ""
                ).toMutableList()
                notNullEntitlementDates.removeAll { it == "" }
                // The times are sorted as plain strings, so the first entry is the earliest only
                // when all of them share one ISO layout.
                val sortedEntitlementDates = notNullEntitlementDates.sortedBy { it }
                val readableDate =
                    if (sortedEntitlementDates.isNotEmpty()) sortedEntitlementDates[0] else {
                        textView.context.getString(R.string.ms2_ms_no_entitlement_date)
                    }
                DateUtils2.readableDateFromISOFormat(readableDate)
            }
        }

        textView.text = text
    }
}

/**
 * A null location leaves the text unchanged.
 */
fun bindLocation(textView: TextView, userTimecardLocation: UserTimecardLocation?) {
    userTimecardLocation?.let {
        textView.text = "${it.locationName} - ${it.locationNumberFormatted}"
    }
}

/**
 * Status matching is exact and case-sensitive. Any other value, including null, is shown as is in
 * black.
 */
fun bindStatus(textView: TextView, timecardEditRequest: SEAManualShift?) {
    val context = textView.context

    timecardEditRequest?.let {
        when (timecardEditRequest.status) {
            "Submitted" -> {
                textView.text = context.getString(R.string.ms2_ms_timecard_edit_submitted)
                textView.setTextColor(context.getColor(dls_black))
            }
            "Cancelled" -> {
                textView.text = context.getString(R.string.ms2_ms_timecard_edit_deleted)
                textView.setTextColor(context.getColor(dls_red_velvet))
            }
            "Approved" -> {
                textView.text = context.getString(R.string.ms2_ms_timecard_edit_approved)
                textView.setTextColor(context.getColor(dls_primo_pick_green))
            }
            "Denied" -> {
                textView.text = context.getString(R.string.ms2_ms_timecard_edit_denied)
                textView.setTextColor(context.getColor(dls_red_velvet_darker))
            }
            else -> {
                textView.text = timecardEditRequest.status
                textView.setTextColor(context.getColor(dls_black))
            }
        }
    }
}

fun bindEntitlementHours(textView: TextView, timecardEditRequest: SEAManualShift?) {
    timecardEditRequest?.let {
        if (timecardEditRequest.entitlementHours != null) {
            textView.text = textView.resources.getString(
                R.string.ms2_ms_entitlement_hours, timecardEditRequest.entitlementHours
            )
        }
    }
}

/**
 * Only this one record type id shows the group. A null request or record type hides it with GONE.
 */
fun bindTimecardVisibility(group: Group, timecardEditRequest: SEAManualShift?) {
    // Record type of a time card edit request
    group.visibility = when (timecardEditRequest?.recordType) {
        "0124P000000BaiFQAS" -> View.VISIBLE
        else -> View.GONE
    }
}

/**
 * The two record type ids differ, so at most one of the two groups is visible for a request.
 */
fun bindEntitlementVisibility(group: Group, timecardEditRequest: SEAManualShift?) {
    // Record type of an entitlement request
    group.visibility = when (timecardEditRequest?.recordType) {
        "0124P000000BaiEQAS" -> View.VISIBLE
        else -> View.GONE
    }
}

/**
 * Hides with INVISIBLE rather than GONE, so the buttons keep their space for every status except
 * Submitted, null included.
 */
fun bindEditTimecardButtonsVisibility(group: Group, timecardEditRequest: SEAManualShift?) {
    when (timecardEditRequest?.status) {
        "Submitted" -> group.visibility = View.VISIBLE
        else -> group.visibility = View.INVISIBLE
    }
}
