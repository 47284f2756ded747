/*
 * Converts between JSON objects with Salesforce-style keys and ProductScanCode values. fromJson
 * matches each key to a position in the options table and stores its value in a local. It rejects
 * JSON null for every field except the image. Once the object closes, it checks that the eight
 * required fields were seen. It then builds the result through the plain constructor, or, when the
 * image key was absent, through a default-argument constructor found by reflection and cached.
 * toJson writes the same nine keys back in a fixed order.
 */
package com.soldavex.core.features.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ProductScanCodeJsonAdapter
 *
 * Parses a JSON string into a ProductScanCode
 * */
class ProductScanCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductScanCode>() {

    /**
     * selectName returns the position in this list, so the order must match the branch numbers in
     * fromJson: "Id" is 0 and "Sub_Department_ID__c" is 8.
     */
    private val options = JsonReader.Options.of("Id", "Name", "Scan_Code__c", "Scan_Code_Type__c",
        "Large_Image__c", "Department_Name__c", "Department_Number__c",
        "Sub_Department_Name__c", "Sub_Department_ID__c")

    /**
     * One adapter serves all eight required fields; the field name passed here only labels errors
     * if Moshi cannot supply an adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Used only for Large_Image__c, the one field whose JSON null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * Filled on the first fromJson call that needs it and reused afterwards; volatile so a value
     * written by one thread is visible to others.
     */
    @Volatile private var constructorRef: Constructor<ProductScanCode>? = null

