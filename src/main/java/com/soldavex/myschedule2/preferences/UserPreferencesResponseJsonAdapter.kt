/*
 * Converts UserPreferencesResponse to and from JSON using the status and preference keys. The
 * preference array is parsed element by element through an adapter that Moshi supplies for
 * List<Preference>, so each element follows Preference's own rules. Both keys are required and
 * must be non-null. There are no defaults, so the constructor is called directly.
 */
package com.soldavex.myschedule2.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserPreferencesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserPreferencesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "preference")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Types.newParameterizedType keeps the Preference element type, which a plain List class would
     * lose to erasure.
     */
    private val listOfPreferenceAdapter: JsonAdapter<List<Preference>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Preference::class.java), emptySet(), "preference")

    override fun toString(): String = "GeneratedJsonAdapter(UserPreferencesResponse)"

    override fun fromJson(reader: JsonReader): UserPreferencesResponse {
        var status: String? = null
        var preference: List<Preference>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // An explicit null array throws here, while an empty array is accepted and yields
                // an empty list.
                1 -> preference = listOfPreferenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preference", "preference", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing status is reported before a missing preference.
        return UserPreferencesResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            preference = preference ?: throw Util.missingProperty("preference", "preference", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserPreferencesResponse?) {
        if (value_ == null) {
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
