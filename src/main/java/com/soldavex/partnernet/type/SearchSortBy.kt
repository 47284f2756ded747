package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.EnumType

/**
 * Search sort types
 */
enum class SearchSortBy(val rawValue: String) {
  /**
   * Results sorted by relevance score
   */
  SCORE("SCORE"),
  /**
   * Results sorted by price
   */
  PRICE("PRICE"),
  /**
   * Results sorted by product name
   */
  PRODUCT_NAME("PRODUCT_NAME"),
  /**
   * Fallback for any raw value the client does not know, so a newly added server value does not
   * crash parsing.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SearchSortBy",
      values = listOf("SCORE",
          "PRICE",
          "PRODUCT_NAME")
    )

    /**
     * Returns UNKNOWN__ instead of throwing when no constant matches the raw value exactly.
     */
    fun safeValueOf(rawValue: String): SearchSortBy =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SearchSortBy> = arrayOf(
      SCORE,
      PRICE,
      PRODUCT_NAME
    )
  }
}
