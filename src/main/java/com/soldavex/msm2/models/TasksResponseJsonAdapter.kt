/*
 * Reads and writes TasksResponse as a JSON object with one tasks array, and passes the array to a
 * List<ShiftTask> adapter built from the supplied Moshi. Other keys are skipped while reading, so
 * only tasks reaches the constructed object.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TasksResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TasksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tasks")

  /**
   * Asks for a parameterized List<ShiftTask> type, so each element goes through whatever adapter
   * Moshi resolves for ShiftTask.
   */
  private val listOfShiftTaskAdapter: JsonAdapter<List<ShiftTask>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShiftTask::class.java), emptySet(),
      "tasks")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TasksResponse").append(')')
    }

  /**
   * A null tasks value fails immediately, and an object lacking tasks fails after endObject. An
   * empty array yields an empty list.
   */
  override fun fromJson(reader: JsonReader): TasksResponse {
    var tasks: List<ShiftTask>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tasks = listOfShiftTaskAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks",
            "tasks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TasksResponse(
        tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TasksResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tasks")
    listOfShiftTaskAdapter.toJson(writer, value_.tasks)
    writer.endObject()
  }
}
