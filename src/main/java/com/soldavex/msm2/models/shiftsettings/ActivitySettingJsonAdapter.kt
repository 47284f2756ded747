/*
 * Reads and writes ActivitySetting as a JSON object with Moshi, matching keys by their position in
 * a fixed options list. fromJson streams keys into nullable locals and builds the object only
 * after the whole JSON object is consumed. toJson writes the three keys in a fixed order.
 */
package com.soldavex.msm2.models.shiftsettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivitySettingJsonAdapter(moshi: Moshi) : JsonAdapter<ActivitySetting>() {
    /**
     * Index order here selects the when branches in fromJson: name is 0, id is 1, quantity is 2,
     * so reordering would misassign fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(ActivitySetting)"

    override fun fromJson(reader: JsonReader): ActivitySetting {
        var name: String? = null
        var id: String? = null
        var quantity: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                2 -> quantity = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input throws missingProperty here, while a key present with JSON
        // null already threw unexpectedNull in the loop.
        return ActivitySetting(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivitySetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        this.stringAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
