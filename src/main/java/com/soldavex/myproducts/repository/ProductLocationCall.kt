package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.products.ApiHubProduct

import kotlin.collections.listOf

//Retrieves Product Location data per store
suspend fun MyProductsRepository.productLocationCall(
    storeId: String,
    productDetails: ApiHubProduct,
) = getProductLocationInfo(
    locationNumber = storeId,
    productIds = listOf(productDetails.productId)
)
