/*
 * Gson model holding the Android platform entry under the "android" key.
 */
package com.dranotia.android.data.model.response

import com.google.gson.annotations.SerializedName

data class KSPlatforms(
    @SerializedName("android") var android: Platform? = Platform()
)
