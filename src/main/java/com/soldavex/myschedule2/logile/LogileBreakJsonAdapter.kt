package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LogileBreakJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogileBreak>() {
  /**
   * The option indexes 0 to 7 follow this order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("breakId", "type",
      "breakMealName", "startTime", "endTime", "durationOffset", "durationMin", "paid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "breakId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "breakMealName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "paid")

  @Volatile
  private var constructorRef: Constructor<LogileBreak>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LogileBreak").append(')') }

  public override fun fromJson(reader: JsonReader): LogileBreak {
    var breakId: Int? = null
    var type: Int? = null
    var breakMealName: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var durationOffset: Int? = null
    var durationMin: Int? = null
    var paid: Boolean? = null
    // All bits start set, so every defaulted parameter counts as absent until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null Int field fails here, separately from the key
          // being absent.
          breakId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breakId", "breakId",
              reader)
        }
        1 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        // breakMealName has no default, so it needs no mask bit and stays null when absent.
        2 -> breakMealName = nullableStringAdapter.fromJson(reader)
        3 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          // Clearing bit 3 marks startTime as present even when the JSON value is null, so an
          // explicit null is kept instead of the default.
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          // Clearing bit 4 marks endTime as present, so an explicit null overrides its constructor
          // default.
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          durationOffset = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("durationOffset", "durationOffset", reader)
        }
        6 -> {
          durationMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationMin",
              "durationMin", reader)
        }
        7 -> {
          paid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only startTime and endTime have defaults; their bits are 3 and 4. 0xFFFFFFE7 means both were
    // cleared, so every default parameter was supplied.
    if (mask0 == 0xFFFFFFE7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return LogileBreak(
          breakId = breakId ?: throw Util.missingProperty("breakId", "breakId", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          breakMealName = breakMealName,
          startTime = startTime,
          endTime = endTime,
          durationOffset = durationOffset ?: throw Util.missingProperty("durationOffset",
              "durationOffset", reader),
          durationMin = durationMin ?: throw Util.missingProperty("durationMin", "durationMin",
              reader),
          paid = paid ?: throw Util.missingProperty("paid", "paid", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // This looks up the defaults constructor: the eight properties, then the Int mask, then the
      // marker. Set bits in the mask make it use the default for that position.
      constructorRef = LogileBreak::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Concurrent first calls may each look the constructor up; any of the results works, and
      // @Volatile publishes the cached one.
      this.constructorRef = constructorRef
    }
    // Required fields are checked here too, so a missing key fails with a missingProperty error
    // before the reflective call.
    return constructorRef!!.newInstance(
          breakId ?: throw Util.missingProperty("breakId", "breakId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          breakMealName,
          startTime,
          endTime,
          durationOffset ?: throw Util.missingProperty("durationOffset", "durationOffset", reader),
          durationMin ?: throw Util.missingProperty("durationMin", "durationMin", reader),
          paid ?: throw Util.missingProperty("paid", "paid", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
  }

  public override fun toJson(writer: JsonWriter, value_: LogileBreak?) {
    if (value_ == null) {
      // Nullable values must go through nullSafe(); this adapter writes only non-null breaks.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("breakId")
    intAdapter.toJson(writer, value_.breakId)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("breakMealName")
    nullableStringAdapter.toJson(writer, value_.breakMealName)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("durationOffset")
    intAdapter.toJson(writer, value_.durationOffset)
    writer.name("durationMin")
    intAdapter.toJson(writer, value_.durationMin)
    writer.name("paid")
    booleanAdapter.toJson(writer, value_.paid)
    writer.endObject()
  }
}
