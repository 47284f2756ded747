/*
 * Mirrors the GraphQL InventoryState enum with two stock states. It adds UNKNOWN__ as a fallback,
 * which the schema type and knownValues leave out.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.EnumType

public enum class InventoryState(
  public val rawValue: kotlin.String,
) {
  IN_STOCK("IN_STOCK"),
  OUT_OF_STOCK("OUT_OF_STOCK"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("InventoryState", listOf("IN_STOCK", "OUT_OF_STOCK"))

    /**
     * Scans every entry in order, and any other string, such as "in_stock", yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: kotlin.String): InventoryState = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    public fun knownValues(): Array<InventoryState> = arrayOf(
        IN_STOCK,
        OUT_OF_STOCK
    )
  }
}
