/*
 * Converts EmployeeAdjustments objects to and from a flat JSON object with 28 named fields, using
 * Moshi. The name table and five value adapters are built once in the constructor. fromJson walks
 * the object key by key, keeps each known value in a local variable and builds the object only
 * after the closing brace. toJson writes the same 28 names in table order. When reading,
 * displayName, lastModified and chargeDepartment must be present and non-null; every other field
 * may be absent or null.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Keeps no mutable state after construction, so one instance can serve every read and write of
 * EmployeeAdjustments.
 */
internal class EmployeeAdjustmentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmployeeAdjustments>() {
  /**
   * Each name's position here is the index selectName returns in fromJson. Inserting or reordering
   * a name means renumbering every branch of the when; for example "week" is position 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("homeLocId", "homeLocName", "id",
      "employeeId", "firstName", "lastName", "displayName", "scheduleShiftId", "isActive",
      "isWeekly", "week", "day", "lastModified", "chargeStore", "chargeDepartment", "subDeptId",
      "subDeptName", "jobCodeId", "jobCode", "jobCodeName", "payTypeId", "payType", "isBackpay",
      "backpayWeek", "backpayDay", "amount", "cost", "otHourAmount")

  /**
   * Uses the boxed Integer type so the adapter can return null. This one instance is shared by all
   * five Int? fields, and the third argument names only the first field that uses it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "homeLocId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "homeLocName")

  /**
   * Reads the same String type as the nullable adapter but is declared non-null. The three
   * required fields read through it and still check its result for null themselves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isActive")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Capacity 41 is the exact length of the result: 20 for GeneratedJsonAdapter, 1 for each
   * parenthesis and 19 for EmployeeAdjustments.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EmployeeAdjustments").append(')')
  }

  /**
   * Every field starts as null, so after the loop null means the key was absent or explicitly
   * null. If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): EmployeeAdjustments {
    var homeLocId: Int? = null
    var homeLocName: String? = null
    var id: Int? = null
    var employeeId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var displayName: String? = null
    var scheduleShiftId: String? = null
    var isActive: Boolean? = null
    var isWeekly: Boolean? = null
    var week: String? = null
    var day: String? = null
    var lastModified: String? = null
    var chargeStore: String? = null
    var chargeDepartment: String? = null
    var subDeptId: Int? = null
    var subDeptName: String? = null
    var jobCodeId: Int? = null
    var jobCode: String? = null
    var jobCodeName: String? = null
    var payTypeId: Int? = null
    var payType: String? = null
    var isBackpay: Boolean? = null
    var backpayWeek: String? = null
    var backpayDay: String? = null
    var amount: Double? = null
    var cost: Double? = null
    var otHourAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key
      // that is not in the table.
      when (reader.selectName(options)) {
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown key together with its whole value, nested objects included, so extra
          // fields do not fail the read.
          reader.skipValue()
        }
        0 ->           homeLocId = nullableIntAdapter.fromJson(reader)
        1 ->           homeLocName = nullableStringAdapter.fromJson(reader)
        2 ->           id = nullableIntAdapter.fromJson(reader)
        3 ->           employeeId = nullableStringAdapter.fromJson(reader)
        4 ->           firstName = nullableStringAdapter.fromJson(reader)
        5 ->           lastName = nullableStringAdapter.fromJson(reader)
        // A required field given as JSON null fails at once with unexpectedNull. For
        // {"displayName": null}, the read stops here without reading the remaining keys.
        6 ->           displayName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("displayName", "displayName", reader)
        7 ->           scheduleShiftId = nullableStringAdapter.fromJson(reader)
        8 ->           isActive = nullableBooleanAdapter.fromJson(reader)
        9 ->           isWeekly = nullableBooleanAdapter.fromJson(reader)
        10 ->           week = nullableStringAdapter.fromJson(reader)
        11 ->           day = nullableStringAdapter.fromJson(reader)
        12 ->           lastModified = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lastModified", "lastModified", reader)
        13 ->           chargeStore = nullableStringAdapter.fromJson(reader)
        14 ->           chargeDepartment = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("chargeDepartment", "chargeDepartment", reader)
        15 ->           subDeptId = nullableIntAdapter.fromJson(reader)
        16 ->           subDeptName = nullableStringAdapter.fromJson(reader)
        17 ->           jobCodeId = nullableIntAdapter.fromJson(reader)
        18 ->           jobCode = nullableStringAdapter.fromJson(reader)
        19 ->           jobCodeName = nullableStringAdapter.fromJson(reader)
        20 ->           payTypeId = nullableIntAdapter.fromJson(reader)
        21 ->           payType = nullableStringAdapter.fromJson(reader)
        22 ->           isBackpay = nullableBooleanAdapter.fromJson(reader)
        23 ->           backpayWeek = nullableStringAdapter.fromJson(reader)
        24 ->           backpayDay = nullableStringAdapter.fromJson(reader)
        25 ->           amount = nullableDoubleAdapter.fromJson(reader)
        26 ->           cost = nullableDoubleAdapter.fromJson(reader)
        27 ->           otHourAmount = nullableDoubleAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace, so the reader sits after this object when the caller continues.
    reader.endObject()
    // Required fields that never appeared are only caught here. An object with displayName and
    // chargeDepartment but no lastModified key gets through the loop, then throws missingProperty
    // for lastModified during this call.
    return EmployeeAdjustments(
        homeLocId = homeLocId,
        homeLocName = homeLocName,
        id = id,
        employeeId = employeeId,
        firstName = firstName,
        lastName = lastName,
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
              reader),
        scheduleShiftId = scheduleShiftId,
        isActive = isActive,
        isWeekly = isWeekly,
        week = week,
        day = day,
        lastModified = lastModified ?: throw Util.missingProperty("lastModified", "lastModified",
              reader),
        chargeStore = chargeStore,
        chargeDepartment = chargeDepartment ?: throw Util.missingProperty("chargeDepartment",
              "chargeDepartment", reader),
        subDeptId = subDeptId,
        subDeptName = subDeptName,
        jobCodeId = jobCodeId,
        jobCode = jobCode,
        jobCodeName = jobCodeName,
        payTypeId = payTypeId,
        payType = payType,
        isBackpay = isBackpay,
        backpayWeek = backpayWeek,
        backpayDay = backpayDay,
        amount = amount,
        cost = cost,
        otHourAmount = otHourAmount
    )
  }

  /**
   * Writes all 28 names in the same order as options, and nullable adapters write JSON null for
   * null fields. Whether such a pair actually appears depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: EmployeeAdjustments?) {
    // Rejects a null top-level value instead of writing it as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("homeLocId")
    nullableIntAdapter.toJson(writer, value.homeLocId)
    writer.name("homeLocName")
    nullableStringAdapter.toJson(writer, value.homeLocName)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("employeeId")
    nullableStringAdapter.toJson(writer, value.employeeId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("scheduleShiftId")
    nullableStringAdapter.toJson(writer, value.scheduleShiftId)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value.isActive)
    writer.name("isWeekly")
    nullableBooleanAdapter.toJson(writer, value.isWeekly)
    writer.name("week")
    nullableStringAdapter.toJson(writer, value.week)
    writer.name("day")
    nullableStringAdapter.toJson(writer, value.day)
    writer.name("lastModified")
    stringAdapter.toJson(writer, value.lastModified)
    writer.name("chargeStore")
    nullableStringAdapter.toJson(writer, value.chargeStore)
    writer.name("chargeDepartment")
    stringAdapter.toJson(writer, value.chargeDepartment)
    writer.name("subDeptId")
    nullableIntAdapter.toJson(writer, value.subDeptId)
    writer.name("subDeptName")
    nullableStringAdapter.toJson(writer, value.subDeptName)
    writer.name("jobCodeId")
    nullableIntAdapter.toJson(writer, value.jobCodeId)
    writer.name("jobCode")
    nullableStringAdapter.toJson(writer, value.jobCode)
    writer.name("jobCodeName")
    nullableStringAdapter.toJson(writer, value.jobCodeName)
    writer.name("payTypeId")
    nullableIntAdapter.toJson(writer, value.payTypeId)
    writer.name("payType")
    nullableStringAdapter.toJson(writer, value.payType)
    writer.name("isBackpay")
    nullableBooleanAdapter.toJson(writer, value.isBackpay)
    writer.name("backpayWeek")
    nullableStringAdapter.toJson(writer, value.backpayWeek)
    writer.name("backpayDay")
    nullableStringAdapter.toJson(writer, value.backpayDay)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.name("cost")
    nullableDoubleAdapter.toJson(writer, value.cost)
    writer.name("otHourAmount")
    nullableDoubleAdapter.toJson(writer, value.otHourAmount)
    // Closes the object opened by beginObject. Every name written between the two calls must be
    // followed by exactly one value.
    writer.endObject()
  }

}
