/*
 * Converts GigRequest to and from JSON with Moshi. fromJson gathers each key into a nullable local
 * and clears one bit of mask0 for each defaulted parameter that appears. After the object closes,
 * the mask decides between calling the constructor directly and calling Kotlin's defaults
 * constructor through reflection, so that omitted optional fields take their declared defaults.
 * Required fields throw when they are absent or JSON null. toJson writes all seven keys in
 * constructor order.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GigRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GigRequest>() {
  /**
   * The indices 0 to 6 that selectName returns follow this key order, which matches the
   * constructor parameter positions. That is why bits 2, 3 and 4 of mask0 line up with endDate,
   * reasonCodeId and freeTextReason.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("employeeId", "startDate",
      "endDate", "reasonCodeId", "freeTextReason", "gigToDeptIdList", "isClearData")

  /**
   * This adapter serves employeeId, startDate and freeTextReason, and freeTextReason is non-null
   * even though it has a default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "employeeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endDate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reasonCodeId")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "gigToDeptIdList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isClearData")

  @Volatile
  private var constructorRef: Constructor<GigRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GigRequest)"

  override fun fromJson(reader: JsonReader): GigRequest {
    var employeeId: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var reasonCodeId: Int? = null
    var freeTextReason: String? = null
    var gigToDeptIdList: List<Int>? = null
    var isClearData: Boolean? = null
    // All 32 bits start set, which means every parameter uses its default. Cases 2 to 4 clear the
    // bit at their parameter index when that key is read, even when endDate or reasonCodeId is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> employeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId",
            "employeeId", reader)
        1 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        2 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          reasonCodeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          freeTextReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeTextReason",
              "freeTextReason", reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> gigToDeptIdList = listOfIntAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gigToDeptIdList", "gigToDeptIdList", reader)
        6 -> isClearData = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClearData",
            "isClearData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared (4 + 8 + 0x10 = 0x1c), so this holds only when
    // all three defaulted keys were present. freeTextReason is then non-null, because its bit is
    // cleared only after a non-null read.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GigRequest(
          employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
          startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
          endDate = endDate,
          reasonCodeId = reasonCodeId,
          freeTextReason = freeTextReason as String,
          gigToDeptIdList = gigToDeptIdList ?: throw Util.missingProperty("gigToDeptIdList", "gigToDeptIdList", reader),
          isClearData = isClearData ?: throw Util.missingProperty("isClearData", "isClearData", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<GigRequest> = this.constructorRef ?:
        GigRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaObjectType, String::class.java, List::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Example: a body with only employeeId, startDate, gigToDeptIdList and isClearData leaves
    // mask0 at -1. The defaults constructor then receives null, null and empty text for the three
    // optional fields. The trailing arguments are mask0 and null for the marker parameter.
    return localConstructor.newInstance(
        employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
        startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate,
        reasonCodeId,
        freeTextReason,
        gigToDeptIdList ?: throw Util.missingProperty("gigToDeptIdList", "gigToDeptIdList",
            reader),
        isClearData ?: throw Util.missingProperty("isClearData", "isClearData", reader),
        mask0,
        null
    )
  }

  /**
   * A null object throws instead of being written as JSON null, and nullable fields are still
   * passed to their adapters with the key already named.
   */
  override fun toJson(writer: JsonWriter, value_: GigRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("employeeId")
    stringAdapter.toJson(writer, value_.employeeId)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("reasonCodeId")
    nullableIntAdapter.toJson(writer, value_.reasonCodeId)
    writer.name("freeTextReason")
    stringAdapter.toJson(writer, value_.freeTextReason)
    writer.name("gigToDeptIdList")
    listOfIntAdapter.toJson(writer, value_.gigToDeptIdList)
    writer.name("isClearData")
    booleanAdapter.toJson(writer, value_.isClearData)
    writer.endObject()
  }
}
