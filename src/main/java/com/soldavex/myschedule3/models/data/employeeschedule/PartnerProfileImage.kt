/*
 * Represents a partner's profile image as exactly one of two cases: a photo URL or initials text.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

sealed class PartnerProfileImage {
    data class Photo(val photoUrl: String): PartnerProfileImage()
    data class Initials(val initials: String): PartnerProfileImage()
}
