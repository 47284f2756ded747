/*
 * Converts between JSON objects and EmployeeTask values using Moshi. fromJson matches each key
 * against a fixed name table, stores its value in a nullable local, and then builds the task. It
 * uses the plain constructor when lastModified was read. Otherwise it uses a reflective
 * constructor that takes a bitmask, which lets the class supply lastModified's default; that
 * constructor is looked up once and cached. Missing or null required fields raise a Moshi data
 * exception, and toJson writes all nine keys in a fixed order.
 */
package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EmployeeTaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmployeeTask>() {
  /**
   * selectName returns each key's position in this list, 0 for "id" through 8 for "lastModified",
   * and -1 for any other key, so the when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orgId", "orgCode",
      "orgName", "taskId", "taskName", "startDate", "endDate", "lastModified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This looks up the primitive int type, which matches the int slot for taskId in the reflective
   * constructor's signature.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "taskId")

  /**
   * This reads the same String type as stringAdapter but is declared nullable, so endDate and
   * lastModified may hold null when read and when written.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endDate")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. If two threads race,
   * each may look up an equivalent constructor and store it.
   */
  @Volatile
  private var constructorRef: Constructor<EmployeeTask>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EmployeeTask").append(')')
  }

  /**
   * Deserialize JSON data into EmployeeTask object
   */

  override fun fromJson(reader: JsonReader): EmployeeTask {
    // Each local stays null until its key is seen. If a key appears twice, the later value
    // overwrites the earlier one.
    var id: String? = null
    var orgId: String? = null
    var orgCode: String? = null
    var orgName: String? = null
    var taskId: Int? = null
    var taskName: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var lastModified: String? = null

    // Bit mask of the parameters with default values; a cleared bit means the value was read from the JSON
    var mask0 = -1

    // Begin the object
    reader.beginObject()
    // Loop over every remaining field of the current object
    while (reader.hasNext()) {
      // Keys may arrive in any order, since only the returned index decides which local is filled.
      when (reader.selectName(options)) {
        // Ignore any field it is unrecognized
        -1 -> {
          // Both calls are needed to discard the unknown key and its whole value, including any
          // nested object or array.
          reader.skipName()
          reader.skipValue()
        }
        // Parse each known field; required fields reject a null value
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          orgId =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "orgId", reader)
        }
        2 -> {
          orgCode =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgCode", "orgCode", reader)
        }
        3 -> {
          orgName =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgName", "orgName", reader)
        }
        4 -> {
          taskId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId", reader)
        }
        5 -> {
          taskName =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskName", "taskName", reader)
        }
        6 -> {
          startDate =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
        }
        7 -> {
          // endDate has no mask bit, so an absent key and an explicit null both end as null.
          endDate = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          // mask0 starts at -1, with all 32 bits set. ANDing it with 0xfffffeff clears bit 8, the
          // position of lastModified among the nine parameters. An explicit JSON null also clears
          // the bit, so null is passed instead of the default.
          lastModified = nullableStringAdapter.fromJson(reader)
          // lastModified has a default value; mark it as present
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    // reader with index is at the end (endObject case)
    reader.endObject()
    // If lastModified never appeared, mask0 is still -1, and the else branch lets the defaults
    // constructor fill lastModified in.
    if (mask0 == 0xfffffeff.toInt()) {
      // Every parameter with a default was present, so the primary constructor can be used
      @Suppress("UNCHECKED_CAST")
      return EmployeeTask(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
          orgCode = orgCode ?: throw Util.missingProperty("orgCode", "orgCode", reader),
          orgName = orgName ?: throw Util.missingProperty("orgName", "orgName", reader),
          taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
          taskName = taskName ?: throw Util.missingProperty("taskName", "taskName", reader),
          startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
          endDate = endDate,
          lastModified = lastModified,
      )
    } else {
      // Reflection
      val localConstructor: Constructor<EmployeeTask> = this.constructorRef ?:
          EmployeeTask::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // cache the defaults constructor
        this.constructorRef = it
      }
      // Throw exceptions if there are missing properties
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
          orgCode ?: throw Util.missingProperty("orgCode", "orgCode", reader),
          orgName ?: throw Util.missingProperty("orgName", "orgName", reader),
          taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
          taskName ?: throw Util.missingProperty("taskName", "taskName", reader),
          startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
          endDate,
          lastModified,
          mask0,
          null
      )
    }
  }

  /**
   * Serialize EmployeeTask object into JSON
   */
  override fun toJson(writer: JsonWriter, value_: EmployeeTask?) {
    // A null value is refused here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Begin writing JSON sequentially for each field
    writer.beginObject()
    // The keys are written with the same spelling as the options table, so fromJson can read this
    // output back.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("orgId")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("orgCode")
    stringAdapter.toJson(writer, value_.orgCode)
    writer.name("orgName")
    stringAdapter.toJson(writer, value_.orgName)
    writer.name("taskId")
    intAdapter.toJson(writer, value_.taskId)
    writer.name("taskName")
    stringAdapter.toJson(writer, value_.taskName)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    // Both optional fields are written even when null. A round trip therefore keeps lastModified
    // as null instead of falling back to its default.
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("lastModified")
    nullableStringAdapter.toJson(writer, value_.lastModified)
    writer.endObject()
  }
}
