/*
 * Picks how a partner is pictured: a photo URL when the shift is in the home store and the profile
 * has an active, non-empty photo URL, otherwise the initials string passed in. The initials are
 * built by the two getEmployeeInitials overloads from profile names or a posting employee's name.
 */
package com.soldavex.myschedule3.models.common

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.models.data.employeeschedule.PartnerProfileImage
import com.soldavex.myschedule3.models.data.userProfile.Ms3UserProfile
import timber.log.Timber

object ProfileImageUtils {
    fun getPartnerProfileImage(
        userProfile: Ms3UserProfile?,
        isShiftInHomeStore: Boolean,
        employeeInitials: String,
        webContentUtil: WebContentUtil
    ): PartnerProfileImage {
        // All three conditions must hold; a null profile fails the second check, so the photo
        // branch is skipped.
        if (isShiftInHomeStore && userProfile?.profilePhotoActive == true && userProfile.photoUrl?.isNotEmpty() == true) {
            val url = webContentUtil.getSalesforceImageUrl(userProfile.photoUrl).toString()
            return PartnerProfileImage.Photo(url)
        }
        return PartnerProfileImage.Initials(employeeInitials)
    }
    fun getEmployeeInitials(profile: Ms3UserProfile?): String {
        if (profile == null) return ""
        // A missing or empty first or last name logs an error and adds nothing, so a profile with
        // only a last name gives one letter, while a null profile returns "" without logging.
        val firstInitial = profile.firstName?.firstOrNull() ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val lastInitial = profile.lastName?.firstOrNull() ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        return "${firstInitial}${lastInitial}"
    }

    /**
     * Get user initials from the user profile, or from the posting employee's name when there is no profile
     */
    fun getEmployeeInitials(profile: Ms3UserProfile?, postByEmployeeName : String?): String {
        // A non-null profile wins even if its names are null; postByEmployeeName is used only when
        // there is no profile.
        return if (profile != null) {
            val firstInitial = profile.firstName?.firstOrNull() ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }
            val lastInitial = profile.lastName?.firstOrNull() ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }
            "${firstInitial}${lastInitial}"
        } else if (postByEmployeeName != null) {
           // Splits on commas and spaces, drops blank parts, and joins each part's first letter in
           // input order, so "doe, jane" gives "DJ"; unlike the profile branch, this result is
           // uppercased.
           postByEmployeeName.split(",", " ")
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .mapNotNull { it.firstOrNull() }
                .joinToString("")
                .uppercase()
        } else {
            ""
        }
    }

}
