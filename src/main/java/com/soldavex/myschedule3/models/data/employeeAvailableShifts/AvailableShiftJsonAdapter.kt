/*
 * Converts AvailableShift objects to and from JSON objects with Moshi, using one delegate adapter
 * per value type obtained from the Moshi instance at construction. Reading walks the object key by
 * key, stores each recognised value in a local variable, skips unknown keys, and records in a bit
 * mask which optional constructor arguments arrived. After the object closes, the required values
 * are checked and the shift is built either with the primary constructor, when every optional key
 * appeared, or through a cached reflective constructor that lets Kotlin fill in the defaults.
 * distanceFromHomeStore is not a constructor argument, so it is assigned afterwards, and writing
 * emits all 26 keys in the order of the options table.
 */
package com.soldavex.myschedule3.models.data.employeeAvailableShifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The moshi argument is used only to obtain the delegate adapters; after that, one instance can
 * read and write any number of shifts.
 */
class AvailableShiftJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableShift>() {

    /**
     * Position in this table is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; for example "postId" sits at index 23 and
     * "distanceFromHomeStore" at 25. Adding a key means adding a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scheduleDate", "startTime", "endTime", "startOffset", "endOffset", "durationOffset", "durationMin", "chargeStoreNumber", "chargeDeptNumber", "chargeDeptName", "taskId", "taskName", "jobCodeId", "jobCode", "postTime", "postByEmployeeName", "hasBid", "bidStatus", "postByEmployeeId", "surrenderShiftComment", "postFreeTextReason", "bidRequestId", "surrenderMasterScheduleId", "postId", "countOfBids", "distanceFromHomeStore")
    /**
     * Delegates are shared by type rather than by field: stringAdapter serves only scheduleDate,
     * while nullableStringAdapter reads and writes every optional text field, even though its
     * label names startTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scheduleDate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startTime")
    /**
     * Used for the four offset and duration fields and postId, all of which must be present and
     * non-null; nullableIntAdapter covers the Int? fields such as taskId and countOfBids.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "startOffset")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "taskId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasBid")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "distanceFromHomeStore")

    /**
     * Holds the default-argument constructor after its first reflective lookup, so later reads
     * skip getDeclaredConstructor; Volatile makes a value stored by one thread visible to the
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<AvailableShift>? = null

    /**
     * Returns a fixed label naming AvailableShift; 36 is only the builder's initial capacity.
     */
    override fun toString() = StringBuilder(36).append("GeneratedJsonAdapter(").append("AvailableShift").append(')').toString()

