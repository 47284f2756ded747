/*
 * Reads and writes LanePartner JSON objects through Moshi. fromJson stores each matched field in a
 * local variable, skips unknown names, and builds the LanePartner once the object is closed. Only
 * employeeId is required; the four string fields may be null or missing. toJson writes all five
 * names in a fixed order.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanePartnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanePartner>() {
  /**
   * The position of each name in this list is the index selectName returns, and the when branches
   * in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("employeeId",
      "firstName",
      "lastName",
      "profileImageURL",
      "partnerLaneHistory")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "employeeId")

  /**
   * This single adapter is shared by all four string fields. A JSON null just leaves the field
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LanePartner").append(')') }

  override fun fromJson(reader: JsonReader): LanePartner {
    // Every local starts as null so that a missing key can be told apart after the loop. Only
    // employeeId is actually checked.
    var employeeId: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var profileImageURL: String? = null
    var partnerLaneHistory: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> employeeId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("employeeId", "employeeId", reader)
        // Because these fields are nullable, a key that is missing and a key set to JSON null end
        // up the same.
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> profileImageURL = nullableStringAdapter.fromJson(reader)
        4 -> partnerLaneHistory = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input {"firstName":"Ana"} throws a missing-property error. Input {"employeeId":7} yields a
    // partner whose strings are all null.
    return LanePartner(
        employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
        firstName = firstName,
        lastName = lastName,
        profileImageURL = profileImageURL,
        partnerLaneHistory = partnerLaneHistory
    )
  }

  override fun toJson(writer: JsonWriter, value: LanePartner?) {
    // A null value throws; wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("employeeId")
    intAdapter.toJson(writer, value.employeeId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("profileImageURL")
    nullableStringAdapter.toJson(writer, value.profileImageURL)
    writer.name("partnerLaneHistory")
    nullableStringAdapter.toJson(writer, value.partnerLaneHistory)
    writer.endObject()
  }
}
