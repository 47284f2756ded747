/*
 * Gives the option picker its single outgoing navigation action, to the new help-desk request
 * screen, carrying no arguments.
 */
package com.soldavex.servicenow.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.servicenow.R

class ServiceNowOptionsPickerFragmentDirections private constructor() {
  companion object {
    fun actionOptionsPickerToNewHelpDeskRequest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_optionsPicker_to_newHelpDeskRequest)
  }
}
