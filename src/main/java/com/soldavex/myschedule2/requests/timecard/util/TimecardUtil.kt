package com.soldavex.myschedule2.requests.timecard.util

import com.soldavex.myschedule2.legacy.models.EntitlementConvertedDateValues

object TimecardUtil {

    /**
     * Converts a "yyyy-MM-dd" entitlement date into year, zero-based month and day values
     *
     * Null is returned if a part is not a number
     */
    fun getEntitlementDateValues(entitlementDate: String): EntitlementConvertedDateValues?{

        // Only number errors return null; fewer than three parts throws an index error to the
        // caller.
        try {
            val dateArray = entitlementDate.split("-")
            val year = dateArray[0].toInt()
            // The month is made zero-based, so "03" gives 2, and "00" is held at 0.
            val month = if (dateArray[1].toInt() - 1 >= 0) dateArray[1].toInt() - 1 else 0
            val day = dateArray[2].toInt()
            return EntitlementConvertedDateValues(year, month, day)
        } catch (e: NumberFormatException) {
            return null
        }
    }
}
