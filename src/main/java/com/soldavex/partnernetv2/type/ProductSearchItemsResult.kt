/*
 * Schema object type for the success member of the productSearchItems union.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class ProductSearchItemsResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductSearchItemsResult").build()
  }
}
