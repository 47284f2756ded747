/*
 * A Parcelable sealed type that travels to the timecard summary screen. Both cases carry the same
 * EmployeeRequest, and the case that arrives selects the mode.
 */
package com.soldavex.myschedule2.requests.timecard.models

import android.os.Parcelable
import com.soldavex.myschedule2.logile.EmployeeRequest
import kotlinx.parcelize.Parcelize

/**
 * What the timecard summary screen is opened for: to show a Logile request or to edit it.
 * The property keeps the legacy name so both summary screens read the same way.
 */
sealed class TimecardEditIntention : Parcelable {

    @Parcelize
    data class Summary(val seaManualShift: EmployeeRequest) : TimecardEditIntention()

    /**
     * Same payload as Summary; only the type differs.
     */
    @Parcelize
    data class Edit(val seaManualShift: EmployeeRequest) : TimecardEditIntention()
}
