/*
 * Maps the schema scalar Float to kotlin.Float for field typing.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
