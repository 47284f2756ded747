/*
 * Supplies the two navigation actions that leave the feedback history screen, each wrapping an
 * action ID in an ActionOnlyNavDirections with no arguments. The private constructor leaves only
 * the companion functions for callers.
 */
package com.soldavex.productfeedback.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.productfeedback.R

public class ProductFeedbackHistoryFragmentDirections private constructor() {
  public companion object {
    public fun actionProductFeedbackHistoryToProductFeedbackType(): NavDirections =
        ActionOnlyNavDirections(R.id.action_product_feedback_history_to_product_feedback_type)

    public fun actionProductfeedbackhistoryToProductfeedbackDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productfeedbackhistory_to_productfeedback_destination)
  }
}
