package com.soldavex.partnerprofile.models.partnerprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The partner's profile record: home address, emergency contact and preferred phone.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "PSP_Flag__c") val pspFlag: String? = null,
    @Json(name = "Home_Address__c") val homeAddress: String? = null,
    @Json(name = "Home_City__c") val homeCity: String? = null,
    @Json(name = "Home_State__c") val homeState: String? = null,
    @Json(name = "Home_Zip__c") val homeZip: String? = null,
    @Json(name = "Emergency_Contact_Name__c") val emergencyContactName: String? = null,
    @Json(name = "Emergency_Contact_Phone__c") val emergencyContactPhone: String? = null,
    @Json(name = "Emergency_Contact_Relationship__c") val emergencyContactRelationship: String? = null,
    @Json(name = "Partner_Preferred_Phone__c") val preferredPhone: String? = null
) {
    /**
     * The year the partner became an owner (the year the PSP flag starts with), or "-".
     */
    val pspYear: String
        get() = pspFlag?.let { Regex("^\\d{4}").find(it.trim())?.value } ?: "-"
}
