/*
 * Schema interface type that Carousel and ContentDeliveryTwoPanel declare they implement.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.InterfaceType

class IVisualInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "IVisualInterface").build()
  }
}
