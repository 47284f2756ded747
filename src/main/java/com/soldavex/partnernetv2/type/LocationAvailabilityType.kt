/*
 * Kotlin form of the LocationAvailabilityType enum, used for productLocation's availability.
 * UNKNOWN__ exists only on the client side.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

enum class LocationAvailabilityType(
  val rawValue: kotlin.String
) {
  UNAVAILABLE(rawValue = "UNAVAILABLE"),
  SEE_STORE(rawValue = "SEE_STORE"),
  AVAILABLE(rawValue = "AVAILABLE"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LocationAvailabilityType", listOf(
          "UNAVAILABLE",
          "SEE_STORE",
          "AVAILABLE"
        ))

    fun knownValues(): Array<LocationAvailabilityType> = arrayOf(
          UNAVAILABLE,
          SEE_STORE,
          AVAILABLE,
        )

    /**
     * A match is found by comparing rawValue. Anything not listed, such as "PICKUP", maps to
     * UNKNOWN__ rather than raising an error.
     */
    fun safeValueOf(rawValue: kotlin.String): LocationAvailabilityType =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
