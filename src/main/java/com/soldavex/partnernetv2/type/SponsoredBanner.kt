/*
 * Declares the GraphQL object type SponsoredBanner and registers it as implementing the
 * SponsoredBannerBase interface.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.ObjectType

class SponsoredBanner {
  companion object {
    val type: ObjectType = ObjectType.Builder("SponsoredBanner")
          .interfaces(listOf(SponsoredBannerBase.type)).build()
  }
}
