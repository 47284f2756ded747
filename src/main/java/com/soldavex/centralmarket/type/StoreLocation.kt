/*
 * Declares the schema object type StoreLocation for a component product's location.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class StoreLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreLocation").build()
  }
}
