/*
 * Maps a JSON object onto Kotlin properties through Gson: a boolean under "feature_wide" and one
 * string list for each environment-named key such as "PRODUCTION_AWS" or "STAGING_GCP". Each
 * @field:SerializedName places the name on the backing field, where Gson reads and writes the
 * value.
 */
package com.dranotia.android.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call. A key missing from the JSON then keeps its default of false or an empty list; for
 * example, {"feature_wide": true} yields featureWide true and all sixteen lists empty.
 */
data class Feature(
    @field:SerializedName("feature_wide")
    var featureWide:Boolean = false,
    @field:SerializedName("PRODUCTION_AWS")
    var productionAWS: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_AWS_EAST")
    var productionAWSEast: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_AWS_EU")
    var productionAWSEU: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_AWS_AU")
    var productionAWSAU: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_GCP")
    var productionGCP: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_GCP_CANADA")
    var productionGCPCanada: ArrayList<String> = arrayListOf(),
    @field:SerializedName("STAGING_AWS")
    var stagingAWS: ArrayList<String> = arrayListOf(),
    @field:SerializedName("STAGING_GCP")
    var stagingGCP: ArrayList<String> = arrayListOf(),
    @field:SerializedName("CANARY_AWS_US")
    var canaryAWSUS: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_GCP_UK")
    var productionGCPUK: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_AWS_UAE")
    var productionAWSUAE: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_GCP_US_CENTRAL1")
    var productionGCPCentral: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_GCP_SAUDI_ARABIA")
    var productionGCPSaudiArabia: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_GCP_JAPAN")
    var productionGCPJapan: ArrayList<String> = arrayListOf(),
    @field:SerializedName("PRODUCTION_GCP_INDIA")
    var productionGCPIndia: ArrayList<String> = arrayListOf(),
    @field:SerializedName("STAGING_AWS_TRUE_NORTH")
    var stagingAWSTrueNorth: ArrayList<String> = arrayListOf(),
)
