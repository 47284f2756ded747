/*
 * Exposes three navigation actions out of the my-products screens, each wrapping an action id from
 * R in an ActionOnlyNavDirections that passes no arguments. The private constructor leaves the
 * companion functions as the only way to obtain these directions.
 */
package com.soldavex.myproducts.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myproducts.R

class MyProductsFragmentDirections private constructor() {
    companion object {
        fun actionMyProductsLandingToMyProductsScanner(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_products_landing_to_my_products_scanner)

        fun actionMyProductsToItemDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_products_to_item_detail)

        fun actionMyProductsLandingToMyProductsLocation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_products_landing_to_my_products_location)
    }
}
