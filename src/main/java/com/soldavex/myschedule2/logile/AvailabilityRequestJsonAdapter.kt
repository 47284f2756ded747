/*
 * Converts `AvailabilityRequest` objects to and from JSON objects using Moshi. Reading stores each
 * known key in a local variable and fails on an explicit null for a non-null property. It skips
 * unknown keys and records in a bit mask which defaulted properties were absent. When every
 * defaulted property appeared, the primary constructor is called directly. Otherwise a cached
 * synthetic constructor receives the mask so that Kotlin default values fill the gaps. Writing
 * always emits all nine keys in a fixed order through delegate adapters that are created once,
 * when the adapter is built.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailabilityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityRequest>() {
    /**
     * Caches the reflective constructor after the first lookup. Two threads may both look it up,
     * and then the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<AvailabilityRequest>? = null

    /**
     * The position of each name is the index that `selectName` returns, so this order must match
     * the `when` branches in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId","requestTypeId","employeeId","startDate","endDate","reasonCodeId","freeTextReason","isClearDate","timeRanges")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "requestId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "requestTypeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "employeeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isClearDate")

    private val listOfRequestTimeRangeAdapter: JsonAdapter<List<RequestTimeRange>> = moshi.adapter(Types.newParameterizedType(List::class.java, RequestTimeRange::class.java), emptySet(), "timeRanges")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AvailabilityRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AvailabilityRequest {
        var requestId: Int? = null
        // Primitive parameters cannot receive null through reflection, so 0 and false serve as
        // placeholders for absent keys. The mask tells the constructor to ignore these values.
        var requestTypeId: Int? = 0
        var employeeId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var reasonCodeId: Int? = null
        var freeTextReason: String? = null
        var isClearDate: Boolean? = false
        var timeRanges: List<RequestTimeRange>? = null
        // Starts with every bit set. Reading a defaulted property clears its bit, so the bits that
        // stay set mark the parameters that should take their Kotlin defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestId = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a null value yields null
                    // rather than the default value.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    requestTypeId = intAdapter.fromJson(reader)
                    if (requestTypeId == null) {
                        throw Util.unexpectedNull("requestTypeId", "requestTypeId", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // `employeeId` and `startDate` have no defaults, so they clear no bit and are
                    // checked for absence only after the object ends.
                    employeeId = stringAdapter.fromJson(reader)
                    if (employeeId == null) {
                        throw Util.unexpectedNull("employeeId", "employeeId", reader)
                    }
                }
                3 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    }
                }
                4 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    reasonCodeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    freeTextReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    isClearDate = booleanAdapter.fromJson(reader)
                    if (isClearDate == null) {
                        throw Util.unexpectedNull("isClearDate", "isClearDate", reader)
                    }
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    timeRanges = listOfRequestTimeRangeAdapter.fromJson(reader)
                    if (timeRanges == null) {
                        throw Util.unexpectedNull("timeRanges", "timeRanges", reader)
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    // Keys not listed in `options` are consumed and ignored. A repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Bits 0, 1 and 4–8 belong to defaulted properties, and 0xfffffe0c is the mask with all of
        // them cleared. For example, JSON without `timeRanges` leaves bit 8 set, giving
        // 0xffffff0c, so the reflective path runs.
        reader.endObject()
        // All defaulted properties were present in the JSON
        if (mask0 == 0xfffffe0c.toInt()) {
            return AvailabilityRequest(
                requestId = requestId,
                requestTypeId = requestTypeId!!,
                employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate = endDate,
                reasonCodeId = reasonCodeId,
                freeTextReason = freeTextReason,
                isClearDate = isClearDate!!,
                timeRanges = timeRanges!!
            )
        } else {
            // The synthetic constructor takes the nine properties, then the mask, then a marker
            // parameter, and it applies the defaults for the bits that are set.
            val localConstructor: Constructor<AvailabilityRequest> = this.constructorRef ?:
                AvailabilityRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                requestId,
                requestTypeId,
                employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate,
                reasonCodeId,
                freeTextReason,
                isClearDate,
                timeRanges,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityRequest?) {
        // Non-null adapters reject a null root value. `nullSafe()` wraps the adapter to allow one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls, in the same order as `options`.
        writer.beginObject()
        writer.name("requestId")
        nullableIntAdapter.toJson(writer, value_.requestId)
        writer.name("requestTypeId")
        intAdapter.toJson(writer, value_.requestTypeId)
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("reasonCodeId")
        nullableIntAdapter.toJson(writer, value_.reasonCodeId)
        writer.name("freeTextReason")
        nullableStringAdapter.toJson(writer, value_.freeTextReason)
        writer.name("isClearDate")
        booleanAdapter.toJson(writer, value_.isClearDate)
        writer.name("timeRanges")
        listOfRequestTimeRangeAdapter.toJson(writer, value_.timeRanges)
        writer.endObject()
    }
}
