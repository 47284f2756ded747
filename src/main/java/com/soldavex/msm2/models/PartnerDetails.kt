/*
 * Maps JSON keys to Kotlin property names through the @Json annotations, and @JsonClass has Moshi
 * produce the adapter; every property other than id, name and hideCelebrations accepts null and
 * none has a default value, so each is either read from the JSON or left null.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A partner's Salesforce User record; Id, Name and Hide_Partner_Celebrations__c are required.
 */
@JsonClass(generateAdapter = true)
data class PartnerDetails(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "FirstName") val firstName: String?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "Title") val title: String?,
    @Json(name = "Department") val department: String?,
    @Json(name = "Email") val email: String?,
    @Json(name = "Has_Mailbox__c") val hasEmail: Boolean?,
    @Json(name = "WFM_Home_Location__c") val homeLocation: String?,
    @Json(name = "Pay_Area_Name__c") val payAreaName: String?,
    @Json(name = "FullPhotoUrl") val photoUrl: String?,
    @Json(name = "Employee_ID__c") val employeeId: String?,
    @Json(name = "Years_of_Service_Public__c") val yearsOfService: Int?,
    @Json(name = "Hide_Partner_Celebrations__c") val hideCelebrations: Boolean,
    @Json(name = "Cell_Number__c") val cellNumber: String?,
    @Json(name = "My_H_E_B_Slack_Connected__c") val slackConnected: Boolean?,
    @Json(name = "My_H_E_B_Slack_User_Id__c") val slackUserId: String?,
    @Json(name = "WFM_Task_Preferences__c") val taskPreferences: String?,
    @Json(name = "Service_Date_Public__c") val serviceDate: String?,
    @Json(name = "Birthday_Public__c") val birthday: String?
) {
    /**
     * The empty companion object gives a receiver for extension functions or properties declared
     * on PartnerDetails.Companion.
     */
    companion object
}
