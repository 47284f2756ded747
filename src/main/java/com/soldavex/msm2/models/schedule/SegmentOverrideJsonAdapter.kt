/*
 * Turns a JSON object into a SegmentOverride and back with Moshi, mapping the JSON key
 * "shiftSegmentId" to the id property and reading the five other keys as nullable values. fromJson
 * gathers each key into a local and records in a bit mask which optional keys appeared. It then
 * builds the object through the primary constructor or, when some key was absent, through a
 * reflectively found defaults constructor cached in constructorRef. toJson writes all six keys in
 * a fixed order.
 */
package com.soldavex.msm2.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SegmentOverrideJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentOverride>() {
    @Volatile
    private var constructorRef: Constructor<SegmentOverride>? = null

    /**
     * The position of each name sets its branch number in fromJson's when, so 0 is
     * "shiftSegmentId" and 5 is "taskName"; reordering these names means renumbering the branches
     * and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shiftSegmentId", "startTimeOverride",
            "endTimeOverride", "removed", "taskId", "taskName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "startTimeOverride")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "removed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "taskId")

    /**
     * The capacity of 37 is the exact length of "GeneratedJsonAdapter(SegmentOverride)": 21 + 15 +
     * 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SegmentOverride").append(')')
    }

    override fun fromJson(reader: JsonReader): SegmentOverride {
        var id: String? = null
        var startTimeOverride: Int? = null
        var endTimeOverride: Int? = null
        var removed: Boolean? = null
        var taskId: String? = null
        var taskName: String? = null
        // One bit per optional property; a bit is cleared when the property is present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key is skipped together
            // with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id is required and non-null, so an explicit JSON null fails here with both the
                // property and JSON names in the message, while the other keys accept null.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "shiftSegmentId", reader)
                1 -> {
                    startTimeOverride = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    endTimeOverride = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    removed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    taskId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    taskName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly.
        if (mask0 == -63) {
            return SegmentOverride(
                    id = id ?: throw Util.missingProperty("id", "shiftSegmentId", reader),
                    startTimeOverride = startTimeOverride,
                    endTimeOverride = endTimeOverride,
                    removed = removed,
                    taskId = taskId,
                    taskName = taskName
            )
        }
        // Otherwise use the synthetic defaults constructor so missing properties get their default values.
        val localConstructor: Constructor<SegmentOverride> = this.constructorRef
                ?: SegmentOverride::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // After the six values come mask0, whose set bits mark the parameters that take their
        // declared default, and null for the marker parameter. An absent key therefore gets its
        // default rather than null, while a key present with JSON null passes null.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "shiftSegmentId", reader),
                startTimeOverride,
                endTimeOverride,
                removed,
                taskId,
                taskName,
                mask0,
                null
        )
    }

    /**
     * Null properties go through the nullable adapters, so whether those keys are written as null
     * or dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SegmentOverride?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shiftSegmentId")
        stringAdapter.toJson(writer, value.id)
        writer.name("startTimeOverride")
        nullableIntAdapter.toJson(writer, value.startTimeOverride)
        writer.name("endTimeOverride")
        nullableIntAdapter.toJson(writer, value.endTimeOverride)
        writer.name("removed")
        nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("taskId")
        nullableStringAdapter.toJson(writer, value.taskId)
        writer.name("taskName")
        nullableStringAdapter.toJson(writer, value.taskName)
        writer.endObject()
    }
}
