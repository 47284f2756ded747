/*
 * Offers one navigation action, from feedback history to tool selection, that carries only its
 * action id and no arguments.
 */
package com.soldavex.partnertoolsfeedback.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnertoolsfeedback.R

class PartnerToolsFeedbackEntryFragmentDirections private constructor() {
  companion object {
    fun actionPartnerToolsFeedbackHistoryToSelectTool(): NavDirections =
        ActionOnlyNavDirections(R.id.action_partner_tools_feedback_history_to_select_tool)
  }
}
