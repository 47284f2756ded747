/*
 * Declares the schema object type Product, used at both product levels.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Product").build()
  }
}
