/*
 * Reads and writes a UserProfilePhoto as a JSON object with the single key FullPhotoUrl, handing
 * the value to a nullable String adapter taken from the given Moshi instance.
 */
package com.soldavex.core.features.myschedulemanager.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfilePhotoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfilePhoto>() {

    private val options: JsonReader.Options =  JsonReader.Options.of(
        "FullPhotoUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fullPhotoUrl")


    override fun fromJson(reader: JsonReader): com.soldavex.core.features.myschedulemanager.models.UserProfilePhoto {
        // Stays null when the key is absent, so a missing key and an explicit JSON null give the
        // same result.
        var fullPhotoUrl = null as String?
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, 0 for FullPhotoUrl, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> fullPhotoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserProfilePhoto(
            fullPhotoUrl = fullPhotoUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserProfilePhoto?) {
        // A null object is rejected here; only the field itself may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            writer.name("FullPhotoUrl")
            nullableStringAdapter.toJson(writer, value_.fullPhotoUrl)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserProfilePhoto)"
}
