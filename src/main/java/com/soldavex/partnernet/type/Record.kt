/*
 * Describes the GraphQL interface Record, which Product and SearchProduct both implement.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.InterfaceType

public class Record {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("Record").build()
  }
}
