/*
 * Converts HealthBenefitsPartnerProfile to and from a JSON object holding only Is_Hourly__c,
 * handing the boolean itself to a primitive boolean adapter from Moshi. Reading matches each name
 * against a prebuilt options table, so extra fields are skipped, and writing emits just that one
 * field.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HealthBenefitsPartnerProfileJsonAdapter(moshi: Moshi) :
    JsonAdapter<HealthBenefitsPartnerProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Is_Hourly__c")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHourly")

    override fun toString(): String = "GeneratedJsonAdapter(HealthBenefitsPartnerProfile)"
    override fun fromJson(reader: JsonReader): HealthBenefitsPartnerProfile {
        var isHourly: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for Is_Hourly__c and -1 for any other name; an explicit null
            // value throws here rather than leaving isHourly unset.
            when (reader.selectName(options)) {
                0 -> {
                    isHourly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHourly", "Is_Hourly__c", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the field never appeared, isHourly is still null and this throws, so an empty object
        // {} fails instead of defaulting to false.
        return HealthBenefitsPartnerProfile(
            isHourly = isHourly ?: throw Util.missingProperty(
                "isHourly", "Is_Hourly__c", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: HealthBenefitsPartnerProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Is_Hourly__c")
        booleanAdapter.toJson(writer, value.isHourly)
        writer.endObject()
    }
}
