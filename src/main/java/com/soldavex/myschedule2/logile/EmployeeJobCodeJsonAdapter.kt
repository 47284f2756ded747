/*
 * Converts between JSON objects and EmployeeJobCode values using Moshi. fromJson reads each key
 * through a fixed name table and keeps the values in local nullable variables. It then builds the
 * object with the primary constructor, or, when lastModified was absent, with a default-argument
 * constructor that it finds by reflection and caches in constructorRef. toJson writes all eleven
 * keys in a fixed order. The typed adapters come from the Moshi instance once, at construction,
 * and both directions share them.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeeJobCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmployeeJobCode>() {
  /**
   * Positions in this table are the indexes that selectName returns in fromJson, so reordering
   * names here means renumbering the when branches. A key not in the table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "orgId", "orgCode", "orgName", "jobCodeId", "jobCode", "jobCodeName", "primary",
      "startDate", "endDate", "lastModified")

  /**
   * One String adapter is shared by all seven required string properties, in both fromJson and
   * toJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "jobCodeId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "primary")

  /**
   * Reads and writes endDate and lastModified, the only two properties allowed to hold JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "endDate")

  /**
   * Lazily cached default-argument constructor, volatile so that a value stored by one thread is
   * visible to others. Concurrent first calls may each do the lookup and overwrite the field.
   */
  @Volatile
  private var constructorRef: Constructor<EmployeeJobCode>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("EmployeeJobCode").append(')') }

  @Suppress("SyntheticAccessor")
  override fun fromJson(reader: JsonReader): EmployeeJobCode {
    var id: String? = null
    var orgId: String? = null
    var orgCode: String? = null
    var orgName: String? = null
    var jobCodeId: Int? = null
    var jobCode: String? = null
    var jobCodeName: String? = null
    var primary: Boolean? = null
    var startDate: String? = null
    var endDate: String? = null
    var lastModified: String? = null
    // Bitmask for the default-argument constructor. Every bit starts set, and only bit 10, for
    // lastModified, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys and their values are discarded, so extra fields in the input do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that appears twice keeps its last value. A JSON null here fails at once, while
          // an absent key fails only after the object ends, through missingProperty.
          id = this.stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          orgId = this.stringAdapter.fromJson(reader)
          if (orgId == null) {
            throw Util.unexpectedNull("orgId", "orgId", reader)
          }
        }
        2 -> {
          orgCode = this.stringAdapter.fromJson(reader)
          if (orgCode == null) {
            throw Util.unexpectedNull("orgCode", "orgCode", reader)
          }
        }
        3 -> {
          orgName = this.stringAdapter.fromJson(reader)
          if (orgName == null) {
            throw Util.unexpectedNull("orgName", "orgName", reader)
          }
        }
        4 -> {
          jobCodeId = this.intAdapter.fromJson(reader)
          if (jobCodeId == null) {
            throw Util.unexpectedNull("jobCodeId", "jobCodeId", reader)
          }
        }
        5 -> {
          jobCode = this.stringAdapter.fromJson(reader)
          if (jobCode == null) {
            throw Util.unexpectedNull("jobCode", "jobCode", reader)
          }
        }
        6 -> {
          jobCodeName = this.stringAdapter.fromJson(reader)
          if (jobCodeName == null) {
            throw Util.unexpectedNull("jobCodeName", "jobCodeName", reader)
          }
        }
        7 -> {
          primary = this.booleanAdapter.fromJson(reader)
          if (primary == null) {
            throw Util.unexpectedNull("primary", "primary", reader)
          }
        }
        8 -> {
          startDate = this.stringAdapter.fromJson(reader)
          if (startDate == null) {
            throw Util.unexpectedNull("startDate", "startDate", reader)
          }
        }
        9 -> {
          // endDate may be null or missing. Either way it stays null, and its mask bit is left
          // unchanged.
          endDate = this.nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          lastModified = this.nullableStringAdapter.fromJson(reader)
          // Clear the default bit for lastModified once it was read
          mask0 = mask0 and (1 shl 10).inv()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used
    if (mask0 == 0xfffffbff.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EmployeeJobCode(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
        orgCode = orgCode ?: throw Util.missingProperty("orgCode", "orgCode", reader),
        orgName = orgName ?: throw Util.missingProperty("orgName", "orgName", reader),
        jobCodeId = jobCodeId ?: throw Util.missingProperty("jobCodeId", "jobCodeId", reader),
        jobCode = jobCode ?: throw Util.missingProperty("jobCode", "jobCode", reader),
        jobCodeName = jobCodeName ?: throw Util.missingProperty("jobCodeName", "jobCodeName", reader),
        primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate,
        lastModified = lastModified
      )
    }

    // Reached only when lastModified was absent. The lookup's parameter list is the eleven
    // property types followed by the int mask and the marker type, which is the shape Kotlin gives
    // a constructor with default arguments.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<EmployeeJobCode> = this.constructorRef ?:
        EmployeeJobCode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Required properties are still checked here, so a missing id throws before the constructor
    // runs. mask0 keeps bit 10 set, which tells the constructor to use its default for
    // lastModified, and the marker argument is passed as null.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
        orgCode ?: throw Util.missingProperty("orgCode", "orgCode", reader),
        orgName ?: throw Util.missingProperty("orgName", "orgName", reader),
        jobCodeId ?: throw Util.missingProperty("jobCodeId", "jobCodeId", reader),
        jobCode ?: throw Util.missingProperty("jobCode", "jobCode", reader),
        jobCodeName ?: throw Util.missingProperty("jobCodeName", "jobCodeName", reader),
        primary ?: throw Util.missingProperty("primary", "primary", reader),
        startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate,
        lastModified,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  @Suppress("SyntheticAccessor")
  override fun toJson(writer: JsonWriter, `value_`: EmployeeJobCode?) {
    // This adapter rejects a null value. Callers that need null output wrap it with nullSafe.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, in the same order as the options table. A null endDate or lastModified
    // goes through the nullable adapter and appears as JSON null when the writer serializes nulls.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, `value_`.id)
    writer.name("orgId")
    this.stringAdapter.toJson(writer, `value_`.orgId)
    writer.name("orgCode")
    this.stringAdapter.toJson(writer, `value_`.orgCode)
    writer.name("orgName")
    this.stringAdapter.toJson(writer, `value_`.orgName)
    writer.name("jobCodeId")
    this.intAdapter.toJson(writer, `value_`.jobCodeId)
    writer.name("jobCode")
    this.stringAdapter.toJson(writer, `value_`.jobCode)
    writer.name("jobCodeName")
    this.stringAdapter.toJson(writer, `value_`.jobCodeName)
    writer.name("primary")
    this.booleanAdapter.toJson(writer, `value_`.primary)
    writer.name("startDate")
    this.stringAdapter.toJson(writer, `value_`.startDate)
    writer.name("endDate")
    this.nullableStringAdapter.toJson(writer, `value_`.endDate)
    writer.name("lastModified")
    this.nullableStringAdapter.toJson(writer, `value_`.lastModified)
    writer.endObject()
  }
}
