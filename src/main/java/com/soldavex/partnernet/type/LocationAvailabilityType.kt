/*
 * Mirrors the GraphQL LocationAvailabilityType enum with three states. UNKNOWN__ is a fallback,
 * left out of the schema type and knownValues.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.EnumType

public enum class LocationAvailabilityType(
  public val rawValue: kotlin.String,
) {
  UNAVAILABLE("UNAVAILABLE"),
  SEE_STORE("SEE_STORE"),
  AVAILABLE("AVAILABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("LocationAvailabilityType", listOf("UNAVAILABLE", "SEE_STORE", "AVAILABLE"))

    /**
     * Matches rawValue exactly, so an unlisted value like "LIMITED" maps to UNKNOWN__ instead of
     * throwing as valueOf would.
     */
    public fun safeValueOf(rawValue: kotlin.String): LocationAvailabilityType =
        values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__

    public fun knownValues(): Array<LocationAvailabilityType> = arrayOf(
        UNAVAILABLE,
        SEE_STORE,
        AVAILABLE
    )
  }
}
