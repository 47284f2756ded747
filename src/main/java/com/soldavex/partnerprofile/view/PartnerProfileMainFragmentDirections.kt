/*
 * Builds navigation actions from the main partner profile screen to its sub-screens, with one
 * factory per destination. Each factory wraps a fixed action id and passes no arguments.
 */
package com.soldavex.partnerprofile.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnerprofile.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class PartnerProfileMainFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new object. The action id must be reachable from the current
         * destination, or navigating with it throws IllegalArgumentException.
         */
        fun actionPartnerprofileToAppInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_partnerprofile_to_app_info)

        fun actionPartnerprofileToPersonalInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_partnerprofile_to_personal_info)

        fun actionPartnerprofileToPayandtimeoff(): NavDirections =
            ActionOnlyNavDirections(R.id.action_partnerprofile_to_payandtimeoff)

        fun actionPartnerprofileToKeyContacts(): NavDirections =
            ActionOnlyNavDirections(R.id.action_partnerprofile_to_key_contacts)

        fun actionPartnerprofileToOnepassInstructions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_partnerprofile_to_onepass_instructions)

        fun actionPartnerprofileToHealthBenefits(): NavDirections =
            ActionOnlyNavDirections(R.id.action_partnerprofile_to_health_benefits)

        fun actionPartnerprofileToSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_partnerprofile_to_settings)
    }
}
