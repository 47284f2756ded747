package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.products.ApiHubProductList

/**
 * Extracts the UPC of the first product in the given list of products found matching the product item code.
 */
internal class FirstUpcOfProduct(private val productUPC: NetworkResult<ApiHubProductList>) {
    /**
     * Extracts the UPC of the first product in the given list of products found matching the product item code.
     * A failed lookup is passed through unchanged.
     */
    operator fun invoke(): NetworkResult<String> {
        // An empty product list makes first() throw NoSuchElementException, because this method
        // does not catch it; a Failure is returned as it is, without wrapping.
        return when(productUPC) {
            is NetworkResult.Failure -> productUPC
            is NetworkResult.Success -> NetworkResult.Success(productUPC.data.products.first().upc)
        }
    }
}
