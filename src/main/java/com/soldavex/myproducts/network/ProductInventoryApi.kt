/*
 * Posts a GetStoreUnitsOnHandQtyByUPCRequest as the JSON body and gets back the store's units on
 * hand. The path sits under the API_PATH_PRODUCT_INVENTORY prefix.
 */
package com.soldavex.myproducts.network

import com.soldavex.myproducts.API_PATH_PRODUCT_INVENTORY
import com.soldavex.myproducts.models.GetStoreUnitsOnHandQtyByUPCRequest
import com.soldavex.myproducts.models.StoreUnitsOnHandResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Store inventory: units on hand of one UPC (or PLU) in one store.
 */
interface ProductInventoryApi {
    @Headers("APIKEY: YOUR_API_KEY")
    @POST(API_PATH_PRODUCT_INVENTORY + "getStoreUnitsOnHandQtyByUPC")
    suspend fun getStoreUnitsOnHandQtyByUPC(@Body request: GetStoreUnitsOnHandQtyByUPCRequest): Response<StoreUnitsOnHandResponse>
}