    /**
     * Expects the reader to be positioned at an object; keys are handled in arrival order, and a
     * repeated key overwrites the earlier local value. Required fields throw unexpectedNull when
     * present as null and missingProperty when absent, so a shift without scheduleDate fails
     * before any object is built.
     */
    override fun fromJson(reader: JsonReader): AvailableShift? {
        var result: AvailableShift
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
        // Starts as false rather than null so the reflective path has a value to pass when the key
        // is absent; bit 16 still tells the constructor to use its own default there.
        var hasBid: Boolean? = false
        var bidStatus: String? = null
        var postByEmployeeId: String? = null
        var surrenderShiftComment: String? = null
        var postFreeTextReason: String? = null
        var bidRequestId: Int? = null
        var surrenderMasterScheduleId: Int? = null
        var postId: Int? = null
        var countOfBids: Int? = null
        var distanceFromHomeStore: Double? = null
        // distanceFromHomeStore gets a flag instead of a mask bit because it is assigned as a
        // property after construction; the flag keeps an explicit JSON null distinct from an
        // absent key.
        var hasDistance = false
        // A cleared bit marks an optional constructor parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against the prebuilt options and returns its table
            // index, or -1 for a name not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    scheduleDate = this.stringAdapter.fromJson(reader)
                    if (scheduleDate == null) {
                        throw Util.unexpectedNull("scheduleDate", "scheduleDate", reader)
                    }
                }
                1 -> {
                    startTime = this.nullableStringAdapter.fromJson(reader)
                    // Each optional branch clears the bit at its constructor parameter's position;
                    // startTime is parameter 1, so 2.inv() clears bit 1. An explicit JSON null
                    // still clears the bit, which means the null replaces the constructor default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    endTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    startOffset = this.intAdapter.fromJson(reader)
                    if (startOffset == null) {
                        throw Util.unexpectedNull("startOffset", "startOffset", reader)
                    }
                }
                4 -> {
                    endOffset = this.intAdapter.fromJson(reader)
                    if (endOffset == null) {
                        throw Util.unexpectedNull("endOffset", "endOffset", reader)
                    }
                }
                5 -> {
                    durationOffset = this.intAdapter.fromJson(reader)
                    if (durationOffset == null) {
                        throw Util.unexpectedNull("durationOffset", "durationOffset", reader)
                    }
                }
                6 -> {
                    durationMin = this.intAdapter.fromJson(reader)
                    if (durationMin == null) {
                        throw Util.unexpectedNull("durationMin", "durationMin", reader)
                    }
                }
                7 -> {
                    chargeStoreNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    chargeDeptNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    chargeDeptName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    taskId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    taskName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    jobCodeId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    jobCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    postTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    postByEmployeeName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    // hasBid is optional in the constructor but may not be null in JSON: a present
                    // null throws, while an absent key leaves bit 16 set so the default applies.
                    hasBid = this.booleanAdapter.fromJson(reader)
                    if (hasBid == null) {
                        throw Util.unexpectedNull("hasBid", "hasBid", reader)
                    }
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    bidStatus = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    postByEmployeeId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    surrenderShiftComment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    postFreeTextReason = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    bidRequestId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    surrenderMasterScheduleId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    // postId is required, so it has no mask bit; bit 23 is never cleared, which is
                    // why the comparison value below keeps it set.
                    postId = this.intAdapter.fromJson(reader)
                    if (postId == null) {
                        throw Util.unexpectedNull("postId", "postId", reader)
                    }
                }
                24 -> {
                    // countOfBids is parameter 24, hence 16777216, which is 1 shl 24.
                    countOfBids = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    distanceFromHomeStore = this.nullableDoubleAdapter.fromJson(reader)
                    // Marked as present even when the value is null, so an explicit JSON null
                    // overwrites whatever the constructor assigned.
                    hasDistance = true
                }
            }
        }
        reader.endObject()
        // Every optional parameter was present, so the primary constructor can be called directly
        if (mask0 == -25165703) {
            val c = AvailableShift.CREATOR
            // Present required values were already null-checked in the loop, so these throws fire
            // only when the key never appeared.
            val safeScheduleDate = scheduleDate ?: throw Util.missingProperty("scheduleDate", "scheduleDate", reader)
            val safeStartOffset = startOffset ?: throw Util.missingProperty("startOffset", "startOffset", reader)
            val safeEndOffset = endOffset ?: throw Util.missingProperty("endOffset", "endOffset", reader)
            val safeDurationOffset = durationOffset ?: throw Util.missingProperty("durationOffset", "durationOffset", reader)
            val safeDurationMin = durationMin ?: throw Util.missingProperty("durationMin", "durationMin", reader)
            // Bit 16 is cleared in this branch only after the hasBid branch rejected null, so
            // hasBid holds the value read from JSON here.
            val safeHasBid = hasBid!!
            val safePostId = postId ?: throw Util.missingProperty("postId", "postId", reader)

            // distanceFromHomeStore is not passed here; it is set after construction.
            // surrenderShiftComment and postFreeTextReason feed the differently named
            // shiftComments and partnerComment parameters.
            result = AvailableShift( scheduleDate = safeScheduleDate,
                                                                   startTime = startTime,
                                                                   endTime = endTime,
                                                                   startOffset = safeStartOffset,
                                                                   endOffset = safeEndOffset,
                                                                   durationOffset = safeDurationOffset,
                                                                   durationMin = safeDurationMin,
                                                                   chargeStoreNumber = chargeStoreNumber,
                                                                   chargeDeptNumber = chargeDeptNumber,
                                                                   chargeDeptName = chargeDeptName,
                                                                   taskId = taskId,
                                                                   taskName = taskName,
                                                                   jobCodeId = jobCodeId,
                                                                   jobCode = jobCode,
                                                                   postTime = postTime,
                                                                   postByEmployeeName = postByEmployeeName,
                                                                   hasBid = safeHasBid,
                                                                   bidStatus = bidStatus,
                                                                   postByEmployeeId = postByEmployeeId,
                                                                   shiftComments = surrenderShiftComment,
                                                                   partnerComment = postFreeTextReason,
                                                                   bidRequestId = bidRequestId,
                                                                   surrenderMasterScheduleId = surrenderMasterScheduleId,
                                                                   postId = safePostId,
                                                                   countOfBids = countOfBids)
        } else {
            // Copied into locals so the volatile field is read once per call and the mask handed
            // to the constructor is the final one.
            var localConstructor: Constructor<AvailableShift>? = this.constructorRef
            var localmask0 = mask0

            if (localConstructor == null) {
                // Types mirror the 25 constructor parameters in order, primitive int or boolean
                // where the parameter is non-null and boxed Integer where it is Int?, followed by
                // one Int for the mask and the default-constructor marker class. A mismatch makes
                // getDeclaredConstructor throw NoSuchMethodException.
                val params: Array<Class<*>?> = arrayOf<Class<*>?>(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                localConstructor = AvailableShift::class.java.getDeclaredConstructor(*params)!!

                // Two threads parsing at once may both perform the lookup; both find the same
                // constructor, and the last write is the one kept.
                this.constructorRef = localConstructor
            }

            // Same required-value checks as the direct branch, repeated because only optional keys
            // decide the branch, so a shift with a missing required key also lands here and is
            // rejected by these throws.
            val safeScheduleDate = scheduleDate ?: throw Util.missingProperty("scheduleDate", "scheduleDate", reader)
            val safeStartOffset = startOffset ?: throw Util.missingProperty("startOffset", "startOffset", reader)
            val safeEndOffset = endOffset ?: throw Util.missingProperty("endOffset", "endOffset", reader)
            val safeDurationOffset = durationOffset ?: throw Util.missingProperty("durationOffset", "durationOffset", reader)
            val safeDurationMin = durationMin ?: throw Util.missingProperty("durationMin", "durationMin", reader)
            val safePostId = postId ?: throw Util.missingProperty("postId", "postId", reader)

            // Arguments follow the declared parameter list, then the mask and a null marker. For
            // each bit still set in localmask0, Kotlin's default-argument constructor ignores the
            // passed value and uses the declared default, so the placeholder false for a missing
            // hasBid or null for a missing startTime never reaches the object. Exceptions thrown
            // by the constructor arrive wrapped in InvocationTargetException.
            result = localConstructor.newInstance(safeScheduleDate,
                                                  startTime,
                                                  endTime,
                                                  safeStartOffset,
                                                  safeEndOffset,
                                                  safeDurationOffset,
                                                  safeDurationMin,
                                                  chargeStoreNumber,
                                                  chargeDeptNumber,
                                                  chargeDeptName,
                                                  taskId,
                                                  taskName,
                                                  jobCodeId,
                                                  jobCode,
                                                  postTime,
                                                  postByEmployeeName,
                                                  hasBid.let { if (it != null) it else false },
                                                  bidStatus,
                                                  postByEmployeeId,
                                                  surrenderShiftComment,
                                                  postFreeTextReason,
                                                  bidRequestId,
                                                  surrenderMasterScheduleId,
                                                  safePostId,
                                                  countOfBids,
                                                  localmask0,
                                                  null) as AvailableShift
        }

        // Overwritten only when the key appeared, so an absent distance keeps whatever value
        // AvailableShift assigns to it itself.
        if (hasDistance) {
            result.distanceFromHomeStore = distanceFromHomeStore
        }

        // Never null on this path, despite the nullable return type: every branch either builds an
        // instance or throws.
        return result

    }

    /**
     * A null shift is rejected rather than written as JSON null; wrapping this adapter with
     * nullSafe() is what handles nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: AvailableShift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, and every field is written.
        // Whether null values actually appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("scheduleDate")
        this.stringAdapter.toJson(writer, value_.scheduleDate)
        writer.name("startTime")
        this.nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        this.nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("startOffset")
        this.intAdapter.toJson(writer, value_.startOffset)
        writer.name("endOffset")
        this.intAdapter.toJson(writer, value_.endOffset)
        writer.name("durationOffset")
        this.intAdapter.toJson(writer, value_.durationOffset)
        writer.name("durationMin")
        this.intAdapter.toJson(writer, value_.durationMin)
        writer.name("chargeStoreNumber")
        this.nullableStringAdapter.toJson(writer, value_.chargeStoreNumber)
        writer.name("chargeDeptNumber")
        this.nullableStringAdapter.toJson(writer, value_.chargeDeptNumber)
        writer.name("chargeDeptName")
        this.nullableStringAdapter.toJson(writer, value_.chargeDeptName)
        writer.name("taskId")
        this.nullableIntAdapter.toJson(writer, value_.taskId)
        writer.name("taskName")
        this.nullableStringAdapter.toJson(writer, value_.taskName)
        writer.name("jobCodeId")
        this.nullableIntAdapter.toJson(writer, value_.jobCodeId)
        writer.name("jobCode")
        this.nullableStringAdapter.toJson(writer, value_.jobCode)
        writer.name("postTime")
        this.nullableStringAdapter.toJson(writer, value_.postTime)
        writer.name("postByEmployeeName")
        this.nullableStringAdapter.toJson(writer, value_.postByEmployeeName)
        writer.name("hasBid")
        this.booleanAdapter.toJson(writer, value_.hasBid)
        writer.name("bidStatus")
        this.nullableStringAdapter.toJson(writer, value_.bidStatus)
        writer.name("postByEmployeeId")
        this.nullableStringAdapter.toJson(writer, value_.postByEmployeeId)
        writer.name("surrenderShiftComment")
        // Property names and JSON keys differ here: shiftComments is written under
        // "surrenderShiftComment" and partnerComment under "postFreeTextReason", matching how
        // fromJson reads them back.
        this.nullableStringAdapter.toJson(writer, value_.shiftComments)
        writer.name("postFreeTextReason")
        this.nullableStringAdapter.toJson(writer, value_.partnerComment)
        writer.name("bidRequestId")
        this.nullableIntAdapter.toJson(writer, value_.bidRequestId)
        writer.name("surrenderMasterScheduleId")
        this.nullableIntAdapter.toJson(writer, value_.surrenderMasterScheduleId)
        writer.name("postId")
        this.intAdapter.toJson(writer, value_.postId)
        writer.name("countOfBids")
        this.nullableIntAdapter.toJson(writer, value_.countOfBids)
        // Written like any other field even though it is not a constructor argument, so reading
        // the output back with fromJson restores it through the hasDistance path.
        writer.name("distanceFromHomeStore")
        this.nullableDoubleAdapter.toJson(writer, value_.distanceFromHomeStore)
        writer.endObject()
    }
}
