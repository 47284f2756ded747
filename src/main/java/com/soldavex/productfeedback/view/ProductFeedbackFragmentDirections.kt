/*
 * Holds the navigation directions leaving the product feedback screen; the private constructor
 * leaves the companion functions as the only entry point.
 */
package com.soldavex.productfeedback.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.productfeedback.R

public class ProductFeedbackFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries just the action id, with no arguments.
     */
    public fun actionFragmentProductfeedbackToFragmentBarcodescanner(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_productfeedback_to_fragment_barcodescanner)
  }
}
