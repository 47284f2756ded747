/*
 * Schema interface type Record, which Product is declared to implement.
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.InterfaceType

class Record {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "Record").build()
  }
}
