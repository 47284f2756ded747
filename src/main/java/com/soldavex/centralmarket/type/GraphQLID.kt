/*
 * Maps the schema scalar ID to kotlin.String, so IDs are read as text.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
