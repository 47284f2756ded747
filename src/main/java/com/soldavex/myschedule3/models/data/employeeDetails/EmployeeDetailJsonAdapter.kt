/*
 * Converts EmployeeDetail to and from JSON with Moshi, passing each property's value to a child
 * adapter obtained once at construction. fromJson matches keys against a fixed options table,
 * collects values into locals, and records in a bit mask which optional properties appeared. It
 * then builds the object through the primary constructor when every optional key was seen, or else
 * through the Kotlin default-arguments constructor, found by reflection and cached. toJson writes
 * all ten properties in a fixed order under the keys fromJson reads.
 */
package com.soldavex.myschedule3.models.data.employeeDetails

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
     * Order matters here: selectName returns a key's index in this list, and both the when
     * branches in fromJson and the mask bits are keyed to those indexes.
     */
    private val options = JsonReader.Options.of(
        "employeeId",
        "firstName",
        "lastName",
        "displayName",
        "isActive",
        "lastModified",
        "focusList",
        "jobCodeList",
        "taskList",
        "employeeTypeId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "employeeId")
    /**
     * This one nullable String adapter serves firstName, lastName, displayName and lastModified.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActive")
    private val nullableListOfEmployeeFocusAdapter = moshi.adapter<List<EmployeeFocus>?>(
        Types.newParameterizedType(List::class.java, EmployeeFocus::class.java), emptySet(), "focusList"
    )
    private val nullableListOfEmployeeJobCodeAdapter = moshi.adapter<List<EmployeeJobCode>?>(
        Types.newParameterizedType(List::class.java, EmployeeJobCode::class.java), emptySet(), "jobCodeList"
    )
    private val nullableListOfEmployeeTaskAdapter = moshi.adapter<List<EmployeeTask>?>(
        Types.newParameterizedType(List::class.java, EmployeeTask::class.java), emptySet(), "taskList"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "employeeType")

    @Volatile
    private var constructorRef: Constructor<EmployeeDetail>? = null

    /**
     * A capacity of 36 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EmployeeDetail").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): EmployeeDetail {
        reader.beginObject()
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

        // All bits start set. Each optional property that is read clears its own bit (1 shl its
        // index), so a bit still set later tells the default constructor to use that parameter's
        // default.
        var mask = -1

        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required property throws here on an explicit JSON null, whereas an absent key
                // is reported after the loop as a missing property.
                0 -> employeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // An explicit null still counts as present: the bit is cleared, and the
                    // property gets null rather than its default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                5 -> {
                    lastModified = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    focusList = nullableListOfEmployeeFocusAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    jobCodeList = nullableListOfEmployeeJobCodeAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    taskList = nullableListOfEmployeeTaskAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> employeeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeType", "employeeTypeId", reader)
            }
        }
        reader.endObject()
        // -495 is -1 with bits 2+4+8+32+64+128+256 = 494 cleared, meaning every optional key
        // appeared, so the primary constructor is called directly.
        return if (mask == -495) {
            if (employeeId == null) throw Util.missingProperty("employeeId", "employeeId", reader)
            if (isActive == null) throw Util.missingProperty("isActive", "isActive", reader)
            if (employeeType == null) throw Util.missingProperty("employeeType", "employeeTypeId", reader)
            EmployeeDetail(
                employeeId,
                firstName,
                lastName,
                displayName,
                isActive,
                lastModified,
                focusList,
                jobCodeList,
                taskList,
                employeeType
            )
        } else {
            // The signature is the ten properties followed by an Int mask and the
            // default-constructor marker type. For example, JSON lacking only lastName leaves the
            // mask at -1 - 490 = -491 with bit 4 set, so lastName takes its declared default.
            val localConstructor = constructorRef
                ?: EmployeeDetail::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }
            // The required checks run on both branches, since bits 0, 4 and 9 are never cleared
            // and the mask cannot show whether those keys arrived.
            if (employeeId == null) throw Util.missingProperty("employeeId", "employeeId", reader)
            if (isActive == null) throw Util.missingProperty("isActive", "isActive", reader)
            if (employeeType == null) throw Util.missingProperty("employeeType", "employeeTypeId", reader)
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                employeeId,
                firstName,
                lastName,
                displayName,
                isActive,
                lastModified,
                focusList,
                jobCodeList,
                taskList,
                employeeType,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeeDetail?
    ) {
        // This adapter cannot write null itself; the message points callers to nullSafe(), which
        // deals with null before delegating.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the options order, and each value goes through the same child
        // adapter used for reading, so the output parses back through fromJson.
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
