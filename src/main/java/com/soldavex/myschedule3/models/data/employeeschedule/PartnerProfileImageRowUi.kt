/*
 * Pairs a partner's profile image, photo or initials, with a name for one UI row.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

data class PartnerProfileImageRowUi(
    val profileImage: PartnerProfileImage,
    val name: String
)
