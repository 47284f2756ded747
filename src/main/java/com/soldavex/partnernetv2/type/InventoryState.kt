/*
 * Kotlin form of the InventoryState enum. UNKNOWN__ is client-only and absent from the schema
 * list.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

enum class InventoryState(
  val rawValue: kotlin.String
) {
  IN_STOCK(rawValue = "IN_STOCK"),
  OUT_OF_STOCK(rawValue = "OUT_OF_STOCK"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("InventoryState", listOf(
          "IN_STOCK",
          "OUT_OF_STOCK"
        ))

    fun knownValues(): Array<InventoryState> = arrayOf(
          IN_STOCK,
          OUT_OF_STOCK,
        )

    /**
     * A raw value the client lacks, such as "LOW_STOCK", falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: kotlin.String): InventoryState = values().firstOrNull {
          it.rawValue == rawValue } ?: UNKNOWN__
  }
}
