package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional values as
 * specified by IEEE 754.
 */
class GraphQLFloat {
  /**
   * Maps the built-in Float scalar onto kotlin.Float in Kotlin field types.
   */
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
