/*
 * Offers one fixed Ms3UserProfile with an active photo, shared as a single instance through
 * MOCK_USER.
 */
package com.soldavex.myschedule3.models.mockdata

import com.soldavex.myschedule3.models.data.userProfile.Ms3UserProfile

object MockUserProfiles {
    val MOCK_USER = Ms3UserProfile(
        lastName = "Quinn",
        firstName = "Casey",
        photoUrl = "http://example.com/casey.jpg",
        profilePhotoActive = true,
        employeeId = "1234567",
    )
}
