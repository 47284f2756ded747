/*
 * Names the GraphQL object type Inventory that holds inventoryState.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.ObjectType

public class Inventory {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Inventory").build()
  }
}
