/*
 * Defines the sort orders a search can request, each holding its wire string, with lookups that
 * map any string that matches no constant to UNKNOWN__.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

enum class SearchSortBy(
  val rawValue: String
) {
  SCORE("SCORE"),

  PRICE("PRICE"),

  PRODUCT_NAME("PRODUCT_NAME"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SearchSortBy",
      values = listOf(
        "SCORE", 
        "PRICE", 
        "PRODUCT_NAME"
      )
    )

    /**
     * A scan over all constants, so "RELEVANCE" yields UNKNOWN__, and "UNKNOWN__" matches that
     * constant itself.
     */
    fun safeValueOf(rawValue: String): SearchSortBy = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Omits UNKNOWN__, matching the three names in type.
     */
    fun knownValues(): Array<SearchSortBy> = arrayOf(
      SCORE,
      PRICE,
      PRODUCT_NAME
    )
  }
}
