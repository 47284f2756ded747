/*
 * Schema object type Carousel, registered as implementing IVisualInterface.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class Carousel {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Carousel").interfaces(listOf(
          IVisualInterface.type
        )).build()
  }
}
