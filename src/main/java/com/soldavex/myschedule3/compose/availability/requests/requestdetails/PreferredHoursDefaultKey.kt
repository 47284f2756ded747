/*
 * Key function that returns null for every item, whatever its value.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

val PreferredHoursDefaultKey = { _: Any -> null }
