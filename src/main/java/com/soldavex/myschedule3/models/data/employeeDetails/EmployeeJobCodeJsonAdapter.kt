/*
 * Converts EmployeeJobCode to and from a JSON object. fromJson matches each key against a fixed
 * name table and decodes its value with one of four shared delegate adapters. It keeps each value
 * in a nullable local and checks that every required field was seen only after the whole object
 * has been read. toJson writes all eleven keys in a fixed order, whatever order the input had.
 */
package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmployeeJobCodeJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeJobCode>() {

    /**
     * Each name's position is the index that selectName returns, and fromJson's branches depend on
     * it: "jobCodeId" is index 4. Reordering this list without renumbering the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "orgId",
        "orgCode",
        "orgName",
        "jobCodeId",
        "jobCode",
        "jobCodeName",
        "primary",
        "startDate",
        "endDate",
        "lastModified"
    )

    /**
     * This one non-null String adapter serves all seven required text fields, not just id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A JSON number that is not a whole value within Int range fails inside this adapter, before
     * any null check runs.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "jobCodeId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "primary")

    /**
     * This is the same String type, but declared nullable, so a JSON null decodes to null instead
     * of being rejected. It is used only for endDate and lastModified.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endDate")

    override fun toString(): String = "GeneratedJsonAdapter(EmployeeJobCode)"

    override fun fromJson(reader: JsonReader): EmployeeJobCode {

        // Every local starts as null, so after the loop a required field that is still null was
        // never present in the input.
        var id: String? = null
        var orgId: String? = null
        var orgCode: String? = null
        var orgName: String? = null
        var jobCodeId: Int? = null
        var jobCode: String? = null
        var jobCodeName: String? = null
        var primary: Boolean? = null
        var startDate: String? = null
        var endDate: String? = null
        var lastModified: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there. If
            // a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {

                // An explicit JSON null for a required field fails at once through unexpectedNull:
                // {"id": null} throws here, before the remaining keys are read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                1 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orgId", "orgId", reader
                )

                2 -> orgCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orgCode", "orgCode", reader
                )

                3 -> orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orgName", "orgName", reader
                )


                // For example, "jobCodeId": 12 stores 12, while "jobCodeId": null throws
                // unexpectedNull.
                4 -> jobCodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jobCodeId", "jobCodeId", reader
                )

                5 -> jobCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jobCode", "jobCode", reader
                )

                6 -> jobCodeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jobCodeName", "jobCodeName", reader
                )

                7 -> primary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "primary", "primary", reader
                )

                8 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startDate", "startDate", reader
                )

                // A null or absent endDate simply stays null, with no error.
                9 -> endDate = nullableStringAdapter.fromJson(reader)

                10 -> lastModified = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // The name and then the whole value are skipped, including any nested object
                    // or array, so the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required key missing from the object throws missingProperty naming that field. For
        // example, input that lacks only "primary" fails here even though every other field
        // decoded.
        return EmployeeJobCode(
            id = id ?: throw Util.missingProperty("id", "id", reader),

            orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),

            orgCode = orgCode ?: throw Util.missingProperty("orgCode", "orgCode", reader),

            orgName = orgName ?: throw Util.missingProperty("orgName", "orgName", reader),


            jobCodeId = jobCodeId ?: throw Util.missingProperty(
                "jobCodeId",
                "jobCodeId",
                reader
            ),

            jobCode = jobCode ?: throw Util.missingProperty("jobCode", "jobCode", reader),

            jobCodeName = jobCodeName ?: throw Util.missingProperty(
                "jobCodeName",
                "jobCodeName",
                reader
            ),

            primary = primary ?: throw Util.missingProperty(
                "primary",
                "primary",
                reader
            ),

            startDate = startDate ?: throw Util.missingProperty(
                "startDate",
                "startDate",
                reader
            ),

            endDate = endDate,

            lastModified = lastModified
        )
    }

    /**
     * A null value is refused outright; writing a nullable value needs the adapter wrapped with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: EmployeeJobCode?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("orgId")
        stringAdapter.toJson(writer, value_.orgId)

        writer.name("orgCode")
        stringAdapter.toJson(writer, value_.orgCode)

        writer.name("orgName")
        stringAdapter.toJson(writer, value_.orgName)


        writer.name("jobCodeId")
        intAdapter.toJson(writer, value_.jobCodeId)

        writer.name("jobCode")
        stringAdapter.toJson(writer, value_.jobCode)

        writer.name("jobCodeName")
        stringAdapter.toJson(writer, value_.jobCodeName)

        writer.name("primary")
        booleanAdapter.toJson(writer, value_.primary)

        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)

        // The nullable adapter lets a null endDate or lastModified reach the writer, which decides
        // how that null is emitted.
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)

        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value_.lastModified)

        writer.endObject()
    }
}
