package com.soldavex.myschedule2.requests.availability

import com.soldavex.core.utils.DateUtils
import java.util.Date

/**
 * A general-purpose class to perform tasks involving availability requests
 */
object UseCaseAvailabilityRequests {
    fun dateToStandardFormatShortYear(date: Date?) : String {
        if(date != null){
            return DateUtils.formatDateToReadableString("MM/dd/yy", date)
        }
        // A null date yields an empty string rather than throwing, so callers can assign the
        // result straight to a text view.
        return ""
    }

}
