/*
 * Reads and writes SequenceValidate as a JSON object whose only known key is "results", a list of
 * SequenceItem that is handled by a nested Moshi adapter. fromJson records in a bit mask whether
 * "results" appeared. It then either calls the constructor directly or reflectively calls the
 * defaults constructor, so that SequenceValidate's own default applies; that constructor is looked
 * up once and cached.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "LocalVariableName")
class SequenceValidateJsonAdapter(moshi: Moshi) : JsonAdapter<SequenceValidate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * The nested List<SequenceItem> adapter is typed to accept JSON null as a value.
     */
    private val nullableListOfSequenceItemAdapter: JsonAdapter<List<SequenceItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SequenceItem::class.java),
                    emptySet(), "results")

    /**
     * Filled on the first pass through the defaults path; volatile so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<SequenceValidate>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SequenceValidate)"

    override fun fromJson(reader: JsonReader): SequenceValidate {
        var results: List<SequenceItem>? = null
        // All bits start set, meaning every parameter still uses its default, and reading
        // "results" clears bit 0. Example: for {} the mask stays -1, while for {"results":null} it
        // becomes 0xfffffffe and null is passed directly.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = nullableListOfSequenceItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any other key is skipped together with its value, and a repeated "results"
                    // key overwrites the earlier list.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask matches only when "results" was read; otherwise the synthetic constructor
        // receives the mask and a null marker, and applies the default for results.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SequenceValidate(
                    results
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SequenceValidate>? = this.constructorRef ?:
            SequenceValidate::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val _result = localConstructor!!.newInstance(
                    results,
                    mask0,
                    null
            )
            _result
        }
    }

    override fun toJson(writer: JsonWriter, value_: SequenceValidate?) {
        if (value_ == null) {
            // Null input throws here; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfSequenceItemAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
