/*
 * Mirrors the GraphQL ShoppingContext enum in Kotlin. The schema type lists four names, and
 * UNKNOWN__ appears neither there nor in knownValues.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

enum class ShoppingContext(val rawValue: String) {
  CURBSIDE_PICKUP("CURBSIDE_PICKUP"),
  CURBSIDE_DELIVERY("CURBSIDE_DELIVERY"),
  SHIP_TO_HOME("SHIP_TO_HOME"),
  EXPLORE_MY_STORE("EXPLORE_MY_STORE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "ShoppingContext",
          values = listOf("CURBSIDE_PICKUP", "CURBSIDE_DELIVERY", "SHIP_TO_HOME",
              "EXPLORE_MY_STORE")
        )
    /**
     * Compares rawValue exactly, so "ship_to_home" falls through to UNKNOWN__ instead of throwing
     * as valueOf would.
     */
    fun safeValueOf(rawValue: String): ShoppingContext = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
    fun knownValues() = arrayOf(
          CURBSIDE_PICKUP,
          CURBSIDE_DELIVERY,
          SHIP_TO_HOME,
          EXPLORE_MY_STORE
        )
  }
}
