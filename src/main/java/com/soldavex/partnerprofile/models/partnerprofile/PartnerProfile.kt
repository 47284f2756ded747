package com.soldavex.partnerprofile.models.partnerprofile

import com.squareup.moshi.JsonClass

/**
 * The partner's profile as /services/apexrest/pnet/myprofile returns it: the User record and the profile record.
 */
@JsonClass(generateAdapter = true)
data class PartnerProfile(
    val user: User? = null,
    val profile: Profile? = null
)
