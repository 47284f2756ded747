/*
 * Gson model for the per-feature part of a kill switch response; each key missing from the JSON
 * defaults to a no-argument Feature.
 */
package com.dranotia.android.data.model.response

import com.google.gson.annotations.SerializedName

data class KSFeatures(
    @SerializedName("revoke_all") var revokeAll: Feature? = Feature(),
    @SerializedName("telemetry") var telemetry: Feature? = Feature(),
    @SerializedName("zebra") var zebra: Feature? = Feature(),
    @SerializedName("location") var location: Feature? = Feature()
)
