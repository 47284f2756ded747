/*
 * Converts PunchRequest objects to and from JSON objects with five named properties, reading each
 * value through a per-type Moshi adapter built once in the constructor. fromJson records which of
 * reasonCodeId, freeTextReason and punchDetails were present in a bit mask. When all three were
 * present it calls the primary constructor directly; otherwise it calls, through reflection, a
 * constructor that takes the mask and fills in defaults for the absent ones. That constructor is
 * cached in constructorRef, the only mutable state, after the first lookup.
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
 * Moshi adapter for [PunchRequest].
 */
class PunchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PunchRequest>() {

    /**
     * The index that selectName returns for a name is its position in this list, and the when
     * branches in fromJson depend on it, so the list and the branches must be reordered together.
     */
    private val options = JsonReader.Options.of(
        "requestId", "employeeId", "reasonCodeId", "freeTextReason", "punchDetails",
    )

    /**
     * This adapter is shared by requestId and reasonCodeId; the boxed Integer type lets a JSON
     * null become a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "requestId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "employeeId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "freeTextReason")
    private val listOfPunchDetailAdapter = moshi.adapter<List<PunchDetail>>(
        Types.newParameterizedType(List::class.java, PunchDetail::class.java),
        emptySet(),
        "punchDetails",
    )

    /**
     * On first use, the reflective path in fromJson fills this in. If two threads race, both look
     * the constructor up and store an equivalent value, so nothing breaks.
     */
    @Volatile
    private var constructorRef: Constructor<PunchRequest>? = null

    override fun fromJson(reader: JsonReader): PunchRequest {
        var requestId: Int? = null
        var employeeId: String? = null
        var reasonCodeId: Int? = null
        var freeTextReason: String? = null
        var punchDetails: List<PunchDetail>? = null
        // Each bit cleared marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestId = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null for employeeId throws here. A missing employeeId is
                // detected only when the object is built.
                1 -> employeeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
                2 -> {
                    reasonCodeId = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 2 records that reasonCodeId was present; bits 3 and 4 below do
                    // the same for freeTextReason and punchDetails.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    freeTextReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // A null punchDetails value throws rather than being stored, so a cleared bit
                    // 4 always means a non-null list.
                    punchDetails = listOfPunchDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("punchDetails", "punchDetails", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName returns -1 for names outside options, so unknown properties are
                    // skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is the mask with only bits 2, 3 and 4 cleared, so equality means all three
        // defaulted properties appeared. That makes the unchecked punchDetails cast non-null.
        if (mask0 == 0xffffffe3.toInt()) {
            return PunchRequest(
                requestId,
                employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                reasonCodeId,
                freeTextReason,
                punchDetails as List<PunchDetail>,
            )
        } else {
            // For example, JSON without freeTextReason gives the mask 0xffffffeb. Bit 3 is still
            // set, so this path runs, and the constructor, which takes the mask as an int,
            // substitutes freeTextReason's default.
            val localConstructor: Constructor<PunchRequest> = this.constructorRef
                ?: PunchRequest::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter in the looked-up
            // signature.
            return localConstructor.newInstance(
                requestId,
                employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                reasonCodeId,
                freeTextReason,
                punchDetails,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PunchRequest?) {
        if (value == null) {
            // Null is rejected instead of written as JSON null; callers that need null output wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written every time, nullable ones included, in the same order as
        // options.
        writer.beginObject()
        writer.name("requestId")
        nullableIntAdapter.toJson(writer, value.requestId)
        writer.name("employeeId")
        stringAdapter.toJson(writer, value.employeeId)
        writer.name("reasonCodeId")
        nullableIntAdapter.toJson(writer, value.reasonCodeId)
        writer.name("freeTextReason")
        nullableStringAdapter.toJson(writer, value.freeTextReason)
        writer.name("punchDetails")
        listOfPunchDetailAdapter.toJson(writer, value.punchDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PunchRequest)"
}
