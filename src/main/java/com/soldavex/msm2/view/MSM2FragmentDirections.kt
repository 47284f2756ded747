/*
 * Builds the Navigation-component directions for the two actions that leave the MSM2 screen.
 * Callers use the companion factories, which wrap their arguments in private data classes. The
 * NavController then reads each action's actionId and arguments, so the Bundle keys must match the
 * argument names declared in the nav graph.
 */
package com.soldavex.msm2.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soldavex.msm2.R

class MSM2FragmentDirections private constructor() {
  /**
   * When a caller omits employeeId or profilePhotoUrl, each defaults to an empty string.
   */
  private data class ActionMsm2ToPartnerDetails(
    val employeeId: String = "",
    val profilePhotoUrl: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_msm2_to_partnerDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("employeeId", this.employeeId)
        // profilePhotoUrl may be null, and putString stores that null under its key.
        result.putString("profilePhotoUrl", this.profilePhotoUrl)
        return result
      }
  }

  private data class ActionMsm2ToShiftDetails(
    val hasMultiStaffGroups: Boolean,
    val shiftId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_msm2_to_shiftDetails

    /**
     * Each read of arguments builds a new Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shiftId", this.shiftId)
        result.putBoolean("hasMultiStaffGroups", this.hasMultiStaffGroups)
        return result
      }
  }

  companion object {
    fun actionMsm2ToPartnerDetails(employeeId: String = "", profilePhotoUrl: String? = ""):
        NavDirections = ActionMsm2ToPartnerDetails(employeeId, profilePhotoUrl)

    /**
     * hasMultiStaffGroups has no default, so every caller must pass it.
     */
    fun actionMsm2ToShiftDetails(hasMultiStaffGroups: Boolean, shiftId: String = ""):
        NavDirections = ActionMsm2ToShiftDetails(hasMultiStaffGroups, shiftId)
  }
}
