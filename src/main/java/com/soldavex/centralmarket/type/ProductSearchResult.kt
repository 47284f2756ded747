/*
 * Declares the schema object type ProductSearchResult, returned by the productSearch field.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class ProductSearchResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductSearchResult").build()
  }
}
