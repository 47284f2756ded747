/*
 * Maps the GraphQL SearchPageLayout strings to constants. Unrecognized strings become UNKNOWN__,
 * which stays out of both the schema value list and knownValues.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

/**
 * Defines various layout options for search pages.
 */
enum class SearchPageLayout(val rawValue: String) {
  MOBILE_SEARCH_PAGE_LAYOUT("MOBILE_SEARCH_PAGE_LAYOUT"),
  MOBILE_TWO_COLUMN_SEARCH_PAGE_LAYOUT("MOBILE_TWO_COLUMN_SEARCH_PAGE_LAYOUT"),
  MOBILE_WEB_SEARCH_PAGE_LAYOUT("MOBILE_WEB_SEARCH_PAGE_LAYOUT"),
  WEB_SEARCH_PAGE_LAYOUT("WEB_SEARCH_PAGE_LAYOUT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Must list the same raw strings as the constants above, minus UNKNOWN__.
     */
    val type: EnumType = EnumType(name = "SearchPageLayout", values = listOf("MOBILE_SEARCH_PAGE_LAYOUT",
        "MOBILE_TWO_COLUMN_SEARCH_PAGE_LAYOUT", "MOBILE_WEB_SEARCH_PAGE_LAYOUT", "WEB_SEARCH_PAGE_LAYOUT"))

    /**
     * "WEB_SEARCH_PAGE_LAYOUT" returns WEB_SEARCH_PAGE_LAYOUT, but any unlisted layout name
     * returns UNKNOWN__, so callers need a fallback branch.
     */
    fun safeValueOf(rawValue: String): SearchPageLayout = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SearchPageLayout> = arrayOf(MOBILE_SEARCH_PAGE_LAYOUT,
        MOBILE_TWO_COLUMN_SEARCH_PAGE_LAYOUT, MOBILE_WEB_SEARCH_PAGE_LAYOUT, WEB_SEARCH_PAGE_LAYOUT)
  }
}
