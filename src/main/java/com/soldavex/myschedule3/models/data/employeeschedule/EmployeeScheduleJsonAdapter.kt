/*
 * Converts an EmployeeSchedule to and from a JSON object with Moshi, using one JSON key for each
 * constructor parameter. fromJson looks up each key in a fixed name table and reads its value with
 * one of the per-type delegate adapters, which are built once from the Moshi instance. While
 * reading, it records in two bit masks which defaulted parameters were present. If all of them
 * were present it calls the primary constructor directly; otherwise it finds, caches and calls the
 * Kotlin default-arguments constructor by reflection, and the masks let absent values take their
 * declared defaults. toJson writes every property back under the same keys, in the same fixed
 * order.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 *  Moshi adapter that reads and writes [EmployeeSchedule] as JSON.
 */
class EmployeeScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeSchedule>() {
    /**
     * Key table for selectName. A name's position here is also its when-branch number in fromJson,
     * its constructor parameter position and its mask bit (bit n of mask0 for positions 0 to 31,
     * bit n minus 32 of mask1 after that). Inserting or reordering a name shifts all three and
     * breaks the mapping. The JSON key "taskList" fills the property shiftTasks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "employeeId",
        "firstName",
        "lastName",
        "displayName",
        "masterScheduleId",
        "transitionScheduleId",
        "scheduleDate",
        "startTime",
        "endTime",
        "startOffset",
        "endOffset",
        "durationOffset",
        "durationMin",
        "chargeStoreNumber",
        "chargeDeptNumber",
        "chargeDeptName",
        "jobCode",
        "payTypeId",
        "payType",
        "taskList",
        "isPosted",
        "postRequestId",
        "homeLocId",
        "subDeptId",
        "subDeptName",
        "comment",
        "hasRequest",
        "request",
        "costHour",
        "costDollar",
        "lastModified",
        "indivEjcList",
        "breakList",
        "id",
        "name",
        "user",
        "scheduleLabel",
        "department",
        "shiftTotalDuration",
        "shiftPayDuration",
        "shiftStartTime",
        "publishStatus",
        "multiShift",
        "multiTask",
        "noShift",
        "isShiftInHomeStore"
    )

    /**
     * Delegate for non-null Int values. The trailing string names the first property that asked
     * for it, but this same instance serves every required Int property below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "employeeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Used for keys whose value may be JSON null; the result is stored as read, with no
     * unexpectedNull check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startTime")

    /**
     * Boolean::class.javaObjectType requests the boxed type so JSON null can come back as null,
     * unlike booleanAdapter, which is built from the primitive type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPosted")

    /**
     * Boxed Int delegate, so postRequestId, shiftTotalDuration and shiftPayDuration can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "postRequestId")

    /**
     * Primitive Boolean delegate for hasRequest, publishStatus, multiShift, multiTask, noShift and
     * isShiftInHomeStore; none of these accepts JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasRequest")

    /**
     * Request's own adapter, resolved through Moshi, decides how the nested object is read; a JSON
     * null gives a null Request.
     */
    private val nullableRequestAdapter: JsonAdapter<Request?> = moshi.adapter(Request::class.java, emptySet(), "request")

