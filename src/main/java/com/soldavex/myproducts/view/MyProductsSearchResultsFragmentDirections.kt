/*
 * Builds the argument-free navigation action from search results to item detail; the private
 * constructor leaves only the companion factory.
 */
package com.soldavex.myproducts.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myproducts.R

class MyProductsSearchResultsFragmentDirections private constructor() {
    companion object {
        fun actionMyProductsSearchResultsToItemDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_products_search_results_to_item_detail)
    }
}
