package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.products.ApiHubPriceLocation
import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.core.sharedmodels.products.PriceLocation
import com.soldavex.myproducts.models.MyProductsMergedData
import com.soldavex.myproducts.models.ProductLocationItem
import com.soldavex.myproducts.models.ProductLocationList
import com.soldavex.myproducts.models.StoreUnitsOnHandResponse
import com.soldavex.myproducts.models.UnitsOnHand

import kotlin.collections.firstOrNull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Aggregates and merges product details from various network calls, such as price, product location,
 * and units on hand, into a single [MyProductsMergedData] object.
 *
 * @param productDetails The initial [ApiHubProduct] object containing basic product details.
 * @param repository The instance of the [MyProductsRepository] to facilitate network calls.
 * @param storeId The ID of the store.
 * @return A [NetworkResult] wrapping the merged [MyProductsMergedData],
 *         or a [NetworkResult.Failure] if any of the required network calls fail.
 */
internal suspend fun CoroutineScope.getMergedDataFromProduct(
    productDetails: ApiHubProduct,
    repository: MyProductsRepository,
    storeId: String,
): NetworkResult<MyProductsMergedData> {
    // Launch three parallel async tasks
    val price = async {
        // Retrieves Price Location Data
        repository.pricingCall(
            productDetails,
            storeId,
        )
    }
    // Units on hand is optional. A failure here still yields merged data with uohData left null.
    val uoh = async {
        // Retrieves Units on Hand Data
        repository.uohCall(
            storeId,
            productDetails,
        )
    }
    // Only the first product location is used, because the request carries a single product id.
    val productLocation = async {
        // Retrieves Product Location Data
        repository.productLocationCall(
            storeId,
            productDetails,
        )
    }

    // Wait for the results from all async tasks
    val priceResult: NetworkResult<ApiHubPriceLocation> = price.await()
    // All three calls were started before any await, so they run concurrently and the total wait
    // is the slowest call, not the sum.
    val uohResult: NetworkResult<StoreUnitsOnHandResponse> = uoh.await()
    val productLocationResult: NetworkResult<ProductLocationList> = productLocation.await()

    // We must create all three pieces of data before we create the
    // total product package
    return if (priceResult is NetworkResult.Success && productLocationResult is NetworkResult.Success) {
        // Price and ProductLocation calls are both mandatory.
        // If one of those is null, we return a failure

        // Unwrap the price location data
        val priceLocation: PriceLocation? = priceResult.data.priceLocation?.firstOrNull()

        // Unwrap the product location data
        val productLocationData: ProductLocationItem? = productLocationResult.data.results?.firstOrNull()

        // Unwrap the units on hand data, the only nullable type
        val uohData: UnitsOnHand.StoreOnHand? = when (uohResult) {
            is NetworkResult.Success -> {
                // return the object containing data for this store
                uohResult.data.storeOnHandQuantity?.firstOrNull()
            }

            is NetworkResult.Failure -> null
        }

        // A successful call can still return an empty or null list. That case becomes a Failure
        // rather than merged data.
        if (priceLocation != null && productLocationData != null) {
            NetworkResult.Success(
                MyProductsMergedData(
                    productDetails,
                    priceLocation,
                    uohData,
                    productLocationData,
                ),
            )
        } else {
            NetworkResult.Failure(Throwable("Product price or productLocation was empty"))
        }
    } else if (priceResult is NetworkResult.Failure) {
        // Price failure takes priority, so its own error is passed on unchanged.
        priceResult
    } else if (uohResult is NetworkResult.Failure) {
        // Reached only when price succeeded and product location failed. If units on hand also
        // failed, its error is returned instead of the product location error.
        uohResult
    } else if (productLocationResult is NetworkResult.Failure) {
        // Product location is the remaining failed mandatory call.
        productLocationResult
    } else {
        NetworkResult.Failure(Throwable("Unknown failure for getMergedDataFromProduct"))
    }
}
