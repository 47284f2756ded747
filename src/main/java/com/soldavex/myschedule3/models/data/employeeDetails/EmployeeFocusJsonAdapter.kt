/*
 * Converts EmployeeFocus to and from JSON objects through Moshi. fromJson matches each key against
 * the options table and hands each value to an adapter for its type. It also keeps a bit mask
 * recording whether lastModified, the only property with a default, was read. When it was, the
 * data class constructor is called directly; otherwise the Kotlin default-argument constructor is
 * found once by reflection, cached in constructorRef, and told through the mask to fill in the
 * default. toJson writes all ten properties in declaration order.
 */
package com.soldavex.myschedule3.models.data.employeeDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EmployeeFocusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeFocus>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the
     * numbered branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "orgId", "focusOrg", "roleId",
        "focusRole", "homeFocus", "effectiveStartDate", "effectiveEndDate", "lastModified", "loginFocus")
    /**
     * Each adapter is obtained once from the Moshi instance and reused for every property of that
     * type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "focusOrg")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "homeFocus")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "effectiveEndDate")
    /**
     * Volatile so that a constructor cached by one thread is visible to the others; a race between
     * threads at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmployeeFocus>? = null
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("EmployeeFocus").append(')') }
    override fun fromJson(reader: JsonReader): EmployeeFocus {
        reader.beginObject()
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
        // Every bit starts set, meaning every parameter takes its default; bit 8 (0x100) stands
        // for the ninth constructor parameter, lastModified.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null is rejected for non-null properties here,
                // while a key that is absent is only reported after the loop by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> orgId = intAdapter.fromJson(reader) ?: throw unexpectedNull("orgId", "orgId",
                    reader)
                2 -> focusOrg = stringAdapter.fromJson(reader) ?: throw unexpectedNull("focusOrg",
                    "focusOrg", reader)
                3 -> roleId = intAdapter.fromJson(reader) ?: throw unexpectedNull("roleId", "roleId",
                    reader)
                4 -> focusRole = stringAdapter.fromJson(reader) ?: throw unexpectedNull("focusRole",
                    "focusRole", reader)
                5 -> homeFocus = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("homeFocus",
                    "homeFocus", reader)
                6 -> effectiveStartDate = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("effectiveStartDate", "effectiveStartDate", reader)
                // effectiveEndDate has no default, so an absent key and an explicit null both
                // leave it null, and no mask bit is involved.
                7 -> effectiveEndDate = nullableStringAdapter.fromJson(reader)
                8 -> {
                    lastModified = nullableStringAdapter.fromJson(reader)
                    // Clear the default-value bit of lastModified (parameter 8)
                    mask = mask and 0x00000100.inv()
                }
                9 -> loginFocus = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("loginFocus", "loginFocus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals the mask only when bit 8 was cleared, that is, when lastModified appeared.
        // For example, with the key present the mask is 0xFFFFFEFF and matches here; without the
        // key it stays -1, and the reflective path runs.
        if (mask == 0x00000100.inv()) {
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
                loginFocus = loginFocus ?: throw missingProperty("loginFocus", "loginFocus", reader),
            )
        } else {
            // The parameter types mirror the data class constructor, followed by the int mask and
            // the default-constructor marker. The lookup happens on the first object that lacks
            // lastModified, and the cached result is reused after that.
            @Suppress("UNCHECKED_CAST", "DeprecatedCallableAddReplaceWith")
            val localConstructor: Constructor<EmployeeFocus> = this.constructorRef ?: EmployeeFocus::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Because bit 8 is set in the mask, the constructor ignores the value passed for
            // lastModified and applies its declared default; the trailing null fills the marker
            // slot.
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
                mask,
                null,
            )
        }
    }

    /**
     * Writes every key, the nullable ones included, in the same order that the options table lists
     * them for fromJson.
     */
    override fun toJson(writer: JsonWriter, value: EmployeeFocus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("orgId")
        intAdapter.toJson(writer, value.orgId)
        writer.name("focusOrg")
        stringAdapter.toJson(writer, value.focusOrg)
        writer.name("roleId")
        intAdapter.toJson(writer, value.roleId)
        writer.name("focusRole")
        stringAdapter.toJson(writer, value.focusRole)
        writer.name("homeFocus")
        booleanAdapter.toJson(writer, value.homeFocus)
        writer.name("effectiveStartDate")
        stringAdapter.toJson(writer, value.effectiveStartDate)
        writer.name("effectiveEndDate")
        nullableStringAdapter.toJson(writer, value.effectiveEndDate)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value.lastModified)
        writer.name("loginFocus")
        booleanAdapter.toJson(writer, value.loginFocus)
        writer.endObject()
    }
}
