package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric values.
 * Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
  /**
   * Maps the built-in Int scalar to kotlin.Int, matching its 32-bit signed range.
   */
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
