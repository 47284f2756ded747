/*
 * Converts Product objects to and from JSON objects with seven keys, each mapped one-to-one onto a
 * Product property. Reading walks the object once and matches each key against a prebuilt option
 * list. Values are stored in local nullable variables, and the Product is built only after the
 * object is closed. Writing emits the same seven keys in a fixed order. All seven properties are
 * required and non-null in both directions.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering one without the other puts values into the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Prod_ID__c",
        "Product_ID__c",
        "Scan_Code__c",
        "Name",
        "Large_Image__c",
        "Scan_Code_Type__c",
        "Sub_Department_Name__c")

    /**
     * One String adapter serves all seven fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "productId")

    /**
     * The capacity of 29 is the exact length of the result: 21 characters of prefix, 7 for Product
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')') }

    override fun fromJson(reader: JsonReader): Product {
        var productId: String? = null
        var productObjectId: String? = null
        var scanCode: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var scanCodeType: String? = null
        var subDepartmentName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any known key fails at once rather than counting as
                // absent; a repeated key simply overwrites the earlier value.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                    "Prod_ID__c", reader)
                1 -> productObjectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productObjectId",
                    "Product_ID__c", reader)
                2 -> scanCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scanCode",
                    "Scan_Code__c", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "Name", reader)
                4 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "Large_Image__c", reader)
                5 -> scanCodeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scanCodeType",
                    "Scan_Code_Type__c", reader)
                6 -> subDepartmentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDepartmentName",
                    "Sub_Department_Name__c", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and fails here, with both the
        // property and the JSON key named in the error; for example, an object lacking Name throws
        // for name/Name.
        return Product(
            productId = productId ?: throw Util.missingProperty("productId", "Prod_ID__c", reader),
            productObjectId = productObjectId ?: throw Util.missingProperty("productObjectId", "Product_ID__c", reader),
            scanCode = scanCode ?: throw Util.missingProperty("scanCode", "Scan_Code__c", reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "Large_Image__c", reader),
            scanCodeType = scanCodeType ?: throw Util.missingProperty("scanCodeType", "Scan_Code_Type__c", reader),
            subDepartmentName = subDepartmentName ?: throw Util.missingProperty("subDepartmentName",
                "Sub_Department_Name__c", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Prod_ID__c")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("Product_ID__c")
        stringAdapter.toJson(writer, value_.productObjectId)
        writer.name("Scan_Code__c")
        stringAdapter.toJson(writer, value_.scanCode)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Large_Image__c")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("Scan_Code_Type__c")
        stringAdapter.toJson(writer, value_.scanCodeType)
        writer.name("Sub_Department_Name__c")
        stringAdapter.toJson(writer, value_.subDepartmentName)
        writer.endObject()
    }

}
