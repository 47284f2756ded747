/*
 * Declares the schema object type named Query as a reusable ObjectType value.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
