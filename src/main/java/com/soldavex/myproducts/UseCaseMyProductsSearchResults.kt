/*
 * Converts central-market product search results into ProductSearchV2Query records, so they share
 * the record type the V2 search returns.
 */
package com.soldavex.myproducts

import com.soldavex.centralmarket.ProductSearchQuery
import com.soldavex.partnernet.ProductSearchV2Query
import com.soldavex.partnernet.type.ImageSize
import com.soldavex.partnernet.type.InventoryState
import com.soldavex.partnernet.type.LocationAvailabilityType

object UseCaseMyProductsSearchResults {
    /**
     * Utility function that will create a list of ProductSearchV2Query.Record from ProductSearchQuery.Product
     */
    fun formatMyProductsSearchResults(products: List<ProductSearchQuery.Product?>?): List<ProductSearchV2Query.Record>? {
        // A null list gives null, and each element, even a null product, gives exactly one record.
        // A missing id, title or image URL becomes an empty string, while ebt_eligible stays
        // nullable. The single image entry is always tagged SMALL, and inventory state and
        // availability are set to UNKNOWN__ with an empty location. For example, [null] yields one
        // record whose id and title are both "".
        return products?.map { product ->
            ProductSearchV2Query.Record(
                product = ProductSearchV2Query.Product(
                    id = product?.product_id ?: "",
                    fullDisplayName = product?.title ?: "",
                    isEbtSnapProduct = product?.ebt_eligible,
                    productImageUrls = listOf(
                        ProductSearchV2Query.ProductImageUrl(
                            url = product?.base_image_url
                                ?: "",
                            size = ImageSize.SMALL,
                        ),
                    ),
                    inventory = ProductSearchV2Query.Inventory(inventoryState = InventoryState.UNKNOWN__),
                    productLocation = ProductSearchV2Query.ProductLocation(availability = LocationAvailabilityType.UNKNOWN__, location = ""),
                ),
            )
        }
    }
}
