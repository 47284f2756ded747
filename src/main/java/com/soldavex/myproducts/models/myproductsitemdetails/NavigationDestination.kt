/*
 * The set of places the item-details flow can move to, where None names no destination and two
 * carry data for the next screen.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

import com.soldavex.myproducts.models.MyProductsMergedData

sealed class NavigationDestination {
    object None: NavigationDestination()
    object NearbyStore: NavigationDestination()
    data class ProductFeedback(val upc: String): NavigationDestination()
    data class ItemLocationListView(val productInformation: MyProductsMergedData): NavigationDestination()
}
