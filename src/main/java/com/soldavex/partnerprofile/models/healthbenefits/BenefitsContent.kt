/*
 * Holds the health-benefits banner text, enrollment and coverage links, FSA deadlines and
 * eligibility values that Moshi reads from one JSON object. Each property takes its value from the
 * JSON key named in its @Json annotation rather than from its Kotlin name, so renaming a property
 * never changes which key is read. Date-like values stay as raw strings, with no parsing or format
 * check.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter sets each nullable property to null when its key is absent or null. The
 * adapter fails the whole parse when the non-null displayFsaCarryOver flag is missing or null, so
 * that key must always be present.
 */
@JsonClass(generateAdapter = true)
data class BenefitsContent(
    @Json(name = "New_Hire_Banner_Header__c") val newHireBannerHeader: String?,
    @Json(name = "New_Hire_Banner_Body__c") val newHireBannerBody: String?,
    @Json(name = "New_Hire_Enroll_Link__c") val newHireBannerLink: String?,
    @Json(name = "Display_OE_Banner__c") val displayOpenEnrollmentBanner: Boolean?,
    @Json(name = "Open_Enroll_Banner_Header__c") val openEnrollmentHeader: String?,
    @Json(name = "Open_Enroll_Banner_Body__c") val openEnrollmentBody: String?,
    @Json(name = "Enroll_Link__c") val openEnrollLink: String?,
    @Json(name = "Benefits_Website_Link__c") val benefitsWebSiteUrl: String?,
    @Json(name = "Medical_Coverage_Link__c") val medicalCoverageLink: String?,
    @Json(name = "Medical_Find_a_Doctor_Link__c") val findDoctorLink: String?,
    @Json(name = "Dental_Find_a_Dentist_Link__c") val findDentistLink: String?,
    @Json(name = "Dental_Coverage_Link__c") val dentalCoverageLink: String?,
    @Json(name = "Vision_Coverage_Link__c") val visionLink: String?,
    @Json(name = "Vision_Find_Eye_Doctor_Link__c") val findEyeDoctorLink: String?,
    @Json(name = "Last_Day_To_Use_FSA__c") val fsaLastDayUse: String?,
    @Json(name = "Last_Day_To_Use_Day_Care_FSA__c") val daycareFsaLastDayToUse: String?,
    @Json(name = "Last_Day_Submit_Claim__c") val lastDayToClaim: String?,
    @Json(name = "FSA_Account_Details_Link__c") val fsaAccountDetailsLink: String?,
    @Json(name = "Benefits_Eligible_Year__c") val benefitsEligibleYear: String?,
    @Json(name = "Benefits_Eligible_As_Of_Date__c") val benefitsEligibleAsOfDate: String?,
    @Json(name = "End_of_Look_Back_Period__c") val endOfLookBackPeriod: String?,
    @Json(name = "Display_FSA_Carryover__c") val displayFsaCarryOver: Boolean,
    @Json(name = "Health_Care_FSA_Custom_Message__c") val healthCareInformationMessage: String?,
    @Json(name = "Day_Care_FSA_Custom_Message__c") val dayCareInformationMessage: String?
)
