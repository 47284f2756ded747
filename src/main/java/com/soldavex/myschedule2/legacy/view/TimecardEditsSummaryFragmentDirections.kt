/*
 * Builds the navigation action from the timecard edits summary to a new timecard edit. The
 * companion factory is the only way to get one, and it returns the result only as NavDirections.
 * The NavController reads actionId and then arguments, which packs the optional SEAManualShift
 * under the key "timecardEdit".
 */
package com.soldavex.myschedule2.legacy.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.legacy.models.SEAManualShift
import java.io.Serializable

class TimecardEditsSummaryFragmentDirections private constructor() {
    private data class LegacyActionTimecardEditSummaryToNewTimecardEdit(
        val timecardEdit: SEAManualShift? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.legacy_action_timecard_edit_summary_to_new_timecard_edit

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SEAManualShift::class.java)) {
                result.putParcelable("timecardEdit", this.timecardEdit as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SEAManualShift::class.java)) {
                result.putSerializable("timecardEdit", this.timecardEdit as Serializable?)
            }
            return result
        }
    }

    companion object {
        /**
         * The null default lets callers navigate without a shift; null is still written under the
         * key.
         */
        fun legacyActionTimecardEditSummaryToNewTimecardEdit(timecardEdit: SEAManualShift? = null):
                NavDirections = LegacyActionTimecardEditSummaryToNewTimecardEdit(timecardEdit)
    }
}
