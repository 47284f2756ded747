package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.EnumType

/**
 * Contains an enumeration of possible shopping contexts
 */
enum class ShoppingContext(val rawValue: String) {
  /**
   * Shopping for curbside pickup
   */
  CURBSIDE_PICKUP("CURBSIDE_PICKUP"),
  /**
   * Shopping for curbside delivery
   */
  CURBSIDE_DELIVERY("CURBSIDE_DELIVERY"),
  /**
   * Shopping for ship to home
   */
  SHIP_TO_HOME("SHIP_TO_HOME"),
  /**
   * Shopping for Explore My Store
   */
  EXPLORE_MY_STORE("EXPLORE_MY_STORE"),
  /**
   * Returned by safeValueOf when the server sends a value outside the listed contexts.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the schema values, so UNKNOWN__ is never sent as a known context.
     */
    val type: EnumType = EnumType(
      name = "ShoppingContext",
      values = listOf("CURBSIDE_PICKUP",
          "CURBSIDE_DELIVERY",
          "SHIP_TO_HOME",
          "EXPLORE_MY_STORE")
    )

    /**
     * Case-sensitive match on rawValue; an unmatched or empty string maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ShoppingContext =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, for callers that must offer only real contexts.
     */
    fun knownValues(): Array<ShoppingContext> = arrayOf(
      CURBSIDE_PICKUP,
      CURBSIDE_DELIVERY,
      SHIP_TO_HOME,
      EXPLORE_MY_STORE
    )
  }
}
