/*
 * Wraps a date-time pattern string in one of two subclasses, each built from an enum constant
 * whose pattern string becomes data.
 */
package com.soldavex.msm2.utils

sealed class Format(val data: String) {

    class DateFormat(dateFormat: Types): Format(dateFormat.type) {

        enum class Types(val type: String) {
            MM_DD("MM/dd"),
            YYYY_MM_DD("yyyy-MM-dd"),
            WORLD_FORMAT_DASH_SEPERATOR("yyyy-MM-dd"),
            AMERICAN_FORMAT_SLASH_SEPERATOR("MM/dd/yyyy");
        }
    }


    class HEBHourFormat(hourFormat : Types) : Format(hourFormat.type) {

        enum class Types(val type: String) {
            /**
             * Here hh is the 12-hour clock and a adds the AM/PM marker.
             */
            HH_MM_SS_AM_PM("hh:mm:ss a"),
            HH_MM_AM_PM("hh:mm a")
        }
    }
}
