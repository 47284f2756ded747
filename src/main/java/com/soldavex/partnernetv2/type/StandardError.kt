/*
 * Exposes the schema descriptor for the GraphQL interface StandardError, with no fields.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.InterfaceType

class StandardError {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("StandardError").build()
  }
}
