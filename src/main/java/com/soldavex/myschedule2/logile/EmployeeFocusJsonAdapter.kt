/*
 * Converts EmployeeFocus objects to and from JSON objects with ten named fields, using per-type
 * adapters taken once from the Moshi instance passed to the constructor. fromJson matches each
 * name against a fixed options table and keeps each value in a nullable local. Only after the
 * closing brace does it check that every required field was seen. It then builds the object in one
 * of two ways, depending on whether lastModified appeared. When lastModified is absent, a
 * constructor taking a trailing bitmask and marker is found by reflection and cached in a volatile
 * field for later calls.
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
 * A JSON serializer and deserializer for [EmployeeFocus]
 */
class EmployeeFocusJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeFocus>() {
    /**
     * The cached synthetic constructor used to apply the default value of lastModified.
     */
    @Volatile
    private var constructorRef: Constructor<EmployeeFocus>? = null

    /**
     * The options to select names from a [JsonReader].
     */
    private val options = JsonReader.Options.of(
        "id", "orgId", "focusOrg", "roleId", "focusRole", "homeFocus", "effectiveStartDate", "effectiveEndDate",
        "lastModified", "loginFocus"
    )

    /**
     * The adapter used to convert an [Int] to and from a [JsonWriter] or a [JsonReader].
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * The adapter used to convert a [String] to and from a [JsonWriter] or a [JsonReader].
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "focusOrg")

    /**
     * The adapter used to convert a [Boolean] to and from a [JsonWriter] or a [JsonReader].
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "homeFocus")

    /**
     * The nullable adapter used to convert a [String] to and from a [JsonWriter] or a [JsonReader].
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "effectiveEndDate")

    override fun toString(): String {
        // The capacity of 35 is the exact length of the result: 20 characters of
        // "GeneratedJsonAdapter", two parentheses and 13 of "EmployeeFocus".
        return StringBuilder(35).apply {
            append("GeneratedJsonAdapter").append('(').append("EmployeeFocus").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): EmployeeFocus {
        // Bitmask for the defaults constructor; -1 sets every bit, so each parameter that declares
        // a default takes it unless its bit is cleared.
        var mask0 = -1
        // Locals start as null, so after the loop null means the name never appeared; a name
        // repeated in the input overwrites the earlier value.
        var id: Int? = null
        var orgId: Int? = null
        var focusOrg: String? = null
        var roleId: Int? = null
        var focusRole: String? = null
        var homeFocus: Boolean? = null
        var effectiveStartDate: String? = null
        var effectiveEndDate: String? = null
        var lastModified: String? = null
        var loginFocus: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, so 0 is "id" and 9 is
            // "loginFocus", or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with a JsonDataException naming
                // the field and path, before the missing-field checks run.
                0 -> id = intAdapter!!.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> orgId = intAdapter!!.fromJson(reader) ?: throw unexpectedNull("orgId", "orgId", reader)
                2 -> focusOrg = stringAdapter!!.fromJson(reader) ?: throw unexpectedNull("focusOrg", "focusOrg", reader)
                3 -> roleId = intAdapter!!.fromJson(reader) ?: throw unexpectedNull("roleId", "roleId", reader)
                4 -> focusRole = stringAdapter!!.fromJson(reader) ?: throw unexpectedNull("focusRole", "focusRole", reader
                )
                5 -> homeFocus = booleanAdapter!!.fromJson(reader) ?: throw unexpectedNull("homeFocus", "homeFocus",
                    reader)
                6 -> effectiveStartDate = stringAdapter!!.fromJson(reader) ?: throw unexpectedNull("effectiveStartDate", "effectiveStartDate", reader)
                // An explicit null and an absent name both leave the end date as null.
                7 -> effectiveEndDate = nullableStringAdapter.fromJson(reader)
                8 -> {
                    lastModified = nullableStringAdapter.fromJson(reader)
                    // lastModified is present, so its default value is not needed.
                    mask0 = -257
                }
                9 -> loginFocus = booleanAdapter!!.fromJson(reader) ?: throw unexpectedNull("loginFocus", "loginFocus",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a whole nested object or array, so unknown fields of any
                    // shape are tolerated.
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before any missing field is reported.
        reader.endObject()
        // Only the lastModified branch changes the mask, so this test means the name was present
        // and the plain constructor can take all ten values.
        if (mask0 == -257) {
            return EmployeeFocus(
                id = id ?: throw missingProperty("id", "id", reader),
                orgId = orgId ?: throw missingProperty("orgId", "orgId", reader),
                focusOrg = focusOrg ?: throw missingProperty("focusOrg", "focusOrg", reader),
                roleId = roleId ?: throw missingProperty("roleId", "roleId", reader),
                focusRole = focusRole ?: throw missingProperty("focusRole", "focusRole", reader),
                homeFocus = homeFocus ?: throw missingProperty("homeFocus", "homeFocus", reader),
                effectiveStartDate = effectiveStartDate ?: throw missingProperty("effectiveStartDate",
                    "effectiveStartDate", reader),
                effectiveEndDate = effectiveEndDate,
                lastModified = lastModified,
                loginFocus = loginFocus ?: throw missingProperty("loginFocus", "loginFocus", reader)
            )
        }
        // lastModified is absent; the synthetic constructor applies its default value.
        val localConstructor: Constructor<EmployeeFocus> = this.constructorRef
            ?: EmployeeFocus::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared order, then mask0 (still -1 here) and null for the marker
        // parameter. A missing required field still throws before the call, and an input without
        // lastModified gets the class's default rather than null.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            orgId ?: throw missingProperty("orgId", "orgId", reader),
            focusOrg ?: throw missingProperty("focusOrg", "focusOrg", reader),
            roleId ?: throw missingProperty("roleId", "roleId", reader),
            focusRole ?: throw missingProperty("focusRole", "focusRole", reader),
            homeFocus ?: throw missingProperty("homeFocus", "homeFocus", reader),
            effectiveStartDate ?: throw missingProperty("effectiveStartDate", "effectiveStartDate", reader),
            effectiveEndDate,
            lastModified,
            loginFocus ?: throw missingProperty("loginFocus", "loginFocus", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeFocus?) {
        // A null value is refused; the message points to nullSafe(), which wraps the adapter so
        // that it writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten names are always written in this fixed order, whatever order fromJson received
        // them in.
        writer.name("id")
        intAdapter!!.toJson(writer, value_.id)
        writer.name("orgId")
        intAdapter!!.toJson(writer, value_.orgId)
        writer.name("focusOrg")
        stringAdapter!!.toJson(writer, value_.focusOrg)
        writer.name("roleId")
        intAdapter!!.toJson(writer, value_.roleId)
        writer.name("focusRole")
        stringAdapter!!.toJson(writer, value_.focusRole)
        writer.name("homeFocus")
        booleanAdapter!!.toJson(writer, value_.homeFocus)
        writer.name("effectiveStartDate")
        stringAdapter!!.toJson(writer, value_.effectiveStartDate)
        writer.name("effectiveEndDate")
        // The nullable adapter lets a null end date or lastModified reach the writer as a null
        // value instead of failing.
        nullableStringAdapter.toJson(writer, value_.effectiveEndDate)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value_.lastModified)
        writer.name("loginFocus")
        booleanAdapter!!.toJson(writer, value_.loginFocus)
        writer.endObject()
    }
}
