/*
 * Exposes the scanner-to-item-detail action as NavDirections that carry no arguments.
 */
package com.soldavex.myproducts.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myproducts.R

class MyProductsScannerFragmentDirections private constructor() {
  companion object {
    fun actionMyProductsScannerToMyProductsItemDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_my_products_scanner_to_my_products_item_detail)
  }
}
