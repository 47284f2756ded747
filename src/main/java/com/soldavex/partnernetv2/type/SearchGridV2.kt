/*
 * Declares the GraphQL object type SearchGridV2 as implementing IVisualInterface, for Apollo
 * schema metadata.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class SearchGridV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SearchGridV2").interfaces(listOf(IVisualInterface.type)).build()
  }
}
