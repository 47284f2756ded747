/*
 * Converts PreferredHoursRequest to and from JSON with Moshi, reading the five fields by key in
 * any order and writing them in a fixed order. Each field is read into a nullable local, and
 * required fields are checked only after the whole object is consumed, so a missing key and an
 * explicit null raise different errors. The three helper adapters are obtained from the Moshi
 * instance once, at construction, and reused on every call.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * An automatic adapter to transform to and from json and vice versa.
 * @param moshi a moshi instance for the adapter
 */
class PreferredHoursRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreferredHoursRequest>() {
    /**
     * selectName returns 0 for employeeId through 4 for preferredHour, or -1 for any other key;
     * the when in fromJson relies on this order.
     */
    private val options = JsonReader.Options.of("employeeId", "startDate", "endDate", "freeTextReason", "preferredHour")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "employeeId")

    /**
     * endDate and freeTextReason both use this adapter; a JSON null yields a Kotlin null with no
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endDate")

    private val preferredHourAdapter: JsonAdapter<PreferredHour> = moshi.adapter(PreferredHour::class.java, emptySet(), "preferredHour")

    /**
     * The text is GeneratedJsonAdapter(PreferredHoursRequest), and the builder is presized to 43
     * characters.
     */
    override fun toString() = buildString(43) { append("GeneratedJsonAdapter(").append("PreferredHoursRequest").append(')') }

    override fun fromJson(reader: JsonReader): PreferredHoursRequest {
        var employeeId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var freeTextReason: String? = null
        var preferredHour: PreferredHour? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, which names
                // the field and the reader path, so {"employeeId": null} never reaches the
                // constructor.
                0 -> employeeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("employeeId", "employeeId", reader)
                1 -> startDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startDate", "startDate", reader)
                // Optional fields accept null and stay null when their key is absent.
                2 -> endDate = nullableStringAdapter.fromJson(reader)
                3 -> freeTextReason = nullableStringAdapter.fromJson(reader)
                4 -> preferredHour = preferredHourAdapter.fromJson(reader) ?: throw unexpectedNull("preferredHour", "preferredHour", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared fail here with missingProperty. Arguments are evaluated in
        // order, so {"startDate":"x"} reports employeeId first.
        return PreferredHoursRequest(
            employeeId = employeeId ?: throw missingProperty("employeeId", "employeeId", reader),
            startDate = startDate ?: throw missingProperty("startDate", "startDate", reader),
            endDate = endDate,
            freeTextReason = freeTextReason,
            preferredHour = preferredHour ?: throw missingProperty("preferredHour", "preferredHour", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreferredHoursRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        // Whether a null endDate or freeTextReason writes its key with null or drops the key
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("freeTextReason")
        nullableStringAdapter.toJson(writer, value_.freeTextReason)
        writer.name("preferredHour")
        preferredHourAdapter.toJson(writer, value_.preferredHour)
        writer.endObject()
    }
}
