/*
 * Converts ScheduleOverrideRequest to and from JSON through Moshi. It passes the id to a String
 * adapter and the segment list to a List<SegmentOverride> adapter, both taken from the given Moshi
 * instance.
 */
package com.soldavex.msm2.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScheduleOverrideRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleOverrideRequest>() {

	/**
	 * The index order here matches the branches in fromJson: 0 is shiftId and 1 is shiftSegments.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("shiftId", "shiftSegments")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"shiftId")

	private val nullableListOfSegmentOverrideAdapter: JsonAdapter<List<SegmentOverride>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, SegmentOverride::class.java),
					emptySet(), "shiftSegments")

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("ScheduleOverrideRequest").append(')')
	}

	override fun fromJson(reader: JsonReader): ScheduleOverrideRequest {
		var shiftId: String? = null
		var shiftSegments: List<SegmentOverride>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for shiftId fails here at once, before the
				// missing-property check.
				0 -> shiftId = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("shiftId", "shiftId", reader)
				// A null value and an absent key both leave the list null.
				1 -> shiftSegments = nullableListOfSegmentOverrideAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A body with no shiftId key reaches this point with null and throws missingProperty.
		return ScheduleOverrideRequest(
				shiftId = shiftId ?: throw Util.missingProperty("shiftId", "shiftId", reader),
				shiftSegments = shiftSegments
		)
	}

	override fun toJson(writer: JsonWriter, value_: ScheduleOverrideRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("shiftId")
		stringAdapter.toJson(writer, value_.shiftId)
		// The shiftSegments key is always written, as JSON null when the list is null.
		writer.name("shiftSegments")
		nullableListOfSegmentOverrideAdapter.toJson(writer, value_.shiftSegments)
		writer.endObject()
	}
}
