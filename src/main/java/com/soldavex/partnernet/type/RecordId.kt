/*
 * Maps the GraphQL RecordId scalar to kotlin.Any, leaving its value untyped.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.CustomScalarType

public class RecordId {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("RecordId", "kotlin.Any")
  }
}
