/*
 * Pairs a user with a partner profile. The superclass is called without arguments, so status is
 * always SUCCESS and errors null.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Msm2PartnerDetails constructor(
        @Json(name = "userObject") val userObject: User?,
        @Json(name = "profileObject") val profileObject: PartnerProfile?

) : Msm2BaseResponse()
