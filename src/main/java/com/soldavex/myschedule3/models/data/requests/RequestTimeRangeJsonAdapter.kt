/*
 * Converts RequestTimeRange objects to and from JSON objects with Moshi. fromJson reads keys in
 * any order through the options table, keeps each value in a local variable and records in a bit
 * mask which keys arrived. It then calls the primary constructor, or, when some keys were missing,
 * a constructor found by reflection and cached in constructorRef. toJson writes the ten properties
 * back under the same key names, using the two shared value adapters.
 */
package com.soldavex.myschedule3.models.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter class for ```RequestTimeRange```.
 *
 * @param moshi [Moshi] instance used to build JSON adapter.
 */
class RequestTimeRangeJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTimeRange>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day", "dayNum", "startTime", "startOffset", "endTime", "endOffset", "durationOffset", "durationMin", "lastModified", "active"
    )
    /**
     * One adapter per value type is shared by every property of that type, for both reading and
     * writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "day")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dayNum")

    /**
     * Caches the reflective lookup. Volatile makes a stored constructor visible to other threads,
     * and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RequestTimeRange>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RequestTimeRange)"
    }

    override fun fromJson(reader: JsonReader): RequestTimeRange {
        var result: RequestTimeRange
        // Starts with every bit set, and each recognized key clears its own bit. For example,
        // "day" clears 1 and "dayNum" clears 2.
        var mask = -1
        var day: String? = null
        var dayNum: Int? = null
        var startTime: String? = null
        var startOffset: Int? = null
        var endTime: String? = null
        var endOffset: Int? = null
        var durationOffset: Int? = null
        var durationMin: Int? = null
        var lastModified: String? = null
        var active: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { day = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { dayNum = intAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { startTime = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
                // startOffset and endOffset clear no bit, so whether they are present never
                // changes which constructor is used.
                3 -> { startOffset = intAdapter.fromJson(reader) }
                4 -> { endTime = stringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { endOffset = intAdapter.fromJson(reader) }
                6 -> { durationOffset = intAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { durationMin = intAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { lastModified = stringAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { active = stringAdapter.fromJson(reader); mask = mask and 512.inv() }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask == -984) {
            // -984 is -1 with bits 1, 2, 4, 16, 64, 128, 256 and 512 cleared (these sum to 983),
            // so this branch runs only when all eight of those keys appeared. If only "day" was
            // missing, mask is -983 and the else branch runs.
            @Suppress("unchecked_cast")
            result = RequestTimeRange(
                day,
                dayNum,
                startTime,
                startOffset,
                endTime,
                endOffset,
                durationOffset,
                durationMin,
                lastModified,
                active
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the ten property types followed by an int mask and the marker
                // type, matching Kotlin's synthetic default-argument constructor.
                localConstructor = RequestTimeRange::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Bits still set in mask make that constructor use default values for the matching
            // parameters, and null is passed for the marker.
            @Suppress("unchecked_cast")
            result = localConstructor.newInstance(
                day,
                dayNum,
                startTime,
                startOffset,
                endTime,
                endOffset,
                durationOffset,
                durationMin,
                lastModified,
                active,
                mask,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RequestTimeRange?) {
        // A null value throws here, so callers that need null support must use nullSafe().
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All ten keys are written in a fixed order, whatever their values are.
        writer.beginObject()
        writer.name("day")
        stringAdapter.toJson(writer, value_.day)
        writer.name("dayNum")
        intAdapter.toJson(writer, value_.dayNum)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("startOffset")
        intAdapter.toJson(writer, value_.startOffset)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("endOffset")
        intAdapter.toJson(writer, value_.endOffset)
        writer.name("durationOffset")
        intAdapter.toJson(writer, value_.durationOffset)
        writer.name("durationMin")
        intAdapter.toJson(writer, value_.durationMin)
        writer.name("lastModified")
        stringAdapter.toJson(writer, value_.lastModified)
        writer.name("active")
        stringAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
