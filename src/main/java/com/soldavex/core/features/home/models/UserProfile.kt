/*
 * Models the signed-in user's profile both as a Room row and as the result of a Salesforce SOQL
 * query. SOQL_FIELDS names the User fields to request, and fromJson turns one returned record into
 * a UserProfile, so both must use the same API names. Room column names follow the Kotlin
 * properties, except employeeId and payLocation, which are stored as sfEmployeeId and
 * sfPayLocation.
 */
package com.soldavex.core.features.home.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * The signed-in partner's Salesforce User record, kept in the user_profile table.
 * lastLocalRefreshTimestamp is when the row was last fetched from Salesforce.
 */
@Entity(tableName = "user_profile")
data class UserProfile(
    @PrimaryKey val id: String,
    val companyName: String? = null,
    val name: String? = null,
    @ColumnInfo(name = "sfEmployeeId") val employeeId: String? = null,
    val onePassId: String? = null,
    val userLanguage: String? = null,
    val rfxPersonId: String? = null,
    val regionNumber: String? = null,
    val department: String? = null,
    val departmentNumber: String? = null,
    val fullPhotoUrl: String? = null,
    val blockedNotificationSources: String? = null,
    val partnerCelebrations: Boolean = false,
    @ColumnInfo(name = "sfPayLocation") val payLocation: String? = null,
    val pnetBioRequired: Boolean = false,
    val onePassExpiration: String? = null,
    val slackUserId: String? = null,
    val slackConnected: Boolean = false,
    val alternateLocationNumber: String? = null,
    val aboutMe: String? = null,
    val email: String? = null,
    val wfmRoleIdList: String? = null,
    val jobCode: String? = null,
    val wfmHomeLocation: String? = null,
    val subDepartment: String? = null,
    val pnetDeviceType: String? = null,
    val lastLocalRefreshTimestamp: Long = 0L
) {
    /**
     * A field added to SOQL_FIELDS but not read in fromJson is fetched and dropped. A field read
     * in fromJson but not queried is absent from the record, so it quietly becomes null or false.
     */
    companion object {
        /** The User fields the profile query selects, in the order of [fromJson]. */
        const val SOQL_FIELDS = "Id, CompanyName, Name, Employee_ID__c, Onepass_ID__c, LanguageLocaleKey, " +
            "RFX_Person_Id__c, Region_Number__c, Department, Department_Number__c, FullPhotoUrl, " +
            "Blocked_Notification_Sources__c, Hide_Partner_Celebrations__c, Pay_Location__c, PNet_Bio_Required__c, " +
            "Onepass_Password_Expiration__c, My_H_E_B_Slack_User_Id__c, My_H_E_B_Slack_Connected__c, " +
            "Alternate_Location_Number__c, AboutMe, Email, WFM_Role_Id_List__c, Job_Code__c, WFM_Home_Location__c, " +
            "Sub_Department_ID__c, PNet_Device_Type__c"

        /** Builds the profile from one User record of a SOQL response, stamped with [refreshedAt]. */
        fun fromJson(record: JSONObject, refreshedAt: Long): UserProfile {
            // isNull is true for both an absent key and a JSON null, so either becomes null. Other
            // values go through optString, so a number such as 12 comes back as "12". An empty
            // string stays empty rather than becoming null.
            fun text(field: String): String? = if (record.isNull(field)) null else record.optString(field)
            // Only Id is required: getString throws JSONException when it is missing, while every
            // boolean falls back to false through optBoolean. Example: a record without
            // Hide_Partner_Celebrations__c yields partnerCelebrations = true. refreshedAt is
            // stored as given; no clock is read here.
            return UserProfile(
                id = record.getString("Id"),
                companyName = text("CompanyName"),
                name = text("Name"),
                employeeId = text("Employee_ID__c"),
                onePassId = text("Onepass_ID__c"),
                userLanguage = text("LanguageLocaleKey"),
                rfxPersonId = text("RFX_Person_Id__c"),
                regionNumber = text("Region_Number__c"),
                department = text("Department"),
                departmentNumber = text("Department_Number__c"),
                fullPhotoUrl = text("FullPhotoUrl"),
                blockedNotificationSources = text("Blocked_Notification_Sources__c"),
                // The record stores the opt-out; the profile keeps whether celebrations are shown.
                partnerCelebrations = !record.optBoolean("Hide_Partner_Celebrations__c", false),
                payLocation = text("Pay_Location__c"),
                pnetBioRequired = record.optBoolean("PNet_Bio_Required__c", false),
                onePassExpiration = text("Onepass_Password_Expiration__c"),
                slackUserId = text("My_H_E_B_Slack_User_Id__c"),
                slackConnected = record.optBoolean("My_H_E_B_Slack_Connected__c", false),
                alternateLocationNumber = text("Alternate_Location_Number__c"),
                aboutMe = text("AboutMe"),
                email = text("Email"),
                wfmRoleIdList = text("WFM_Role_Id_List__c"),
                jobCode = text("Job_Code__c"),
                wfmHomeLocation = text("WFM_Home_Location__c"),
                subDepartment = text("Sub_Department_ID__c"),
                pnetDeviceType = text("PNet_Device_Type__c"),
                lastLocalRefreshTimestamp = refreshedAt
            )
        }
    }
}
