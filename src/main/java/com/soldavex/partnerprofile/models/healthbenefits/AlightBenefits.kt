/*
 * Carries one benefits record decoded from JSON with Moshi, with no logic of its own. Each
 * property is bound to its wire key by its @Json name, so a property can be renamed without
 * changing the key it reads. The data covers display flags that decide which benefit rows and
 * sections appear, plan and coverage text already formatted, flexible spending account figures for
 * the current and prior year, and eligibility hours and progress. Amounts arrive and stay as
 * strings, so callers show them without parsing numbers.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi generates a JsonAdapter for this class instead of using
 * reflection. The Boolean flags and eligibleHours, hoursNeeded, futureEligibleStatus and
 * eligibilityProgress are non-null, so JSON missing one of them or holding null fails with a
 * JsonDataException. Every String? field, and eligibleHoursTotal, simply becomes null in that
 * case. eligibleHours and eligibilityProgress are Int, so a fractional JSON value such as 12.5 is
 * rejected rather than rounded.
 */
@JsonClass(generateAdapter = true)
data class AlightBenefits (
    @Json(name = "Display_Benefits_Overview__c") val displayBenefitsOverview: Boolean,
    @Json(name = "Display_New_Hire_Banner__c") val displayNewHireBanner: Boolean,
    @Json(name = "Display_Healthcare_FSA__c") val displayHealthCareFsa: Boolean,
    @Json(name = "Display_Dependent_Care_FSA__c") val displayDependentCareFsa: Boolean,
    @Json(name = "Coverage_Through_Date__c") val coverageThroughDate: String?,
    @Json(name = "Display_Medical_Row__c") val displayMedical: Boolean,
    @Json(name = "Formatted_Medical_Plan__c") val medicalPlan: String?,
    @Json(name = "Formatted_Medical_Coverage__c") val medicalCoverage: String?,
    @Json(name = "Display_Dental_Row__c") val displayDental: Boolean,
    @Json(name = "Formatted_Dental_Coverage__c") val dentalCoverage: String?,
    @Json(name = "Formatted_Dental_Plan__c") val dentalPlan: String?,
    @Json(name = "Display_Vision_Row__c") val displayVision: Boolean,
    @Json(name = "Formatted_Vision_Coverage__c") val visionCoverage: String?,
    @Json(name = "Formatted_Vision_Plan__c") val visionPlan: String?,
    @Json(name = "Health_Care_FSA_Deposits__c") val fsaPayrollDeposit: String?,
    @Json(name = "Health_Care_FSA_Election__c") val fsaAnnualElection: String?,
    @Json(name = "Health_Care_FSA_Spent__c") val fsaSpent: String?,
    @Json(name = "Health_Care_FSA_Balance__c") val fsaBalance: String?,
    @Json(name = "Health_Care_FSA_Status__c") val healthCareFsaStatus: String?,
    @Json(name = "Day_Care_FSA_Status__c") val dayCareFsaStatus: String?,
    @Json(name = "Eligible_Hours__c") val eligibleHours: Int,
    @Json(name = "Eligible_Hours_Total__c") val eligibleHoursTotal: Double?,
    @Json(name = "Hours_Needed__c") val hoursNeeded: Double,
    @Json(name = "Future_Eligible_Status__c") val futureEligibleStatus: String,
    @Json(name = "Eligibility_Progress__c") val eligibilityProgress: Int,
    @Json(name = "Day_Care_FSA_Deposits__c") val dayCareFsaDeposit: String?,
    @Json(name = "Day_Care_FSA_Election__c") val dayCareFsaElection: String?,
    @Json(name = "Day_Care_FSA_Spent__c") val dayCareFsaSpent: String?,
    @Json(name = "Day_Care_FSA_Balance__c") val dayCareFsaBalance: String?,
    @Json(name = "Health_Care_FSA_Deposits_Prior_Year__c") val healthCareFsaDepositsPriorYear: String?,
    @Json(name = "Health_Care_FSA_Election_Prior_Year__c") val healthCareFsaElectionPriorYear: String?,
    @Json(name = "Health_Care_FSA_Spent_Prior_Year__c") val healthCareFsaSpentPriorYear: String?,
    @Json(name = "Health_Care_FSA_Balance_Prior_Year__c") val healthCareFsaBalancePriorYear: String?,
    @Json(name = "Day_Care_FSA_Deposits_Prior_Year__c") val dayCareFsaDepositsPriorYear: String?,
    @Json(name = "Day_Care_FSA_Election_Prior_Year__c") val dayCareFsaElectionPriorYear: String?,
    @Json(name = "Day_Care_FSA_Spent_Prior_Year__c") val dayCareFsaSpentPriorYear: String?,
    @Json(name = "Day_Care_FSA_Balance_Prior_Year__c") val dayCareFsaBalancePriorYear: String?
)
