/*
 * Declares the GraphQL union SearchGridItem, whose members are the four object types listed.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.UnionType

class SearchGridItem {
  companion object {
    val type: UnionType = UnionType(name = "SearchGridItem", Product.type, SponsoredBanner.type,
        Carousel.type, ContentDeliveryTwoPanel.type)
  }
}
