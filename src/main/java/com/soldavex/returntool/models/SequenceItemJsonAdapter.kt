/*
 * Converts SequenceItem objects to and from JSON objects with Moshi, using one delegate adapter
 * per value type that the Moshi instance supplies at construction. fromJson reads keys in any
 * order into local variables and records in a bit mask which optional keys appeared. It then
 * builds the object with the primary constructor, or, if any optional key was absent, with the
 * reflective defaults constructor so that absent keys keep their declared defaults. toJson writes
 * all twelve keys in a fixed order. The JSON key productId maps to the property sequenceProductId
 * in both directions.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SequenceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SequenceItem>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order; reordering or inserting a name shifts every index after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("locationNumber", "sequenceNumber", "cumulativeDistance", "description",
            "failureReason", "ikbFixtureId", "lastUpdate", "productId", "psa", "pyxisFixtureId", "segmentDistance",
            "success")

    /**
     * Int::class.java is the primitive int type, so this adapter serves the two required numbers;
     * the nullable adapters below use boxed types so that JSON null can come through.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "locationNumber")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "cumulativeDistance")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ikbFixtureId")

    private val nullablePSAItemAdapter: JsonAdapter<PSAItem?> = moshi.adapter(PSAItem::class.java, emptySet(), "psa")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "success")

    @Volatile
    private var constructorRef: Constructor<SequenceItem>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SequenceItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SequenceItem {
        var locationNumber: Int? = null
        var sequenceNumber: Int? = null
        var cumulativeDistance: Double? = null
        var description: String? = null
        var failureReason: String? = null
        var ikbFixtureId: Int? = null
        var lastUpdate: String? = null
        var productId: Int? = null
        var psa: PSAItem? = null
        var pyxisFixtureId: Int? = null
        var segmentDistance: Double? = null
        var success: Boolean? = null
        // All 32 bits start set, and each optional key read clears its bit by parameter position;
        // bits 0 and 1 (the required numbers) and bits 12 and up are never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the key within options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, however deeply nested, are consumed and
                    // dropped so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locationNumber = intAdapter.fromJson(reader)
                    // A required number given as JSON null fails here, while one missing
                    // altogether is only caught after the loop by missingProperty.
                    if (locationNumber == null) {
                        throw Util.unexpectedNull("locationNumber", "locationNumber", reader)
                    }
                }
                1 -> {
                    sequenceNumber = intAdapter.fromJson(reader)
                    if (sequenceNumber == null) {
                        throw Util.unexpectedNull("sequenceNumber", "sequenceNumber", reader)
                    }
                }
                2 -> {
                    cumulativeDistance = nullableDoubleAdapter.fromJson(reader)
                    // Clears bit 2, the position of cumulativeDistance among the constructor
                    // parameters; an explicit JSON null still clears it, so null then overrides
                    // the default.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    failureReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    ikbFixtureId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    lastUpdate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    psa = nullablePSAItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    pyxisFixtureId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    segmentDistance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when bits 2 through 11 are all cleared, meaning all ten
        // optional keys were read. For example, an object with only locationNumber, sequenceNumber
        // and description gives 0xfffffff7 and takes the reflective branch.
        return if (mask == 0xfffff003.toInt()) {
            // All optional properties were present, so the primary constructor can be used directly
            SequenceItem(
                locationNumber = locationNumber ?: throw Util.missingProperty("locationNumber",
                    "locationNumber", reader),
                sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber",
                    "sequenceNumber", reader),
                cumulativeDistance = cumulativeDistance,
                description = description,
                failureReason = failureReason,
                ikbFixtureId = ikbFixtureId,
                lastUpdate = lastUpdate,
                sequenceProductId = productId,
                psa = psa,
                pyxisFixtureId = pyxisFixtureId,
                segmentDistance = segmentDistance,
                success = success,
            )
        } else {
            // The synthetic constructor takes the twelve properties, then the mask, then a marker
            // parameter that tells it apart from the primary constructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                ?: SequenceItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, PSAItem::class.java, Int::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // A set bit in mask makes the constructor use that parameter's declared default and
            // ignore the value passed here; the trailing null fills the marker slot.
            constructor.newInstance(
                locationNumber ?: throw Util.missingProperty("locationNumber", "locationNumber", reader),
                    sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
                    cumulativeDistance,
                    description,
                    failureReason,
                    ikbFixtureId,
                    lastUpdate,
                    productId,
                    psa,
                    pyxisFixtureId,
                    segmentDistance,
                    success,
                    mask,
                    null,
                )
        }
    }

    /**
     * Throws for a null item instead of writing JSON null; wrap the adapter with nullSafe() when
     * nulls must be written. Null properties go through the nullable adapters, and the writer's
     * serializeNulls setting decides whether their keys appear.
     */
    override fun toJson(writer: JsonWriter, value: SequenceItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationNumber")
        intAdapter.toJson(writer, value.locationNumber)
        writer.name("sequenceNumber")
        intAdapter.toJson(writer, value.sequenceNumber)
        writer.name("cumulativeDistance")
        nullableDoubleAdapter.toJson(writer, value.cumulativeDistance)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("failureReason")
        nullableStringAdapter.toJson(writer, value.failureReason)
        writer.name("ikbFixtureId")
        nullableIntAdapter.toJson(writer, value.ikbFixtureId)
        writer.name("lastUpdate")
        nullableStringAdapter.toJson(writer, value.lastUpdate)
        // The value comes from sequenceProductId but is written under the key productId, mirroring
        // branch 7 of fromJson.
        writer.name("productId")
        nullableIntAdapter.toJson(writer, value.sequenceProductId)
        writer.name("psa")
        nullablePSAItemAdapter.toJson(writer, value.psa)
        writer.name("pyxisFixtureId")
        nullableIntAdapter.toJson(writer, value.pyxisFixtureId)
        writer.name("segmentDistance")
        nullableDoubleAdapter.toJson(writer, value.segmentDistance)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
