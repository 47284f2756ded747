/*
 * Declares the GraphQL object type SearchPageError as implementing StandardError, for Apollo
 * schema metadata.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class SearchPageError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SearchPageError").interfaces(listOf(StandardError.type)).build()
  }
}
