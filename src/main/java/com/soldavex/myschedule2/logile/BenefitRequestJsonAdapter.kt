/*
 * Converts BenefitRequest to and from a JSON object with nine named fields, using Moshi adapters
 * fetched once in the constructor. Reading fills nullable locals in any field order and skips
 * unknown names. Required fields that are null or absent throw. A bit mask records whether
 * timeRanges was seen: if so, the public constructor is called; otherwise a reflected defaults
 * constructor, cached after its first lookup, lets the class fill timeRanges itself. Writing emits
 * all nine fields in a fixed order.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see com.squareup.moshi.JsonClass
 * @see com.squareup.moshi.JsonAdapter
 */
class BenefitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitRequest>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the numbered
     * branches in fromJson; names not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "employeeId",
            "startDate", "endDate", "isClearData", "reasonCodeId", "freeTextReason", "payTypeId",
            "timeRanges")
    /**
     * One adapter is shared per value type: stringAdapter serves all four string fields, and
     * nullableIntAdapter serves both requestId and reasonCodeId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "requestId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "employeeId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isClearData")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "payTypeId")
    private val listOfBenefitRequestTimeRangeAdapter: JsonAdapter<List<BenefitRequestTimeRange>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BenefitRequestTimeRange::class.java),
                    emptySet(), "timeRanges")

    /**
     * Two threads racing on the first lookup may each reflect the constructor; either one stores
     * an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitRequest>? = null

    override fun fromJson(reader: JsonReader): BenefitRequest {
        var requestId: Int? = null
        var employeeId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var isClearData: Boolean? = null
        var reasonCodeId: Int? = null
        var freeTextReason: String? = null
        var payTypeId: Int? = null
        var timeRanges: List<BenefitRequestTimeRange>? = null
        // All bits set means every defaultable parameter still takes its default; only bit 8, the
        // position of timeRanges among the constructor parameters, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Nullable field: an explicit null and an absent name both leave null here, and
                // that null is passed on unchanged.
                0 -> requestId = nullableIntAdapter.fromJson(reader)
                // A JSON null for a required field throws unexpectedNull here, while an absent
                // name is caught after the object ends as missingProperty; a repeated name
                // overwrites the earlier value.
                1 -> employeeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
                2 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startDate", "startDate", reader)
                3 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate"
                        , "endDate", reader)
                4 -> isClearData = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClearData"
                        , "isClearData", reader)
                5 -> reasonCodeId = nullableIntAdapter.fromJson(reader)
                6 -> freeTextReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "freeTextReason", "freeTextReason", reader)
                7 -> payTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payTypeId", "payTypeId", reader)
                8 -> {
                    timeRanges = listOfBenefitRequestTimeRangeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeRanges", "timeRanges", reader)
                    // Clears bit 8 (value 256): -1 and -257 gives -257, the exact value tested
                    // once the object closes.
                    mask0 = mask0 and -257
                }
            }
        }
        reader.endObject()
        // -257 means timeRanges was read, so the cast below cannot meet null; any missing required
        // field still throws before construction.
        if (mask0 == -257) {
            return BenefitRequest(requestId, employeeId ?: throw Util.missingProperty("employeeId",
                    "employeeId", reader ), startDate ?: throw Util.missingProperty(
                    "startDate", "startDate", reader ), endDate ?: throw Util.missingProperty(
                    "endDate", "endDate", reader ), isClearData ?: throw Util.missingProperty(
                    "isClearData", "isClearData", reader ), reasonCodeId, freeTextReason
                    ?: throw Util.missingProperty("freeTextReason", "freeTextReason", reader ),
                    payTypeId ?: throw Util.missingProperty("payTypeId", "payTypeId", reader ),
                    timeRanges as List<BenefitRequestTimeRange>)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Parameter types must mirror BenefitRequest's constructor in order and boxing,
                // followed by the Int mask and the marker type of Kotlin's synthetic defaults
                // constructor; otherwise getDeclaredConstructor throws NoSuchMethodException.
                constructorRef = BenefitRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, Boolean::class.java,
                        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // mask0 with bit 8 still set makes the synthetic constructor ignore the null
            // timeRanges argument and use the declared default; the final null fills the marker
            // slot.
            return constructorRef.newInstance(requestId, employeeId ?: throw Util.missingProperty(
                    "employeeId", "employeeId", reader ), startDate ?: throw Util.missingProperty(
                    "startDate", "startDate", reader ), endDate ?: throw Util.missingProperty(
                    "endDate", "endDate", reader ), isClearData ?: throw Util.missingProperty(
                    "isClearData", "isClearData", reader ), reasonCodeId, freeTextReason
                    ?: throw Util.missingProperty("freeTextReason", "freeTextReason", reader ),
                    payTypeId ?: throw Util.missingProperty("payTypeId", "payTypeId", reader ),
                    timeRanges, mask0, null)
        }
    }

    /**
     * A null request is refused rather than written as JSON null; callers that need null output
     * must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitRequest?) {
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

    /**
     * The capacity of 36 is exactly the length of GeneratedJsonAdapter(BenefitRequest): 21 + 14 +
     * 1 characters.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(")
            append("BenefitRequest")
            append(')')
        }
}
