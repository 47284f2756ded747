/*
 * Holds only the schema descriptor for the GraphQL interface SponsoredBannerBase.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.InterfaceType

class SponsoredBannerBase {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("SponsoredBannerBase").build()
  }
}
