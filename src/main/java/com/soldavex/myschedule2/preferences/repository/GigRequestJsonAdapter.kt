/*
 * Converts GigRequest objects to and from JSON objects with the seven keys listed in options. Each
 * value is handed to a Moshi adapter that is obtained once per adapter instance. fromJson reads
 * keys in any order into local nullables and records in mask0 which of endDate, reasonCodeId and
 * freeTextReason appeared. If all three appeared it calls the constructor directly; otherwise it
 * uses a reflectively found constructor that fills in the rest. toJson writes all seven keys in a
 * fixed order, and the cached constructor is the only state shared between calls.
 */
package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GigRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GigRequest>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId",
            "startDate", "endDate", "reasonCodeId", "freeTextReason",
            "gigToDeptIdList", "isClearData")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "employeeId")

    /**
     * Unlike stringAdapter, this one accepts JSON null, so endDate can be read as null without an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "endDate")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "reasonCodeId")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "gigToDeptIdList")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isClearData")

    @Volatile
    private var constructorRef: Constructor<GigRequest>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GigRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GigRequest {
        var employeeId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var reasonCodeId: Int? = null
        var freeTextReason: String? = null
        var gigToDeptIdList: List<Int>? = null
        var isClearData: Boolean? = null
        // A cleared bit marks a parameter with a default value as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name; a key
            // repeated in the input overwrites the earlier value.
            when (reader.selectName(options)) {
                // A present key holding JSON null fails at once via unexpectedNull, while a key
                // that never appears is caught only after endObject via missingProperty.
                0 -> employeeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("employeeId", "employeeId",
                        reader)
                1 -> startDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startDate", "startDate",
                        reader)
                2 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    // Bit 2 matches endDate's 0-based parameter position, as bits 3 and 4 below
                    // match reasonCodeId and freeTextReason; the bit is cleared even when the
                    // value read is null.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    reasonCodeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    freeTextReason = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("freeTextReason",
                            "freeTextReason", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> gigToDeptIdList = listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gigToDeptIdList",
                        "gigToDeptIdList", reader)
                6 -> isClearData = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isClearData",
                        "isClearData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1c is 0x4 | 0x8 | 0x10, so the test holds only when all three optional keys were read;
        // input with only endDate leaves mask0 at 0x4.inv() and goes to the else branch. The cast
        // of freeTextReason below cannot fail, since bit 4 is cleared only after a non-null read.
        if (mask0 == 0x1c.inv()) {
            // Every parameter with a default value was present.
            return GigRequest(
                    employeeId ?: throw Util.missingProperty("employeeId",
                            "employeeId", reader),
                    startDate ?: throw Util.missingProperty("startDate",
                            "startDate", reader),
                    endDate,
                    reasonCodeId,
                    freeTextReason as String,
                    gigToDeptIdList ?:
                            throw Util.missingProperty("gigToDeptIdList",
                            "gigToDeptIdList", reader),
                    isClearData ?:
                            throw Util.missingProperty("isClearData", "isClearData",
                            reader)
            )
        } else {
            // Let the synthetic defaults constructor fill in the missing parameters.
            val localConstructor: Constructor<GigRequest> = this.constructorRef ?:
                    GigRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The constructor takes the seven values, then mask0, then null for the marker; bits
            // still set make it use defaults, so with only endDate present, reasonCodeId and
            // freeTextReason get their defaults and the values passed for them are ignored.
            return localConstructor.newInstance(
                    employeeId ?: throw Util.missingProperty("employeeId",
                            "employeeId", reader),
                    startDate ?: throw Util.missingProperty("startDate",
                            "startDate", reader),
                    endDate,
                    reasonCodeId,
                    freeTextReason,
                    gigToDeptIdList ?:
                            throw Util.missingProperty("gigToDeptIdList",
                            "gigToDeptIdList", reader),
                    isClearData ?:
                            throw Util.missingProperty("isClearData", "isClearData",
                            reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * A null GigRequest is rejected rather than written as JSON null, so nullable use has to go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GigRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, and endDate and reasonCodeId pass through the nullable
        // adapters, so a null in those fields does not throw.
        writer.beginObject()
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("reasonCodeId")
        nullableIntAdapter.toJson(writer, value_.reasonCodeId)
        writer.name("freeTextReason")
        stringAdapter.toJson(writer, value_.freeTextReason)
        writer.name("gigToDeptIdList")
        listOfIntAdapter.toJson(writer, value_.gigToDeptIdList)
        writer.name("isClearData")
        booleanAdapter.toJson(writer, value_.isClearData)
        writer.endObject()
    }
}
