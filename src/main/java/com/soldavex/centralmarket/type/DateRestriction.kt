/*
 * Declares the schema object type DateRestriction for typing selection fields.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class DateRestriction {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DateRestriction").build()
  }
}
