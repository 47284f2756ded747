/*
 * Maps the schema scalar Int to kotlin.Int for field typing.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
