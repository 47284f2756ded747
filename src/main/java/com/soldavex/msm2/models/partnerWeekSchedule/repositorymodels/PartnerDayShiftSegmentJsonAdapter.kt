/*
 * Converts PartnerDayShiftSegment to and from JSON with Moshi's streaming API. Reading stores each
 * known key in a local, skips unknown keys, and builds the segment after the closing brace,
 * throwing for any null or missing field. Three nested adapters handle the string, the three
 * numeric times and the ActivityType enum, and writing emits the five fields in a fixed order.
 */
package com.soldavex.msm2.models.partnerWeekSchedule.repositorymodels

import com.soldavex.msm2.models.shiftsResponse.ActivityType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerDayShiftSegmentJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerDayShiftSegment>() {
    /**
     * selectName indices 0 to 4 map to these names in order, so reordering them breaks the when
     * below.
     */
    private val options = JsonReader.Options.of("taskId", "startTime", "endTime", "duration",
        "activityType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "taskId")

    /**
     * Shared by startTime, endTime and duration, so JSON numbers such as 540 and 540.5 both arrive
     * as Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "startTime")

    /**
     * The enum value comes from whatever adapter Moshi resolves for ActivityType.
     */
    private val activityTypeAdapter: JsonAdapter<ActivityType> = moshi.adapter(ActivityType::class.java,
        emptySet(), "activityType")

    override fun fromJson(reader: JsonReader): PartnerDayShiftSegment {
        reader.beginObject()
        var taskId: String? = null
        var startTime: Double? = null
        var endTime: Double? = null
        var duration: Double? = null
        var activityType: ActivityType? = null
        // A later duplicate key overwrites the earlier value, and a literal null throws
        // immediately, apart from the missing-field check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> taskId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("taskId", "taskId",
                    reader)
                1 -> startTime = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "startTime",
                    reader)
                2 -> endTime = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTime", "endTime",
                    reader)
                3 -> duration = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration",
                    reader)
                4 -> activityType = activityTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activityType", "activityType",
                    reader)
                else -> {
                    // The key did not match, and its name was not consumed, so the name is skipped
                    // and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace first leaves the reader just past this object, which matters
        // when segments are read from a list.
        reader.endObject()
        // Missing fields are checked in constructor order, so an object lacking both endTime and
        // duration reports endTime.
        return PartnerDayShiftSegment(
            taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
            startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            duration ?: throw Util.missingProperty("duration", "duration", reader),
            activityType ?: throw Util.missingProperty("activityType", "activityType", reader))
    }

    override fun toJson(writer: JsonWriter,
                        partnerDayShiftSegment: PartnerDayShiftSegment?) {
        // Writing null needs a nullSafe() wrapper, and without one this throws.
        if (partnerDayShiftSegment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskId")
        stringAdapter.toJson(writer, partnerDayShiftSegment.taskId)
        writer.name("startTime")
        doubleAdapter.toJson(writer, partnerDayShiftSegment.startTime)
        writer.name("endTime")
        doubleAdapter.toJson(writer, partnerDayShiftSegment.endTime)
        writer.name("duration")
        doubleAdapter.toJson(writer, partnerDayShiftSegment.duration)
        writer.name("activityType")
        activityTypeAdapter.toJson(writer, partnerDayShiftSegment.activityType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PartnerDayShiftSegment" + ")"
    }
}
