/*
 * Reads and writes HelpVideoData as a JSON object for Moshi, translating between the record's
 * properties and the key names in options. fromJson collects values by key in any order and skips
 * unknown keys. It builds the record only after the whole object is read, so missing keys are
 * reported at the end. toJson writes all six keys back in a fixed order.
 */
package com.soldavex.core.features.tools.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HelpVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<HelpVideoData>() {
    /**
     * A key's index here must match branches 0 to 5 in fromJson.
     */
    private val options = JsonReader.Options.of("tool_id__c", "Menu_Item_Label__c", "Menu_Item_Label_Spanish__c", "app_version_number_android__c", "android_brightcove_video_id__c", "Android_PCast_Video__c")
    /**
     * stringAdapter serves the five required keys; nullableStringAdapter serves only
     * Android_PCast_Video__c.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "toolId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "androidPCastVideoUrl")

    override fun toString(): String = "GeneratedJsonAdapter(HelpVideoData)"

    override fun fromJson(reader: JsonReader): HelpVideoData {
        var toolId: String? = null
        var itemLabel: String? = null
        var spanishItemLabel: String? = null
        var appVersion: String? = null
        var itemBrightcoveId: String? = null
        var androidPCastVideoUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // The error names both the property and the raw key, e.g. toolId and tool_id__c,
                // so a failure points back to the JSON field.
                0 -> toolId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toolId", "tool_id__c", reader)
                1 -> itemLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemLabel", "Menu_Item_Label__c", reader)
                2 -> spanishItemLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spanishItemLabel", "Menu_Item_Label_Spanish__c", reader)
                3 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "app_version_number_android__c", reader)
                4 -> itemBrightcoveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemBrightcoveId", "android_brightcove_video_id__c", reader)
                // A null value and an absent key both leave androidPCastVideoUrl null.
                5 -> androidPCastVideoUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // No property has a tracked default, so a plain constructor call suffices; the first
        // absent required key in argument order throws missingProperty.
        return HelpVideoData(
            toolId ?: throw com.squareup.moshi.internal.Util.missingProperty("toolId", "tool_id__c", reader),
            itemLabel ?: throw com.squareup.moshi.internal.Util.missingProperty("itemLabel", "Menu_Item_Label__c", reader),
            spanishItemLabel ?: throw com.squareup.moshi.internal.Util.missingProperty("spanishItemLabel", "Menu_Item_Label_Spanish__c", reader),
            appVersion ?: throw com.squareup.moshi.internal.Util.missingProperty("appVersion", "app_version_number_android__c", reader),
            itemBrightcoveId ?: throw com.squareup.moshi.internal.Util.missingProperty("itemBrightcoveId", "android_brightcove_video_id__c", reader),
            androidPCastVideoUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: HelpVideoData?) {
        // A null record is rejected rather than written as JSON null; callers that need null
        // output must wrap the adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tool_id__c"); stringAdapter.toJson(writer, value.toolId)
        writer.name("Menu_Item_Label__c"); stringAdapter.toJson(writer, value.itemLabel)
        writer.name("Menu_Item_Label_Spanish__c"); stringAdapter.toJson(writer, value.spanishItemLabel)
        writer.name("app_version_number_android__c"); stringAdapter.toJson(writer, value.appVersion)
        writer.name("android_brightcove_video_id__c"); stringAdapter.toJson(writer, value.itemBrightcoveId)
        writer.name("Android_PCast_Video__c"); nullableStringAdapter.toJson(writer, value.androidPCastVideoUrl)
        writer.endObject()
    }
}
