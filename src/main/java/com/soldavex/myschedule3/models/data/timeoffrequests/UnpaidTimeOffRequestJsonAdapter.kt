/*
 * Reads and writes UnpaidTimeOffRequest objects as JSON for Moshi. Field names are matched through
 * a fixed options table, and each value is decoded by one of five delegate adapters built once
 * from the supplied Moshi. A bit mask records which of the defaulted fields were seen. When all
 * three defaulted fields arrive, the constructor is called directly. Otherwise the synthetic
 * defaults constructor is found by reflection, cached and given the mask, while writing always
 * emits all nine fields in a fixed order.
 */
package com.soldavex.myschedule3.models.data.timeoffrequests

import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnpaidTimeOffRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnpaidTimeOffRequest>() {
    /**
     * The index of each name here is its branch number in fromJson, so reordering the names
     * requires renumbering those branches and the mask bits.
     */
    private val options = JsonReader.Options.of("requestId", "employeeId",
        "startDate", "endDate", "reasonCodeId", "reasonCodeName", "freeTextReason",
        "isClearData", "timeRanges")

    /**
     * Shared by requestId and reasonCodeId; a JSON null yields null rather than an error.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "requestId")

    /**
     * Shared by employeeId, startDate and endDate; a JSON null comes back as null, which fromJson
     * turns into an unexpectedNull error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "employeeId")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "reasonCodeName")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isClearData")

    private val listOfRequestTimeRangeAdapter = moshi.adapter<List<RequestTimeRange>>(Types.newParameterizedType(List::class.java, RequestTimeRange::class.java),
            emptySet(), "timeRanges")

    /**
     * Caches the reflected defaults constructor; threads that race may each look it up, but they
     * store an equal result, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UnpaidTimeOffRequest>? = null

    override fun toString(): String {
        return StringBuilder(42).append(
            "GeneratedJsonAdapter(UnpaidTimeOffRequest)").toString()
    }

    override fun fromJson(reader: JsonReader): UnpaidTimeOffRequest {
        var requestId: Int? = null
        var employeeId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var reasonCodeId: Int? = null
        var reasonCodeName: String? = null
        var freeTextReason: String? = null
        var isClearData: Boolean? = false
        var timeRanges: List<RequestTimeRange>? = null
        // All bits start set, and bits 0x40, 0x80 and 0x100 match the constructor positions 6, 7
        // and 8 of freeTextReason, isClearData and timeRanges; each bit is cleared when its name
        // is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside the options table, and a key that appears
            // twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> requestId = nullableIntAdapter.fromJson(reader)
                1 -> {
                    employeeId = stringAdapter.fromJson(reader)
                    // A present key holding JSON null is rejected here, which is a different error
                    // from the missingProperty raised later when the key is absent.
                    if (employeeId == null) {
                        throw Util.unexpectedNull("employeeId", "employeeId",
                            reader)
                    }
                }
                2 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate",
                            reader)
                    }
                }
                3 -> {
                    endDate = stringAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "endDate",
                            reader)
                    }
                }
                4 -> reasonCodeId = nullableIntAdapter.fromJson(reader)
                5 -> reasonCodeName = nullableStringAdapter.fromJson(reader)
                6 -> {
                    freeTextReason = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null
                    // overrides the constructor default.
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    isClearData = booleanAdapter.fromJson(reader)
                    if (isClearData == null) {
                        throw Util.unexpectedNull("isClearData", "isClearData",
                            reader)
                    }
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    timeRanges = listOfRequestTimeRangeAdapter.fromJson(reader)
                    if (timeRanges == null) {
                        throw Util.unexpectedNull("timeRanges", "timeRanges",
                            reader)
                    }
                    mask = mask and 0x00000100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffe3f is -1 with 0x1C0 cleared, so this holds only when all three defaulted fields
        // were read. For example, input lacking timeRanges leaves the mask at 0xffffff3f, so the
        // reflective branch runs.
        if (mask == 0xfffffe3f.toInt()) {

            // All parameters with defaults are set, invoke the constructor directly
            return UnpaidTimeOffRequest(
                requestId, employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate ?: throw Util.missingProperty("endDate", "endDate", reader), reasonCodeId, reasonCodeName,
                freeTextReason, isClearData!!, timeRanges as List<RequestTimeRange>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                UnpaidTimeOffRequest::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaObjectType, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are checked on this path too, so a missing one throws
            // missingProperty with the reader's path.
            if (employeeId == null) {
                throw Util.missingProperty("employeeId", "employeeId", reader)
            }
            if (startDate == null) {
                throw Util.missingProperty("startDate", "startDate", reader)
            }
            if (endDate == null) {
                throw Util.missingProperty("endDate", "endDate", reader)
            }
            // The bits still set in the mask tell the synthetic constructor which defaulted
            // parameters to fill in itself, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                requestId,
                employeeId,
                startDate,
                endDate,
                reasonCodeId,
                reasonCodeName,
                freeTextReason,
                isClearData,
                timeRanges,
                mask,
                null
            )
        }
    }

    /**
     * Writes names in declaration order whatever order they were read in, and passes each value to
     * the same adapter fromJson used for it.
     */
    override fun toJson(writer: JsonWriter, value_: UnpaidTimeOffRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requestId")
        nullableIntAdapter.toJson(writer, value_.requestId)

        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)

        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)

        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)

        writer.name("reasonCodeId")
        nullableIntAdapter.toJson(writer, value_.reasonCodeId)

        writer.name("reasonCodeName")
        nullableStringAdapter.toJson(writer, value_.reasonCodeName)

        writer.name("freeTextReason")
        nullableStringAdapter.toJson(writer, value_.freeTextReason)

        writer.name("isClearData")
        booleanAdapter.toJson(writer, value_.isClearData)

        writer.name("timeRanges")
        listOfRequestTimeRangeAdapter.toJson(writer, value_.timeRanges)

        writer.endObject()
    }
}
