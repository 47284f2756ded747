/*
 * Schema object type used as the element type of productImageUrls.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class Image {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Image").build()
  }
}
