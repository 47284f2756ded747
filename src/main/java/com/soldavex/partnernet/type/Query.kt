/*
 * Names the GraphQL root Query type as an object type.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
