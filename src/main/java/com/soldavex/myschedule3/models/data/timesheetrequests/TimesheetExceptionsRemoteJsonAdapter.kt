/*
 * Reads and writes TimesheetExceptionsRemote as a JSON object with seven keys, using Moshi
 * adapters fetched once for nullable strings, ints and booleans and for the required date string.
 * fromJson collects the values into locals and calls the data class constructor directly, because
 * no parameter is tracked for defaults. toJson writes every key in the same order as options.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimesheetExceptionsRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetExceptionsRemote>() {

    /**
     * The indexes returned by selectName follow this order, so index 3 is the JSON key approved
     * and index 4 is timesheetDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "exceptionTypeId", "isActive", "approved",
       "timesheetDate", "chargeStore", "chargeSubDeptName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        kotlin.collections.emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        kotlin.collections.emptySet(), "exceptionTypeId")

    /**
     * Shared by isActive and isApproved.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, kotlin.collections.emptySet(),
           "isActive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        kotlin.collections.emptySet(), "date")

    /**
     * 47 is the exact result length: 21 prefix characters, 25 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TimesheetExceptionsRemote").append(')') }

    override fun fromJson(reader: JsonReader): TimesheetExceptionsRemote {
        var id: String? = null
        var exceptionTypeId: Int? = null
        var isActive: Boolean? = null
        var isApproved: Boolean? = null
        var date: String? = null
        var chargeStore: String? = null
        var chargeSubDept: String? = null
        reader.beginObject()
        // A key repeated in the input overwrites its earlier value, because each branch simply
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // For the nullable fields, a missing key and an explicit JSON null both leave
                // null, so the built object cannot tell them apart.
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> exceptionTypeId = this.nullableIntAdapter.fromJson(reader)
                2 -> isActive = this.nullableBooleanAdapter.fromJson(reader)
                3 -> isApproved = this.nullableBooleanAdapter.fromJson(reader)
                // The errors name both the Kotlin property date and the JSON key timesheetDate. An
                // explicit null fails here, while a missing key fails at construction below.
                4 -> date = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "timesheetDate", reader)
                5 -> chargeStore = this.nullableStringAdapter.fromJson(reader)
                6 -> chargeSubDept = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TimesheetExceptionsRemote(
            id = id,
            exceptionTypeId = exceptionTypeId,
            isActive = isActive,
            isApproved = isApproved,
            date = date ?: throw Util.missingProperty("date", "timesheetDate", reader),
            chargeStore = chargeStore,
            chargeSubDeptName = chargeSubDept
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetExceptionsRemote?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe
        // allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("exceptionTypeId")
        this.nullableIntAdapter.toJson(writer, value_.exceptionTypeId)
        writer.name("isActive")
        this.nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("approved")
        this.nullableBooleanAdapter.toJson(writer, value_.isApproved)
        writer.name("timesheetDate")
        this.stringAdapter.toJson(writer, value_.date)
        writer.name("chargeStore")
        this.nullableStringAdapter.toJson(writer, value_.chargeStore)
        writer.name("chargeSubDeptName")
        this.nullableStringAdapter.toJson(writer, value_.chargeSubDeptName)
        writer.endObject()
    }
}
