/*
 * Converts Request objects to and from JSON objects with Moshi. fromJson walks the object key by
 * key and matches each name to an index in a fixed options table. It hands each value to a
 * per-type adapter held in a field and records in a bit mask which defaulted properties it saw.
 * After the object closes, it builds Request directly when every defaulted key was present.
 * Otherwise it uses Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes the same eleven keys in the same order.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Request>() {

    /**
     * selectName returns positions in this list, so the when branches in fromJson depend on this
     * exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "masterScheduleId",
        "transitionScheduleId",
        "requestSource",
        "requestId",
        "requestTypeId",
        "requestType",
        "requestStatusId",
        "requestStatus",
        "isPosted",
        "isBidOn",
        "requestComments"
    )

    /**
     * A primitive int adapter, shared by both required ids.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "masterScheduleId")
    /**
     * One nullable Integer adapter serves all four optional int properties; the string and boolean
     * adapters below are shared the same way.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "requestSource")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "requestType")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPosted")

    override fun fromJson(reader: JsonReader): Request {
        // Every local starts null, so an absent key and a JSON null look the same here; only the
        // mask tells absence apart, and only for defaulted properties.
        var masterScheduleId: Int? = null
        var transitionScheduleId: Int? = null
        var requestSource: Int? = null
        var requestId: Int? = null
        var requestTypeId: Int? = null
        var requestType: String? = null
        var requestStatusId: Int? = null
        var requestStatus: String? = null
        var isPosted: Boolean? = null
        var isBidOn: Boolean? = null
        var requestComments: String? = null
        // A set bit marks a defaulted property that was absent from the JSON
        var mask = -1

        // mask starts at -1 with all bits set; branches 2, 3, 4, 9 and 10 clear the bit at their
        // own index when their key appears, even if its value is null.
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped with its value; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                // A present id that reads as null fails here with unexpectedNull; a key that never
                // appears fails after the loop with missingProperty.
                0 -> masterScheduleId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("masterScheduleId", "masterScheduleId", reader)
                1 -> transitionScheduleId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transitionScheduleId", "transitionScheduleId", reader)
                2 -> {
                    requestSource = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    requestId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    requestTypeId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                // These four nullable properties have no defaults, so they touch no mask bit and
                // stay null when absent.
                5 -> requestType = nullableStringAdapter.fromJson(reader)
                6 -> requestStatusId = nullableIntAdapter.fromJson(reader)
                7 -> requestStatus = nullableStringAdapter.fromJson(reader)
                8 -> isPosted = nullableBooleanAdapter.fromJson(reader)
                9 -> {
                    isBidOn = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    requestComments = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFF9E3 is -1 with bits 2, 3, 4, 9 and 10 cleared (the inverse of 0x61C), so this
        // branch runs only when all five defaulted keys appeared. Example: JSON missing only
        // isBidOn leaves bit 9 set, so mask is 0xFFFFFBE3 and the else branch runs.
        return if (mask == 0xFFFFF9E3.toInt()) {
            Request(
                masterScheduleId = masterScheduleId
                    ?: throw Util.missingProperty("masterScheduleId", "masterScheduleId", reader),
                transitionScheduleId = transitionScheduleId
                    ?: throw Util.missingProperty("transitionScheduleId", "transitionScheduleId", reader),
                requestSource = requestSource,
                requestId = requestId,
                requestTypeId = requestTypeId,
                requestType = requestType,
                requestStatusId = requestStatusId,
                requestStatus = requestStatus,
                isPosted = isPosted,
                isBidOn = isBidOn,
                requestComments = requestComments
            )
        } else {
            // Some defaulted properties were absent, so the synthetic
            // defaults constructor fills them in according to the mask.
            val constructor = constructorRef ?: Request::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The mask and a null marker follow the eleven values; the defaults constructor uses
            // the declared default for each parameter whose bit is still set, so a missing isBidOn
            // becomes false, not null.
            constructor.newInstance(
                masterScheduleId
                    ?: throw Util.missingProperty("masterScheduleId", "masterScheduleId", reader),
                transitionScheduleId
                    ?: throw Util.missingProperty("transitionScheduleId", "transitionScheduleId", reader),
                requestSource,
                requestId,
                requestTypeId,
                requestType,
                requestStatusId,
                requestStatus,
                isPosted,
                isBidOn,
                requestComments,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<Request>? = null

    /**
     * Writes all eleven keys in declaration order and passes null values to the nullable adapters;
     * the writer's serializeNulls setting decides whether those nulls appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: Request?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("masterScheduleId").apply { intAdapter.toJson(this, v.masterScheduleId) }
        writer.name("transitionScheduleId").apply { intAdapter.toJson(this, v.transitionScheduleId) }
        writer.name("requestSource").apply { nullableIntAdapter.toJson(this, v.requestSource) }
        writer.name("requestId").apply { nullableIntAdapter.toJson(this, v.requestId) }
        writer.name("requestTypeId").apply { nullableIntAdapter.toJson(this, v.requestTypeId) }
        writer.name("requestType").apply { nullableStringAdapter.toJson(this, v.requestType) }
        writer.name("requestStatusId").apply { nullableIntAdapter.toJson(this, v.requestStatusId) }
        writer.name("requestStatus").apply { nullableStringAdapter.toJson(this, v.requestStatus) }
        writer.name("isPosted").apply { nullableBooleanAdapter.toJson(this, v.isPosted) }
        writer.name("isBidOn").apply { nullableBooleanAdapter.toJson(this, v.isBidOn) }
        writer.name("requestComments").apply { nullableStringAdapter.toJson(this, v.requestComments) }
        writer.endObject()
    }

    /**
     * Identifies this adapter in Moshi's debug and error output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Request)"
}
