/*
 * Converts PostShiftResponse to and from JSON with Moshi. fromJson reads the object once and
 * matches each name by its index in options. It decodes each value with a shared delegate adapter
 * and clears a bit in mask0 for each defaulted property it sees. The final mask decides whether
 * fromJson calls the constructor directly or calls the defaults constructor by reflection, which
 * it caches in constructorRef. toJson writes the same ten names in the same order.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostShiftResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostShiftResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches of the
   * when in fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId",
      "employeeId", "firstName", "lastName", "requestSource", "requestType", "requestStatusId",
      "requestStatus", "reasonCodeName", "freeTextReason")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "requestId")

  /**
   * This non-null adapter is used only for employeeId, the one property without a default. A JSON
   * null for it fails at once.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "employeeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  @Volatile
  private var constructorRef: Constructor<PostShiftResponse>? = null

  override fun fromJson(reader: JsonReader): PostShiftResponse {
    // Each bit still set marks a parameter that was absent and takes its default
    var mask0 = -1
    var requestId: Int? = null
    var employeeId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var requestSource: Int? = null
    var recordType: String? = null
    var requestStatusId: Int? = null
    var requestStatus: String? = null
    var reasonCodeName: String? = null
    var comments: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requestId = nullableIntAdapter.fromJson(reader)
          // If a key repeats, the later value overwrites the earlier one, and clearing a bit that
          // is already clear changes nothing.
          mask0 = mask0 and 1.inv()
        }
        // An absent key leaves employeeId null, which is reported as missingProperty only when the
        // object is built. An explicit null fails here as unexpectedNull.
        1 -> employeeId = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
        2 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          requestSource = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          recordType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          requestStatusId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          requestStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          reasonCodeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          comments = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This value is the mask left when all nine defaulted properties were present: bits 0 and 2 to
    // 9 are clear, while bit 1 and bits 10 to 31 are set. For example, JSON holding only
    // employeeId and requestId leaves 0xfffffffe, so the reflective branch runs.
    if (mask0 == 0xfffffc02.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostShiftResponse(
          requestId = requestId,
          employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
          firstName = firstName,
          lastName = lastName,
          requestSource = requestSource,
          recordType = recordType,
          requestStatusId = requestStatusId,
          requestStatus = requestStatus,
          reasonCodeName = reasonCodeName,
          comments = comments
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PostShiftResponse> = this.constructorRef ?:
          PostShiftResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        // Later calls skip getDeclaredConstructor. Two threads racing here may each look up the
        // constructor before one of them stores it.
        this@PostShiftResponseJsonAdapter.constructorRef = this
      }
      // The mask tells the constructor which parameters to replace with their defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          requestId,
          employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
          firstName,
          lastName,
          requestSource,
          recordType,
          requestStatusId,
          requestStatus,
          reasonCodeName,
          comments,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PostShiftResponse?) {
    // Null values are refused here; wrapping the adapter with nullSafe() makes it write a JSON
    // null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null ones, and the writer keeps or drops a null field
    // according to its serializeNulls setting.
    writer.beginObject()
    writer.name("requestId")
    nullableIntAdapter.toJson(writer, value.requestId)
    writer.name("employeeId")
    stringAdapter.toJson(writer, value.employeeId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("requestSource")
    nullableIntAdapter.toJson(writer, value.requestSource)
    writer.name("requestType")
    nullableStringAdapter.toJson(writer, value.recordType)
    writer.name("requestStatusId")
    nullableIntAdapter.toJson(writer, value.requestStatusId)
    writer.name("requestStatus")
    nullableStringAdapter.toJson(writer, value.requestStatus)
    writer.name("reasonCodeName")
    nullableStringAdapter.toJson(writer, value.reasonCodeName)
    writer.name("freeTextReason")
    nullableStringAdapter.toJson(writer, value.comments)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostShiftResponse)"
}
