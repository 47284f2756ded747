/*
 * Converts KeyContactLocationInformation to and from JSON using the annotated field names.
 * fromJson reads keys in any order into nullable locals and ignores unknown keys. It then requires
 * only the two Boolean flags before constructing the result. toJson writes all five keys in one
 * fixed order. The Boolean and nullable String adapters are fetched from the Moshi instance once,
 * at construction.
 */
package com.soldavex.keycontacts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyContactLocationInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyContactLocationInformation>() {


  /**
   * This order fixes the indexes 0 to 4 that the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Active__c", "Customer_Friendly_Name__c", "Is_Store_Closed__c",
      "Location_Type_Code__c", "Phone_Number__c")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerFriendlyName")

  /**
   * Capacity 51 equals 21 prefix characters, 29 for the class name and 1 for the closing paren.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("KeyContactLocationInformation").append(')') }

  override fun fromJson(reader: JsonReader): KeyContactLocationInformation {
    var active: Boolean? = null
    var customerFriendlyName: String? = null
    var isStoreClosed: Boolean? = null
    var locationType: String? = null
    var phoneNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "Active__c", reader)
        // The three String fields accept a JSON null or an absent key and stay null; only branches
        // 0 and 2 reject null.
        1 -> customerFriendlyName = nullableStringAdapter.fromJson(reader)
        2 -> isStoreClosed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isStoreClosed", "Is_Store_Closed__c", reader)
        3 -> locationType = nullableStringAdapter.fromJson(reader)
        4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing text fields default to null, but a missing Active__c or Is_Store_Closed__c raises an
    // error.
    return KeyContactLocationInformation(
        active = active ?: throw Util.missingProperty("active", "Active__c", reader),
        customerFriendlyName = customerFriendlyName,
        isStoreClosed = isStoreClosed ?: throw Util.missingProperty("isStoreClosed",
            "Is_Store_Closed__c", reader),
        locationType = locationType,
        phoneNumber = phoneNumber
    )
  }

  /**
   * Throws for a null value instead of writing JSON null; a null text field is still passed to the
   * nullable adapter under its key.
   */
  override fun toJson(writer: JsonWriter, value_: KeyContactLocationInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Active__c")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("Customer_Friendly_Name__c")
    nullableStringAdapter.toJson(writer, value_.customerFriendlyName)
    writer.name("Is_Store_Closed__c")
    booleanAdapter.toJson(writer, value_.isStoreClosed)
    writer.name("Location_Type_Code__c")
    nullableStringAdapter.toJson(writer, value_.locationType)
    writer.name("Phone_Number__c")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
