/*
 * Maps SEAManualShift by position: names lists the JSON keys in constructor order, so a key's
 * index is both its slot in values and its constructor argument. Every field goes through the same
 * nullable String adapter.
 */
package com.soldavex.myschedule2.legacy.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for SEAManualShift, in the shape codegen gives @JsonClass(generateAdapter = true).
 * The Salesforce keys are read in constructor order; the non-null ones must be present.
 */
class SEAManualShiftJsonAdapter(moshi: Moshi) : JsonAdapter<SEAManualShift>() {
  private val names = arrayOf("Employee_ID__c", "Department__c", "Location__c", "Entitlement_Type__c",
      "Entitlement_Start_Date__c", "Status__c", "Start_Shift__c", "Start_Lunch__c", "End_Shift__c",
      "End_Lunch__c", "Why_is_timecard_edit_needed__c", "Notes__c", "Hours_To_Be_Used__c",
      "RecordTypeId", "Id", "Approver_Notes__c")
  /**
   * These are the indexes of Employee_ID__c, Department__c, Location__c, Status__c, RecordTypeId
   * and Id, whose constructor parameters are non-null.
   */
  private val required = setOf(0, 1, 2, 5, 13, 14)
  private val options: JsonReader.Options = JsonReader.Options.of(*names)
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "employeeId")

  override fun toString(): String = "GeneratedJsonAdapter(SEAManualShift)"

  override fun fromJson(reader: JsonReader): SEAManualShift {
    val values = arrayOfNulls<String>(names.size)
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in names, or -1 for an unlisted key, whose name and value
      // are then skipped.
      val index = reader.selectName(options)
      if (index == -1) {
        reader.skipName()
        reader.skipValue()
      } else {
        values[index] = nullableStringAdapter.fromJson(reader)
        // An explicit null on a required key fails here at once. A repeated key overwrites the
        // earlier value.
        if (values[index] == null && index in required) throw Util.unexpectedNull(names[index], names[index], reader)
      }
    }
    reader.endObject()
    // A required key that never appeared fails only after the whole object has been read. For
    // example, JSON holding just the six required keys yields a shift whose other ten fields are
    // null.
    required.forEach { if (values[it] == null) throw Util.missingProperty(names[it], names[it], reader) }
    return SEAManualShift(values[0]!!, values[1]!!, values[2]!!, values[3], values[4], values[5]!!, values[6],
        values[7], values[8], values[9], values[10], values[11], values[12], values[13]!!, values[14]!!, values[15])
  }

  override fun toJson(writer: JsonWriter, value_: SEAManualShift?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    val values = with(value_) {
      // This list must follow the order of names; for instance, comments is written under
      // Why_is_timecard_edit_needed__c.
      listOf(employeeId, department, location, type, entitlementDate, status, startShift, startLunch, endShift,
          endLunch, comments, notes, entitlementHours, recordType, salesforceRecordId, approverNotes)
    }
    writer.beginObject()
    // Every key is written, null or not, and whether a null field's key stays in the output
    // follows the writer's serializeNulls setting.
    names.forEachIndexed { index, name ->
      writer.name(name)
      nullableStringAdapter.toJson(writer, values[index])
    }
    writer.endObject()
  }
}
