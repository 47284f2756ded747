/*
 * Names the GraphQL type returned by productSearchV2 and marks it as implementing the Collection
 * interface.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.ObjectType

public class SearchProductCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SearchProductCollection")
        .interfaces(listOf(Collection.type))
        .build()
  }
}
