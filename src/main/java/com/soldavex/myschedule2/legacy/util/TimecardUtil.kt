/*
 * Parses a dash-separated year-month-day string into EntitlementConvertedDateValues with a
 * zero-based month, returning null when a part is not a number.
 */
package com.soldavex.myschedule2.legacy.util

import com.soldavex.myschedule2.legacy.models.EntitlementConvertedDateValues

object TimecardUtil {

    fun getEntitlementDateValues(entitlementDate: String): EntitlementConvertedDateValues? {
        return try {
            val values = entitlementDate.split('-')

            val year = values[0].toInt()
            // For example, "2024-03-15" gives month 2, and a month of "00" is clamped to 0 rather
            // than -1.
            val month = (if (values[1].toInt() - 1 < 0) 0 else values[1].toInt() -1)
            val dayOfMonth = values[2].toInt()

            EntitlementConvertedDateValues(year, month, dayOfMonth)
        } catch (nfe: NumberFormatException) {
            null
        }
    }

}
