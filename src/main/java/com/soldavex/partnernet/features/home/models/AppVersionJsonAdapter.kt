/*
 * Converts AppVersion to and from JSON with Moshi by matching the six server field names listed in
 * options. fromJson gathers each value into a local and builds the object only after the JSON
 * object closes, so the key order in the input does not matter. toJson writes all six names in a
 * fixed order, including those whose value is null.
 */
package com.soldavex.partnernet.features.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppVersionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppVersion>() {
  /**
   * The order here must match the when branches in fromJson, since selectName returns the position
   * of the matched name; for example, Release_Notes__c gives 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("App_Download_Page__c", "Current_Version__c",
      "Minimum_Requirements__c", "Release_Notes__c", "Upgrade_Instructions__c",
      "Force_Login_After_Upgrade__c")

  /**
   * A single adapter handles all five text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "appDownloadPage")

  /**
   * javaObjectType asks for the boxed Boolean, so the value can be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "forceLoginAfterUpgrade")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AppVersion").append(')')
  }

  override fun fromJson(reader: JsonReader): AppVersion {
    var appDownloadPage: String? = null
    var currentVersion: String? = null
    var minimumRequirements: String? = null
    var releaseNotes: String? = null
    var upgradeInstructions: String? = null
    var forceLoginAfterUpgrade: Boolean? = null
    // A key missing from the input leaves its local at null, and a repeated key overwrites the
    // value read earlier.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appDownloadPage = nullableStringAdapter.fromJson(reader)
        1 -> currentVersion = nullableStringAdapter.fromJson(reader)
        2 -> minimumRequirements = nullableStringAdapter.fromJson(reader)
        3 -> releaseNotes = nullableStringAdapter.fromJson(reader)
        4 -> upgradeInstructions = nullableStringAdapter.fromJson(reader)
        5 -> forceLoginAfterUpgrade = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built only after endObject, so if the reader throws on a truncated object, no
    // partial AppVersion is returned.
    return AppVersion(
        appDownloadPage = appDownloadPage,
        currentVersion = currentVersion,
        minimumRequirements = minimumRequirements,
        releaseNotes = releaseNotes,
        upgradeInstructions = upgradeInstructions,
        forceLoginAfterUpgrade = forceLoginAfterUpgrade
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppVersion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("App_Download_Page__c")
    nullableStringAdapter.toJson(writer, value_.appDownloadPage)
    writer.name("Current_Version__c")
    nullableStringAdapter.toJson(writer, value_.currentVersion)
    writer.name("Minimum_Requirements__c")
    nullableStringAdapter.toJson(writer, value_.minimumRequirements)
    writer.name("Release_Notes__c")
    nullableStringAdapter.toJson(writer, value_.releaseNotes)
    writer.name("Upgrade_Instructions__c")
    nullableStringAdapter.toJson(writer, value_.upgradeInstructions)
    writer.name("Force_Login_After_Upgrade__c")
    nullableBooleanAdapter.toJson(writer, value_.forceLoginAfterUpgrade)
    writer.endObject()
  }
}
