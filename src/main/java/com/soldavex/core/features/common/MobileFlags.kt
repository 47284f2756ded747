/*
 * Holds boolean feature switches read from JSON, with each Kotlin property bound by @Json to a
 * differently named JSON key, such as "MySchedule3_MobileClockIn" to mobileClockIn.
 */
package com.soldavex.core.features.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class. A key missing from the JSON keeps its constructor
 * default, so every absent flag reads as false.
 */
@JsonClass(generateAdapter = true)
data class MobileFlags (
  @Json (name = "MySchedule2_Preferences")
  val partnerPreferences: Boolean = false,

  @Json (name = "MySchedule3_Preferences")
  val ms3partnerPreferences: Boolean = false,

  @Json (name = "MySchedule3_ShareMySchedule")
  val showShareSchedule: Boolean = false,

  @Json (name = "MyProducts_UnitsOnHandUpdate")
  val myProductsUnitsOnHandUpdate: Boolean = false,

  @Json (name = "MySchedule3_NetworkingStoreMapView")
  val showNetworkingStoreMapView: Boolean = false,

  @Json (name = "PNet_DeveloperToolsMenu")
  val pnetDeveloperToolsMenu: Boolean = false,

  @Json (name = "MySchedule3_MobileClockIn")
  val mobileClockIn: Boolean = false,

  @Json (name = "MySchedule3_PartnerPreferencesV2")
  val ms3PartnerPreferencesV2: Boolean = false,

  @Json (name = "MySchedule3_AttendanceTab")
  val showMs3AAndP: Boolean = false,

  @Json (name = "MySchedule3_MobileClockIn_MVP")
  val mobileClockInMVP: Boolean = false,

  @Json (name = "MySchedule3_AvailableShiftsFilters")
  val availableShiftsFilters: Boolean = false
)
