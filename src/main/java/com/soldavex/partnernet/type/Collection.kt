/*
 * Describes the GraphQL interface Collection, implemented by SearchProductCollection.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.InterfaceType

public class Collection {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("Collection").build()
  }
}
