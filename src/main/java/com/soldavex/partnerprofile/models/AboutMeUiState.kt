/*
 * Holds one immutable snapshot of the about-me screen: the three editable text fields, the profile
 * link, mode and loading flags, toast kind, and per-field change flags.
 */
package com.soldavex.partnerprofile.models

data class AboutMeUiState(
    val publicProfileUrl: String = "",
    val role: String = "",
    val favoriteOwnBrandProduct: String = "",
    val aboutMe: String = "",
    val editable: Boolean = false,
    val loading: Boolean = false,
    val toastType: ToastType = ToastType.NONE,
    val hasRoleInfoChanged: Boolean = false,
    val hasFavoriteOwnedBrandInfoChanged: Boolean = false,
    val hasAboutMeInfoChanged: Boolean = false
)
