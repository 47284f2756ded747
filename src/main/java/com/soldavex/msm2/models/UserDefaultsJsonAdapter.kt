/*
 * Converts UserDefaults to and from JSON by hand. Reading walks the object key by key into two
 * local variables and then builds the result, while writing emits both keys in a fixed order.
 */
package com.soldavex.msm2.models

import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDefaultsJsonAdapter(moshi: Moshi) : JsonAdapter<UserDefaults>() {
    /**
     * The order here fixes the branch numbers used in fromJson: 0 is the location and 1 is the
     * department.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("primaryLocation", "primaryDepartment")
    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(
            Location::class.java,
            emptySet(), "primaryLocation"
        )
    private val nullableStaffGroupAdapter: JsonAdapter<StaffGroup?> =
        moshi.adapter(
            StaffGroup::class.java,
            emptySet(), "primaryStaffGroup"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserDefaults)"
    }

    /**
     * A key missing from the input leaves its value null, and a repeated key keeps the last value
     * read.
     */
    override fun fromJson(reader: JsonReader): UserDefaults? {
        reader.beginObject()
        var primaryLocation: Location? = null
        var primaryStaffGroup: StaffGroup? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primaryLocation = nullableLocationAdapter.fromJson(reader)
                }
                1 -> {
                    primaryStaffGroup = nullableStaffGroupAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserDefaults(
            primaryLocation,
            primaryStaffGroup
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDefaults?) {
        // A null top-level value is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryLocation")
        nullableLocationAdapter.toJson(writer, value_.primaryLocation)
        // The staff group is written under primaryDepartment, the same key fromJson reads it from.
        writer.name("primaryDepartment")
        nullableStaffGroupAdapter.toJson(writer, value_.primaryStaffGroup)
        writer.endObject()
    }
}
