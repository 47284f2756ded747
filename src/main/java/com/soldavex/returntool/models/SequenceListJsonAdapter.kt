/*
 * Converts SequenceList objects to and from JSON with Moshi. fromJson reads the five keys in any
 * order and tracks in a bit mask which optional ones appeared. It uses the primary constructor
 * when all four appeared and the reflective defaults constructor otherwise. The results list is
 * decoded through a List<SequenceItem> adapter obtained from the Moshi instance, so each element
 * goes through whatever adapter that instance supplies for SequenceItem. toJson writes the five
 * keys in a fixed order.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SequenceListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SequenceList>() {
    /**
     * Order matters because the index of each name selects the when branch in fromJson;
     * sequenceId, at index 4, is the one required key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("effectiveTimestamp", "imageLink", "lineGeometry", "results", "sequenceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "effectiveTimestamp")

    private val nullableListOfSequenceItemAdapter: JsonAdapter<List<SequenceItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SequenceItem::class.java), emptySet(), "results")

    /**
     * Long::class.java is the primitive long type, so this adapter serves the required sequenceId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sequenceId")

    @Volatile
    private var constructorRef: Constructor<SequenceList>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SequenceList").append(')')
    }

    override fun fromJson(reader: JsonReader): SequenceList {
        var effectiveTimestamp: String? = null
        var imageLink: String? = null
        var lineGeometry: String? = null
        var results: List<SequenceItem>? = null
        var sequenceId: Long? = null
        // Bits 0 to 3 belong to the four optional keys in constructor order; sequenceId, at
        // position 4, never clears a bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    effectiveTimestamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    imageLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    lineGeometry = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    results = nullableListOfSequenceItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    sequenceId = longAdapter.fromJson(reader)
                    // JSON null for sequenceId fails here, while an absent sequenceId fails after
                    // the loop with missingProperty in either branch.
                    if (sequenceId == null) {
                        throw Util.unexpectedNull("sequenceId", "sequenceId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared. For example, with only results and
        // sequenceId present the mask is 0xfffffff7, so the reflective path fills the other three
        // with their null defaults.
        return if (mask == 0xfffffff0.toInt()) {
            // All optional properties were present, so the primary constructor can be used directly
            SequenceList(
                effectiveTimestamp = effectiveTimestamp,
                imageLink = imageLink,
                lineGeometry = lineGeometry,
                results = results,
                sequenceId = sequenceId ?: throw Util.missingProperty("sequenceId", "sequenceId",
                    reader),
            )
        } else {
            // The parameter types mirror SequenceList's properties, followed by the mask int and
            // the default-constructor marker; the lookup is stored in constructorRef for later
            // calls.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                ?: SequenceList::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            constructor.newInstance(
                effectiveTimestamp,
                    imageLink,
                    lineGeometry,
                    results,
                    sequenceId ?: throw Util.missingProperty("sequenceId", "sequenceId", reader),
                    mask,
                    null,
                )
        }
    }

    /**
     * Throws on a null SequenceList; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: SequenceList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("effectiveTimestamp")
        nullableStringAdapter.toJson(writer, value.effectiveTimestamp)
        writer.name("imageLink")
        nullableStringAdapter.toJson(writer, value.imageLink)
        writer.name("lineGeometry")
        nullableStringAdapter.toJson(writer, value.lineGeometry)
        writer.name("results")
        nullableListOfSequenceItemAdapter.toJson(writer, value.results)
        writer.name("sequenceId")
        longAdapter.toJson(writer, value.sequenceId)
        writer.endObject()
    }
}
