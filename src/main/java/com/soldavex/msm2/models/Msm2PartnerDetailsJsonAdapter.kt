/*
 * Reads and writes Msm2PartnerDetails with Moshi: fromJson walks the object's keys, hands
 * userObject and profileObject to the User and PartnerProfile adapters and skips anything else,
 * while toJson writes both keys in fixed order.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Msm2PartnerDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Msm2PartnerDetails>() {
    /**
     * selectName returns each name's position in this list, 0 or 1, which the when branches in
     * fromJson rely on; reordering here requires reordering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userObject", "profileObject")
    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(
            User::class.java,
            emptySet(), "userObject"
        )
    private val nullablePartnerProfileAdapter: JsonAdapter<PartnerProfile?> =
        moshi.adapter(
            PartnerProfile::class.java,
            emptySet(), "profileObject"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Msm2PartnerDetails)"
    }

    override fun fromJson(reader: JsonReader): Msm2PartnerDetails? {
        reader.beginObject()
        var userObject: User? = null
        var profileObject: PartnerProfile? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userObject = nullableUserAdapter.fromJson(reader)
                }
                1 -> {
                    profileObject = nullablePartnerProfileAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its field null, and a repeated key keeps the last
        // value read.
        return Msm2PartnerDetails(
            userObject,
            profileObject
        )
    }

    override fun toJson(writer: JsonWriter, value_: Msm2PartnerDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written on every call, in the order userObject then profileObject.
        writer.name("userObject")
        nullableUserAdapter.toJson(writer, value_.userObject)
        writer.name("profileObject")
        nullablePartnerProfileAdapter.toJson(writer, value_.profileObject)
        writer.endObject()
    }
}
