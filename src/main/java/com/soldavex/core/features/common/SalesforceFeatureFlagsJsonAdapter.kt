/*
 * Reads and writes the SalesforceFeatureFlags wrapper, whose only key is "Partnernet Mobile App".
 * The nested flags object is handed to the MobileFlags adapter that Moshi supplies. Unknown keys
 * are skipped. Both an absent key and a null value throw, so a result always carries flags.
 */
package com.soldavex.core.features.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** SalesforceFeatureFlagsJsonAdapter
 *
 * Handles picking apart the Salesforce Feature Flags JSON
 * */
class SalesforceFeatureFlagsJsonAdapter(moshi: Moshi) : JsonAdapter<SalesforceFeatureFlags>() {

    // Root Key in Salesforce Feature Flags JSON object
    companion object {
        private const val PARTNERNET_MOBILE_APP = "Partnernet Mobile App"
    }

    private val options: JsonReader.Options = JsonReader.Options.of(PARTNERNET_MOBILE_APP)

    /**
     * Resolved once, when the adapter is constructed; construction fails if Moshi cannot supply a
     * MobileFlags adapter.
     */
    private val mobileFlagsAdapter: JsonAdapter<MobileFlags> =
        moshi.adapter(MobileFlags::class.java, emptySet(), "mobileFlags")

    override fun fromJson(reader: JsonReader): SalesforceFeatureFlags {
        reader.beginObject()

        var mobileFlags: MobileFlags? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier flags; a JSON null throws here, during
                    // the read.
                    mobileFlags = mobileFlagsAdapter.fromJson(reader)
                    if (mobileFlags == null) {
                        throw Util.unexpectedNull("mobileFlags", PARTNERNET_MOBILE_APP, reader)
                    }
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (mobileFlags == null) {
            // Only an absent key gets here, because a null value already threw inside the loop.
            throw Util.missingProperty("mobileFlags", PARTNERNET_MOBILE_APP, reader)
        }

        return SalesforceFeatureFlags(mobileFlags!!)
    }

    override fun toJson(writer: JsonWriter, value_: SalesforceFeatureFlags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writes the same root key that fromJson expects, so output from this adapter can be read
        // back by it.
        writer.name(PARTNERNET_MOBILE_APP)
        mobileFlagsAdapter.toJson(writer, value_.mobileFlags)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of the result: 21 + 22 + 1 characters.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("SalesforceFeatureFlags")
            append(')')
        }
    }
}
