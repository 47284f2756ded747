/*
 * Names the GraphQL object type Product and declares that it implements the Record interface.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.ObjectType

public class Product {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Product")
        .interfaces(listOf(Record.type))
        .build()
  }
}
