/*
 * Maps the GraphQL SearchMode enum strings to Kotlin constants. safeValueOf parses a raw string
 * and falls back to UNKNOWN__, while type and knownValues list only the schema's ten values.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

enum class SearchMode(val rawValue: String) {
  DEFAULT_SEARCH("DEFAULT_SEARCH"),
  MAIN_SEARCH("MAIN_SEARCH"),
  ADD_ON_SEARCH("ADD_ON_SEARCH"),
  WEEKLY_AD_SEARCH("WEEKLY_AD_SEARCH"),
  SHOPPING_LIST_SEARCH("SHOPPING_LIST_SEARCH"),
  OOS_SIMILAR_ITEMS_SEARCH("OOS_SIMILAR_ITEMS_SEARCH"),
  BACKUP_SUB_SEARCH("BACKUP_SUB_SEARCH"),
  SAVINGS_SEARCH("SAVINGS_SEARCH"),
  BIA_SEARCH("BIA_SEARCH"),
  RECIPE_INGREDIENT_SEARCH("RECIPE_INGREDIENT_SEARCH"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Adding a mode means updating the constant, this list and knownValues together.
     */
    val type: EnumType = EnumType(name = "SearchMode", values = listOf("DEFAULT_SEARCH", "MAIN_SEARCH",
        "ADD_ON_SEARCH", "WEEKLY_AD_SEARCH", "SHOPPING_LIST_SEARCH", "OOS_SIMILAR_ITEMS_SEARCH",
        "BACKUP_SUB_SEARCH", "SAVINGS_SEARCH", "BIA_SEARCH", "RECIPE_INGREDIENT_SEARCH"))

    /**
     * Matching is exact and case-sensitive: "MAIN_SEARCH" yields MAIN_SEARCH, while "main_search"
     * or any unlisted value yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SearchMode = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SearchMode> = arrayOf(DEFAULT_SEARCH, MAIN_SEARCH, ADD_ON_SEARCH, WEEKLY_AD_SEARCH,
        SHOPPING_LIST_SEARCH, OOS_SIMILAR_ITEMS_SEARCH, BACKUP_SUB_SEARCH, SAVINGS_SEARCH, BIA_SEARCH,
        RECIPE_INGREDIENT_SEARCH)
  }
}
