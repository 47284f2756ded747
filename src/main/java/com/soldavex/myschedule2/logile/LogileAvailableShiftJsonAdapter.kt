/*
 * Converts between JSON objects and LogileAvailableShift using Moshi adapters fetched once per
 * value type when the adapter is built. fromJson matches each key to its index in options and
 * reads the value with the adapter for that property's type. For properties that have constructor
 * defaults, it also clears the bit at that same index in mask0. If every defaulted key was seen,
 * the primary constructor builds the result. Otherwise the synthetic Kotlin defaults constructor
 * is found by reflection once, cached in constructorRef, and given mask0 so absent properties take
 * their defaults; toJson writes all 25 keys back in options order.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Every adapter it delegates to is resolved from the given Moshi while this object is constructed,
 * so fromJson and toJson only reuse them.
 */
class LogileAvailableShiftJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogileAvailableShift>() {
    /**
     * Order matters: selectName returns a key's index in this list and fromJson branches on that
     * index. The same index is the bit cleared in mask0 and the argument position in both
     * constructors, so inserting or reordering a name shifts all three.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("postId", "scheduleDate", "startTime", "endTime", "startOffset", "endOffset",
            "durationOffset", "durationMin", "chargeStoreNumber", "chargeDeptNumber",
            "chargeDeptName", "taskId", "taskName", "jobCodeId", "jobCode", "postTime",
            "postByEmployeeName", "postFreeTextReason", "hasBid", "bidStatus", "bidRequest",
            "multiShift", "noShift", "startAndEndTimeLabel", "isShiftInHomeStore")

    /**
     * One adapter per value type is shared by every property of that type; this primitive Int
     * adapter serves postId, startOffset, endOffset, durationOffset and durationMin.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "postId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "scheduleDate")

    /**
     * This is the same Moshi String adapter as stringAdapter but typed to allow null: its results
     * are stored without a null check, whereas stringAdapter results are rejected when null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startTime")

    /**
     * Boxed Int adapter for the nullable taskId and jobCodeId, so those two can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "taskId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasBid")

    /**
     * Nested bidRequest objects are read and written by whatever adapter Moshi resolves for
     * EmployeeRequest.
     */
    private val nullableEmployeeRequestAdapter: JsonAdapter<EmployeeRequest?> =
            moshi.adapter(EmployeeRequest::class.java, emptySet(), "bidRequest")

