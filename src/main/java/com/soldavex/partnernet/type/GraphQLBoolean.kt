/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean in field type descriptions.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
