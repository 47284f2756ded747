package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//Provides required json adapters
@JsonClass(generateAdapter = true)
data class PartnerProfile(
    @param:Json(name = "Partner_Preferred_Phone__c") val preferredPhone: String?,
    @param:Json(name = "Emergency_Contact_Name__c") val emergencyContactName: String?,
    @param:Json(name = "Emergency_Contact_Phone__c") val emergencyContactPhone: String?,
    @param:Json(name = "Emergency_Contact_Relationship__c") val emergencyContactRelationship: String?,
    @param:Json(name = "Birthday__c") val birthday: String?
) {
    //Whenever we construct this object store the birthday as a formatted date
    val formattedBirthday = formatMonthDayBirthday(birthday)

    /**
     * The empty companion gives callers a place to attach extension functions on PartnerProfile.
     */
    companion object
}
