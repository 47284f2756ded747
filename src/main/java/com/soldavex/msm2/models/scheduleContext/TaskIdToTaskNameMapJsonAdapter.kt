/*
 * Converts between a JSON object and TaskIdToTaskNameMap using Moshi. fromJson collects both
 * strings in nullable locals while walking the object's fields, and builds the data class only
 * after the object closes. toJson writes the two fields in a fixed order. Both directions share
 * one String adapter, taken from the Moshi instance at construction.
 */
package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskIdToTaskNameMapJsonAdapter(moshi: Moshi) : JsonAdapter<TaskIdToTaskNameMap>() {
  /**
   * Index 0 is taskId and index 1 is taskName, matching the branches in fromJson's when;
   * reordering these names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "taskName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "taskId")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TaskIdToTaskNameMap").append(')') }

  override fun fromJson(reader: JsonReader): TaskIdToTaskNameMap {
    var taskId: String? = null
    var taskName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not listed in options. A repeated key simply overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId",
              reader)
        }
        1 -> {
          taskName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskName",
              "taskName", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction fails with a
    // missing-property error instead of using a default.
    return TaskIdToTaskNameMap(
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        taskName = taskName ?: throw Util.missingProperty("taskName", "taskName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TaskIdToTaskNameMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    stringAdapter.toJson(writer, value_.taskId)
    writer.name("taskName")
    stringAdapter.toJson(writer, value_.taskName)
    writer.endObject()
  }
}