    override fun fromJson(reader: JsonReader): ProductScanCode {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var scanCode: String? = null
        var scanCodeType: String? = null
        var image: String? = null
        var departmentName: String? = null
        var departmentNumber: String? = null
        var subDepartmentName: String? = null
        var subDepartmentNumber: String? = null

        // Bit mask of parameters that should take their constructor default. Starting at -1 sets
        // every bit, and the only change ever made is clearing bit 4 (value 16), the fifth
        // parameter, image. So it ends as either -1 or -17.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A JSON null throws here, during the
                // read, before any missing-property check.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "Name", reader)
                    }
                }
                2 -> {
                    scanCode = stringAdapter.fromJson(reader)
                    if (scanCode == null) {
                        throw Util.unexpectedNull("scanCode", "Scan_Code__c", reader)
                    }
                }
                3 -> {
                    scanCodeType = stringAdapter.fromJson(reader)
                    if (scanCodeType == null) {
                        throw Util.unexpectedNull("scanCodeType", "Scan_Code_Type__c", reader)
                    }
                }
                // Clearing the bit records that the key was present even when its value is null,
                // so an explicit null reaches the constructor instead of the default. Example: -1
                // and -17 gives -17, and a second Large_Image__c key leaves it at -17.
                4 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    // -17 because constructor default values
                    mask = mask and -17
                }
                5 -> {
                    departmentName = stringAdapter.fromJson(reader)
                    if (departmentName == null) {
                        throw Util.unexpectedNull("departmentName", "Department_Name__c", reader)
                    }
                }
                6 -> {
                    departmentNumber = stringAdapter.fromJson(reader)
                    if (departmentNumber == null) {
                        throw Util.unexpectedNull("departmentNumber", "Department_Number__c", reader)
                    }
                }
                7 -> {
                    subDepartmentName = stringAdapter.fromJson(reader)
                    if (subDepartmentName == null) {
                        throw Util.unexpectedNull("subDepartmentName","Sub_Department_Name__c", reader)
                    }
                }
                8 -> {
                    subDepartmentNumber = stringAdapter.fromJson(reader)
                    if (subDepartmentNumber == null) {
                        throw Util.unexpectedNull("subDepartmentNumber", "Sub_Department_ID__c", reader)
                    }
                }
                -1 -> {
                    // Keys not in options are skipped together with their value, so the next
                    // hasNext and selectName start at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace; any required local still null below means its key never
        // appeared in the object.
        reader.endObject()

        // -17 means image was read, so every argument is known and the plain constructor is
        // called. -1 means image was absent and must come from its default through the reflective
        // path.
        if (mask == -17) { // -17 because constructor default values
            if (id == null) {
                throw Util.missingProperty("id", "Id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "Name", reader)
            }
            if (scanCode == null) {
                throw Util.missingProperty("scanCode", "Scan_Code__c", reader)
            }
            if (scanCodeType == null) {
                throw Util.missingProperty("scanCodeType", "Scan_Code_Type__c", reader)
            }
            if (departmentName == null) {
                throw Util.missingProperty("departmentName", "Department_Name__c", reader)
            }
            if (departmentNumber == null) {
                throw Util.missingProperty("departmentNumber", "Department_Number__c", reader)
            }
            if (subDepartmentName == null) {
                throw Util.missingProperty("subDepartmentName", "Sub_Department_Name__c", reader)
            }
            if (subDepartmentNumber == null) {
                throw Util.missingProperty("subDepartmentNumber", "Sub_Department_ID__c", reader)
            }

            // The checks above smart-cast each required local to non-null.
            return ProductScanCode(
                id,
                name,
                scanCode,
                scanCodeType,
                image,
                departmentName!!,
                departmentNumber!!,
                subDepartmentName!!,
                subDepartmentNumber!!
            )
        } else {
            // Reflection inlined here to avoid an additional code generated class
            // for each Moshi adapter.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: ProductScanCode::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            // Mirrors the checks in the other branch, so both paths report a missing key with the
            // same error.
            if (id == null) {
                throw Util.missingProperty("id", "Id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "Name", reader)
            }
            if (scanCode == null) {
                throw Util.missingProperty("scanCode", "Scan_Code__c", reader)
            }
            if (scanCodeType == null) {
                throw Util.missingProperty("scanCodeType", "Scan_Code_Type__c", reader)
            }
            if (departmentName == null) {
                throw Util.missingProperty("departmentName", "Department_Name__c", reader)
            }
            if (departmentNumber == null) {
                throw Util.missingProperty("departmentNumber", "Department_Number__c", reader)
            }
            if (subDepartmentName == null) {
                throw Util.missingProperty("subDepartmentName", "Sub_Department_Name__c", reader)
            }
            if (subDepartmentNumber == null) {
                throw Util.missingProperty("subDepartmentNumber", "Sub_Department_ID__c", reader)
            }
            // The call passes the nine values, then the mask, then null for the
            // DefaultConstructorMarker slot. Under Kotlin's rule, a set bit replaces the argument
            // with its default only for parameters that declare one. With mask -1, the required
            // strings passed here are still used, and image takes its default.
            val localConstructor = constructor
            return localConstructor.newInstance(
                id,
                name,
                scanCode,
                scanCodeType,
                image,
                departmentName,
                departmentNumber,
                subDepartmentName,
                subDepartmentNumber,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Keys are written in the same order as options. A null image goes through the nullable
     * adapter to the writer, and the writer's own null settings decide whether that pair is
     * emitted.
     */
    override fun toJson(writer: JsonWriter, value_: ProductScanCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Scan_Code__c")
        stringAdapter.toJson(writer, value_.scanCode)
        writer.name("Scan_Code_Type__c")
        stringAdapter.toJson(writer, value_.scanCodeType)
        writer.name("Large_Image__c")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("Department_Name__c")
        stringAdapter.toJson(writer, value_.departmentName)
        writer.name("Department_Number__c")
        stringAdapter.toJson(writer, value_.departmentNumber)
        writer.name("Sub_Department_Name__c")
        stringAdapter.toJson(writer, value_.subDepartmentName)
        writer.name("Sub_Department_ID__c")
        stringAdapter.toJson(writer, value_.subDepartmentNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of "GeneratedJsonAdapter(ProductScanCode)": 21 + 15 + 1
        // characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ProductScanCode")
            append(')')
        }
    }

}
