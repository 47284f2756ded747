package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
  /**
   * Maps the built-in Boolean scalar to kotlin.Boolean for field typing.
   */
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
