/*
 * Schema object type for a product's inventory, read through its inventoryState.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class Inventory {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Inventory").build()
  }
}
