/*
 * Schema object type ContentDeliveryTwoPanel, registered as implementing the IVisualInterface
 * interface.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class ContentDeliveryTwoPanel {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentDeliveryTwoPanel").interfaces(
        listOf(
          IVisualInterface.type
        )).build()
  }
}
