/*
 * Builds the navigation action from the timecard edit summary screen to the new timecard edit
 * screen. The constructor is private, so callers go through the companion factory. The factory
 * returns a private data class implementing NavDirections, which pairs a fixed action id with an
 * argument Bundle. The keys "timecardRequestType" and "timecardEdit" must match what the
 * destination reads.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import java.io.Serializable

public class TimecardEditsSummaryFragmentDirections private constructor()  {
  private data class Ms2ActionTimecardEditSummaryToNewTimecardEdit(
    public val timecardRequestType: TimecardRequestType,
    public val timecardEdit: EmployeeRequest? = null
  ) : NavDirections {
    /**
     * NavController.navigate uses this id, so it must name an action reachable from the current
     * destination.
     */
    public override val actionId: Int =
        R.id.ms2_action_timecard_edit_summary_to_new_timecard_edit

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so it reflects the current property
        // values.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EmployeeRequest::class.java)) {
          // A null timecardEdit is still stored under its key, so the receiver sees the key
          // present with a null value.
          result.putParcelable("timecardEdit", this.timecardEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmployeeRequest::class.java)) {
          result.putSerializable("timecardEdit", this.timecardEdit as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
          result.putParcelable("timecardRequestType", this.timecardRequestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
          result.putSerializable("timecardRequestType", this.timecardRequestType as Serializable)
        } else {
          // For a type that is neither Parcelable nor Serializable, this throws when arguments is
          // read during navigation, not when the action is created.
          throw UnsupportedOperationException(TimecardRequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * timecardEdit defaults to null, so callers may pass only the request type.
     */
    public fun ms2ActionTimecardEditSummaryToNewTimecardEdit(timecardRequestType: TimecardRequestType,
        timecardEdit: EmployeeRequest? = null): NavDirections =
        Ms2ActionTimecardEditSummaryToNewTimecardEdit(timecardRequestType, timecardEdit)
  }
}
