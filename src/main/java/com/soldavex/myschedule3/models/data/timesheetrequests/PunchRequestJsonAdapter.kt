/*
 * Converts PunchRequest objects to and from JSON objects with six known keys, using Moshi adapters
 * created once when the adapter is constructed. fromJson reads the keys in any order into local
 * nullable variables and records in a bit mask which of the tracked keys appeared. It then either
 * calls the constructor directly or calls a cached defaults constructor by reflection. toJson
 * writes all six keys in a fixed order through the same adapters.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PunchRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PunchRequest>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId", "startDate", "endDate", "freeTextReason",
            "punchDetails", "requestId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            kotlin.collections.emptySet(), "employeeId")

    private val listOfPunchDetailAdapter: JsonAdapter<List<PunchDetail>> =
            moshi.adapter<List<PunchDetail>>(Types.newParameterizedType(List::class.java,
            PunchDetail::class.java), kotlin.collections.emptySet(), "punchDetails")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            kotlin.collections.emptySet(), "requestId")

    /**
     * Filled the first time fromJson needs the defaults constructor and reused afterwards; it is
     * volatile so other threads see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PunchRequest>? = null

    /**
     * The capacity 34 is the exact length of the result: 21 characters of prefix, 12 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PunchRequest").append(')') }

    override fun fromJson(reader: JsonReader): PunchRequest {
        var employeeId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var freeTextReason: String? = null
        var punchDetails: List<PunchDetail>? = null
        var requestId: Int? = null
        // Starts with every bit set. Reading employeeId, punchDetails or requestId clears bit 0, 4
        // or 5, matching their constructor positions, so a bit that is still set means that key
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    employeeId = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("employeeId", "employeeId",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                // startDate, endDate and freeTextReason clear no mask bit. An explicit null throws
                // unexpectedNull here, while a missing key throws missingProperty only when the
                // object is built.
                1 -> startDate = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                2 -> endDate = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                3 -> freeTextReason = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeTextReason", "freeTextReason", reader)
                4 -> {
                    punchDetails = this.listOfPunchDetailAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("punchDetails", "punchDetails", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit JSON null is accepted here and still clears bit 5, so it reaches
                    // the constructor as null instead of being treated as absent.
                    requestId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffce has every bit set except 0, 4 and 5, so it matches only when all three
        // tracked keys appeared. For example, a body without requestId leaves the mask at
        // 0xffffffee, fails this test and takes the reflective path.
        return if (mask0 == 0xffffffce.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            PunchRequest(
                    employeeId = employeeId as String,
                    startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                    endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                    freeTextReason = freeTextReason ?: throw Util.missingProperty("freeTextReason", "freeTextReason", reader),
                    punchDetails = punchDetails as List<PunchDetail>,
                    requestId = requestId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?:
                PunchRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask after the six values tells the constructor which parameters to fill itself,
            // so a null employeeId or punchDetails is replaced when its bit is set. The trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                    employeeId,
                    startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                    endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                    freeTextReason ?: throw Util.missingProperty("freeTextReason", "freeTextReason", reader),
                    punchDetails,
                    requestId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PunchRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employeeId")
        this.stringAdapter.toJson(writer, value_.employeeId)
        writer.name("startDate")
        this.stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        this.stringAdapter.toJson(writer, value_.endDate)
        writer.name("freeTextReason")
        this.stringAdapter.toJson(writer, value_.freeTextReason)
        writer.name("punchDetails")
        this.listOfPunchDetailAdapter.toJson(writer, value_.punchDetails)
        writer.name("requestId")
        this.nullableIntAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
