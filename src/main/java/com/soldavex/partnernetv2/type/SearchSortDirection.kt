/*
 * Mirrors the GraphQL SearchSortDirection enum in Kotlin, and UNKNOWN__ catches any raw value that
 * is not in the schema's list.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

enum class SearchSortDirection(val rawValue: String) {
  ASC("ASC"),
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "SearchSortDirection",
          values = listOf("ASC", "DESC")
        )
    /**
     * This is an exact, case-sensitive scan, so "asc" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SearchSortDirection = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
    fun knownValues() = arrayOf(
          ASC,
          DESC
        )
  }
}
