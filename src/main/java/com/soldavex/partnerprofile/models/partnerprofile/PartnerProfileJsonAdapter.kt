/*
 * Converts PartnerProfile to and from a JSON object with user and profile members, handing each
 * member to the Moshi adapter for its type.
 */
package com.soldavex.partnerprofile.models.partnerprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PartnerProfileJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerProfile>() {
    /**
     * selectName returns an index into these names, so their order must match the 0 and 1 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "profile")
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")
    private val nullableProfileAdapter: JsonAdapter<Profile?> = moshi.adapter(Profile::class.java, emptySet(), "profile")

    override fun toString(): String = "GeneratedJsonAdapter(PartnerProfile)"

    override fun fromJson(reader: JsonReader): PartnerProfile {
        var user: User? = null
        var profile: Profile? = null
        reader.beginObject()
        // A missing member stays null, a repeated member keeps the last value read, and an unknown
        // name returns -1 and is skipped together with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableUserAdapter.fromJson(reader)
                1 -> profile = nullableProfileAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PartnerProfile(user, profile)
    }

    override fun toJson(writer: JsonWriter, value_: PartnerProfile?) {
        // A null profile throws instead of writing JSON null, and the user and profile names are
        // always written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("profile")
        nullableProfileAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }
}
