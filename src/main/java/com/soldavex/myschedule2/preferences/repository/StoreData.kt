/*
 * Models one store record read from JSON: storeId is a required Int, while the name, number and
 * department list may be null.
 */
package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreData(
    @Json(name = "storeId") val storeId: Int,
    @Json(name = "storeName") val storeName: String?,
    @Json(name = "storeNumber") val storeNumber: String?,
    @Json(name = "gigDeptList") val gigDeptList: List<DepartmentData>?
)
