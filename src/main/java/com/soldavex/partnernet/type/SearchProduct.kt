/*
 * Names the GraphQL object type SearchProduct, which implements Record and wraps one product.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.ObjectType

public class SearchProduct {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SearchProduct")
        .interfaces(listOf(Record.type))
        .build()
  }
}
