package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * ISO date-time scalar, mapped to `kotlin.Any`.
 */
class DateTimeISO {
  /**
   * Mapped to kotlin.Any, so values pass through without typed conversion.
   */
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTimeISO", "kotlin.Any")
  }
}
