package com.soldavex.myschedule3.models.data.userProfile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object that holds all information about a user.
 * @firstName the user's first name.
 * @lastName the user's last name.
 * @photoUrl the user's profile photo URL.
 * @profilePhotoActive true if they have a photo. False if we should display a default.
 * @employeeId the user's employee id.
 */
@JsonClass(generateAdapter = true)
data class Ms3UserProfile(
        @Json(name = "FirstName") val firstName: String?,
        @Json(name = "Raw_LastName__c") val lastName: String?,
        @Json(name = "FullPhotoUrl") val photoUrl: String?,
        @Json(name = "IsProfilePhotoActive") val profilePhotoActive: Boolean,
        @Json(name = "Employee_ID__c") val employeeId: String
)
