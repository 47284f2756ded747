package com.soldavex.myschedule2.legacy.models

/**
 * Data class to hold date values from converted date object.
 */
data class EntitlementConvertedDateValues(val year: Int, val monthOfYear: Int, val dayOfMonth: Int)
