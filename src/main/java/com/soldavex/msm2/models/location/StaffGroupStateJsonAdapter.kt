/*
 * Reads and writes StaffGroupState as an object with a single "staffGroups" key, whose list is
 * handled by Moshi's MutableList<StaffGroup> adapter. An absent key gives the class's default
 * empty list, an explicit null throws, and any other key is skipped.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StaffGroupStateJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<StaffGroupState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("staffGroups")

  private val mutableListOfStaffGroupAdapter: JsonAdapter<MutableList<StaffGroup>> =
          moshi.adapter(Types.newParameterizedType(MutableList::class.java, StaffGroup::class.java),
                  emptySet(), "staffGroups")

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(StaffGroupState)"

  override fun fromJson(reader: JsonReader): StaffGroupState {
    reader.beginObject()
    var staffGroups: MutableList<StaffGroup>? = null
    var _mask: kotlin.Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          staffGroups = mutableListOfStaffGroupAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("staffGroups", "staffGroups", reader)
          // 0xfffffffe as an Int is -2; this mask records that "staffGroups" was read.
          _mask = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_mask == 0xfffffffe.toInt()) {
      // The cast holds because the mask is set only after a non-null list has been assigned.
      return StaffGroupState(staffGroups as MutableList<StaffGroup>)
    }
    // Example: {} or {"other":1} reach this line and get StaffGroupState() with a new empty list.
    return StaffGroupState()
  }

  override fun toJson(writer: JsonWriter, value_: StaffGroupState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("staffGroups")
    mutableListOfStaffGroupAdapter.toJson(writer, value_.staffGroups)
    writer.endObject()
  }
}
