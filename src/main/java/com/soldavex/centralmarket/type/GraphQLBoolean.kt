/*
 * Maps the schema scalar Boolean to kotlin.Boolean for field typing.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
