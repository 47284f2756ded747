/*
 * Mirrors the GraphQL ImageSize enum. The schema type and knownValues list three sizes and leave
 * out the UNKNOWN__ fallback.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.EnumType

public enum class ImageSize(
  public val rawValue: kotlin.String,
) {
  SMALL("SMALL"),
  MEDIUM("MEDIUM"),
  LARGE("LARGE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ImageSize", listOf("SMALL", "MEDIUM", "LARGE"))

    /**
     * Matches rawValue exactly and case-sensitively, so "small" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: kotlin.String): ImageSize = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    public fun knownValues(): Array<ImageSize> = arrayOf(
        SMALL,
        MEDIUM,
        LARGE
    )
  }
}
