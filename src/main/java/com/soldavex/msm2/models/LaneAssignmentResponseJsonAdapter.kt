/*
 * Converts between a JSON object and a LaneAssignmentResponse using Moshi. fromJson walks the
 * object's names, matching each against the options table by index. It hands the "laneAssignments"
 * value to a list adapter built from the supplied Moshi instance and skips every other name.
 * toJson writes that one field back through the same list adapter.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LaneAssignmentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LaneAssignmentResponse>() {
  /**
   * selectName returns 0 for "laneAssignments", which is the only name listed here, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("laneAssignments")

  private val listOfLaneAssignmentAdapter: JsonAdapter<List<LaneAssignment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LaneAssignment::class.java),
      emptySet(), "laneAssignments")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LaneAssignmentResponse").append(')') }

  override fun fromJson(reader: JsonReader): LaneAssignmentResponse {
    var laneAssignments: List<LaneAssignment>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of being stored, so after the loop the list is either
        // absent or non-null. If the key appears twice, the later value wins.
        0 -> laneAssignments = listOfLaneAssignmentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("laneAssignments", "laneAssignments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is only detected here, after the whole object is read. For example, input {} throws
    // a missing-property error.
    return LaneAssignmentResponse(
        laneAssignments = laneAssignments ?: throw Util.missingProperty("laneAssignments",
        "laneAssignments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LaneAssignmentResponse?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("laneAssignments")
    listOfLaneAssignmentAdapter.toJson(writer, value.laneAssignments)
    writer.endObject()
  }
}
