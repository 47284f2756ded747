/*
 * Gson model of one platform's kill switch entry: a platform-wide flag plus string lists for OS
 * versions, the app and each SDK.
 */
package com.dranotia.android.data.model.response

import com.google.gson.annotations.SerializedName

data class Platform(
    @SerializedName("platform_wide") var platformWide: Boolean = false,
    @SerializedName("os_versions") var osVersions: ArrayList<String> = arrayListOf(),
    @SerializedName("marvis_app") var marvisApp: ArrayList<String> = arrayListOf(),
    @SerializedName("core-sdk") var coreSDK: ArrayList<String> = arrayListOf(),
    @SerializedName("marvis-sdk") var marvisSDK: ArrayList<String> = arrayListOf(),
    @SerializedName("marvis-location-sdk") var marvisLocationSDK: ArrayList<String> = arrayListOf(),
    @SerializedName("marvis-onboarding-sdk") var marvisOnboardingSDK: ArrayList<String> = arrayListOf(),
    @SerializedName("marvis-onboarding-location-sdk") var marvisOnboardingLocationSDK: ArrayList<String> = arrayListOf(),
    @SerializedName("onboarding-sdk") var onboardingSDK: ArrayList<String> = arrayListOf()
)
