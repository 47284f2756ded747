/*
 * Gives the personal-info menu one factory per outgoing navigation action, each wrapping that
 * action's id in argument-free NavDirections.
 */
package com.soldavex.partnerprofile.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnerprofile.R

/**
 * The constructor is private, so directions come only from the companion factories.
 */
class PersonalInfoFragmentDirections private constructor() {
  companion object {
    fun actionPersonalinfoToAboutme(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalinfo_to_aboutme)

    fun actionPersonalinfoToLanguageandprivacy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalinfo_to_languageandprivacy)

    fun actionPersonalinfoToContactinfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalinfo_to_contactinfo)

    fun actionPersonalinfoToEmergencycontact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalinfo_to_emergencycontact)
  }
}
