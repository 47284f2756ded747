/*
 * Declares the schema object type Restrictions, which holds the dates list.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class Restrictions {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Restrictions").build()
  }
}
