/*
 * Converts AvailabilityRequest objects to and from JSON through Moshi, one property at a time. The
 * constructor asks the supplied Moshi for a delegate adapter per property type. fromJson and
 * toJson then send each property through its delegate. While reading, a bit mask records which
 * properties with constructor defaults were seen. That mask decides between a direct constructor
 * call and a reflective call to a constructor that fills in the unseen defaults, looked up once
 * and cached in a volatile field.
 */
package com.soldavex.myschedule3.models.data.availabilityrequests

import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailabilityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailabilityRequest>() {
    /**
     * The order of names fixes the indexes selectName returns, so each branch in fromJson and each
     * mask bit position depends on it. Reordering these names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId",
        "requestTypeId", "employeeId", "startDate", "endDate", "reasonCodeId", "freeTextReason",
        "isClearData", "timeRanges")

    /**
     * This adapter is shared by requestId and reasonCodeId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "requestId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "requestTypeId")

    /**
     * This adapter is shared by employeeId and startDate, and it throws-on-null handling is done
     * by the callers in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "employeeId")

    /**
     * This adapter is shared by endDate and freeTextReason.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "endDate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isClearData")

    private val listOfRequestTimeRangeAdapter: JsonAdapter<List<RequestTimeRange>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RequestTimeRange::class.java),
            emptySet(), "timeRanges")

    @Volatile
    private var constructorRef: Constructor<AvailabilityRequest>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AvailabilityRequest").append(')') }

    /**
     * Properties may arrive in any order or be absent. An explicit null for a non-null property
     * throws at once, while a missing employeeId or startDate throws only after the whole object
     * is read.
     */
    override fun fromJson(reader: JsonReader): AvailabilityRequest {
        var requestId: Int? = null
        // requestTypeId and isClearData start at 0 and false only as placeholders. If they are
        // absent, their mask bits stay set and the constructor's own defaults replace these
        // values.
        var requestTypeId: Int? = 0
        var employeeId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var reasonCodeId: Int? = null
        var freeTextReason: String? = null
        var isClearData: Boolean? = false
        var timeRanges: List<RequestTimeRange>? = null
        // A set bit marks a parameter with a default value that has not been read yet
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestId = nullableIntAdapter.fromJson(reader)
                    // Option index n clears bit n. For example, endDate at index 4 clears the
                    // value 16 from the mask.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    requestTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestTypeId", "requestTypeId", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                // employeeId and startDate have no default, so they clear no bit, and bits 2 and 3
                // stay set in every case.
                2 -> employeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "employeeId", "employeeId", reader)
                3 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startDate", "startDate", reader)
                4 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    reasonCodeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    freeTextReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    isClearData = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isClearData", "isClearData", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    timeRanges = listOfRequestTimeRangeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeRanges", "timeRanges", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0, 1, 4, 5, 6, 7 and 8 cleared is -1 minus (1+2+16+32+64+128+256), which is
        // -500. So this matches only when all seven defaulted properties were present.
        if (mask0 == -500) {
            // Every parameter with a default was read, so the constructor is called directly
            return AvailabilityRequest(
                requestId = requestId,
                requestTypeId = requestTypeId as Int,
                employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId",
                    reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate = endDate,
                reasonCodeId = reasonCodeId,
                freeTextReason = freeTextReason,
                isClearData = isClearData as Boolean,
                timeRanges = timeRanges as List<RequestTimeRange>
            )
        }
        // Otherwise the synthetic constructor fills in the defaults marked in the mask
        val localConstructor: Constructor<AvailabilityRequest> = this.constructorRef
            ?: AvailabilityRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask and a trailing null for the marker parameter follow the nine values. Any
        // argument whose mask bit is still set is replaced by its declared default, so the
        // placeholders 0, false or null never reach the object for absent properties.
        return localConstructor.newInstance(
            requestId,
            requestTypeId,
            employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
            startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate,
            reasonCodeId,
            freeTextReason,
            isClearData,
            timeRanges,
            mask0,
            null
        )
    }

    /**
     * All nine names are written in a fixed order. Null values of nullable properties still go
     * through their adapters, so whether those names appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AvailabilityRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("isClearData")
        booleanAdapter.toJson(writer, value_.isClearData)
        writer.name("timeRanges")
        listOfRequestTimeRangeAdapter.toJson(writer, value_.timeRanges)
        writer.endObject()
    }
}
