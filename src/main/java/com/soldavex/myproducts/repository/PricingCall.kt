package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.products.ApiHubProduct

//Retrieves Price Location Data
suspend fun MyProductsRepository.pricingCall(
    productDetails: ApiHubProduct,
    storeId: String,
) = getPriceLocation(
    productDetails.productId,
    storeId
)
