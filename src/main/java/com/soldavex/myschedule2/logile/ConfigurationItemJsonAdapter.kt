/*
 * Converts ConfigurationItem to and from a JSON object with four required fields. Reading fills
 * nullable locals from the shared int and string adapters and skips unknown names. The item is
 * built only after the object closes, so fields may appear in any order. Writing emits the four
 * names in a fixed order and refuses a null item.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see com.squareup.moshi.JsonClass
 * @see com.squareup.moshi.JsonAdapter
 */
class ConfigurationItemJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigurationItem>()
{
    /**
     * Positions in this list are the branch numbers that selectName returns in fromJson; -1 marks
     * a name not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "description",
        "configType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet<Annotation>(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet<Annotation>(), "code")

    override fun fromJson(reader: JsonReader): ConfigurationItem
    {
        var id: Int? = null
        var code: String? = null
        var description: String? = null
        var configType: String? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(this.options))
            {
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull at once; a repeated name simply
                // overwrites the earlier value.
                0 -> id = this.intAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("id", "id", reader)
                1 -> code = this.stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("code", "code", reader)
                2 -> description = this.stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("description", "description", reader)
                3 -> configType = this.stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("configType", "configType", reader)
            }
        }
        reader.endObject()
        // A field never seen is still null here and throws missingProperty, checked in parameter
        // order; for example, an object holding only id and code fails on description.
        return ConfigurationItem(id ?: throw Util
            .missingProperty("id", "id", reader), code ?: throw Util
            .missingProperty("code", "code", reader), description ?: throw Util
            .missingProperty("description", "description", reader), configType ?: throw Util
            .missingProperty("configType", "configType", reader
            ))
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurationItem?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("configType")
        this.stringAdapter.toJson(writer, value_.configType)
        writer.endObject()
    }

    /**
     * 39 is exactly the length of GeneratedJsonAdapter(ConfigurationItem): 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(")
            append("ConfigurationItem")
            append(')')
        }
}
