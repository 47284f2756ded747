/*
 * Exposes the single action from the feedback type screen to the feedback form as an
 * ActionOnlyNavDirections with no arguments. Only the companion function can be called.
 */
package com.soldavex.productfeedback.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.productfeedback.R

@Suppress("RedundantVisibilityModifier")
public class ProductFeedbackTypeFragmentDirections private constructor() {
  public companion object {
    public fun actionProductFeedbackTypeToProductFeedback(): NavDirections =
        ActionOnlyNavDirections(R.id.action_product_feedback_type_to_product_feedback)
  }
}
