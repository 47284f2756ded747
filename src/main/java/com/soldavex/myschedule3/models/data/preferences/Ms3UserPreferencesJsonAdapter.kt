/*
 * Converts Ms3UserPreferences to and from a JSON object with two required keys: a "status" string
 * and a "preference" array. Each element of that array goes through whatever Preference adapter
 * the Moshi instance supplies. Both child adapters are looked up once, at construction, and every
 * call reuses them. fromJson collects values in any key order and builds the object only after the
 * closing brace. A JSON null is rejected as soon as it is read, while a key that never appears is
 * rejected at the end.
 */
package com.soldavex.myschedule3.models.data.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * An automatic adapter to transform to and from json and vice versa.
 * @param moshi a moshi instance for the adapter
 */
class Ms3UserPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Ms3UserPreferences>() {
    /**
     * selectName returns an index in this order, 0 for status and 1 for preference, and the when
     * branches in fromJson depend on it.
     */
    private val options = JsonReader.Options.of("status", "preference")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * A List needs a parameterized type, because the element type is not available at runtime from
     * List::class alone. With it, Moshi can find the Preference adapter for each element.
     */
    private val listOfPreferenceAdapter: JsonAdapter<List<Preference>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Preference::class.java), emptySet(), "preference")

    override fun toString() = buildString(40) { append("GeneratedJsonAdapter(").append("Ms3UserPreferences").append(')') }

    override fun fromJson(reader: JsonReader): Ms3UserPreferences {
        var status: String? = null
        var preference: List<Preference>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys reject JSON null at once with unexpectedNull, which names the property
                // and the JSON key in the error.
                0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                1 -> preference = listOfPreferenceAdapter.fromJson(reader) ?: throw unexpectedNull("preference", "preference", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. For example, {"status":"ok"} throws
        // missingProperty for preference after the object is fully consumed.
        return Ms3UserPreferences(
            status = status ?: throw missingProperty("status", "status", reader),
            preference = preference ?: throw missingProperty("preference", "preference", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Ms3UserPreferences?) {
        if (value_ == null) {
            // This adapter never writes JSON null itself; a nullable value has to go through
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("preference")
        listOfPreferenceAdapter.toJson(writer, value_.preference)
        writer.endObject()
    }
}
