/*
 * Builds argument-free navigation actions from pay-and-time-off to the paycheck and time-off
 * screens; the private constructor leaves the companion factories as the only entry point.
 */
package com.soldavex.partnerprofile.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnerprofile.R

class PayAndTimeOffFragmentDirections private constructor() {
  companion object {
    fun actionPayandtimeoffToMypaycheck(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payandtimeoff_to_mypaycheck)

    fun actionPayandtimeoffToMytimeoff(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payandtimeoff_to_mytimeoff)
  }
}
