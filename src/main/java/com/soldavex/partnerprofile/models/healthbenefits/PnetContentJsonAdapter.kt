/*
 * Converts between JSON objects and PnetContent. Reading walks the object's keys, matches each
 * against a fixed option list by index, and hands each value to a typed Moshi adapter. Writing
 * emits the five keys in a fixed order. The adapters are fetched once from Moshi at construction
 * and reused for every call.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [PnetContent].
 */
class PnetContentJsonAdapter(moshi: Moshi) : JsonAdapter<PnetContent>() {
    /**
     * The index of each name here is its branch number in fromJson's when, so reordering this list
     * means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Is_Active__c",
            "Name",
            "Body__c",
            "Order__c",
            "Link__c")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "body")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null reads as a Kotlin null
     * instead of failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PnetContent").append(')')
    }

    override fun fromJson(reader: JsonReader): PnetContent {
        var isActive: Boolean? = null
        var title: String? = null
        var body: String? = null
        var order: Int? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws here, separately from an
                // absent key, which fails only after the loop.
                0 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "Is_Active__c",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Name", reader)
                2 -> body = nullableStringAdapter.fromJson(reader)
                3 -> order = nullableIntAdapter.fromJson(reader)
                4 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing isActive or title throws here, while absent body, order and link stay null;
        // {"Is_Active__c":true,"Name":"A"} yields PnetContent(true, "A", null, null, null).
        return PnetContent(
                isActive = isActive ?: throw Util.missingProperty("isActive", "Is_Active__c", reader),
                title = title ?: throw Util.missingProperty("title", "Name", reader),
                body = body,
                order = order,
                link = link
        )
    }

    override fun toJson(writer: JsonWriter, value_: PnetContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Is_Active__c")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.title)
        writer.name("Body__c")
        // A null body, order or link goes through the nullable adapters as a JSON null, subject to
        // the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("Order__c")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("Link__c")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
