/*
 * Holds one user's profile as parsed from JSON by Moshi. Each property is read from a differently
 * named JSON key. A derived flag reports whether any celebration data is present.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name is non-null, so the payload must carry a "Name" value; every other key may be absent
 * or null.
 */
@JsonClass(generateAdapter = true)
data class User(
        @Json(name = "Name")
        val name: String,
        @Json(name = "Title")
        val title: String?,
        @Json(name = "Birthday_Public__c")
        val birthday: String?,
        @Json(name = "Pay_Area_Name__c")
        val payAreaName: String?,
        @Json(name = "Department")
        val department: String?,
        @Json(name = "Years_of_Service_Public__c")
        val yearsOfService: Int?,
        @Json(name = "Cell_Number__c")
        val cellNumber: String?,
        @Json(name = "My_H_E_B_Slack_User_Id__c")
        val slackUserId: String?,
        @Json(name = "My_H_E_B_Slack_Connected__c")
        val isSlackConnected: Boolean?,
        @Json(name = "Email_Formula__c")
        val email: String?,
        @Json(name = "Hide_Partner_Celebrations__c")
        val hidePartnerCelebrations: Boolean?,
        @Json(name = "Service_Date_Public__c")
        val serviceDate: String?,
        @Json(name = "WFM_Task_Preferences__c")
        val taskPreferences: String?,
        @Json(name = "FullPhotoURL")
        val fullPhotoUrl: String?,
        @Json(name = "Has_Mailbox__c")
        val hasEmail: Boolean?
) {
        /**
         * True only when all three are empty. For example, a blank birthday and a null serviceDate
         * with yearsOfService 0 gives false, because zero is not null.
         */
        val celebrationInfoIsEmpty: Boolean
                get() = birthday.isNullOrBlank() && serviceDate.isNullOrBlank() && yearsOfService == null

        companion object
}
