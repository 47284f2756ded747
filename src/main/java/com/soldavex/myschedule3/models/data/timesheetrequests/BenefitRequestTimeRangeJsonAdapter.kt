/*
 * Converts BenefitRequestTimeRange to and from a JSON object with three keys. durationOffset is
 * required and non-null, dayNum is nullable, and durationMin has a default in the class. To know
 * whether durationMin was supplied, fromJson keeps a bit mask. When durationMin is present, the
 * primary constructor runs with the value read. When it is absent, the Kotlin defaults constructor
 * is called through reflection, so the declared default applies. That reflected constructor is
 * cached after the first lookup.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter class for ```BenefitRequestTimeRange```.
 *
 * @param moshi [Moshi] instance used to build JSON adapter.
 */
class BenefitRequestTimeRangeJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitRequestTimeRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dayNum", "durationOffset", "durationMin")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dayNum")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "durationOffset")

    /**
     * Volatile lets a constructor found on one thread be seen and reused by later calls on any
     * thread. Two first calls at the same time may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitRequestTimeRange>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BenefitRequestTimeRange)"
    }

    override fun fromJson(reader: JsonReader): BenefitRequestTimeRange {
        var result: BenefitRequestTimeRange
        // Each name that is read clears its bit; a set bit tells the defaults constructor to use
        // the default for that parameter (only durationMin has one).
        var mask = -1
        var dayNum: Int? = null
        var durationOffset: Int? = null
        var durationMin: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { dayNum = nullableIntAdapter.fromJson(reader) }
                1 -> { durationOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationOffset", "durationOffset", reader) }
                // Reading durationMin clears bit 2, even when its value is JSON null. Starting
                // from -1 (all bits set), -1 and 4.inv() equals -5.
                2 -> { durationMin = nullableIntAdapter.fromJson(reader); mask = mask and 4.inv() }
            }
        }
        reader.endObject()
        // A mask of -5 means durationMin appeared, so its value, possibly null, goes straight to
        // the primary constructor. Any other mask means it was absent and its default is needed.
        // For example, {"durationOffset":30,"durationMin":null} takes this branch, while
        // {"durationOffset":30} takes the other.
        if (mask == -5) {
            result = BenefitRequestTimeRange(
                dayNum,
                durationOffset ?: throw Util.missingProperty("durationOffset", "durationOffset", reader),
                durationMin
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list must mirror the defaults constructor: the three properties as
                // Int?, int, Int?, then an int mask and the marker type. If the class's parameters
                // change, this lookup no longer finds a constructor.
                localConstructor = BenefitRequestTimeRange::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The mask's set bit for durationMin tells the defaults constructor to ignore the null
            // passed for it and use the default. The trailing null fills the marker parameter.
            result = localConstructor!!.newInstance(
                dayNum,
                durationOffset ?: throw Util.missingProperty("durationOffset", "durationOffset", reader),
                durationMin,
                mask,
                null
            )
        }
        return result
    }

    /**
     * All three keys are always written, so a later read of this output always finds durationMin
     * and takes the primary-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitRequestTimeRange?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dayNum")
        nullableIntAdapter.toJson(writer, value_.dayNum)
        writer.name("durationOffset")
        intAdapter.toJson(writer, value_.durationOffset)
        writer.name("durationMin")
        nullableIntAdapter.toJson(writer, value_.durationMin)
        writer.endObject()
    }
}
