/*
 * Schema object type Product, implementing Record. It is the only item type the query fragment
 * matches.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Product").interfaces(listOf(
          Record.type
        )).build()
  }
}
