/*
 * Maps a JSON object with five string keys to a PartnerProfile and back, sharing one nullable
 * String adapter from the Moshi instance for every field. fromJson accepts the keys in any order,
 * leaves absent ones null and skips unknown ones, so an empty object {} yields a PartnerProfile
 * with all five properties null. toJson writes all five keys in the same order as the options
 * table.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PartnerProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartnerProfile>() {
  /**
   * selectName returns a key's index in this list, and branches 0 to 4 in fromJson match on it;
   * Birthday__c must stay at index 4 to reach birthday.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Partner_Preferred_Phone__c",
      "Emergency_Contact_Name__c", "Emergency_Contact_Phone__c",
      "Emergency_Contact_Relationship__c", "Birthday__c")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "preferredPhone")

  override fun toString(): String {
    return buildString(36) {
        append("GeneratedJsonAdapter(").append("PartnerProfile").append(')') }
  }

  /**
   * No field is required here, so there are no null or missing-property checks, and a JSON null
   * and an absent key both leave the property null.
   */
  override fun fromJson(reader: JsonReader): PartnerProfile {
    var preferredPhone: String? = null
    var emergencyContactName: String? = null
    var emergencyContactPhone: String? = null
    var emergencyContactRelationship: String? = null
    var birthday: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preferredPhone = nullableStringAdapter.fromJson(reader)
        1 -> emergencyContactName = nullableStringAdapter.fromJson(reader)
        2 -> emergencyContactPhone = nullableStringAdapter.fromJson(reader)
        3 -> emergencyContactRelationship = nullableStringAdapter.fromJson(reader)
        4 -> birthday = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key and its value, however deeply nested, are consumed so the loop
          // continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PartnerProfile(
        preferredPhone = preferredPhone,
        emergencyContactName = emergencyContactName,
        emergencyContactPhone = emergencyContactPhone,
        emergencyContactRelationship = emergencyContactRelationship,
        birthday = birthday
    )
  }

  /**
   * A null PartnerProfile is rejected with NullPointerException; wrap this adapter with nullSafe()
   * to write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: PartnerProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Partner_Preferred_Phone__c")
    nullableStringAdapter.toJson(writer, value_.preferredPhone)
    writer.name("Emergency_Contact_Name__c")
    nullableStringAdapter.toJson(writer, value_.emergencyContactName)
    writer.name("Emergency_Contact_Phone__c")
    nullableStringAdapter.toJson(writer, value_.emergencyContactPhone)
    writer.name("Emergency_Contact_Relationship__c")
    nullableStringAdapter.toJson(writer, value_.emergencyContactRelationship)
    writer.name("Birthday__c")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.endObject()
  }
}
