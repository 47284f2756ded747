/*
 * Maps the GraphQL String scalar to kotlin.String in field type descriptions.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
