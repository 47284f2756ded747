/*
 * Maps the four GraphQL SearchPageErrorCode strings to constants, with UNKNOWN__ catching any code
 * not listed here.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

enum class SearchPageErrorCode(val rawValue: String) {
  INVALID_REQUEST("INVALID_REQUEST"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  NOT_FOUND("NOT_FOUND"),
  UNPROCESSABLE_ENTITY("UNPROCESSABLE_ENTITY"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "SearchPageErrorCode", values = listOf("INVALID_REQUEST", "UNKNOWN_ERROR",
        "NOT_FOUND", "UNPROCESSABLE_ENTITY"))

    /**
     * A linear exact-match scan: "NOT_FOUND" returns NOT_FOUND, while an unlisted code such as
     * "TIMEOUT" returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): SearchPageErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SearchPageErrorCode> = arrayOf(INVALID_REQUEST, UNKNOWN_ERROR, NOT_FOUND,
        UNPROCESSABLE_ENTITY)
  }
}
