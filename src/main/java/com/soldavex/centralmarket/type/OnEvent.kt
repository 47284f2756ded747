/*
 * Declares the schema object type OnEvent, used by the on_event field.
 */
package com.soldavex.centralmarket.type

import com.apollographql.apollo3.api.ObjectType

class OnEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OnEvent").build()
  }
}
