/*
 * Schema object type holding a product's availability and optional location text.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class ProductLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductLocation").build()
  }
}
