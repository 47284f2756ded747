/*
 * Converts between JSON objects and AvailableShift values for Moshi. fromJson matches each key
 * against a fixed list of names, stores its value in a local, and after the object closes checks
 * that every required value arrived before building the shift. toJson writes the same keys back in
 * that list's order. The three boolean keys may be absent, so a bit mask records which of them
 * were read; the mask decides between calling the primary constructor directly and calling, by
 * reflection, a constructor that fills in defaults. The child adapters are fetched from the Moshi
 * instance once, when this adapter is built.
 */
package com.soldavex.core.features.myschedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Holds one child adapter per value type and shares it across properties of that type, so one
 * String adapter serves all nine required text fields.
 */
class AvailableShiftJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableShift>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list must be matched in the when branches; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Corporate__c", "Day_Label__c",
        "Schedule_Label__c", "Employee_Id__c", "Name", "Shift_End_Time__c", "Shift_Start_Date__c",
        "Shift_Start_Time__c", "User__c", "Shift_Tasks__c", "Partner_Name_Value__c",
        "Partner_Comment__c", "User__r", "Request_No__c", "bid", "multiShift", "noShift")

    /**
     * The last argument only names a property for Moshi's messages; this one adapter still serves
     * every non-null String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "shiftEndTime")

    /**
     * Used for the two partner keys, whose branches keep a null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "partnerName")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
        "userRecord")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "bid")

    /**
     * Caches the reflective default-filling constructor after its first lookup; volatile makes a
     * stored reference visible to other threads, and two threads racing here at worst both perform
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AvailableShift>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"AvailableShift"})"

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): AvailableShift {
        // Each local stays null until its key is read, which is how the end of fromJson tells a
        // missing key from a present one.
        var id: String? = null
        var corporate: String? = null
        var dayLabel: String? = null
        var scheduleLabel: String? = null
        var employeeId: String? = null
        var name: String? = null
        var shiftEndTime: Int? = null
        var shiftStartDate: String? = null
        var shiftStartTime: Int? = null
        var user: String? = null
        var shiftTasks: String? = null
        var partnerName: String? = null
        var partnerComment: String? = null
        var userRecord: User? = null
        var requestNumber: Int? = null
        // These start at false, but when a key is absent its mask bit stays set and the
        // default-filling constructor uses the class default instead of this value.
        var bid: Boolean? = false
        var multiShift: Boolean? = false
        var noShift: Boolean? = false
        // Bit i, counting from zero, stands for constructor parameter i; -1 starts with every bit
        // set, and reading bid, multiShift or noShift clears bit 15, 16 or 17.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails right here, naming both the property and
                // the JSON key, instead of waiting for the missing-key checks after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                    "Id", reader)
                1 -> corporate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("corporate",
                    "Corporate__c", reader)
                2 -> dayLabel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dayLabel",
                    "Day_Label__c", reader)
                3 -> scheduleLabel = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("scheduleLabel", "Schedule_Label__c", reader)
                4 -> employeeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("employeeId",
                    "Employee_Id__c", reader)
                5 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                    "Name", reader)
                6 -> shiftEndTime = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("shiftEndTime", "Shift_End_Time__c", reader)
                7 -> shiftStartDate = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("shiftStartDate", "Shift_Start_Date__c", reader)
                8 -> shiftStartTime = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("shiftStartTime", "Shift_Start_Time__c", reader)
                9 -> user = stringAdapter.fromJson(reader) ?: throw unexpectedNull("user",
                    "User__c", reader)
                10 -> shiftTasks = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shiftTasks",
                    "Shift_Tasks__c", reader)
                // These two properties are nullable, so a JSON null and an absent key both leave
                // null.
                11 -> partnerName = nullableStringAdapter.fromJson(reader)
                12 -> partnerComment = nullableStringAdapter.fromJson(reader)
                13 -> userRecord = userAdapter.fromJson(reader) ?: throw unexpectedNull("userRecord",
                    "User__r", reader)
                14 -> requestNumber = intAdapter.fromJson(reader) ?:
                    throw unexpectedNull("requestNumber", "Request_No__c", reader)
                15 -> {
                    bid = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("bid",
                    "bid", reader)
                    // Clearing bit 15 records that bid came from the JSON.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    multiShift = booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull("multiShift", "multiShift", reader)
                    // Bit 16 belongs to multiShift, the sixteenth parameter counting from zero.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    noShift = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("noShift",
                    "noShift", reader)
                     // Bit 17 belongs to noShift.
                     mask0 = mask0 and 0xfffdffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key checks below run only after the whole object has been consumed, so an
        // absent key is reported once the reader has passed the closing brace.
        reader.endObject()
        // With all three booleans read, the mask is -1 with bits 15 to 17 cleared, which equals
        // this constant, so the primary constructor can take explicit values. If only bid was
        // read, the mask is 0xffff7fff, which differs, so the else branch runs.
        if (mask0 == 0xfffc7fff.toInt()) {
            // The double-bang calls cannot fail in this branch, because reaching it means each
            // boolean was assigned a non-null value.
            return AvailableShift(
                id = id ?: throw missingProperty("id", "Id", reader),
                corporate = corporate ?: throw missingProperty("corporate", "Corporate__c", reader),
                dayLabel = dayLabel ?: throw missingProperty("dayLabel", "Day_Label__c", reader),
                scheduleLabel = scheduleLabel ?: throw missingProperty("scheduleLabel", "Schedule_Label__c", reader),
                employeeId = employeeId ?: throw missingProperty("employeeId", "Employee_Id__c", reader),
                name = name ?: throw missingProperty("name", "Name", reader),
                shiftEndTime = shiftEndTime ?: throw missingProperty("shiftEndTime", "Shift_End_Time__c", reader),
                shiftStartDate = shiftStartDate ?: throw missingProperty("shiftStartDate", "Shift_Start_Date__c", reader),
                shiftStartTime = shiftStartTime ?: throw missingProperty("shiftStartTime", "Shift_Start_Time__c", reader),
                user = user ?: throw missingProperty("user", "User__c", reader),
                shiftTasks = shiftTasks ?: throw missingProperty("shiftTasks", "Shift_Tasks__c", reader),
                partnerName = partnerName,
                partnerComment = partnerComment,
                userRecord = userRecord ?: throw missingProperty("userRecord", "User__r", reader),
                requestNumber = requestNumber ?:
                        throw missingProperty("requestNumber", "Request_No__c", reader),
                bid = bid!!,
                multiShift = multiShift!!,
                noShift = noShift!!
            )
        } else {
            // The parameter list is the eighteen property types followed by an int for the mask
            // and the marker type; where a mask bit is set, that constructor uses the parameter's
            // default.
            val localConstructor = this.constructorRef
                ?: AvailableShift::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, User::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // Missing required keys still throw here in parameter order, so the first absent key
            // in that order is the one reported; the final null fills the marker parameter.
            val kObject = localConstructor.newInstance(
                id ?: throw missingProperty("id", "Id", reader),
                corporate ?: throw missingProperty("corporate", "Corporate__c", reader),
                dayLabel ?: throw missingProperty("dayLabel", "Day_Label__c", reader),
                scheduleLabel ?: throw missingProperty("scheduleLabel", "Schedule_Label__c", reader),
                employeeId ?: throw missingProperty("employeeId", "Employee_Id__c", reader),
                name ?: throw missingProperty("name", "Name", reader),
                shiftEndTime ?: throw missingProperty("shiftEndTime", "Shift_End_Time__c", reader),
                shiftStartDate ?: throw missingProperty("shiftStartDate", "Shift_Start_Date__c", reader),
                shiftStartTime ?: throw missingProperty("shiftStartTime", "Shift_Start_Time__c", reader),
                user ?: throw missingProperty("user", "User__c", reader),
                shiftTasks ?: throw missingProperty("shiftTasks", "Shift_Tasks__c", reader),
                partnerName, // Nullable property, assigned without null check
                partnerComment, // Nullable property, assigned without null check
                userRecord ?: throw missingProperty("userRecord", "User__r", reader),
                requestNumber ?: throw missingProperty("requestNumber", "Request_No__c", reader),
                bid,
                multiShift,
                noShift,
                mask0,
                null
            )
            return kObject as AvailableShift
        }
    }

    /**
     * Writes all eighteen keys in the options list's order, each through the same adapter fromJson
     * uses for it; the partner values go through the nullable adapter, so null ones are accepted.
     */
    public override fun toJson(writer: JsonWriter, value_: AvailableShift?) {
        // Only the root value is checked here; nested values are left to the child adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Corporate__c")
        stringAdapter.toJson(writer, value_.corporate)
        writer.name("Day_Label__c")
        stringAdapter.toJson(writer, value_.dayLabel)
        writer.name("Schedule_Label__c")
        stringAdapter.toJson(writer, value_.scheduleLabel)
        writer.name("Employee_Id__c")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Shift_End_Time__c")
        intAdapter.toJson(writer, value_.shiftEndTime)
        writer.name("Shift_Start_Date__c")
        stringAdapter.toJson(writer, value_.shiftStartDate)
        writer.name("Shift_Start_Time__c")
        intAdapter.toJson(writer, value_.shiftStartTime)
        writer.name("User__c")
        stringAdapter.toJson(writer, value_.user)
        writer.name("Shift_Tasks__c")
        stringAdapter.toJson(writer, value_.shiftTasks)
        writer.name("Partner_Name_Value__c")
        nullableStringAdapter.toJson(writer, value_.partnerName)
        writer.name("Partner_Comment__c")
        nullableStringAdapter.toJson(writer, value_.partnerComment)
        writer.name("User__r")
        // The nested User object is written by the adapter Moshi supplies for User, the same one
        // fromJson uses for User__r.
        userAdapter.toJson(writer, value_.userRecord)
        writer.name("Request_No__c")
        intAdapter.toJson(writer, value_.requestNumber)
        writer.name("bid")
        booleanAdapter.toJson(writer, value_.bid)
        writer.name("multiShift")
        booleanAdapter.toJson(writer, value_.multiShift)
        writer.name("noShift")
        booleanAdapter.toJson(writer, value_.noShift)
        writer.endObject()
    }
}
