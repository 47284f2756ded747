/*
 * Names the GraphQL object type Image, used for product image entries.
 */
package com.soldavex.partnernet.type

import com.apollographql.apollo3.api.ObjectType

public class Image {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
