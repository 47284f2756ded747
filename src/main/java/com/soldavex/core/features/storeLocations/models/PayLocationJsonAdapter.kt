/*
 * Converts PayLocation to and from a JSON object with Moshi. fromJson reads the names in any
 * order, matches each against a fixed table, and keeps the values in local variables. It builds
 * the PayLocation only after the object closes. toJson always writes both names, in table order.
 */
package com.soldavex.core.features.storeLocations.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PayLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayLocation>() {
  /**
   * Index 0 is the description and index 1 the identifier, and fromJson's when branches depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Pay_Location_Desc__c",
      "Pay_Location__c")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "payLocationDescription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payLocationId")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PayLocation").append(')') }

  override fun fromJson(reader: JsonReader): PayLocation {
    var payLocationDescription: String? = null
    var payLocationId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payLocationDescription = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for the identifier fails here at once instead of leaving it unset.
        1 -> payLocationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payLocationId", "Pay_Location__c", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the identifier name never appeared, construction fails with a missing-property error,
    // while a missing description just stays null.
    return PayLocation(
        payLocationDescription = payLocationDescription,
        payLocationId = payLocationId ?: throw Util.missingProperty("payLocationId",
            "Pay_Location__c", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Pay_Location_Desc__c")
    // A null description is written as JSON null, so the name still appears in the output.
    nullableStringAdapter.toJson(writer, value_.payLocationDescription)
    writer.name("Pay_Location__c")
    stringAdapter.toJson(writer, value_.payLocationId)
    writer.endObject()
  }
}
