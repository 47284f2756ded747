/*
 * Declares the schema object type ProductPrice, used by the component product's price.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class ProductPrice {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductPrice").build()
  }
}