    /**
     * Boxed Float delegate shared by costHour and costDollar.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "costHour")

    /**
     * Types.newParameterizedType builds the type List<IndivEjcList>, so Moshi supplies a
     * collection adapter that reads a JSON array and converts each element with the IndivEjcList
     * adapter.
     */
    private val nullableListOfIndivEjcListAdapter: JsonAdapter<List<IndivEjcList>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            IndivEjcList::class.java), emptySet(), "indivEjcList")

    /**
     * Same construction for the element type LogileBreak, used for breakList.
     */
    private val nullableListOfLogileBreakAdapter: JsonAdapter<List<LogileBreak>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            LogileBreak::class.java), emptySet(), "breakList")

    @Volatile
    private var constructorRef: Constructor<EmployeeSchedule>? = null

    /**
     * A capacity of 38 fits the result exactly: "GeneratedJsonAdapter(" is 21 characters,
     * "EmployeeSchedule" is 16 and ")" is 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EmployeeSchedule").append(')')
    }

    /**
     * Reads one JSON object into an EmployeeSchedule. Keys may come in any order, a repeated key
     * overwrites the earlier value, and an unknown key is skipped along with its value. JSON null
     * for a non-null property throws from Util.unexpectedNull at once. A required key that is
     * absent throws from Util.missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): EmployeeSchedule {
        try {
            // Each local starts as null, which means "not seen yet". The null test at construction
            // is how a missing required key is detected.
            var employeeId: Int? = null
            var firstName: String? = null
            var lastName: String? = null
            var displayName: String? = null
            var masterScheduleId: Int? = null
            var transitionScheduleId: Int? = null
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
            var jobCode: String? = null
            var payTypeId: Int? = null
            var payType: String? = null
            var taskList: String? = null
            var isPosted: Boolean? = null
            var postRequestId: Int? = null
            var homeLocId: Int? = null
            var subDeptId: Int? = null
            var subDeptName: String? = null
            var comment: String? = null
            var hasRequest: Boolean? = null
            var request: Request? = null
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
            // These six locals start with 0 or false rather than null because they fill primitive
            // int and boolean parameters in the reflective call, and Constructor.newInstance
            // rejects null for primitives. When a key is absent its mask bit stays set, and the
            // constructor's own default replaces the placeholder.
            var shiftStartTime: Int? = 0
            var publishStatus: Boolean? = false
            var multiShift: Boolean? = false
            var multiTask: Boolean? = false
            var noShift: Boolean? = false
            var isShiftInHomeStore: Boolean? = false
            // One bit per constructor parameter, starting fully set. Reading a key that has a
            // default clears its bit, and a bit still set tells the default-arguments constructor
            // to use the declared default. Parameters without a default keep their bit set, and
            // that constructor does not consult it.
            var mask0 = -1
            var mask1 = -1
            // Throws unless the next token starts an object, so a JSON array or null at this
            // position fails rather than producing a value.
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns the key's index in options, or -1 for a key that is not in
                // the table.
                when (reader.selectName(options)) {
                    0 -> {
                        // employeeId has no default, so no mask bit changes here; whether it was
                        // present is checked later by the null test at construction.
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
                        startTime = nullableStringAdapter.fromJson(reader)
                        // 0x80 is bit 7, the parameter position of startTime, and inv() gives a
                        // mask with only that bit clear.
                        mask0 = mask0 and 0x00000080.inv()
                    }
                    8 -> {
                        // 0x100 is bit 8, the position of endTime.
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
                        // chargeStoreNumber, chargeDeptNumber and chargeDeptName are parameters
                        // 13, 14 and 15, so they clear bits 0x2000, 0x4000 and 0x8000.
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
                        payTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payTypeId", "payTypeId", reader)
                    }
                    18 -> {
                        // payType is parameter 18, so it clears 0x40000.
                        payType = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x00040000.inv()
                    }
                    // taskList, postRequestId, subDeptName, comment and request clear no mask bit;
                    // an absent key leaves the local null.
                    19 -> taskList = nullableStringAdapter.fromJson(reader)
                    20 -> {
                        // isPosted is parameter 20, so it clears 0x100000; a JSON null is kept as
                        // null.
                        isPosted = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and 0x00100000.inv()
                    }
                    21 -> postRequestId = nullableIntAdapter.fromJson(reader)
                    22 -> {
                        homeLocId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeLocId", "homeLocId", reader)
                    }
                    23 -> {
                        subDeptId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDeptId", "subDeptId", reader)
                    }
                    24 -> subDeptName = nullableStringAdapter.fromJson(reader)
                    25 -> comment = nullableStringAdapter.fromJson(reader)
                    26 -> {
                        // hasRequest is required and has no default, so it clears no bit; its
                        // absence is caught at construction.
                        hasRequest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasRequest", "hasRequest", reader)
                    }
                    27 -> request = nullableRequestAdapter.fromJson(reader)
                    28 -> {
                        // costHour and costDollar are parameters 28 and 29, so they clear
                        // 0x10000000 and 0x20000000.
                        costHour = nullableFloatAdapter.fromJson(reader)
                        mask0 = mask0 and 0x10000000.inv()
                    }
                    29 -> {
                        costDollar = nullableFloatAdapter.fromJson(reader)
                        mask0 = mask0 and 0x20000000.inv()
                    }
                    30 -> {
                        // lastModified is parameter 30, so it clears 0x40000000.
                        lastModified = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x40000000.inv()
                    }
                    31 -> {
                        indivEjcList = nullableListOfIndivEjcListAdapter.fromJson(reader)
                        // Bit 31 is the sign bit, and the literal 0x80000000 is a Long in Kotlin,
                        // so the Int mask with only bit 31 clear is written directly as
                        // 0x7fffffff.
                        mask0 = mask0 and 0x7fffffff
                    }
                    32 -> {
                        breakList = nullableListOfLogileBreakAdapter.fromJson(reader)
                        // breakList is parameter 32, the first one tracked by mask1, where it is
                        // bit 0.
                        mask1 = mask1 and 0x00000001.inv()
                    }
                    33 -> {
                        // id rejects JSON null but also has a default, so a present key clears bit
                        // 1 of mask1 and an absent key leaves the default in charge.
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                        mask1 = mask1 and 0x00000002.inv()
                    }
                    34 -> {
                        name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                        mask1 = mask1 and 0x00000004.inv()
                    }
                    35 -> {
                        user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                        mask1 = mask1 and 0x00000008.inv()
                    }
                    36 -> {
                        scheduleLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleLabel", "scheduleLabel", reader)
                        mask1 = mask1 and 0x00000010.inv()
                    }
                    37 -> {
                        // department accepts null yet has a default: an explicit JSON null clears
                        // bit 5 and is passed as null, while an absent key keeps the default.
                        department = nullableStringAdapter.fromJson(reader)
                        mask1 = mask1 and 0x00000020.inv()
                    }
                    38 -> {
                        // A present key, even one holding null, clears the bit, so an explicit
                        // null overrides the default for shiftTotalDuration.
                        shiftTotalDuration = nullableIntAdapter.fromJson(reader)
                        mask1 = mask1 and 0x00000040.inv()
                    }
                    39 -> {
                        shiftPayDuration = nullableIntAdapter.fromJson(reader)
                        mask1 = mask1 and 0x00000080.inv()
                    }
                    40 -> {
                        // A present, non-null key replaces the placeholder 0 and clears bit 8 of
                        // mask1.
                        shiftStartTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shiftStartTime", "shiftStartTime", reader)
                        mask1 = mask1 and 0x00000100.inv()
                    }
                    41 -> {
                        // publishStatus is parameter 41, which is bit 9 of mask1 (41 minus 32).
                        publishStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishStatus", "publishStatus", reader)
                        mask1 = mask1 and 0x00000200.inv()
                    }
                    42 -> {
                        multiShift = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiShift", "multiShift", reader)
                        mask1 = mask1 and 0x00000400.inv()
                    }
                    43 -> {
                        multiTask = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiTask", "multiTask", reader)
                        mask1 = mask1 and 0x00000800.inv()
                    }
                    44 -> {
                        noShift = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noShift", "noShift", reader)
                        mask1 = mask1 and 0x00001000.inv()
                    }
                    45 -> {
                        // isShiftInHomeStore is parameter 45, the last one, at bit 13 of mask1;
                        // clearing bits 0 to 13 of 0xffffffff leaves 0xffffc000.
                        isShiftInHomeStore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShiftInHomeStore", "isShiftInHomeStore", reader)
                        mask1 = mask1 and 0x00002000.inv()
                    }
                    -1 -> {
                        // selectName does not consume a name it cannot match, so the name is
                        // skipped before its value.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            // Consumes the closing brace; this throws if the reader is not at the end of the
            // object.
            reader.endObject()
            // Every property with a default value was present, so the primary constructor can be used directly
            if (mask0 == 0x0feb1e7f && mask1 == 0xffffc000.toInt()) {
                // 0x0feb1e7f is 0xffffffff with bits 7, 8, 13, 14, 15, 18, 20, 28, 29, 30 and 31
                // cleared, and 0xffffc000 has bits 0 to 13 cleared. Equality with both means every
                // defaulted parameter was read. For example, a payload lacking only endTime leaves
                // bit 8 set, so mask0 is 0x0feb1f7f and the reflective path runs instead. The !!
                // on id and the others holds here because a cleared bit means the key was read,
                // and a null would already have thrown.
                return EmployeeSchedule(
                        employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                        masterScheduleId = masterScheduleId ?: throw Util.missingProperty("masterScheduleId", "masterScheduleId", reader),
                        transitionScheduleId = transitionScheduleId ?: throw Util.missingProperty("transitionScheduleId", "transitionScheduleId", reader),
                        scheduleDate = scheduleDate ?: throw Util.missingProperty("scheduleDate", "scheduleDate", reader),
                        startTime = startTime,
                        endTime = endTime,
                        startOffset = startOffset ?: throw Util.missingProperty("startOffset", "startOffset", reader),
                        endOffset = endOffset ?: throw Util.missingProperty("endOffset", "endOffset", reader),
                        durationOffset = durationOffset ?: throw Util.missingProperty("durationOffset", "durationOffset", reader),
                        durationMin = durationMin ?: throw Util.missingProperty("durationMin", "durationMin", reader),
                        chargeStoreNumber = chargeStoreNumber,
                        chargeDeptNumber = chargeDeptNumber,
                        chargeDeptName = chargeDeptName,
                        jobCode = jobCode ?: throw Util.missingProperty("jobCode", "jobCode", reader),
                        payTypeId = payTypeId ?: throw Util.missingProperty("payTypeId", "payTypeId", reader),
                        payType = payType,
                        shiftTasks = taskList,
                        isPosted = isPosted,
                        postRequestId = postRequestId,
                        homeLocId = homeLocId ?: throw Util.missingProperty("homeLocId", "homeLocId", reader),
                        subDeptId = subDeptId ?: throw Util.missingProperty("subDeptId", "subDeptId", reader),
                        subDeptName = subDeptName,
                        comment = comment,
                        hasRequest = hasRequest ?: throw Util.missingProperty("hasRequest", "hasRequest", reader),
                        request = request,
                        costHour = costHour,
                        costDollar = costDollar,
                        lastModified = lastModified,
                        indivEjcList = indivEjcList,
                        breakList = breakList,
                        id = id!!,
                        name = name!!,
                        user = user!!,
                        scheduleLabel = scheduleLabel!!,
                        department = department,
                        shiftTotalDuration = shiftTotalDuration,
                        shiftPayDuration = shiftPayDuration,
                        shiftStartTime = shiftStartTime!!,
                        publishStatus = publishStatus!!,
                        multiShift = multiShift!!,
                        multiTask = multiTask!!,
                        noShift = noShift!!,
                        isShiftInHomeStore = isShiftInHomeStore!!
                )
            } else {
                // The parameter types repeat the primary constructor's in order, using boxed
                // javaObjectType where the parameter is nullable. They are followed by the two Int
                // masks and Util.DEFAULT_CONSTRUCTOR_MARKER, which together select the synthetic
                // constructor Kotlin generates for default arguments. A mismatch in any type or
                // position makes getDeclaredConstructor throw NoSuchMethodException.
                val localConstructor: Constructor<EmployeeSchedule> = this.constructorRef ?:
                EmployeeSchedule::class.java.getDeclaredConstructor(
                        Int::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Int::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.java,
                        Int::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.java,
                        Request::class.java,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Int::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
                // The arguments follow the same order as the types above. mask0 and mask1 tell the
                // constructor which parameters to replace with defaults, and the final null fills
                // the marker parameter. Required values are still checked here, so a missing
                // employeeId throws on this path too.
                return localConstructor.newInstance(
                        employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                        firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                        lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                        masterScheduleId ?: throw Util.missingProperty("masterScheduleId", "masterScheduleId", reader),
                        transitionScheduleId ?: throw Util.missingProperty("transitionScheduleId", "transitionScheduleId", reader),
                        scheduleDate ?: throw Util.missingProperty("scheduleDate", "scheduleDate", reader),
                        startTime,
                        endTime,
                        startOffset ?: throw Util.missingProperty("startOffset", "startOffset", reader),
                        endOffset ?: throw Util.missingProperty("endOffset", "endOffset", reader),
                        durationOffset ?: throw Util.missingProperty("durationOffset", "durationOffset", reader),
                        durationMin ?: throw Util.missingProperty("durationMin", "durationMin", reader),
                        chargeStoreNumber,
                        chargeDeptNumber,
                        chargeDeptName,
                        jobCode ?: throw Util.missingProperty("jobCode", "jobCode", reader),
                        payTypeId ?: throw Util.missingProperty("payTypeId", "payTypeId", reader),
                        payType,
                        taskList,
                        isPosted,
                        postRequestId,
                        homeLocId ?: throw Util.missingProperty("homeLocId", "homeLocId", reader),
                        subDeptId ?: throw Util.missingProperty("subDeptId", "subDeptId", reader),
                        subDeptName,
                        comment,
                        hasRequest ?: throw Util.missingProperty("hasRequest", "hasRequest", reader),
                        request,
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
                        isShiftInHomeStore,
                        mask0,
                        mask1,
                        null
                )
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Writes every property under its key, in options order, so the output can be read back by
     * fromJson. Nullable properties go through their nullable delegates. Whether a null is written
     * or its name is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: EmployeeSchedule?) {
        if (value == null) {
            // A null EmployeeSchedule is rejected. The message points to nullSafe(), which wraps
            // this adapter so that null is written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order no matter what order they were read in.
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
        writer.name("payTypeId")
        intAdapter.toJson(writer, value.payTypeId)
        writer.name("payType")
        nullableStringAdapter.toJson(writer, value.payType)
        writer.name("taskList")
        // The property shiftTasks is written under the JSON key "taskList", so fromJson reads it
        // back through option 19.
        nullableStringAdapter.toJson(writer, value.shiftTasks)
        writer.name("isPosted")
        // isPosted may be null, so the boxed Boolean delegate writes it.
        nullableBooleanAdapter.toJson(writer, value.isPosted)
        writer.name("postRequestId")
        nullableIntAdapter.toJson(writer, value.postRequestId)
        writer.name("homeLocId")
        intAdapter.toJson(writer, value.homeLocId)
        writer.name("subDeptId")
        intAdapter.toJson(writer, value.subDeptId)
        writer.name("subDeptName")
        nullableStringAdapter.toJson(writer, value.subDeptName)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("hasRequest")
        booleanAdapter.toJson(writer, value.hasRequest)
        writer.name("request")
        nullableRequestAdapter.toJson(writer, value.request)
        writer.name("costHour")
        nullableFloatAdapter.toJson(writer, value.costHour)
        writer.name("costDollar")
        nullableFloatAdapter.toJson(writer, value.costDollar)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value.lastModified)
        writer.name("indivEjcList")
        // The list delegate writes a JSON array, turning each element into an object with the
        // element type's adapter.
        nullableListOfIndivEjcListAdapter.toJson(writer, value.indivEjcList)
        writer.name("breakList")
        nullableListOfLogileBreakAdapter.toJson(writer, value.breakList)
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
        // shiftStartTime is a non-null Int, so intAdapter writes it as a number.
        intAdapter.toJson(writer, value.shiftStartTime)
        writer.name("publishStatus")
        booleanAdapter.toJson(writer, value.publishStatus)
        writer.name("multiShift")
        booleanAdapter.toJson(writer, value.multiShift)
        writer.name("multiTask")
        booleanAdapter.toJson(writer, value.multiTask)
        writer.name("noShift")
        booleanAdapter.toJson(writer, value.noShift)
        writer.name("isShiftInHomeStore")
        booleanAdapter.toJson(writer, value.isShiftInHomeStore)
        writer.endObject()
    }
}
