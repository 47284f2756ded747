/*
 * Converts PartnerToolFeedbackTypes to and from a flat JSON object whose five keys are the @Json
 * names on the model. The key table, the single shared String adapter and the index-based when in
 * fromJson must stay in step. Reading collects each field into a nullable local, then builds the
 * model only once the whole object has been consumed. Writing emits the keys in a fixed order.
 */
package com.soldavex.partnertoolsfeedback.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PartnerToolFeedbackTypes]; every field is required and non-null.
 */
class PartnerToolFeedbackTypesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartnerToolFeedbackTypes>() {
    /**
     * Position in this list is the index that selectName returns, so branches 0–4 in fromJson
     * depend on this order; reordering or inserting a key here shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Name",
        "Access_Request_Screen__c",
        "Help_Screen__c",
        "Overall_Feedback_Screen__c",
        "Suggestion_Screen__c"
    )
    /**
     * One String adapter serves all five properties, since every field has the same type;
     * "toolName" is only the property name passed in the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "toolName")

    override fun toString(): String =
        "GeneratedJsonAdapter(${"PartnerToolFeedbackTypes"})"

    /**
     * Throws if a key is present with a JSON null value (unexpectedNull, raised at once) or if a
     * key never appears (missingProperty, raised after the object is read). A repeated key keeps
     * its last value, because each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): PartnerToolFeedbackTypes {
        var toolName: String? = null
        var accessRequestVariant: String? = null
        var helpScreenVariant: String? = null
        var overallFeedbackVariant: String? = null
        var suggestionScreenVariant: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, a key "Help_Screen__c" returns index 2 and fills helpScreenVariant; a
            // key not in options returns -1.
            when (reader.selectName(options)) {
                0 -> toolName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "toolName",
                    "Name",
                    reader
                )
                1 -> accessRequestVariant =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "accessRequestVariant",
                            "Access_Request_Screen__c",
                            reader
                        )
                2 -> helpScreenVariant =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "helpScreenVariant",
                            "Help_Screen__c",
                            reader
                        )
                3 -> overallFeedbackVariant =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "overallFeedbackVariant",
                            "Overall_Feedback_Screen__c",
                            reader
                        )
                4 -> suggestionScreenVariant =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "suggestionScreenVariant",
                            "Suggestion_Screen__c",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The locals are null only when their key never appeared, so this is where absent required
        // fields are reported, with the reader's path included.
        return PartnerToolFeedbackTypes(
            toolName = toolName ?: throw Util.missingProperty("toolName", "Name", reader),
            accessRequestVariant = accessRequestVariant ?: throw Util.missingProperty(
                "accessRequestVariant",
                "Access_Request_Screen__c",
                reader
            ),
            helpScreenVariant = helpScreenVariant ?: throw Util.missingProperty(
                "helpScreenVariant",
                "Help_Screen__c",
                reader
            ),
            overallFeedbackVariant = overallFeedbackVariant
                ?: throw Util.missingProperty(
                    "overallFeedbackVariant",
                    "Overall_Feedback_Screen__c",
                    reader
                ),
            suggestionScreenVariant = suggestionScreenVariant
                ?: throw Util.missingProperty(
                    "suggestionScreenVariant",
                    "Suggestion_Screen__c",
                    reader
                )
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; the message points to nullSafe()
     * for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: PartnerToolFeedbackTypes?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes all five keys in options order, using the same JSON names that fromJson expects,
        // so output read back by this adapter yields an equal model.
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value_.toolName)
        writer.name("Access_Request_Screen__c")
        stringAdapter.toJson(writer, value_.accessRequestVariant)
        writer.name("Help_Screen__c")
        stringAdapter.toJson(writer, value_.helpScreenVariant)
        writer.name("Overall_Feedback_Screen__c")
        stringAdapter.toJson(writer, value_.overallFeedbackVariant)
        writer.name("Suggestion_Screen__c")
        stringAdapter.toJson(writer, value_.suggestionScreenVariant)
        writer.endObject()
    }
}
