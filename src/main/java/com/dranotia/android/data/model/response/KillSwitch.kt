/*
 * Top-level Gson model of a kill switch response, nesting the platform and feature models; keys
 * missing from the JSON keep these defaults.
 */
package com.dranotia.android.data.model.response

import com.google.gson.annotations.SerializedName

data class KillSwitch(
    @SerializedName("system_wide") var systemWide: Boolean = false,
    @SerializedName("interval_in_minutes") var intervalInMinutes: Long = 15,
    @SerializedName("platforms") var platforms: KSPlatforms? = KSPlatforms(),
    @SerializedName("features") var features: KSFeatures? = KSFeatures()
)
