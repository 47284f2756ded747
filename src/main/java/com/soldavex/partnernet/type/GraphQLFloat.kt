/*
 * Maps the GraphQL Float scalar to kotlin.Float in field type descriptions.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
