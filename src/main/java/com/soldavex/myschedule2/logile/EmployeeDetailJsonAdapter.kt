/*
 * Converts EmployeeDetail objects to and from JSON objects with Moshi, handing each property to a
 * per-type adapter that is created once when the adapter is built. fromJson reads keys in any
 * order and records in a bit mask which optional properties appeared. It then builds the object
 * through the primary constructor, or, when some optional keys were absent, through a defaults
 * constructor that is looked up by reflection and cached in constructorRef. toJson writes all ten
 * properties back in a fixed order and uses the JSON key employeeTypeId for the employeeType
 * property.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeeDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeDetail>() {
    /**
     * The position of each name is the index that selectName returns, so it must match the when
     * branches in fromJson and the mask bit for that property (index 1 is bit 0x2, index 8 is bit
     * 0x100).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId", "firstName",
        "lastName", "displayName", "isActive", "lastModified", "focusList", "jobCodeList",
        "taskList", "employeeTypeId")

    /**
     * Non-null String adapter used only for employeeId, whose JSON null is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "employeeId")

    /**
     * Shared by the four nullable string properties firstName, lastName, displayName and
     * lastModified.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")

    private val nullableListOfEmployeeFocusAdapter: JsonAdapter<List<EmployeeFocus>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmployeeFocus::class.java),
            emptySet(), "focusList")

    private val nullableListOfEmployeeJobCodeAdapter: JsonAdapter<List<EmployeeJobCode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmployeeJobCode::class.java),
            emptySet(), "jobCodeList")

    private val nullableListOfEmployeeTaskAdapter: JsonAdapter<List<EmployeeTask>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmployeeTask::class.java),
            emptySet(), "taskList")

    /**
     * Reads and writes the JSON key employeeTypeId into the employeeType property, and a JSON null
     * there is rejected rather than defaulted.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "employeeType")

    /**
     * Filled by the first fromJson call that needs the defaults constructor, so later calls skip
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmployeeDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmployeeDetail)"

    /**
     * The required properties employeeId, isActive and employeeType throw unexpectedNull when
     * their JSON value is null and missingProperty when their key is absent, while the other seven
     * may be null or missing.
     */
    override fun fromJson(reader: JsonReader): EmployeeDetail {
        reader.beginObject()
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        var employeeId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var displayName: String? = null
        var isActive: Boolean? = null
        var lastModified: String? = null
        var focusList: List<EmployeeFocus>? = null
        var jobCodeList: List<EmployeeJobCode>? = null
        var taskList: List<EmployeeTask>? = null
        var employeeType: Int? = null
        // If a key appears twice, the later value overwrites the earlier one and its mask bit
        // stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, which leaves the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> employeeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("employeeId", "employeeId", reader)
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> isActive = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isActive", "isActive", reader)
                5 -> {
                    lastModified = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    focusList = nullableListOfEmployeeFocusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    jobCodeList = nullableListOfEmployeeJobCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    taskList = nullableListOfEmployeeTaskAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> employeeType = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("employeeType", "employeeTypeId", reader)
            }
        }
        reader.endObject()
        // Bits 0x2, 0x4, 0x8, 0x20, 0x40, 0x80 and 0x100 sum to 494, so -1 with all seven cleared
        // is -1 - 494 = -495, and any absent optional key leaves its bit set so the value differs.
        if (mask0 == -495) {
            // Every defaulted property was present, so the primary constructor can be used
            return EmployeeDetail(
                employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                firstName = firstName,
                lastName = lastName,
                displayName = displayName,
                isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                lastModified = lastModified,
                focusList = focusList,
                jobCodeList = jobCodeList,
                taskList = taskList,
                employeeType = employeeType ?: throw Util.missingProperty("employeeType",
                    "employeeTypeId", reader)
            )
        }
        // Otherwise go through the synthetic defaults constructor so missing properties keep their defaults
        val localConstructor: Constructor<EmployeeDetail> = this.constructorRef
            ?: EmployeeDetail::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The eleventh argument is mask0, where a bit that is still set tells the defaults
        // constructor to use the declared default for that parameter, and the final null fills the
        // constructor-marker slot. For example, JSON lacking only lastModified gives mask0 = -495
        // | 0x20 = -463.
        return localConstructor.newInstance(
            employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
            firstName,
            lastName,
            displayName,
            isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            lastModified,
            focusList,
            jobCodeList,
            taskList,
            employeeType ?: throw Util.missingProperty("employeeType", "employeeTypeId", reader),
            mask0,
            null
        )
    }

    /**
     * Throws for a null value instead of writing JSON null, so callers that need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EmployeeDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten properties are written in the order of the options list, and how null values
        // appear depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value_.lastModified)
        writer.name("focusList")
        nullableListOfEmployeeFocusAdapter.toJson(writer, value_.focusList)
        writer.name("jobCodeList")
        nullableListOfEmployeeJobCodeAdapter.toJson(writer, value_.jobCodeList)
        writer.name("taskList")
        nullableListOfEmployeeTaskAdapter.toJson(writer, value_.taskList)
        writer.name("employeeTypeId")
        intAdapter.toJson(writer, value_.employeeType)
        writer.endObject()
    }
}
