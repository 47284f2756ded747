package com.soldavex.myschedule3.models.data

import java.util.Locale

/**
 * `LocationNumber` is simply a value wrapper to enforce some semantics
 * around the value passed around as a location number.
 * @param rawLocationNumber value wrapped around the location number
 */
data class LocationNumber(
    val rawLocationNumber: Int
) {
    companion object {
        /**
         * Parses the given `qualifiedLocation` and builds a `LocationNumber` from the resulting numeric value.
         * @param qualifiedLocation string containing the location number
         * @return `LocationNumber` referencing the resulting numeric value from the location number.
         */
        fun parse(qualifiedLocation: String?) : LocationNumber {
            //  Make sure we have something to work.
            val inputValue =
                qualifiedLocation?.takeIf { it.isNotEmpty() }?.toCharArray()?.map { c ->
                    c to c.isDigit()
                }
                ?.filter { (_, isDigit) ->
                    isDigit
                }
                ?.map { (c, _) ->
                    c
                }
                ?.joinToString("")
                ?.toIntOrNull() ?: 0
            return LocationNumber(inputValue)
        }
    }

    /**
     * Produces a five-digit location number (e.g., 73 -> 00073)
     * @return five-digit numeric string version
     */
    fun getFiveDigitFormat() = "%05d".format(Locale.getDefault(), rawLocationNumber)

    /**
     * Value to state whether or not this location number refers to a store location.
     * @return `true` if this location number refers to a store location
     */
    fun isStoreLocation(): Boolean = rawLocationNumber < 80000
}
