/*
 * Converts IndivEjcList objects to and from JSON objects with Moshi. Reading walks the object's
 * keys once and matches each key against a fixed name table. Each value is stored in a local, and
 * a bitmask records which of four defaulted parameters arrived. After the object closes, required
 * values are checked. The object is then built directly when every defaulted parameter was
 * present, or otherwise through a cached reflective constructor that fills in the missing
 * defaults. Writing emits all nineteen keys in the same fixed order.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance only to look up the value adapters once at construction; apart from the
 * constructor cache, the adapter keeps no state between calls.
 */
class IndivEjcListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IndivEjcList>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * depend on this order; inserting a name in the middle would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("indivScheduleId", "indivEjcId",
      "scheduleDayCalId", "startTime", "endTime", "startOffset", "endOffset", "subDeptId",
      "subDeptName", "chargeStoreNumber", "chargeDeptNumber", "chargeDeptName", "isEmptyShift",
      "taskId", "taskName", "jobCodeId", "jobCodeName", "payTypeId", "payTypeName")

  /**
   * Shared by every non-null Int property, not just indivScheduleId; the property name passed here
   * only labels the lookup, not the key being read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "indivScheduleId")

  /**
   * Serves startTime, endTime, the sub-department and charge fields, and taskName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEmptyShift")

  /**
   * The boxed Int type lets a JSON null come back as null; this adapter is used for taskId and
   * jobCodeId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "taskId")

  /**
   * The non-null String adapter for jobCodeName and payTypeName, whose null results are rejected
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jobCodeName")

  /**
   * Caches the reflective defaults constructor; it is volatile so a value set by one thread is
   * seen by others, and two racing threads at worst both perform the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<IndivEjcList>? = null

  /**
   * The capacity of 34 matches the finished label exactly: a 21-character prefix, the 12-character
   * class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("IndivEjcList").append(')')
    }

  /**
   * Reads one JSON object. Unknown keys are skipped. It throws on a null for a non-null property
   * and on a missing required property.
   */
  override fun fromJson(reader: JsonReader): IndivEjcList {
    var indivScheduleId: Int? = null
    var indivEjcId: Int? = null
    var scheduleDayCalId: Int? = null
    var startTime: String? = null
    var endTime: String? = null
    var startOffset: Int? = null
    var endOffset: Int? = null
    var subDeptId: Int? = null
    var subDeptName: String? = null
    var chargeStoreNumber: String? = null
    var chargeDeptNumber: String? = null
    var chargeDeptName: String? = null
    var isEmptyShift: Boolean? = null
    var taskId: Int? = null
    var taskName: String? = null
    var jobCodeId: Int? = null
    var jobCodeName: String? = null
    var payTypeId: Int? = null
    var payTypeName: String? = null
    // Starts with every bit set. Bit i is cleared when constructor parameter i is read, but only
    // for the four defaulted parameters: startTime (bit 3), endTime (4), taskId (13) and jobCodeId
    // (15).
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the object is read each time, so its last value wins.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null Int is rejected here at once, before the rest of the object
          // is read; an absent key is only caught after endObject.
          indivScheduleId = intAdapter.fromJson(reader)
          if (indivScheduleId == null) {
              throw Util.unexpectedNull("indivScheduleId", "indivScheduleId", reader)
          }
        }
        1 -> {
          indivEjcId = intAdapter.fromJson(reader)
          if (indivEjcId == null) {
              throw Util.unexpectedNull("indivEjcId", "indivEjcId", reader)
          }
        }
        2 -> {
          scheduleDayCalId = intAdapter.fromJson(reader)
          if (scheduleDayCalId == null) {
              throw Util.unexpectedNull("scheduleDayCalId", "scheduleDayCalId", reader)
          }
        }
        3 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          // Clearing bit 3 records that the key was present even when its value is null, so an
          // explicit null overrides the default instead of being replaced by it.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          startOffset = intAdapter.fromJson(reader)
          if (startOffset == null) {
              throw Util.unexpectedNull("startOffset", "startOffset", reader)
          }
        }
        6 -> {
          endOffset = intAdapter.fromJson(reader)
          if (endOffset == null) {
              throw Util.unexpectedNull("endOffset", "endOffset", reader)
          }
        }
        7 -> {
          subDeptId = intAdapter.fromJson(reader)
          if (subDeptId == null) {
              throw Util.unexpectedNull("subDeptId", "subDeptId", reader)
          }
        }
        8 -> {
          // Nullable fields without a default get no mask bit: if absent, they are passed to the
          // constructor as null.
          subDeptName = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          chargeStoreNumber = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          chargeDeptNumber = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          chargeDeptName = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          isEmptyShift = booleanAdapter.fromJson(reader)
          if (isEmptyShift == null) {
              throw Util.unexpectedNull("isEmptyShift", "isEmptyShift", reader)
          }
        }
        13 -> {
          taskId = nullableIntAdapter.fromJson(reader)
          // 0xffffdfff clears bit 13 (0x2000), the position of taskId among the constructor
          // parameters.
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          taskName = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          jobCodeId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          // jobCodeName uses the non-null adapter although jobCodeId beside it is nullable, so a
          // null here fails while a null jobCodeId is accepted.
          jobCodeName = stringAdapter.fromJson(reader)
          if (jobCodeName == null) {
              throw Util.unexpectedNull("jobCodeName", "jobCodeName", reader)
          }
        }
        17 -> {
          payTypeId = intAdapter.fromJson(reader)
          if (payTypeId == null) {
              throw Util.unexpectedNull("payTypeId", "payTypeId", reader)
          }
        }
        18 -> {
          payTypeName = stringAdapter.fromJson(reader)
          if (payTypeName == null) {
              throw Util.unexpectedNull("payTypeName", "payTypeName", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    // Required properties are checked only after the closing brace is consumed, so a
    // missing-property error reports the reader's position at the end of the object.
    reader.endObject()
    // 0xffff5fe7 is -1 with bits 3, 4, 13 and 15 cleared, so equality means all four defaulted
    // keys were present and the plain constructor can be called. For example, an object lacking
    // taskId leaves bit 13 set, giving 0xffff7fe7, which takes the reflective path.
    if (mask == 0xffff5fe7.toInt()) {
      // All parameters with defaults are present
      return IndivEjcList(
          indivScheduleId = indivScheduleId ?: throw Util.missingProperty("indivScheduleId",
              "indivScheduleId", reader),
          indivEjcId = indivEjcId ?: throw Util.missingProperty("indivEjcId", "indivEjcId",
              reader),
          scheduleDayCalId = scheduleDayCalId ?: throw
              Util.missingProperty("scheduleDayCalId", "scheduleDayCalId", reader),
          startTime = startTime,
          endTime = endTime,
          startOffset = startOffset ?: throw Util.missingProperty("startOffset", "startOffset",
              reader),
          endOffset = endOffset ?: throw Util.missingProperty("endOffset", "endOffset", reader),
          subDeptId = subDeptId ?: throw Util.missingProperty("subDeptId", "subDeptId", reader),
          subDeptName = subDeptName,
          chargeStoreNumber = chargeStoreNumber,
          chargeDeptNumber = chargeDeptNumber,
          chargeDeptName = chargeDeptName,
          isEmptyShift = isEmptyShift ?: throw Util.missingProperty("isEmptyShift", "isEmptyShift",
              reader),
          taskId = taskId,
          taskName = taskName,
          jobCodeId = jobCodeId,
          jobCodeName = jobCodeName ?: throw Util.missingProperty("jobCodeName", "jobCodeName",
              reader),
          payTypeId = payTypeId ?: throw Util.missingProperty("payTypeId", "payTypeId", reader),
          payTypeName = payTypeName ?: throw Util.missingProperty("payTypeName", "payTypeName",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IndivEjcList> =
          this.constructorRef ?:
          IndivEjcList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor found on the first reflective read, so later reads skip
            // getDeclaredConstructor.
            this.constructorRef = it
          }
      // Arguments follow parameter order, then the mask, whose still-set bits tell the constructor
      // which defaults to apply, then null for the marker slot. Reflection unboxes the Int and
      // Boolean values into the primitive parameters.
      return localConstructor.newInstance(
          indivScheduleId ?: throw Util.missingProperty("indivScheduleId", "indivScheduleId",
              reader),
          indivEjcId ?: throw Util.missingProperty("indivEjcId", "indivEjcId", reader),
          scheduleDayCalId ?: throw Util.missingProperty("scheduleDayCalId", "scheduleDayCalId",
              reader),
          startTime,
          endTime,
          startOffset ?: throw Util.missingProperty("startOffset", "startOffset", reader),
          endOffset ?: throw Util.missingProperty("endOffset", "endOffset", reader),
          subDeptId ?: throw Util.missingProperty("subDeptId", "subDeptId", reader),
          subDeptName,
          chargeStoreNumber,
          chargeDeptNumber,
          chargeDeptName,
          isEmptyShift ?: throw Util.missingProperty("isEmptyShift", "isEmptyShift", reader),
          taskId,
          taskName,
          jobCodeId,
          jobCodeName ?: throw Util.missingProperty("jobCodeName", "jobCodeName", reader),
          payTypeId ?: throw Util.missingProperty("payTypeId", "payTypeId", reader),
          payTypeName ?: throw Util.missingProperty("payTypeName", "payTypeName", reader),
          mask,
          null
      )
    }
  }

  /**
   * Writes every property in the same order as options; passing a null object throws instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: IndivEjcList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("indivScheduleId")
    intAdapter.toJson(writer, value_.indivScheduleId)
    writer.name("indivEjcId")
    intAdapter.toJson(writer, value_.indivEjcId)
    writer.name("scheduleDayCalId")
    intAdapter.toJson(writer, value_.scheduleDayCalId)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("startOffset")
    intAdapter.toJson(writer, value_.startOffset)
    writer.name("endOffset")
    intAdapter.toJson(writer, value_.endOffset)
    writer.name("subDeptId")
    intAdapter.toJson(writer, value_.subDeptId)
    writer.name("subDeptName")
    nullableStringAdapter.toJson(writer, value_.subDeptName)
    writer.name("chargeStoreNumber")
    nullableStringAdapter.toJson(writer, value_.chargeStoreNumber)
    writer.name("chargeDeptNumber")
    nullableStringAdapter.toJson(writer, value_.chargeDeptNumber)
    writer.name("chargeDeptName")
    nullableStringAdapter.toJson(writer, value_.chargeDeptName)
    writer.name("isEmptyShift")
    booleanAdapter.toJson(writer, value_.isEmptyShift)
    writer.name("taskId")
    // taskId and jobCodeId go through the nullable Int adapter, matching how they are read.
    nullableIntAdapter.toJson(writer, value_.taskId)
    writer.name("taskName")
    nullableStringAdapter.toJson(writer, value_.taskName)
    writer.name("jobCodeId")
    nullableIntAdapter.toJson(writer, value_.jobCodeId)
    writer.name("jobCodeName")
    stringAdapter.toJson(writer, value_.jobCodeName)
    writer.name("payTypeId")
    intAdapter.toJson(writer, value_.payTypeId)
    writer.name("payTypeName")
    stringAdapter.toJson(writer, value_.payTypeName)
    writer.endObject()
  }
}
