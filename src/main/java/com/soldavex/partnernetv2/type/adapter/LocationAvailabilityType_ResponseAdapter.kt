/*
 * Exchanges LocationAvailabilityType with JSON as one string: safeValueOf resolves the string that
 * is read, and the string that is written is the value's rawValue.
 */
package com.soldavex.partnernetv2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.soldavex.partnernetv2.type.LocationAvailabilityType

object LocationAvailabilityType_ResponseAdapter : Adapter<LocationAvailabilityType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationAvailabilityType {
    // A null read stops at the !! with an exception, so this adapter fits non-null fields only.
    val rawValue = reader.nextString()!!
    return LocationAvailabilityType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationAvailabilityType,
  ) {
    writer.value(value.rawValue)
  }
}
