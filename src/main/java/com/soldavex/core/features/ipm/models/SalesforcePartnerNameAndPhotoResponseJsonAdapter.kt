/*
 * Converts between JSON objects and SalesforcePartnerNameAndPhotoResponse using Moshi's streaming
 * reader and writer. The options table maps each JSON key to an index. fromJson collects the four
 * strings by that index into nullable locals and then builds the object. toJson writes the same
 * four keys back in a fixed order. Both directions share one String adapter obtained from the
 * Moshi instance.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SalesforcePartnerNameAndPhotoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesforcePartnerNameAndPhotoResponse>() {

    /**
     * The order of these keys fixes the indices 0 to 3 that selectName returns and that the when
     * branches in fromJson rely on, so reordering one without the other swaps fields.
     */
    private val options = JsonReader.Options.of(
        "Employee_ID__c",
        "FirstName",
        "LastName",
        "FullPhotoUrl"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "peoplesoftId"
    )

    override fun fromJson(reader: JsonReader): SalesforcePartnerNameAndPhotoResponse {
        var peoplesoftId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var fullPhotoUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites its earlier value, and an explicit JSON null for
            // any of the four keys throws at once.
            when (reader.selectName(options)) {
                0 -> peoplesoftId = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "peoplesoftId", "Employee_ID__c", reader
                    )

                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "firstName", "FirstName", reader
                    )

                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "lastName", "LastName", reader
                    )

                3 -> fullPhotoUrl = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "fullPhotoUrl", "FullPhotoUrl", reader
                    )

                -1 -> {
                    // Unknown keys yield -1, and both the name and the value must be skipped so
                    // the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so building the object throws a
        // missing-property error naming both the Kotlin and JSON names.
        return SalesforcePartnerNameAndPhotoResponse(
            peoplesoftId
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "peoplesoftId", "Employee_ID__c", reader
                ),

            firstName
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "firstName", "FirstName", reader
                ),

            lastName
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "lastName", "LastName", reader
                ),

            fullPhotoUrl
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "fullPhotoUrl", "FullPhotoUrl", reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SalesforcePartnerNameAndPhotoResponse?
    ) {
        // Null input is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("Employee_ID__c")
        stringAdapter.toJson(writer, value.peoplesoftId)

        writer.name("FirstName")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("LastName")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("FullPhotoUrl")
        stringAdapter.toJson(writer, value.fullPhotoUrl)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SalesforcePartnerNameAndPhotoResponse)"
}
