/*
 * Provides factory functions that return NavDirections for actions leaving the health benefits
 * screen. Each one wraps only an action id and carries no arguments.
 */
package com.soldavex.partnerprofile.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnerprofile.R

/**
 * The private constructor prevents instances, so callers use the companion functions.
 */
class HealthBenefitsFragmentDirections private constructor() {
    companion object {
        fun actionHealthBenefitsToMoreResources(): NavDirections =
            ActionOnlyNavDirections(R.id.action_health_benefits_to_more_resources)

        fun actionHealthBenefitsToBenefitsOverview(): NavDirections =
            ActionOnlyNavDirections(R.id.action_health_benefits_to_benefits_overview)
    }
}