    @Volatile
    private var constructorRef: Constructor<LogileAvailableShift>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LogileAvailableShift").append(')')
    }

    /**
     * A non-nullable key holding null throws unexpectedNull while reading. After the object ends,
     * a missing postId, scheduleDate, startOffset, endOffset, durationOffset or durationMin throws
     * missingProperty, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): LogileAvailableShift {
        var postId: Int? = null
        var scheduleDate: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var startOffset: Int? = null
        var endOffset: Int? = null
        var durationOffset: Int? = null
        var durationMin: Int? = null
        var chargeStoreNumber: String? = null
        var chargeDeptNumber: String? = null
        var chargeDeptName: String? = null
        var taskId: Int? = null
        var taskName: String? = null
        var jobCodeId: Int? = null
        var jobCode: String? = null
        var postTime: String? = null
        var postByEmployeeName: String? = null
        var postFreeTextReason: String? = null
        // These false values are placeholders: on the reflective path an absent Boolean keeps its
        // bit set, so the constructor ignores the placeholder and uses the declared default.
        var hasBid: Boolean? = false
        var bidStatus: String? = null
        var bidRequest: EmployeeRequest? = null
        var multiShift: Boolean? = false
        var noShift: Boolean? = false
        var startAndEndTimeLabel: String? = null
        var isShiftInHomeStore: Boolean? = false
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required Int is rejected here at once rather than waiting for
                // the missing-property check after the loop.
                0 -> postId = intAdapter.fromJson(reader) ?: throw unexpectedNull("postId",
                        "postId", reader)
                1 -> scheduleDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scheduleDate", "scheduleDate", reader)
                2 -> {
                    // An explicit JSON null is stored and still clears bit 2, so the shift gets
                    // null; only a missing key leaves the bit set and yields the default.
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> startOffset = intAdapter.fromJson(reader) ?: throw unexpectedNull("startOffset", "startOffset", reader)
                5 -> endOffset = intAdapter.fromJson(reader) ?: throw unexpectedNull("endOffset", "endOffset", reader)
                6 -> durationOffset = intAdapter.fromJson(reader) ?: throw unexpectedNull("durationOffset", "durationOffset", reader)
                7 -> durationMin = intAdapter.fromJson(reader) ?: throw unexpectedNull("durationMin", "durationMin", reader)
                8 -> {
                    chargeStoreNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    chargeDeptNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    chargeDeptName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    taskId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    taskName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    jobCodeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    jobCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    postTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    postByEmployeeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    postFreeTextReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    // Null is rejected before the bit is cleared, so for non-null defaulted
                    // properties a cleared bit always means a real value was read.
                    hasBid = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasBid", "hasBid", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    bidStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    bidRequest = nullableEmployeeRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    multiShift = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("multiShift", "multiShift", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    noShift = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("noShift", "noShift", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // startAndEndTimeLabel has a default yet cannot be null, so it goes through
                    // stringAdapter with a null check and still clears bit 23.
                    startAndEndTimeLabel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startAndEndTimeLabel", "startAndEndTimeLabel", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    isShiftInHomeStore = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isShiftInHomeStore", "isShiftInHomeStore",
                            reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used.
        if (mask0 == 0xfe0000f3.toInt()) {
            // The mask tracks only defaulted properties, so required ones are checked separately:
            // JSON with every defaulted key but no durationMin still reaches this branch and
            // throws here.
            val postId = postId ?: throw missingProperty("postId", "postId", reader)
            val scheduleDate = scheduleDate ?: throw missingProperty("scheduleDate", "scheduleDate", reader)
            val startOffset = startOffset ?: throw missingProperty("startOffset", "startOffset", reader)
            val endOffset = endOffset ?: throw missingProperty("endOffset", "endOffset", reader)
            val durationOffset = durationOffset ?: throw missingProperty("durationOffset", "durationOffset", reader)
            val durationMin = durationMin ?: throw missingProperty("durationMin", "durationMin", reader)
            // These casts cannot fail, since matching the mask means each key was read and any
            // null for it was already rejected.
            val hasBid = hasBid as Boolean
            val multiShift = multiShift as Boolean
            val noShift = noShift as Boolean
            val startAndEndTimeLabel = startAndEndTimeLabel as String
            val isShiftInHomeStore = isShiftInHomeStore as Boolean
            return LogileAvailableShift(postId, scheduleDate, startTime, endTime, startOffset,
                    endOffset, durationOffset, durationMin, chargeStoreNumber, chargeDeptNumber,
                    chargeDeptName, taskId, taskName, jobCodeId, jobCode, postTime,
                    postByEmployeeName, postFreeTextReason, hasBid, bidStatus, bidRequest,
                    multiShift, noShift, startAndEndTimeLabel, isShiftInHomeStore)
        }
        // This point is reached when some defaulted key was absent: JSON lacking only startTime
        // leaves bit 2 set, so mask0 is 0xfe0000f7 instead of 0xfe0000f3. The parameter types must
        // match the synthetic constructor exactly: required Int and Boolean as primitives, Int? as
        // Integer, then an Int for the mask and the DefaultConstructorMarker class.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                LogileAvailableShift::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java,
                EmployeeRequest::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caching here means later calls skip the reflective lookup entirely.
                        this.constructorRef = it
                }
        // Required properties are still checked because this path is also taken when they are
        // missing. Placeholder locals fill absent defaulted slots, mask0 tells the constructor
        // which slots to replace with defaults, and null fills the marker parameter.
        return localConstructor.newInstance(
                postId ?: throw missingProperty("postId", "postId", reader),
                scheduleDate ?: throw missingProperty("scheduleDate", "scheduleDate", reader),
                startTime,
                endTime,
                startOffset ?: throw missingProperty("startOffset", "startOffset", reader),
                endOffset ?: throw missingProperty("endOffset", "endOffset", reader),
                durationOffset ?: throw missingProperty("durationOffset", "durationOffset", reader),
                durationMin ?: throw missingProperty("durationMin", "durationMin", reader),
                chargeStoreNumber,
                chargeDeptNumber,
                chargeDeptName,
                taskId,
                taskName,
                jobCodeId,
                jobCode,
                postTime,
                postByEmployeeName,
                postFreeTextReason,
                hasBid,
                bidStatus,
                bidRequest,
                multiShift,
                noShift,
                startAndEndTimeLabel,
                isShiftInHomeStore,
                mask0,
                null
        )
    }

    /**
     * Writes all 25 keys in options order through the same adapters used for reading, calling
     * name() even when a nullable property's value is null and passing that null to its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: LogileAvailableShift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postId")
        intAdapter.toJson(writer, value_.postId)
        writer.name("scheduleDate")
        stringAdapter.toJson(writer, value_.scheduleDate)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("startOffset")
        intAdapter.toJson(writer, value_.startOffset)
        writer.name("endOffset")
        intAdapter.toJson(writer, value_.endOffset)
        writer.name("durationOffset")
        intAdapter.toJson(writer, value_.durationOffset)
        writer.name("durationMin")
        intAdapter.toJson(writer, value_.durationMin)
        writer.name("chargeStoreNumber")
        nullableStringAdapter.toJson(writer, value_.chargeStoreNumber)
        writer.name("chargeDeptNumber")
        nullableStringAdapter.toJson(writer, value_.chargeDeptNumber)
        writer.name("chargeDeptName")
        nullableStringAdapter.toJson(writer, value_.chargeDeptName)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value_.taskId)
        writer.name("taskName")
        nullableStringAdapter.toJson(writer, value_.taskName)
        writer.name("jobCodeId")
        nullableIntAdapter.toJson(writer, value_.jobCodeId)
        writer.name("jobCode")
        nullableStringAdapter.toJson(writer, value_.jobCode)
        writer.name("postTime")
        nullableStringAdapter.toJson(writer, value_.postTime)
        writer.name("postByEmployeeName")
        nullableStringAdapter.toJson(writer, value_.postByEmployeeName)
        writer.name("postFreeTextReason")
        nullableStringAdapter.toJson(writer, value_.postFreeTextReason)
        writer.name("hasBid")
        booleanAdapter.toJson(writer, value_.hasBid)
        writer.name("bidStatus")
        nullableStringAdapter.toJson(writer, value_.bidStatus)
        writer.name("bidRequest")
        nullableEmployeeRequestAdapter.toJson(writer, value_.bidRequest)
        writer.name("multiShift")
        booleanAdapter.toJson(writer, value_.multiShift)
        writer.name("noShift")
        booleanAdapter.toJson(writer, value_.noShift)
        writer.name("startAndEndTimeLabel")
        stringAdapter.toJson(writer, value_.startAndEndTimeLabel)
        writer.name("isShiftInHomeStore")
        booleanAdapter.toJson(writer, value_.isShiftInHomeStore)
        writer.endObject()
    }
}
