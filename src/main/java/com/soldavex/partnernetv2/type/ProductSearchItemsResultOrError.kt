/*
 * Union of the success and error types. The response's __typename selects which member applies.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.UnionType

class ProductSearchItemsResultOrError {
  companion object {
    val type: UnionType = UnionType("ProductSearchItemsResultOrError",
          ProductSearchItemsResult.type, SearchPageError.type)
  }
}
