/*
 * Converts KeyContact objects to and from JSON objects keyed by the Json names declared on
 * KeyContact. Reading walks the object once, matches each key against a fixed option list, stores
 * each value in a nullable local and skips unknown keys. Only after the object closes does it
 * check that every required field was seen and build the instance. Writing emits all six keys in a
 * fixed order. Both String adapters are fetched from the Moshi instance once, at construction, and
 * reused in both directions.
 */
package com.soldavex.keycontacts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyContactJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyContact>() {


  /**
   * The position of each name here is the index that the when branches in fromJson test, so
   * reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Id", "Menu_Item_Label__c", "Menu_Item_Label_Spanish__c",
      "Menu_Name__c", "Phone_Number__c", "string_to_log__c")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "labelSpanish")

  /**
   * Capacity 32 is the exact length of the result: 21 characters for the prefix, 10 for KeyContact
   * and 1 for the closing paren.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("KeyContact").append(')') }

  override fun fromJson(reader: JsonReader): KeyContact {
    var id: String? = null
    var label: String? = null
    var labelSpanish: String? = null
    var name: String? = null
    var phone: String? = null
    var stringToLog: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index, or -1 without consuming the key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "Menu_Item_Label__c", reader)
        // A JSON null and an absent key are both accepted here, and either leaves labelSpanish
        // null.
        2 -> labelSpanish = nullableStringAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "Menu_Name__c", reader)
        4 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
            "Phone_Number__c", reader)
        5 -> stringToLog = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stringToLog",
            "string_to_log__c", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key never seen in the object raises a missing-property error that names both the
    // Kotlin property and the JSON key.
    return KeyContact(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        label = label ?: throw Util.missingProperty("label", "Menu_Item_Label__c", reader),
        labelSpanish = labelSpanish,
        name = name ?: throw Util.missingProperty("name", "Menu_Name__c", reader),
        phone = phone ?: throw Util.missingProperty("phone", "Phone_Number__c", reader),
        stringToLog = stringToLog ?: throw Util.missingProperty("stringToLog",
            "string_to_log__c", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeyContact?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Menu_Item_Label__c")
    stringAdapter.toJson(writer, value_.label)
    writer.name("Menu_Item_Label_Spanish__c")
    nullableStringAdapter.toJson(writer, value_.labelSpanish)
    writer.name("Menu_Name__c")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Phone_Number__c")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("string_to_log__c")
    stringAdapter.toJson(writer, value_.stringToLog)
    writer.endObject()
  }
}
