/*
 * Reads and writes the SalesforceAppSettings wrapper, whose only key is "Partnernet Mobile App".
 * The nested object is handed to the MobileAppSettings adapter that Moshi supplies. Other keys are
 * skipped. A missing key, or a null value for it, throws instead of producing a wrapper without
 * settings.
 */
package com.soldavex.core.features.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** SalesforceAppSettingsJsonAdapter
 *
 * Handles picking apart the Salesforce Mobile App Settings JSON
 * */
class SalesforceAppSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<SalesforceAppSettings>() {

    companion object {
        private const val PARTNERNET_MOBILE_APP = "Partnernet Mobile App"
    }

    private val options = JsonReader.Options.of(PARTNERNET_MOBILE_APP)

    /**
     * Resolved once, when the adapter is constructed; construction fails if Moshi cannot supply an
     * adapter for MobileAppSettings.
     */
    private val mobileAppSettingsAdapter = moshi.adapter<MobileAppSettings>(MobileAppSettings::class.java, emptySet(), "mobileAppSettings")

    override fun fromJson(reader: JsonReader): SalesforceAppSettings {
        var mobileAppSettings: MobileAppSettings? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key appears more than once, the last value wins.
                    mobileAppSettings = mobileAppSettingsAdapter.fromJson(reader)

                    if (mobileAppSettings == null) {
                        throw Util.unexpectedNull("mobileAppSettings", PARTNERNET_MOBILE_APP, reader)
                    }
                }

                -1 -> { // Unknown name, skip it.
                    // Unknown keys are skipped with their value, so extra settings in the JSON do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (mobileAppSettings == null) {
            // Reached only when the key never appeared, since a null value already threw inside
            // the loop.
            throw Util.missingProperty("mobileAppSettings", PARTNERNET_MOBILE_APP, reader)
        }

        return SalesforceAppSettings(mobileAppSettings!!)
    }

    override fun toJson(writer: JsonWriter, value_: SalesforceAppSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name(PARTNERNET_MOBILE_APP)
        mobileAppSettingsAdapter.toJson(writer, value_.mobileAppSettings)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the result: 21 + 21 + 1 characters.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SalesforceAppSettings")
            append(')')
        }
    }
}
