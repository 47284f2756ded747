/*
 * Converts BenefitRequest objects to and from JSON objects using Moshi. Delegate adapters, built
 * once from the Moshi instance, read and write each field. fromJson matches keys against a fixed
 * options table and keeps each value in a local variable. After the object closes, it builds the
 * result through the plain constructor, or through a reflective defaults constructor cached in
 * constructorRef when timeRanges never appeared. toJson writes the same nine names, in the same
 * order as the options table.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * A moshi adapter to transform a BenefitRequest instance to and from json and vice versa.
 * @param moshi a moshi instance for the adapter
 */
class BenefitRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitRequest>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering the names would send values to the wrong branches.
     */
    private val options = JsonReader.Options.of("requestId", "employeeId", "startDate", "endDate", "isClearData", "reasonCodeId", "freeTextReason", "payTypeId", "timeRanges")

    /**
     * This adapter is shared by requestId and reasonCodeId; a JSON null passes through it as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "requestId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "employeeId")

    /**
     * Looked up by the primitive class but typed as a nullable-returning adapter, so fromJson
     * still checks its result for null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isClearData")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "payTypeId")

    private val listOfBenefitRequestTimeRangeAdapter: JsonAdapter<List<BenefitRequestTimeRange>> = moshi.adapter(Types.newParameterizedType(List::class.java, BenefitRequestTimeRange::class.java), emptySet(), "timeRanges")

    /**
     * Holds the defaults constructor once it has been found. Concurrent first calls may each look
     * it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitRequest>? = null

    /**
     * The capacity of 36 fits the text exactly: 21 characters for "GeneratedJsonAdapter(", 14 for
     * "BenefitRequest" and 1 for ')'.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BenefitRequest").append(')')
    }


    override fun fromJson(reader: JsonReader): BenefitRequest {
        val result: BenefitRequest
        // Bit mask for the defaults constructor, where a set bit asks for that parameter's default
        // value. It starts with every bit set, and only bit 8 (timeRanges) is ever cleared.
        var mask0 = -1
        var requestId: Int? = null
        var employeeId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var isClearData: Boolean? = null
        var reasonCodeId: Int? = null
        var freeTextReason: String? = null
        var payTypeId: Int? = null
        var timeRanges: List<BenefitRequestTimeRange>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their whole value, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    requestId = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null for a required field fails here with unexpectedNull; a
                    // field that is missing entirely fails later with missingProperty.
                    employeeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("employeeId", "employeeId", reader)
                }
                2 -> {
                    startDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startDate", "startDate", reader)
                }
                3 -> {
                    endDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endDate", "endDate", reader)
                }
                4 -> {
                    isClearData = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isClearData", "isClearData", reader)
                }
                5 -> {
                    reasonCodeId = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    freeTextReason = stringAdapter.fromJson(reader) ?: throw unexpectedNull("freeTextReason", "freeTextReason", reader)
                }
                7 -> {
                    payTypeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("payTypeId", "payTypeId", reader)
                }
                8 -> {
                    timeRanges = listOfBenefitRequestTimeRangeAdapter.fromJson(reader) ?: throw unexpectedNull("timeRanges", "timeRanges", reader)
                    // -1 and -257 leaves every bit set except the 256 bit, which marks timeRanges
                    // as supplied.
                    mask0 = mask0 and -257
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The mask equals -257 only when timeRanges was read. In that case all nine values are
        // known and the ordinary constructor is called directly, with no reflection.
        if (mask0 == -257) {
            @Suppress("UNCHECKED_CAST")
            result = BenefitRequest(
                requestId = requestId,
                employeeId = employeeId ?: throw missingProperty("employeeId", "employeeId", reader),
                startDate = startDate ?: throw missingProperty("startDate", "startDate", reader),
                endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
                isClearData = isClearData ?: throw missingProperty("isClearData", "isClearData", reader),
                reasonCodeId = reasonCodeId,
                freeTextReason = freeTextReason ?: throw missingProperty("freeTextReason", "freeTextReason", reader),
                payTypeId = payTypeId ?: throw missingProperty("payTypeId", "payTypeId", reader),
                timeRanges = timeRanges as List<BenefitRequestTimeRange>
            )
        } else {
            // The defaults constructor takes the nine parameters plus an int mask and a marker
            // argument. It is looked up only on the first decode that lacks timeRanges, then
            // reused.
            val localConstructor: Constructor<BenefitRequest> = constructorRef ?: BenefitRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Here timeRanges is null and its bit is still set, so the constructor uses
            // BenefitRequest's own value for it. Required fields are still checked before the
            // call.
            result = localConstructor.newInstance(
                requestId,
                employeeId ?: throw missingProperty("employeeId", "employeeId", reader),
                startDate ?: throw missingProperty("startDate", "startDate", reader),
                endDate ?: throw missingProperty("endDate", "endDate", reader),
                isClearData ?: throw missingProperty("isClearData", "isClearData", reader),
                reasonCodeId,
                freeTextReason ?: throw missingProperty("freeTextReason", "freeTextReason", reader),
                payTypeId ?: throw missingProperty("payTypeId", "payTypeId", reader),
                timeRanges,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
        return result
    }
    
    /**
     * A null value is rejected; nullSafe() is the way to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        // Null requestId and reasonCodeId are written as JSON nulls, or their names are dropped
        // when the writer's serializeNulls setting is off.
        nullableIntAdapter.toJson(writer, value_.requestId)
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("isClearData")
        booleanAdapter.toJson(writer, value_.isClearData)
        writer.name("reasonCodeId")
        nullableIntAdapter.toJson(writer, value_.reasonCodeId)
        writer.name("freeTextReason")
        stringAdapter.toJson(writer, value_.freeTextReason)
        writer.name("payTypeId")
        intAdapter.toJson(writer, value_.payTypeId)
        writer.name("timeRanges")
        listOfBenefitRequestTimeRangeAdapter.toJson(writer, value_.timeRanges)
        writer.endObject()
    }
}
