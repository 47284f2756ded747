/*
 * Holds one person's time-off balances and related display text as decoded from a JSON object,
 * with each property bound to its JSON key through @Json. Every value stays a nullable String, so
 * amounts and dates are passed through exactly as received and are never parsed or checked here.
 */
package com.soldavex.core.features.mytimeoff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at build time, so no reflection is needed. A key
 * missing from the JSON falls back to the constructor default of an empty string, while a key sent
 * as JSON null yields null. Readers must therefore handle empty, null and non-numeric text.
 */
@JsonClass(generateAdapter = true)
data class MyTimeOff(
    @Json(name = "Vacation_Taken") val vacationTaken: String? = "",
    @Json(name = "Vacation_Earned") val vacationEarned: String? = "",
    @Json(name = "Vacation_Carryover_Taken") val vacationCarryoverTaken: String? = "",
    @Json(name = "Vacation_Carryover_Earned") val vacationCarryoverEarned: String? = "",
    @Json(name = "Vacation_Carryover_Available") val vacationCarryoverAvailable: String? = "",
    @Json(name = "Vacation_Available") val vacationAvailable: String? = "",
    @Json(name = "Vacation_Adjustment") val vacationAdjustment: String? = "",
    @Json(name = "PTOUpdateDate") val ptoUpdateDate: String? = "",
    @Json(name = "PTOExpTxtBody") val ptoExpTxtBody: String? = "",
    @Json(name = "PTOExpLinkURL") val ptoExpLinkURL: String? = "",
    @Json(name = "PTOExpLinkTxt") val ptoExpLinkTxt: String? = "",
    @Json(name = "Partner_Holiday_Taken") val partnerHolidayTaken: String? = "",
    @Json(name = "Partner_Holiday_Earned") val partnerHolidayEarned: String? = "",
    @Json(name = "Partner_Holiday_Carryover_Taken") val partnerHolidayCarryoverTaken: String? = "",
    @Json(name = "Partner_Holiday_Carryover_Earned") val partnerHolidayCarryoverEarned: String? = "",
    @Json(name = "Partner_Holiday_Carryover_Available") val partnerHolidayCarryoverAvailable: String? = "",
    @Json(name = "Partner_Holiday_Available") val partnerHolidayAvailable: String? = "",
    @Json(name = "Partner_Holiday_Adjustment") val partnerHolidayAdjustment: String? = "",
    @Json(name = "Med_Bank_Available") val medBankAvailable: String? = "",
    @Json(name = "CVD_Available") val cvdAvailable: String? = "",
    @Json(name = "Company_Holiday_Taken") val companyHolidayTaken: String? = "",
    @Json(name = "Company_Holiday_Earned") val companyHolidayEarned: String? = "",
    @Json(name = "Company_Holiday_Available") val companyHolidayAvailable: String? = "",
    @Json(name = "Company_Holiday_Adjustment") val companyHolidayAdjustment: String? = "",
    @Json(name = "CarryOverExpDateStr") val carryOverExpirationDate: String? = ""
)
