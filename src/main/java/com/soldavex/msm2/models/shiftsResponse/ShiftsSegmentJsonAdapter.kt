/*
 * Converts ShiftsSegment objects to and from JSON objects with Moshi, handing each property to an
 * adapter for its type that is fetched from the Moshi instance once, at construction. fromJson
 * accepts keys in any order and matches each key against a fixed name table, whose positions pick
 * the when branch. It gathers the values into locals and then builds the segment. It uses the
 * primary constructor when originalDurationMinutes was present. Otherwise it uses Kotlin's
 * synthetic defaults constructor, found by reflection and cached in a volatile field. toJson
 * writes every property back under the same JSON names. Ten properties are required: an explicit
 * null or a missing key for any of them throws an error built by Moshi's Util helpers.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShiftsSegmentJsonAdapter(moshi: Moshi) : JsonAdapter<ShiftsSegment>() {

  /**
   * Each name's position here is the index that selectName returns, so this order and the when
   * branches in fromJson must change together. The JSON key "uniqueSegmentId" fills id and
   * "removed" fills isRemoved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uniqueSegmentId", "weekInd",
      "unitSkey", "unitId", "taskId", "taskName", "shiftSeqNo", "staffGroupId", "staffGroupName",
      "storeId", "storeName", "personId", "genShiftId", "iterationType", "activityType",
      "startTime", "actualStartTime", "endTime", "actualEndTime", "duration", "removed",
      "originalDurationMinutes")

  /**
   * Non-null String adapter shared by id, staffGroupId, staffGroupName and storeId; fromJson
   * performs their null checks.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "id")

  /**
   * Boxed Int adapter that lets JSON null through, used for weekInd, unitSkey, shiftSeqNo,
   * iterationType, actualStartTime and actualEndTime.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      kotlin.collections.emptySet(), "weekInd")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "unitId")

  /**
   * Adapter for the primitive Int type, used for the required numbers taskId, startTime, endTime
   * and originalDurationMinutes.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "taskId")

  /**
   * Boxed Double adapter allowing null, shared by personId and genShiftId.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      kotlin.collections.emptySet(), "personId")

  /**
   * Required enum property; its adapter comes from Moshi, so how ActivityType values are named in
   * JSON is decided there.
   */
  private val activityTypeAdapter: JsonAdapter<ActivityType> = moshi.adapter(ActivityType::class.java,
      kotlin.collections.emptySet(), "activityType")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      kotlin.collections.emptySet(), "duration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      kotlin.collections.emptySet(), "isRemoved")

  @Volatile
  private var constructorRef: Constructor<ShiftsSegment>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ShiftsSegment)"

  /**
   * Each branch only reassigns its local, so a key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ShiftsSegment {
    // Bit mask of constructor parameters that still need their default. It starts as all ones, and
    // only bit 21, for originalDurationMinutes, is ever cleared.
    var mask0 = -1
    var id: String? = null
    var weekInd: Int? = null
    var unitSkey: Int? = null
    var unitId: String? = null
    var taskId: Int? = null
    var taskName: String? = null
    var shiftSeqNo: Int? = null
    var staffGroupId: String? = null
    var staffGroupName: String? = null
    var storeId: String? = null
    var storeName: String? = null
    var personId: Double? = null
    var genShiftId: Double? = null
    var iterationType: Int? = null
    var activityType: ActivityType? = null
    var startTime: Int? = null
    var actualStartTime: Int? = null
    var endTime: Int? = null
    var actualEndTime: Int? = null
    var duration: Double? = null
    var isRemoved: Boolean? = null
    // Primitive local with a placeholder 0; mask0, not this value, decides whether it is used.
    var originalDurationMinutes: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key with the prepared options table and returns its position,
      // or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required key fails here at once, while an absent key is
          // caught only after the object ends, through missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "uniqueSegmentId", reader)
          }
        }

        1 -> weekInd = nullableIntAdapter.fromJson(reader)

        2 -> unitSkey = nullableIntAdapter.fromJson(reader)

        3 -> unitId = nullableStringAdapter.fromJson(reader)

        4 -> {
          taskId = intAdapter.fromJson(reader)
          if (taskId == null) {
            throw Util.unexpectedNull("taskId", "taskId", reader)
          }
        }

        5 -> taskName = nullableStringAdapter.fromJson(reader)

        6 -> shiftSeqNo = nullableIntAdapter.fromJson(reader)

        7 -> {
          staffGroupId = stringAdapter.fromJson(reader)
          if (staffGroupId == null) {
            throw Util.unexpectedNull("staffGroupId", "staffGroupId", reader)
          }
        }

        8 -> {
          staffGroupName = stringAdapter.fromJson(reader)
          if (staffGroupName == null) {
            throw Util.unexpectedNull("staffGroupName", "staffGroupName", reader)
          }
        }

        9 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "storeId", reader)
          }
        }

        10 -> storeName = nullableStringAdapter.fromJson(reader)

        11 -> personId = nullableDoubleAdapter.fromJson(reader)

        12 -> genShiftId = nullableDoubleAdapter.fromJson(reader)

        13 -> iterationType = nullableIntAdapter.fromJson(reader)

        14 -> {
          activityType = activityTypeAdapter.fromJson(reader)
          if (activityType == null) {
            throw Util.unexpectedNull("activityType", "activityType", reader)
          }
        }

        15 -> {
          startTime = intAdapter.fromJson(reader)
          if (startTime == null) {
            throw Util.unexpectedNull("startTime", "startTime", reader)
          }
        }

        16 -> actualStartTime = nullableIntAdapter.fromJson(reader)

        17 -> {
          endTime = intAdapter.fromJson(reader)
          if (endTime == null) {
            throw Util.unexpectedNull("endTime", "endTime", reader)
          }
        }

        18 -> actualEndTime = nullableIntAdapter.fromJson(reader)

        19 -> {
          duration = doubleAdapter.fromJson(reader)
          if (duration == null) {
            throw Util.unexpectedNull("duration", "duration", reader)
          }
        }

        20 -> {
          isRemoved = booleanAdapter.fromJson(reader)
          if (isRemoved == null) {
            throw Util.unexpectedNull("isRemoved", "removed", reader)
          }
        }

        21 -> {
          originalDurationMinutes = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("originalDurationMinutes", "originalDurationMinutes", reader)
          // -2097153 is the complement of 1 shl 21, so this clears only bit 21 to record that
          // originalDurationMinutes was read; for example, -1 and -2097153 gives -2097153.
          mask0 = mask0 and -2097153
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals this value only when originalDurationMinutes appeared, and then the primary
    // constructor is called directly, without reflection.
    if (mask0 == -2097153) {
      // All parameters with primitive types are present.
      @Suppress("KotlinConstantConditions")
      return ShiftsSegment(
          id = id ?: throw Util.missingProperty("id", "uniqueSegmentId", reader),
          weekInd = weekInd,
          unitSkey = unitSkey,
          unitId = unitId,
          taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
          taskName = taskName,
          shiftSeqNo = shiftSeqNo,
          staffGroupId = staffGroupId ?: throw Util.missingProperty("staffGroupId", "staffGroupId",
              reader),
          staffGroupName = staffGroupName ?: throw Util.missingProperty("staffGroupName",
              "staffGroupName", reader),
          storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          storeName = storeName,
          personId = personId,
          genShiftId = genShiftId,
          iterationType = iterationType,
          activityType = activityType ?: throw Util.missingProperty("activityType", "activityType",
              reader),
          startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          actualStartTime = actualStartTime,
          endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
          actualEndTime = actualEndTime,
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          isRemoved = isRemoved ?: throw Util.missingProperty("isRemoved", "removed", reader),
          originalDurationMinutes = originalDurationMinutes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ShiftsSegment::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          Int::class.javaObjectType,
          ActivityType::class.java,
          Int::class.java,
          Int::class.javaObjectType,
          Int::class.java,
          Int::class.javaObjectType,
          Double::class.java,
          Boolean::class.java,
          Int::class.java,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stored only after a successful lookup. getDeclaredConstructor throws
            // NoSuchMethodException if the type list above stops matching ShiftsSegment's
            // parameters: primitive classes for non-null numbers and Booleans, boxed classes for
            // nullable ones, then the mask Int and the marker.
            this.constructorRef = it
          }
      // Passes the read values plus mask0. With bit 21 still set, the synthetic constructor
      // ignores the 0 given for originalDurationMinutes and applies ShiftsSegment's default. The
      // trailing null fills the marker slot, and required properties still throw missingProperty
      // if absent.
      val instance = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "uniqueSegmentId", reader),
          weekInd,
          unitSkey,
          unitId,
          taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
          taskName,
          shiftSeqNo,
          staffGroupId ?: throw Util.missingProperty("staffGroupId", "staffGroupId", reader),
          staffGroupName ?: throw Util.missingProperty("staffGroupName", "staffGroupName",
              reader),
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          storeName,
          personId,
          genShiftId,
          iterationType,
          activityType ?: throw Util.missingProperty("activityType", "activityType", reader),
          startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          actualStartTime,
          endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
          actualEndTime,
          duration ?: throw Util.missingProperty("duration", "duration", reader),
          isRemoved ?: throw Util.missingProperty("isRemoved", "removed", reader),
          originalDurationMinutes,
          mask0,
          null
      )
      return instance
    }
  }

  /**
   * Writes all 22 keys in the options order, so output read back by fromJson takes the direct
   * constructor path because originalDurationMinutes is always present.
   */
  override fun toJson(writer: JsonWriter, value_: ShiftsSegment?) {
    // A null value throws instead of writing JSON null, so callers that need nullable values must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Property id is written under "uniqueSegmentId", the same key that fromJson reads.
    writer.name("uniqueSegmentId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("weekInd")
    nullableIntAdapter.toJson(writer, value_.weekInd)
    writer.name("unitSkey")
    nullableIntAdapter.toJson(writer, value_.unitSkey)
    writer.name("unitId")
    nullableStringAdapter.toJson(writer, value_.unitId)
    writer.name("taskId")
    intAdapter.toJson(writer, value_.taskId)
    writer.name("taskName")
    nullableStringAdapter.toJson(writer, value_.taskName)
    writer.name("shiftSeqNo")
    nullableIntAdapter.toJson(writer, value_.shiftSeqNo)
    writer.name("staffGroupId")
    stringAdapter.toJson(writer, value_.staffGroupId)
    writer.name("staffGroupName")
    stringAdapter.toJson(writer, value_.staffGroupName)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("storeName")
    nullableStringAdapter.toJson(writer, value_.storeName)
    writer.name("personId")
    nullableDoubleAdapter.toJson(writer, value_.personId)
    writer.name("genShiftId")
    nullableDoubleAdapter.toJson(writer, value_.genShiftId)
    writer.name("iterationType")
    nullableIntAdapter.toJson(writer, value_.iterationType)
    writer.name("activityType")
    activityTypeAdapter.toJson(writer, value_.activityType)
    writer.name("startTime")
    intAdapter.toJson(writer, value_.startTime)
    writer.name("actualStartTime")
    nullableIntAdapter.toJson(writer, value_.actualStartTime)
    writer.name("endTime")
    intAdapter.toJson(writer, value_.endTime)
    writer.name("actualEndTime")
    nullableIntAdapter.toJson(writer, value_.actualEndTime)
    writer.name("duration")
    doubleAdapter.toJson(writer, value_.duration)
    // isRemoved goes out as "removed", the name fromJson expects at index 20.
    writer.name("removed")
    booleanAdapter.toJson(writer, value_.isRemoved)
    writer.name("originalDurationMinutes")
    intAdapter.toJson(writer, value_.originalDurationMinutes)
    writer.endObject()
  }
}
