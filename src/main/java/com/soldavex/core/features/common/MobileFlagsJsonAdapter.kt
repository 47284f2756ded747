/*
 * Converts MobileFlags to and from a flat JSON object of eleven boolean flags. Three parallel
 * tables share one index: options holds the JSON keys, PROPERTIES holds the Kotlin property names,
 * and the flags array in fromJson holds the values. So index 8 is MySchedule3_AttendanceTab,
 * showMs3AAndP and flags[8] together. toJson writes the keys in that same order, so its output
 * reads back to an equal object.
 */
package com.soldavex.core.features.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the mobile feature flags. A flag missing from the JSON keeps its default (off);
 * a flag sent as JSON null is rejected. Unknown flags are skipped.
 */
class MobileFlagsJsonAdapter(moshi: Moshi) : JsonAdapter<MobileFlags>() {
  /**
   * Reordering or adding a key here must be matched in PROPERTIES, in the BooleanArray size and in
   * the constructor call in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MySchedule2_Preferences", "MySchedule3_Preferences", "MySchedule3_ShareMySchedule", "MyProducts_UnitsOnHandUpdate", "MySchedule3_NetworkingStoreMapView", "PNet_DeveloperToolsMenu", "MySchedule3_MobileClockIn", "MySchedule3_PartnerPreferencesV2", "MySchedule3_AttendanceTab", "MySchedule3_MobileClockIn_MVP", "MySchedule3_AvailableShiftsFilters")

  /**
   * One shared adapter reads and writes every flag; the "partnerPreferences" name is only the
   * field name it reports in errors.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "partnerPreferences")

  override fun toString(): String = "GeneratedJsonAdapter(MobileFlags)"

  override fun fromJson(reader: JsonReader): MobileFlags {
    // All eleven slots start false, which is where a missing key gets its default.
    val flags = BooleanArray(11)
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's position in options, or -1. Example: {"PNet_DeveloperToolsMenu": true}
      // gives 5, which sets pnetDeveloperToolsMenu.
      val index = reader.selectName(options)
      if (index == -1) {
        // The name and its value must both be skipped, or the reader would stop mid-pair.
        reader.skipName()
        reader.skipValue()
      } else {
        // A key repeated in the object is overwritten by its later value. On null, the error names
        // both the property and the JSON key.
        flags[index] = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(PROPERTIES[index], options.strings()[index], reader)
      }
    }
    reader.endObject()
    // The constructor arguments take flags by index, so the JSON key names never reach MobileFlags
    // directly.
    return MobileFlags(
        partnerPreferences = flags[0],
        ms3partnerPreferences = flags[1],
        showShareSchedule = flags[2],
        myProductsUnitsOnHandUpdate = flags[3],
        showNetworkingStoreMapView = flags[4],
        pnetDeveloperToolsMenu = flags[5],
        mobileClockIn = flags[6],
        ms3PartnerPreferencesV2 = flags[7],
        showMs3AAndP = flags[8],
        mobileClockInMVP = flags[9],
        availableShiftsFilters = flags[10]
    )
  }

  /**
   * Writes all eleven keys every time, including false ones.
   */
  override fun toJson(writer: JsonWriter, value_: MobileFlags?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MySchedule2_Preferences")
    booleanAdapter.toJson(writer, value_.partnerPreferences)
    writer.name("MySchedule3_Preferences")
    booleanAdapter.toJson(writer, value_.ms3partnerPreferences)
    writer.name("MySchedule3_ShareMySchedule")
    booleanAdapter.toJson(writer, value_.showShareSchedule)
    writer.name("MyProducts_UnitsOnHandUpdate")
    booleanAdapter.toJson(writer, value_.myProductsUnitsOnHandUpdate)
    writer.name("MySchedule3_NetworkingStoreMapView")
    booleanAdapter.toJson(writer, value_.showNetworkingStoreMapView)
    writer.name("PNet_DeveloperToolsMenu")
    booleanAdapter.toJson(writer, value_.pnetDeveloperToolsMenu)
    writer.name("MySchedule3_MobileClockIn")
    booleanAdapter.toJson(writer, value_.mobileClockIn)
    writer.name("MySchedule3_PartnerPreferencesV2")
    booleanAdapter.toJson(writer, value_.ms3PartnerPreferencesV2)
    writer.name("MySchedule3_AttendanceTab")
    booleanAdapter.toJson(writer, value_.showMs3AAndP)
    writer.name("MySchedule3_MobileClockIn_MVP")
    booleanAdapter.toJson(writer, value_.mobileClockInMVP)
    writer.name("MySchedule3_AvailableShiftsFilters")
    booleanAdapter.toJson(writer, value_.availableShiftsFilters)
    writer.endObject()
  }

  private companion object {
    /**
     * Used only for error messages; entry n must describe the same flag as options entry n.
     */
    val PROPERTIES = arrayOf("partnerPreferences", "ms3partnerPreferences", "showShareSchedule", "myProductsUnitsOnHandUpdate", "showNetworkingStoreMapView", "pnetDeveloperToolsMenu", "mobileClockIn", "ms3PartnerPreferencesV2", "showMs3AAndP", "mobileClockInMVP", "availableShiftsFilters")
  }
}
