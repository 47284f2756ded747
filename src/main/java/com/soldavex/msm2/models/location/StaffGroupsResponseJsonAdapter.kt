/*
 * Moshi adapter converting a StaffGroupsResponse to and from a JSON object whose only recognised
 * key is staffGroups. When reading, it hands that key's value to a List<StaffGroup> adapter, taken
 * from the Moshi instance at construction, and skips all other keys. When writing, it emits just
 * that key.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StaffGroupsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StaffGroupsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("staffGroups")

  private val listOfStaffGroupAdapter: JsonAdapter<List<StaffGroup>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, StaffGroup::class.java),
        emptySet(), "staffGroups")

  /**
   * The capacity 41 is the exact length of "GeneratedJsonAdapter(StaffGroupsResponse)": 21 + 19 +
   * 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StaffGroupsResponse").append(')') }

  override fun fromJson(reader: JsonReader): StaffGroupsResponse {
    var staffGroups: List<StaffGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of leaving staffGroups null, and if the key appears
          // twice, the later value replaces the earlier one.
          staffGroups = listOfStaffGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staffGroups", "staffGroups", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached when the key never appeared, so a missing list throws just as an explicit
    // null does.
    return StaffGroupsResponse(
        staffGroups = staffGroups ?: throw Util.missingProperty("staffGroups", "staffGroups", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StaffGroupsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("staffGroups")
    listOfStaffGroupAdapter.toJson(writer, value_.staffGroups)
    writer.endObject()
  }
}
