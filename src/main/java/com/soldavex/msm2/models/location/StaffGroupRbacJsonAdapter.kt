/*
 * Reads and writes StaffGroupRbac as a JSON object with keys "deptName", "deptCode" and
 * "subDeptRBACs". fromJson accepts the keys in any order and skips unknown ones. "deptCode" and
 * "subDeptRBACs" must be present and non-null, while "deptName" may be null or absent. toJson
 * writes all three keys and hands the list to the SubDeptRbac list adapter that Moshi supplies.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StaffGroupRbacJsonAdapter(moshi: Moshi) : JsonAdapter<StaffGroupRbac>() {
    /**
     * selectName returns a key's position in this list: 0 for deptName, 1 for deptCode, 2 for
     * subDeptRBACs and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deptName",
            "deptCode",
            "subDeptRBACs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val listOfSubDeptRbacAdapter: JsonAdapter<List<SubDeptRbac>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubDeptRbac::class.java),
                    emptySet(), "subDept")

    override fun toString(): String = "GeneratedJsonAdapter(StaffGroupRbac)"
    override fun fromJson(reader: JsonReader): StaffGroupRbac {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var subDept: List<SubDeptRbac>? = null
        // Stays -1 until "deptName" is read and then becomes -2; this value alone picks the
        // constructor call below.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = -2
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "deptCode", reader)
                }
                2 -> {
                    // A JSON null throws here and an absent key throws after the loop, so every
                    // object built has a subDept list.
                    subDept = listOfSubDeptRbacAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDept", "subDeptRBACs", reader)
                }
                -1 -> {
                    // Unknown value, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"deptCode":"D1","subDeptRBACs":[]} leaves mask at -1, which gives name "", id
        // "D1" and an empty list; adding "deptName":null gives name null instead.
        return if (mask == -2) {
            StaffGroupRbac(name,
                    id ?: throw Util.missingProperty("id", "deptCode", reader),
                    subDept ?: throw Util.missingProperty("subDept", "subDeptRBACs", reader))
        } else {
            // "deptName" was absent, so its default value applies.
            StaffGroupRbac(id = id ?: throw Util.missingProperty("id", "deptCode", reader),
                    subDept = subDept ?: throw Util.missingProperty("subDept", "subDeptRBACs", reader))
        }
    }

    /**
     * Throws on a null value instead of writing JSON null, so nullable values need a null-safe
     * wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: StaffGroupRbac?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deptName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("deptCode")
        stringAdapter.toJson(writer, value_.id)
        writer.name("subDeptRBACs")
        listOfSubDeptRbacAdapter.toJson(writer, value_.subDept)
        writer.endObject()
    }
}
