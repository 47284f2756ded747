/*
 * Maps the GraphQL ID scalar onto kotlin.String in type descriptions.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
