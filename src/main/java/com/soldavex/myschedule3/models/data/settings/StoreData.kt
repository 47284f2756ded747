package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class should represent a store and the departments within it
 *
 * @param storeId ID for the store
 * @param storeName Name of the store
 * @param storeNumber Number for the store
 * @param gigDeptList List of departments associated with the store
 */
@JsonClass(generateAdapter = true)
data class StoreData(
    @Json(name = "storeId") val storeId: Int,
    @Json(name = "storeName") val storeName: String?,
    @Json(name = "storeNumber") val storeNumber: String?,
    @Json(name = "gigDeptList") val gigDeptList: List<DepartmentData>?
)
