/*
 * Converts EmployeeSchedule objects to and from JSON objects with Moshi, using one adapter per
 * value type that is looked up once from the given Moshi. fromJson walks the object key by key.
 * The index that selectName returns from the options table picks the branch, and that branch
 * stores the value in a local. Each property whose constructor parameter has a default also clears
 * a bit in one of two masks when its key appears. After the object closes, the masks decide
 * between calling the constructor directly and reflectively calling the defaults constructor,
 * which is cached in constructorRef. toJson writes every property back under the same keys, in the
 * same order.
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
 * Every adapter field is resolved from the given Moshi in the initializers, so the lookups happen
 * once per instance. After construction, the only state that changes is the cached constructor.
 */
public class EmployeeScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeSchedule>() {
    /**
     * A key's position in this list is the index selectName returns. It must match the when
     * branches in fromJson and the constructor parameter order that the mask bits follow. Index
     * 18, "taskList", fills the shiftTasks property, and toJson writes shiftTasks back under that
     * same key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId",
            "firstName", "lastName", "displayName", "masterScheduleId", "transitionScheduleId",
            "scheduleDate", "startTime", "endTime", "startOffset", "endOffset", "durationOffset",
            "durationMin", "chargeStoreNumber", "chargeDeptNumber", "chargeDeptName", "jobCode",
            "payType", "taskList", "isPosted", "postRequestId", "costHour", "costDollar",
            "lastModified", "indivEjcList", "breakList", "id", "name", "user", "scheduleLabel",
            "department", "shiftTotalDuration", "shiftPayDuration", "shiftStartTime",
            "publishStatus", "multiShift", "multiTask", "noShift", "startAndEndTimeLabel",
            "isShiftInHomeStore")

    /**
     * Shared by every non-null Int property: employeeId, the schedule ids, the offsets,
     * durationMin and shiftStartTime. Only the first of them is named in the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "employeeId")

    /**
     * Used for non-null strings. When a JSON null comes back as null, the caller turns it into an
     * unexpectedNull error. This adapter and nullableStringAdapter differ only in how fromJson
     * treats that null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    /**
     * Nullable string properties take whatever this returns. An explicit JSON null is therefore
     * stored as null and still counts as present.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startTime")

    /**
     * Uses the boxed Boolean type so isPosted can hold null and matches the boxed Boolean
     * parameter in the reflective constructor signature.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isPosted")

    /**
     * Serves postRequestId, shiftTotalDuration and shiftPayDuration, all of which may be null and
     * are boxed Integer parameters in the reflective signature.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "postRequestId")

    /**
     * Used for costHour and costDollar, which are passed to the reflective constructor as boxed
     * Float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "costHour")

    /**
     * Built from the parameterized type List<IndivEjcList>, so Moshi reads each element with its
     * own IndivEjcList adapter.
     */
    private val nullableListOfIndivEjcListAdapter:
            JsonAdapter<List<IndivEjcList>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IndivEjcList::class.java),
            emptySet(), "indivEjcList")

    /**
     * Same pattern for List<LogileBreak>: each element of "breakList" goes through the LogileBreak
     * adapter.
     */
    private val nullableListOfLogileBreakAdapter: JsonAdapter<List<LogileBreak>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LogileBreak::class.java),
            emptySet(), "breakList")

    /**
     * Non-null Boolean adapter for publishStatus, multiShift, multiTask, noShift and
     * isShiftInHomeStore.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "publishStatus")

    @Volatile
    private var constructorRef: Constructor<EmployeeSchedule>? = null

    /**
     * The capacity of 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for "EmployeeSchedule" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("EmployeeSchedule").append(')') }

    /**
     * Reads one JSON object into an EmployeeSchedule. Unknown keys are skipped, and a JSON null
     * for a non-null property throws unexpectedNull at once. A missing property without a default
     * throws missingProperty after endObject.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): EmployeeSchedule {
        // These start at false and 0 rather than null because they feed primitive boolean and int
        // parameters of the reflective constructor, and newInstance cannot pass null to a
        // primitive. When the key is absent, the mask bit makes the constructor ignore this
        // placeholder.
        var publishStatus: Boolean? = false
        var shiftStartTime: Int? = 0
        reader.beginObject()
        // Properties without a default start as null, so a missing one can be detected after the
        // loop.
        var employeeId: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var displayName: String? = null
        var masterScheduleId: Int? = null
        var transitionScheduleId: Int? = null
        var scheduleDate: String? = null
        var startOffset: Int? = null
        var endOffset: Int? = null
        var durationOffset: Int? = null
        var durationMin: Int? = null
        var startTime: String? = null
        var endTime: String? = null
        var chargeStoreNumber: String? = null
        var chargeDeptNumber: String? = null
        var chargeDeptName: String? = null
        var jobCode: String? = null
        var payType: String? = null
        // shiftTasks has no default. An absent "taskList" key just leaves it null, and no mask bit
        // tracks it.
        var shiftTasks: String? = null
        var isPosted: Boolean? = null
        var postRequestId: Int? = null
        var costHour: Float? = null
        var costDollar: Float? = null
        var lastModified: String? = null
        var indivEjcList: List<IndivEjcList>? = null
        var breakList: List<LogileBreak>? = null
        var id: String? = null
        var name: String? = null
        var user: String? = null
        var scheduleLabel: String? = null
        var department: String? = null
        var shiftTotalDuration: Int? = null
        var shiftPayDuration: Int? = null
        // These have the same placeholder reason as publishStatus, since they map to primitive
        // boolean parameters.
        var multiShift: Boolean? = false
        var multiTask: Boolean? = false
        var noShift: Boolean? = false
        // This is a String parameter, so null is an acceptable placeholder for the reflective
        // call.
        var startAndEndTimeLabel: String? = null
        var isShiftInHomeStore: Boolean? = false
        // Bit i of mask0 stands for constructor parameter i, and bit j of mask1 for parameter 32 +
        // j. A set bit tells the defaults constructor to use that parameter's default. Both masks
        // therefore start with every bit set, and each defaulted property clears its bit when its
        // key is read. For example, "startTime" is parameter 7, so reading it clears 0x80 from
        // mask0.
        var mask0 = -1
        var mask1 = -1
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one and its bit simply stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property fails here with unexpectedNull, naming
                    // the property, instead of being treated as missing.
                    employeeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
                }

                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }

                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }

                3 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                }

                4 -> {
                    masterScheduleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("masterScheduleId", "masterScheduleId", reader)
                }

                5 -> {
                    transitionScheduleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transitionScheduleId", "transitionScheduleId", reader)
                }

                6 -> {
                    scheduleDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleDate", "scheduleDate", reader)
                }

                7 -> {
                    // An explicit JSON null still clears the bit, so the stored null is kept and
                    // the default is not applied. Only an absent key leads to the default.
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    startOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startOffset", "startOffset", reader)
                }

                10 -> {
                    endOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endOffset", "endOffset", reader)
                }

                11 -> {
                    durationOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationOffset", "durationOffset", reader)
                }

                12 -> {
                    durationMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationMin", "durationMin", reader)
                }

                13 -> {
                    chargeStoreNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    chargeDeptNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    chargeDeptName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    jobCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobCode", "jobCode", reader)
                }

                17 -> {
                    payType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    shiftTasks = nullableStringAdapter.fromJson(reader)
                }

                19 -> {
                    isPosted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    // postRequestId, like shiftTasks, has no default, so no mask bit is touched
                    // and an absent key leaves null.
                    postRequestId = nullableIntAdapter.fromJson(reader)
                }

                21 -> {
                    costHour = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    costDollar = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    lastModified = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    indivEjcList = nullableListOfIndivEjcListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }

                25 -> {
                    breakList = nullableListOfLogileBreakAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }

                26 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // id is non-null yet defaulted: an absent key uses the default, but a present
                    // null is an error. 0xfbffffff is the inverse of bit 26; it is written as a
                    // Long literal above Int.MAX_VALUE, so toInt is needed.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    scheduleLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleLabel", "scheduleLabel", reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    department = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    shiftTotalDuration = nullableIntAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so clearing it needs only the positive literal
                    // 0x7fffffff, with no toInt.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    shiftPayDuration = nullableIntAdapter.fromJson(reader)
                    // Parameters from index 32 onward use mask1. shiftPayDuration, at index 32,
                    // clears bit 0 there.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                33 -> {
                    // A present value replaces the 0 placeholder; a JSON null is rejected rather
                    // than stored.
                    shiftStartTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shiftStartTime", "shiftStartTime", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                34 -> {
                    publishStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishStatus", "publishStatus", reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                35 -> {
                    multiShift = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiShift", "multiShift", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                36 -> {
                    multiTask = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiTask", "multiTask", reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }

                37 -> {
                    noShift = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noShift", "noShift", reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }

                38 -> {
                    startAndEndTimeLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAndEndTimeLabel", "startAndEndTimeLabel", reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }

                39 -> {
                    isShiftInHomeStore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShiftInHomeStore", "isShiftInHomeStore", reader)
                    // isShiftInHomeStore, at index 39, clears bit 7, the highest bit mask1 uses;
                    // bits 8 to 31 stay set.
                    mask1 = mask1 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both calls are needed.
                    // skipValue drops the whole value, nested arrays and objects included, so
                    // unknown keys never fail the parse.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, leaving the reader just past this object before the
        // result is built.
        reader.endObject()
        // 0x00151e7f has exactly bits 0-6, 9-12, 16, 18 and 20 set. Those are the parameters
        // without defaults, and no branch clears them. Every other bit being zero means every
        // defaulted property in mask0 was present, and 0xffffff00 says the same for indices 32-39.
        // For example, JSON without "costHour" leaves bit 21 set, giving 0x00351e7f, so the
        // reflective path runs.
        if (mask0 == 0x00151e7f && mask1 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (employeeId == null) throw Util.missingProperty("employeeId", "employeeId", reader)
            val `employeeId_`: Int = employeeId
            if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
            if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
            if (displayName == null) throw Util.missingProperty("displayName", "displayName", reader)
            if (masterScheduleId == null) throw Util.missingProperty("masterScheduleId", "masterScheduleId", reader)
            val `masterScheduleId_`: Int = masterScheduleId
            if (transitionScheduleId == null) throw Util.missingProperty("transitionScheduleId", "transitionScheduleId", reader)
            val `transitionScheduleId_`: Int = transitionScheduleId
            if (scheduleDate == null) throw Util.missingProperty("scheduleDate", "scheduleDate", reader)
            if (startOffset == null) throw Util.missingProperty("startOffset", "startOffset", reader)
            val `startOffset_`: Int = startOffset
            if (endOffset == null) throw Util.missingProperty("endOffset", "endOffset", reader)
            val `endOffset_`: Int = endOffset
            if (durationOffset == null) throw Util.missingProperty("durationOffset", "durationOffset", reader)
            val `durationOffset_`: Int = durationOffset
            if (durationMin == null) throw Util.missingProperty("durationMin", "durationMin", reader)
            val `durationMin_`: Int = durationMin
            if (jobCode == null) throw Util.missingProperty("jobCode", "jobCode", reader)
            // The casts and !! below cannot fail on this path. Each of those properties has its
            // bit cleared, a bit is cleared only after a non-null value is stored, and the Boolean
            // and Int locals were never null.
            return EmployeeSchedule(
                employeeId = `employeeId_`,
                firstName = firstName,
                lastName = lastName,
                displayName = displayName,
                masterScheduleId = `masterScheduleId_`,
                transitionScheduleId = `transitionScheduleId_`,
                scheduleDate = scheduleDate,
                startTime = startTime,
                endTime = endTime,
                startOffset = `startOffset_`,
                endOffset = `endOffset_`,
                durationOffset = `durationOffset_`,
                durationMin = `durationMin_`,
                chargeStoreNumber = chargeStoreNumber,
                chargeDeptNumber = chargeDeptNumber,
                chargeDeptName = chargeDeptName,
                jobCode = jobCode,
                payType = payType,
                shiftTasks = shiftTasks,
                isPosted = isPosted,
                postRequestId = postRequestId,
                costHour = costHour,
                costDollar = costDollar,
                lastModified = lastModified,
                indivEjcList = indivEjcList,
                breakList = breakList,
                id = id as String,
                name = name as String,
                user = user as String,
                scheduleLabel = scheduleLabel as String,
                department = department,
                shiftTotalDuration = shiftTotalDuration,
                shiftPayDuration = shiftPayDuration,
                shiftStartTime = shiftStartTime!!,
                publishStatus = publishStatus!!,
                multiShift = multiShift!!,
                multiTask = multiTask!!,
                noShift = noShift!!,
                startAndEndTimeLabel = startAndEndTimeLabel as String,
                isShiftInHomeStore = isShiftInHomeStore!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor which ignores absent parameters
            var localConstructor = constructorRef
            // The lookup runs at most once per adapter instance unless threads race; later reads
            // reuse the cached constructor.
            if (localConstructor == null) {
                // The types must match the constructor in order: the 40 property types, then two
                // Int masks, then the marker type. Each property type is primitive where the
                // property is a non-null Int or Boolean and boxed where it is nullable. Any
                // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
                localConstructor = EmployeeSchedule::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
                        Float::class.javaObjectType, Float::class.javaObjectType, String::class.java,
                        List::class.java, List::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            }
            // Properties without defaults have no mask bit, so they are checked here before the
            // reflective call. This lets a missing one be reported by name.
            if (employeeId == null) throw Util.missingProperty("employeeId", "employeeId", reader)
            if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
            if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
            if (displayName == null) throw Util.missingProperty("displayName", "displayName", reader)
            if (masterScheduleId == null) throw Util.missingProperty("masterScheduleId", "masterScheduleId", reader)
            if (transitionScheduleId == null) throw Util.missingProperty("transitionScheduleId", "transitionScheduleId", reader)
            if (scheduleDate == null) throw Util.missingProperty("scheduleDate", "scheduleDate", reader)
            if (startOffset == null) throw Util.missingProperty("startOffset", "startOffset", reader)
            if (endOffset == null) throw Util.missingProperty("endOffset", "endOffset", reader)
            if (durationOffset == null) throw Util.missingProperty("durationOffset", "durationOffset", reader)
            if (durationMin == null) throw Util.missingProperty("durationMin", "durationMin", reader)
            if (jobCode == null) throw Util.missingProperty("jobCode", "jobCode", reader)
            // Absent defaulted properties pass their placeholders (null, 0 or false), and their
            // set mask bits make the constructor use the defaults instead. The final null fills
            // the marker parameter. Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            val result = localConstructor.newInstance(
                employeeId,
                firstName,
                lastName,
                displayName,
                masterScheduleId,
                transitionScheduleId,
                scheduleDate,
                startTime,
                endTime,
                startOffset,
                endOffset,
                durationOffset,
                durationMin,
                chargeStoreNumber,
                chargeDeptNumber,
                chargeDeptName,
                jobCode,
                payType,
                shiftTasks,
                isPosted,
                postRequestId,
                costHour,
                costDollar,
                lastModified,
                indivEjcList,
                breakList,
                id,
                name,
                user,
                scheduleLabel,
                department,
                shiftTotalDuration,
                shiftPayDuration,
                shiftStartTime,
                publishStatus,
                multiShift,
                multiTask,
                noShift,
                startAndEndTimeLabel,
                isShiftInHomeStore,
                mask0,
                mask1,
                null
            )
            return result
        }
    }

    /**
     * Writes all 40 properties, nullable ones included, in constructor order under the keys
     * fromJson reads. Whether null values appear in the output depends on the writer's
     * serializeNulls setting. A null schedule is rejected outright rather than written as JSON
     * null.
     */
    public override fun toJson(writer: JsonWriter, value: EmployeeSchedule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employeeId")
        intAdapter.toJson(writer, value.employeeId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("masterScheduleId")
        intAdapter.toJson(writer, value.masterScheduleId)
        writer.name("transitionScheduleId")
        intAdapter.toJson(writer, value.transitionScheduleId)
        writer.name("scheduleDate")
        stringAdapter.toJson(writer, value.scheduleDate)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("startOffset")
        intAdapter.toJson(writer, value.startOffset)
        writer.name("endOffset")
        intAdapter.toJson(writer, value.endOffset)
        writer.name("durationOffset")
        intAdapter.toJson(writer, value.durationOffset)
        writer.name("durationMin")
        intAdapter.toJson(writer, value.durationMin)
        writer.name("chargeStoreNumber")
        nullableStringAdapter.toJson(writer, value.chargeStoreNumber)
        writer.name("chargeDeptNumber")
        nullableStringAdapter.toJson(writer, value.chargeDeptNumber)
        writer.name("chargeDeptName")
        nullableStringAdapter.toJson(writer, value.chargeDeptName)
        writer.name("jobCode")
        stringAdapter.toJson(writer, value.jobCode)
        writer.name("payType")
        nullableStringAdapter.toJson(writer, value.payType)
        // Written under "taskList", the key fromJson reads into shiftTasks, so a round trip keeps
        // the value.
        writer.name("taskList")
        nullableStringAdapter.toJson(writer, value.shiftTasks)
        writer.name("isPosted")
        nullableBooleanAdapter.toJson(writer, value.isPosted)
        writer.name("postRequestId")
        nullableIntAdapter.toJson(writer, value.postRequestId)
        writer.name("costHour")
        nullableFloatAdapter.toJson(writer, value.costHour)
        writer.name("costDollar")
        nullableFloatAdapter.toJson(writer, value.costDollar)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value.lastModified)
        writer.name("indivEjcList")
        nullableListOfIndivEjcListAdapter.toJson(writer, value.indivEjcList)
        writer.name("breakList")
        nullableListOfLogileBreakAdapter.toJson(writer, value.breakList)
        // id, name, user and scheduleLabel are non-null properties, so they go through
        // stringAdapter and are always written as strings.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("user")
        stringAdapter.toJson(writer, value.user)
        writer.name("scheduleLabel")
        stringAdapter.toJson(writer, value.scheduleLabel)
        writer.name("department")
        nullableStringAdapter.toJson(writer, value.department)
        writer.name("shiftTotalDuration")
        nullableIntAdapter.toJson(writer, value.shiftTotalDuration)
        writer.name("shiftPayDuration")
        nullableIntAdapter.toJson(writer, value.shiftPayDuration)
        writer.name("shiftStartTime")
        // shiftStartTime is a non-null Int, so it is always written, matching the non-null read in
        // fromJson.
        intAdapter.toJson(writer, value.shiftStartTime)
        writer.name("publishStatus")
        booleanAdapter.toJson(writer, value.publishStatus)
        writer.name("multiShift")
        booleanAdapter.toJson(writer, value.multiShift)
        writer.name("multiTask")
        booleanAdapter.toJson(writer, value.multiTask)
        writer.name("noShift")
        booleanAdapter.toJson(writer, value.noShift)
        writer.name("startAndEndTimeLabel")
        stringAdapter.toJson(writer, value.startAndEndTimeLabel)
        writer.name("isShiftInHomeStore")
        booleanAdapter.toJson(writer, value.isShiftInHomeStore)
        // This closes the object opened by beginObject, so the writer is left ready for the
        // enclosing structure's next value.
        writer.endObject()
    }
}
