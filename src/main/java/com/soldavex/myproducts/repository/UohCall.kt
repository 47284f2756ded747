package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.products.ApiHubProduct

//Calls Units on Hand for product detail data for single product
suspend fun MyProductsRepository.uohCall(
    storeId: String,
    productDetails: ApiHubProduct,
) = getStoreUnitsOnHandQtyByUpc(
    storeId = storeId,
    upc = productDetails.upc
)
