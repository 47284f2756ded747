/*
 * Declares the schema object type ProductComponent for entries of product_components.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class ProductComponent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductComponent").build()
  }
}
