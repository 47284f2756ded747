/*
 * Converts PartnerDayShift to and from JSON with Moshi's streaming reader and writer. Reading
 * stores each known field in a local, skips unknown keys, and builds the object only after the
 * closing brace, throwing on any null or absent field. Writing emits the four fields in fixed
 * order and hands the segment list to a nested list adapter.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.repositorymodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartnerDayShiftJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerDayShift>() {
    /**
     * selectName returns indices in this order, so the when branches 0 to 3 below must stay in
     * step with it.
     */
    private val options = JsonReader.Options.of("staffGroupId",
        "startDate",
        "duration",
        "shiftSegments")

    /**
     * One adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "staffGroupId")

    /**
     * Builds the List<PartnerDayShiftSegment> type so Moshi supplies a list adapter whose elements
     * go through its PartnerDayShiftSegment adapter.
     */
    private val listOfPartnerDayShiftSegmentAdapter: JsonAdapter<List<PartnerDayShiftSegment>> =
        moshi.adapter<List<PartnerDayShiftSegment>>(Types.newParameterizedType(List::class.java,
            PartnerDayShiftSegment::class.java), emptySet(), "shiftSegments")

    override fun fromJson(reader: JsonReader): PartnerDayShift {
        reader.beginObject()
        var staffGroupId: String? = null
        var startDate: String? = null
        var duration: String? = null
        var shiftSegments: List<PartnerDayShiftSegment>? = null
        // A repeated key overwrites the earlier value, and an explicit JSON null throws at once
        // rather than counting as missing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> staffGroupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("staffGroupId", "staffGroupId",
                        reader)
                1 -> startDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDate",
                        reader)
                2 -> duration = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)

                3 -> shiftSegments = listOfPartnerDayShiftSegmentAdapter.fromJson(
                    reader)
                    ?: throw Util.unexpectedNull("shiftSegments",
                        "shiftSegments", reader)

                else -> {
                    // selectName returned -1 without consuming the name, so the name and then its
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so an object holding only staffGroupId fails on
        // startDate first.
        return PartnerDayShift(staffGroupId ?: throw Util.missingProperty("staffGroupId",
            "staffGroupId", reader), startDate ?: throw Util.missingProperty(
            "startDate", "startDate", reader), duration ?: throw Util.missingProperty(
            "duration", "duration", reader), shiftSegments ?: throw Util.missingProperty(
            "shiftSegments", "shiftSegments", reader))
    }

    override fun toJson(writer: JsonWriter,
                        partnerDayShift: PartnerDayShift?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (partnerDayShift == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("staffGroupId")
        stringAdapter.toJson(writer, partnerDayShift.staffGroupId)
        writer.name("startDate")
        stringAdapter.toJson(writer, partnerDayShift.startDate)
        writer.name("duration")
        stringAdapter.toJson(writer, partnerDayShift.duration)
        writer.name("shiftSegments")
        listOfPartnerDayShiftSegmentAdapter.toJson(writer,
            partnerDayShift.shiftSegments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PartnerDayShift" + ")"
    }
}
