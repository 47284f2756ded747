/*
 * Converts ScheduleStatusResponse to and from a JSON object with the keys orgId, orgName,
 * scheduleStatus, statusLabel and weekDate. fromJson walks the object once and matches each key by
 * its position in the options table. It hands each value to the Int or String adapter taken from
 * Moshi at construction. toJson writes the same five keys in a fixed order. Because every field is
 * nullable, a missing key and an explicit JSON null both leave the field null.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleStatusResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ScheduleStatusResponse>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson; for example, index 2 is scheduleStatus.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orgId",
      "orgName", "scheduleStatus", "statusLabel", "weekDate")

  /**
   * javaObjectType gives the boxed Integer type, so a JSON null comes back as a Kotlin null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orgId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orgName")

  /**
   * Capacity 44 is the exact length of the resulting text: 21 + 22 + 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ScheduleStatusResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ScheduleStatusResponse {
    var orgId: Int? = null
    var orgName: String? = null
    var scheduleStatus: Int? = null
    var statusLabel: String? = null
    var weekDate: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the value read earlier.
        0 -> orgId = nullableIntAdapter.fromJson(reader)
        1 -> orgName = nullableStringAdapter.fromJson(reader)
        2 -> scheduleStatus = nullableIntAdapter.fromJson(reader)
        3 -> statusLabel = nullableStringAdapter.fromJson(reader)
        4 -> weekDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScheduleStatusResponse(
        orgId = orgId,
        orgName = orgName,
        scheduleStatus = scheduleStatus,
        statusLabel = statusLabel,
        weekDate = weekDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orgId")
    nullableIntAdapter.toJson(writer, value_.orgId)
    writer.name("orgName")
    nullableStringAdapter.toJson(writer, value_.orgName)
    writer.name("scheduleStatus")
    nullableIntAdapter.toJson(writer, value_.scheduleStatus)
    writer.name("statusLabel")
    nullableStringAdapter.toJson(writer, value_.statusLabel)
    writer.name("weekDate")
    nullableStringAdapter.toJson(writer, value_.weekDate)
    writer.endObject()
  }
}
