package com.soldavex.core.sharedmodels.picklist

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * PicklistEntry contains one value for a picklist value
 * Picklists may contain 0 or more values
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PicklistEntry (
    @param:Json(name = "label") val label: String = "",
    @param:Json(name = "value") val value: String = "",
) : Parcelable
