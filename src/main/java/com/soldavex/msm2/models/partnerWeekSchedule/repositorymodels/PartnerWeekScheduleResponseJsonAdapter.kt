/*
 * Converts PartnerWeekScheduleResponse values to and from JSON objects keyed statusCd,
 * statusMessage and shifts, through Moshi. The constructor fetches a String adapter and a
 * List<PartnerDayShift> adapter once, and fromJson and toJson delegate each field to them. The
 * JSON key statusCd maps to the statusCode property in both directions.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.repositorymodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNUSED_PARAMETER") // generated
class PartnerWeekScheduleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerWeekScheduleResponse>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here must match
     * the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("statusCd", "statusMessage", "shifts")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "statusCode")
    private val listOfPartnerDayShiftAdapter: JsonAdapter<List<PartnerDayShift>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PartnerDayShift::class.java),
            emptySet(), "shifts")

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("PartnerWeekScheduleResponse").append(")")
        }
    }

    override
    fun fromJson(reader: JsonReader): PartnerWeekScheduleResponse {
        var statusCode: String? = null
        var statusMessage: String? = null
        var shifts: List<PartnerDayShift>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here at once, while a key absent altogether
                // is caught after the loop instead. If a key repeats, the last value wins.
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCd", reader)
                1 -> statusMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusMessage", "statusMessage", reader)
                2 -> shifts = listOfPartnerDayShiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shifts", "shifts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required: any still null here means its key never appeared, and the
        // error names both the property and its JSON key.
        return PartnerWeekScheduleResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCd", reader),
                statusMessage = statusMessage ?: throw Util.missingProperty("statusMessage", "statusMessage", reader),
                shifts = shifts ?: throw Util.missingProperty("shifts", "shifts", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: PartnerWeekScheduleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCd")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("statusMessage")
        stringAdapter.toJson(writer, value_.statusMessage)
        writer.name("shifts")
        listOfPartnerDayShiftAdapter.toJson(writer, value_.shifts)
        writer.endObject()
    }
}
