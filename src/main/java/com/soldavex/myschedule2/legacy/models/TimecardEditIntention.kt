/*
 * Two parcelable ways to open a timecard edit, as a read-only summary or as an edit, each carrying
 * one SEAManualShift.
 */
package com.soldavex.myschedule2.legacy.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TimecardEditIntention: Parcelable {

    @Parcelize
    data class Summary(val seaManualShift: SEAManualShift): TimecardEditIntention()

    @Parcelize
    data class Edit(val seaManualShift: SEAManualShift): TimecardEditIntention()

}
