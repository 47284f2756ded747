/*
 * Converts ScheduleStatusResponse to and from a JSON object with five keys, all of them optional.
 * fromJson matches each key against the options table by index and stores the decoded value in a
 * local. A local stays null when its key is absent or holds JSON null. Keys not in the table are
 * skipped along with their values. toJson writes the five keys in a fixed order and passes any
 * null fields to the nullable adapters.
 */
package com.soldavex.myschedule3.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orgId", "orgName", "scheduleStatus", "statusLabel", "weekDate")
    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which lets orgId and
     * scheduleStatus hold a JSON null. This one adapter serves both Int fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "orgId")
    /**
     * One String adapter serves orgName, statusLabel and weekDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orgName")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("ScheduleStatusResponse").append(')') }

    override fun fromJson(reader: JsonReader): ScheduleStatusResponse {
        var orgId: Int? = null
        var orgName: String? = null
        var scheduleStatus: Int? = null
        var statusLabel: String? = null
        var weekDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null leaves the field null instead of
                // raising an error.
                0 -> orgId = nullableIntAdapter.fromJson(reader)
                1 -> orgName = nullableStringAdapter.fromJson(reader)
                2 -> scheduleStatus = nullableIntAdapter.fromJson(reader)
                3 -> statusLabel = nullableStringAdapter.fromJson(reader)
                4 -> weekDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScheduleStatusResponse(orgId = orgId, orgName = orgName, scheduleStatus = scheduleStatus,
                statusLabel = statusLabel, weekDate = weekDate,)
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orgId")
        nullableIntAdapter.toJson(writer, value_.orgId)
        writer.name("orgName")
        nullableStringAdapter.toJson(writer, value_.orgName)
        writer.name("scheduleStatus")
        nullableIntAdapter.toJson(writer, value_.scheduleStatus)
        writer.name("statusLabel")
        nullableStringAdapter.toJson(writer, value_.statusLabel)
        writer.name("weekDate")
        nullableStringAdapter.toJson(writer, value_.weekDate)
        writer.endObject()
    }
}
