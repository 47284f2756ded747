/*
 * Gives the scanner screen its navigation action to the product feedback screen as argument-free
 * NavDirections; the private constructor leaves the companion factory as the only entry point.
 */
package com.soldavex.productfeedback.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.productfeedback.R

class BarcodeScannerFragmentDirections private constructor() {
    companion object {
        fun actionFragmentBarcodescannerToFragmentProductfeedback(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_barcodescanner_to_fragment_productfeedback)
    }
}
