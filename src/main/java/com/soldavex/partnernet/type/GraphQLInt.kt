/*
 * Maps the GraphQL Int scalar to kotlin.Int in type descriptions.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
