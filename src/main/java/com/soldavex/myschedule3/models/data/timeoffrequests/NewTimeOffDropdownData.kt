/*
 * Groups time-off dropdown entries into all types, time-off reasons and entitlement reasons.
 */
package com.soldavex.myschedule3.models.data.timeoffrequests

data class NewTimeOffDropdownData(
    val allTypes: List<NewTimeOffDropdownItem>,
    val timeOffReasons: List<NewTimeOffDropdownItem>,
    val entitlementReasons: List<NewTimeOffDropdownItem>
)
