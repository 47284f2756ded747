/*
 * Maps the schema scalar String to kotlin.String for field typing.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
