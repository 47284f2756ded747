package com.soldavex.myschedule2.requests.timeoff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Display labels for the entitlement kinds; matched as exact strings, so any change in wording or
 * case stops a match.
 */
const val ENTITLEMENT_COMPANY_HOLIDAY = "Company Holiday"
const val ENTITLEMENT_COVID_SICK = "COVID Sick"
const val ENTITLEMENT_ILL_PAY = "Sick Time"
const val ENTITLEMENT_PARTNER_HOLIDAY = "Partner Holiday"
const val ENTITLEMENT_VACATION_PAY = "Vacation Pay"

/**
 * The generated adapter enforces that every property below is present and non-null, because none
 * has a default or a nullable type.
 */
@JsonClass(generateAdapter = true)
data class MyTimeOff(
  @Json(name = "Company_Holiday_Adjustment")  val companyHolidayAdjustment: String,
  @Json(name = "Company_Holiday_Available")  val companyHolidayAvailable: String,
  @Json(name = "Company_Holiday_Earned")  val companyHolidayEarned: String,
  @Json(name = "Company_Holiday_Taken")  val companyHolidayTaken: String,
  @Json(name = "CVD_Available")  val covidAvailable: String,
  @Json(name = "Med_Bank_Available")  val medBankAvailable: String,
  @Json(name = "Partner_Holiday_Adjustment")  val partnerHolidayCarryoverAdjustment: String,
  @Json(name = "Partner_Holiday_Available")  val partnerHolidayAvailable: String,
  @Json(name = "Partner_Holiday_Carryover_Available")  val partnerHolidayCarryoverAvailable: String,
  @Json(name = "Partner_Holiday_Carryover_Earned")  val partnerHolidayCarryoverEarned: String,
  @Json(name = "Partner_Holiday_Carryover_Taken")  val partnerHolidayCarryoverTaken: String,
  @Json(name = "Partner_Holiday_Earned")  val partnerHolidayEarned: String,
  @Json(name = "Partner_Holiday_Taken")  val partnerHolidayTaken: String,
  @Json(name = "Vacation_Adjustment")  val vacationAdjustment: String,
  @Json(name = "Vacation_Available")  val vacationAvailable: String,
  @Json(name = "Vacation_Carryover_Available")  val vacationCarryoverAvailable: String,
  @Json(name = "Vacation_Carryover_Earned")  val vacationCarryoverEarned: String,
  @Json(name = "Vacation_Carryover_Taken")  val vacationCarryoverTaken: String,
  @Json(name = "Vacation_Earned")  val vacationEarned: String,
  @Json(name = "Vacation_Taken")  val vacationTaken: String)
