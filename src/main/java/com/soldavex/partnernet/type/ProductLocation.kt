/*
 * Names the GraphQL object type ProductLocation, which carries availability and location.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.ObjectType

public class ProductLocation {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ProductLocation").build()
  }
}
