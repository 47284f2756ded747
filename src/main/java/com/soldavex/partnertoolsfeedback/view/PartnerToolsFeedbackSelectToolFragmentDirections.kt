/*
 * Builds the argument-free navigation step from tool selection to the type screen; the private
 * constructor leaves the companion function as the only entry point.
 */
package com.soldavex.partnertoolsfeedback.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnertoolsfeedback.R

class PartnerToolsFeedbackSelectToolFragmentDirections private constructor() {
  companion object {
    fun actionPartnerToolsFeedbackSelectToolToType(): NavDirections =
        ActionOnlyNavDirections(R.id.action_partner_tools_feedback_select_tool_to_type)
  }
}
