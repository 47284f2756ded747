/*
 * Groups role, favorite own brand and about-me text; each defaults to an empty string.
 */
package com.soldavex.partnerprofile.models

data class PreviousAboutMeInformation(
    val role: String = "",
    val favoriteOwnBrand: String = "",
    val aboutMe: String = ""
)
