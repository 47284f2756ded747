/*
 * Builds navigation actions that leave the benefits overview screen. The private constructor
 * leaves only the companion factory.
 */
package com.soldavex.partnerprofile.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnerprofile.R

class BenefitsOverviewFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments.
     */
    fun actionHealthBenefitsToMoreResources(): NavDirections =
        ActionOnlyNavDirections(R.id.action_health_benefits_to_more_resources)
  }
}
