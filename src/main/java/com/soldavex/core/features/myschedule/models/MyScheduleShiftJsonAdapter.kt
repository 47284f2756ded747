/*
 * Converts between a JSON object with fixed key names and a MyScheduleShift, in both directions,
 * passing each value to a type-specific adapter taken from the Moshi instance at construction.
 * fromJson reads keys in any order into local variables, rejects explicit nulls for non-null
 * fields and skips unknown keys. It then builds the object through the plain constructor, or, when
 * any of the four defaulted fields was absent, through the Kotlin defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all 24 keys in one fixed order that
 * matches the key table.
 */
package com.soldavex.core.features.myschedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [MyScheduleShift].
 */
class MyScheduleShiftJsonAdapter(moshi: Moshi) : JsonAdapter<MyScheduleShift>() {
    /**
     * Key table for selectName: a key's position here is the index matched by fromJson's when
     * branches, so inserting, removing or reordering an entry requires renumbering those branches
     * to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Id",
            "Corporate__c",
            "Shift_End_Time__c",
            "Day_Label__c",
            "Calc_Shift_Start_Date__c",
            "Department__c",
            "Employee_Id__c",
            "Iteration_Type__c",
            "Name",
            "Rfx_Person_Id__c",
            "Rfx_Schedule_Id__c",
            "Shift_Seq_No__c",
            "Shift_Start_Date__c",
            "Shift_Start_Time__c",
            "Schedule_Label__c",
            "Shift_Tasks__c",
            "Shift_Pay_Duration__c",
            "Shift_Total_Duration__c",
            "User__c",
            "Week_Ind__c",
            "Publish_Status__c",
            "posted",
            "multiShift",
            "noShift"
        )

    /**
     * One non-null String adapter serves every required string field; the "id" argument only
     * labels lookup errors, so sharing it with other fields changes nothing but that label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * Primitive Int lookup, used for the required integer fields; the boxed lookup below is the
     * one meant to carry JSON null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "shiftEndTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "calcShiftStartDate")

    /**
     * Boxed Integer lookup so that a JSON null becomes a Kotlin null for the two optional duration
     * fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "shiftPayDuration")

    /**
     * Boxed Boolean lookup for publishStatus, the only field here that is both nullable and has a
     * mask bit in fromJson.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "publishStatus")

    /**
     * Non-null Boolean adapter shared by the three flags posted, multiShift and noShift.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "posted")

    @Volatile
    private var constructorRef: Constructor<MyScheduleShift>? = null

    /**
     * Accepts keys in any order; a repeated key overwrites the earlier value. Required fields stay
     * null when absent and are checked only after endObject, and since arguments are evaluated in
     * order, the error names the first missing one in constructor order.
     */
    override fun fromJson(reader: JsonReader): MyScheduleShift {
        reader.beginObject()
        // Bits of properties with default values are cleared when they are present in the JSON
        var mask0 = -1
        // Fields start as null so that an absent key can be told apart from a parsed value; only
        // the three flags further down start at a concrete value.
        var id: String? = null
        var corporate: String? = null
        var shiftEndTime: Int? = null
        var dayLabel: String? = null
        var calcShiftStartDate: String? = null
        var department: String? = null
        var employeeId: String? = null
        var iterationType: String? = null
        var name: String? = null
        var rfxPersonId: String? = null
        var rfxScheduleId: String? = null
        var shiftPayDuration: Int? = null
        var shiftSeqNumber: Int? = null
        var shiftStartDate: String? = null
        var shiftStartTime: Int? = null
        var scheduleLabel: String? = null
        var shiftTasks: String? = null
        var shiftTotalDuration: Int? = null
        var user: String? = null
        var weekInd: Int? = null
        var publishStatus: Boolean? = null
        // Placeholders: false is passed when the key is absent, but its mask bit then stays set,
        // so the defaults constructor substitutes the class default for it.
        var posted = false
        var multiShift = false
        var noShift = false
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // A present-but-null value for a required field fails at once with unexpectedNull,
                // which is a different error from the missingProperty raised later for an absent
                // key.
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> corporate =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "corporate",
                        "Corporate__c",
                        reader
                    )
                2 -> shiftEndTime =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shiftEndTime",
                        "Shift_End_Time__c",
                        reader
                    )
                3 -> dayLabel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dayLabel",
                        "Day_Label__c",
                        reader
                    )
                // Nullable fields without a mask bit accept JSON null, so an absent key and a null
                // value both end up passing null.
                4 ->
                    calcShiftStartDate = nullableStringAdapter.fromJson(reader)
                5 ->
                    department = nullableStringAdapter.fromJson(reader)
                6 -> employeeId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "employeeId",
                        "Employee_Id__c",
                        reader
                    )
                7 -> iterationType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iterationType",
                        "Iteration_Type__c",
                        reader
                    )
                8 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                9 -> rfxPersonId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rfxPersonId",
                        "Rfx_Person_Id__c",
                        reader
                    )
                10 -> rfxScheduleId = nullableStringAdapter.fromJson(reader)
                11 -> shiftSeqNumber =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shiftSeqNumber",
                        "Shift_Seq_No__c",
                        reader
                    )
                12 -> shiftStartDate =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shiftStartDate",
                        "Shift_Start_Date__c",
                        reader
                    )
                13 -> shiftStartTime =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shiftStartTime",
                        "Shift_Start_Time__c",
                        reader
                    )
                14 -> scheduleLabel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scheduleLabel",
                        "Schedule_Label__c",
                        reader
                    )
                15 -> shiftTasks =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shiftTasks",
                        "Shift_Tasks__c",
                        reader
                    )
                // Optional durations: null or absent both reach the constructor as null.
                16 -> shiftPayDuration = nullableIntAdapter.fromJson(reader)
                17 -> shiftTotalDuration = nullableIntAdapter.fromJson(reader)
                18 -> user =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "User__c", reader)
                19 -> weekInd =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "weekInd",
                        "Week_Ind__c",
                        reader
                    )
                // Clearing bit 20 marks parameter 20 (publishStatus, counted from zero in
                // constructor order) as supplied; its default applies only while the bit stays
                // set. A JSON null here still clears the bit, so an explicit null replaces the
                // class default.
                20 -> {
                    publishStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    posted =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "posted",
                            "posted",
                            reader
                        )
                    // Bit 21 belongs to posted: -1 and 0xffdfffff leaves every bit set except bit
                    // 21.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    multiShift =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multiShift",
                            "multiShift",
                            reader
                        )
                    // Bit 22 belongs to multiShift.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    noShift =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "noShift",
                            "noShift",
                            reader
                        )
                    // Bit 23 belongs to noShift; when all four defaulted keys appear, mask0 ends
                    // as 0xff0fffff.
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects and
                    // arrays included, so extra fields never break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bits 20 to 23 are all cleared, that is when every defaulted key appeared,
        // so no default is needed and reflection is avoided. Example: JSON with posted and noShift
        // only gives -1 and 0xffdfffff and 0xff7fffff = 0xff5fffff, which fails the test; bits 20
        // and 22 stay set, so publishStatus and multiShift take their class defaults on the
        // reflective path.
        if (mask0 == 0xff0fffff.toInt()) {
            // Named arguments, so their order need not match the positional call below.
            return MyScheduleShift(
                id = id ?: throw Util.missingProperty("id", "Id", reader),
                corporate = corporate ?: throw Util.missingProperty("corporate", "Corporate__c", reader),
                shiftEndTime = shiftEndTime ?: throw Util.missingProperty(
                    "shiftEndTime",
                    "Shift_End_Time__c",
                    reader
                ),
                dayLabel = dayLabel ?: throw Util.missingProperty("dayLabel", "Day_Label__c", reader),
                calcShiftStartDate = calcShiftStartDate,
                department = department,
                employeeId = employeeId ?: throw Util.missingProperty("employeeId", "Employee_Id__c", reader),
                iterationType = iterationType ?: throw Util.missingProperty(
                    "iterationType",
                    "Iteration_Type__c",
                    reader
                ),
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                rfxPersonId = rfxPersonId ?: throw Util.missingProperty(
                    "rfxPersonId",
                    "Rfx_Person_Id__c",
                    reader
                ),
                rfxScheduleId = rfxScheduleId,
                shiftPayDuration = shiftPayDuration,
                shiftSeqNumber = shiftSeqNumber ?: throw Util.missingProperty(
                    "shiftSeqNumber",
                    "Shift_Seq_No__c",
                    reader
                ),
                shiftStartDate = shiftStartDate ?: throw Util.missingProperty(
                    "shiftStartDate",
                    "Shift_Start_Date__c",
                    reader
                ),
                shiftStartTime = shiftStartTime ?: throw Util.missingProperty(
                    "shiftStartTime",
                    "Shift_Start_Time__c",
                    reader
                ),
                scheduleLabel = scheduleLabel ?: throw Util.missingProperty(
                    "scheduleLabel",
                    "Schedule_Label__c",
                    reader
                ),
                shiftTasks = shiftTasks ?: throw Util.missingProperty("shiftTasks", "Shift_Tasks__c", reader),
                shiftTotalDuration = shiftTotalDuration,
                user = user ?: throw Util.missingProperty("user", "User__c", reader),
                weekInd = weekInd ?: throw Util.missingProperty("weekInd", "Week_Ind__c", reader),
                publishStatus = publishStatus,
                posted = posted,
                multiShift = multiShift,
                noShift = noShift
            )
        } else {
            // Some defaulted properties are absent: use the synthetic defaults constructor
            val localConstructor: Constructor<MyScheduleShift> =
                this.constructorRef ?: MyScheduleShift::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments must follow the declared parameter order exactly, then mask0 and a null
            // marker; each bit left set in mask0 makes the constructor replace the passed
            // placeholder with that parameter's default. Bits outside 20 to 23 also stay set, but
            // the constructor consults bits only for parameters that declare defaults.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "Id", reader),
                corporate ?: throw Util.missingProperty("corporate", "Corporate__c", reader),
                shiftEndTime ?: throw Util.missingProperty(
                    "shiftEndTime",
                    "Shift_End_Time__c",
                    reader
                ),
                dayLabel ?: throw Util.missingProperty("dayLabel", "Day_Label__c", reader),
                calcShiftStartDate,
                department,
                employeeId ?: throw Util.missingProperty("employeeId", "Employee_Id__c", reader),
                iterationType ?: throw Util.missingProperty(
                    "iterationType",
                    "Iteration_Type__c",
                    reader
                ),
                name ?: throw Util.missingProperty("name", "Name", reader),
                rfxPersonId ?: throw Util.missingProperty(
                    "rfxPersonId",
                    "Rfx_Person_Id__c",
                    reader
                ),
                rfxScheduleId,
                shiftSeqNumber ?: throw Util.missingProperty(
                    "shiftSeqNumber",
                    "Shift_Seq_No__c",
                    reader
                ),
                shiftStartDate ?: throw Util.missingProperty(
                    "shiftStartDate",
                    "Shift_Start_Date__c",
                    reader
                ),
                shiftStartTime ?: throw Util.missingProperty(
                    "shiftStartTime",
                    "Shift_Start_Time__c",
                    reader
                ),
                scheduleLabel ?: throw Util.missingProperty(
                    "scheduleLabel",
                    "Schedule_Label__c",
                    reader
                ),
                shiftTasks ?: throw Util.missingProperty("shiftTasks", "Shift_Tasks__c", reader),
                shiftPayDuration,
                shiftTotalDuration,
                user ?: throw Util.missingProperty("user", "User__c", reader),
                weekInd ?: throw Util.missingProperty("weekInd", "Week_Ind__c", reader),
                publishStatus,
                posted,
                multiShift,
                noShift,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under the same key that fromJson reads, in the order of options, so
     * the output decodes back through this adapter; the defaulted flags are always written and
     * never left out.
     */
    override fun toJson(writer: JsonWriter, value_: MyScheduleShift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Corporate__c")
        stringAdapter.toJson(writer, value_.corporate)
        writer.name("Shift_End_Time__c")
        intAdapter.toJson(writer, value_.shiftEndTime)
        writer.name("Day_Label__c")
        stringAdapter.toJson(writer, value_.dayLabel)
        writer.name("Calc_Shift_Start_Date__c")
        nullableStringAdapter.toJson(writer, value_.calcShiftStartDate)
        writer.name("Department__c")
        nullableStringAdapter.toJson(writer, value_.department)
        writer.name("Employee_Id__c")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("Iteration_Type__c")
        stringAdapter.toJson(writer, value_.iterationType)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Rfx_Person_Id__c")
        stringAdapter.toJson(writer, value_.rfxPersonId)
        writer.name("Rfx_Schedule_Id__c")
        nullableStringAdapter.toJson(writer, value_.rfxScheduleId)
        writer.name("Shift_Seq_No__c")
        intAdapter.toJson(writer, value_.shiftSeqNumber)
        writer.name("Shift_Start_Date__c")
        stringAdapter.toJson(writer, value_.shiftStartDate)
        writer.name("Shift_Start_Time__c")
        intAdapter.toJson(writer, value_.shiftStartTime)
        writer.name("Schedule_Label__c")
        stringAdapter.toJson(writer, value_.scheduleLabel)
        writer.name("Shift_Tasks__c")
        stringAdapter.toJson(writer, value_.shiftTasks)
        writer.name("Shift_Pay_Duration__c")
        nullableIntAdapter.toJson(writer, value_.shiftPayDuration)
        writer.name("Shift_Total_Duration__c")
        nullableIntAdapter.toJson(writer, value_.shiftTotalDuration)
        writer.name("User__c")
        stringAdapter.toJson(writer, value_.user)
        writer.name("Week_Ind__c")
        intAdapter.toJson(writer, value_.weekInd)
        writer.name("Publish_Status__c")
        nullableBooleanAdapter.toJson(writer, value_.publishStatus)
        writer.name("posted")
        booleanAdapter.toJson(writer, value_.posted)
        writer.name("multiShift")
        booleanAdapter.toJson(writer, value_.multiShift)
        writer.name("noShift")
        booleanAdapter.toJson(writer, value_.noShift)
        writer.endObject()
    }

    /**
     * Fixed label for logs and debugging; it has no effect on conversion.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MyScheduleShift)"
    }
}
