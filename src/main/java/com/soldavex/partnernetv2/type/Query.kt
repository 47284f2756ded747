/*
 * Schema root query type, the object type that the productSearchItems field belongs to.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
