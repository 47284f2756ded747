/*
 * Converts ProductFeedbackEntry to and from a JSON object keyed by the fifteen names in options,
 * passing each value to a Moshi adapter for non-null strings, nullable strings or nullable
 * integers. fromJson reads the object once and stores each recognised value in a local. For each
 * property that has a default, it also clears a bit in an integer mask when that property is read.
 * Id, ProductDescription__c and Scan_Code__c must be present and non-null, or parsing throws. When
 * every defaulted property was seen the entry is built directly; otherwise the mask goes to
 * Kotlin's default-argument constructor, which is found by reflection once and cached in
 * constructorRef.
 */
package com.soldavex.productfeedback.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductFeedbackEntryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductFeedbackEntry>() {
    /**
     * The index of each name here is the number selectName returns in fromJson, so the when
     * branches and the mask bits both depend on this order.
     */
    private val options = JsonReader.Options.of("Id", "Name", "CreatedDate",
            "ProductDescription__c", "Scan_Code__c", "Rating__c", "Five_Star_Rating__c",
            "Comment__c", "Type__c", "Source_of_Feedback__c", "Invoice_Number__c",
            "Invoice_Date__c", "Product_Expiration_Date__c", "Lot_Information__c",
            "Supplier_Information__c")

    /**
     * Serves the three required properties; fromJson turns a null result from it into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Uses the boxed Int type so that Rating__c and Five_Star_Rating__c can carry JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "rating")

    @Volatile
    private var constructorRef: Constructor<ProductFeedbackEntry>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProductFeedbackEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductFeedbackEntry {
        // All 32 bits start set, and bit i matches options index i. A cleared bit means the
        // property was read; a bit still set means the default is used. Bits 0, 3 and 4 belong to
        // the required properties and are never cleared.
        var mask0 = -1

        var id: String? = null
        var name: String? = null
        var createdDate: String? = null
        var productDescription: String? = null
        var scanCode: String? = null
        var rating: Int? = null
        var fiveStarRating: Int? = null
        var comment: String? = null
        var type: String? = null
        var source: String? = null
        var invoiceNumber: String? = null
        var invoiceDate: String? = null
        var expirationDate: String? = null
        var lotInformation: String? = null
        var supplierInformation: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matching options index, or -1 for an unlisted name, which it
            // leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // Id - cannot be null
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    // Name - Nullable
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (0xFFFFFFFD is the inverse of 2). The bit is cleared even when
                    // the value is JSON null, so an explicit null replaces the default, while an
                    // absent key keeps it.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // CreatedDate - Nullable
                    createdDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // Required properties touch no mask bit. An explicit null throws here, and a
                    // missing key is caught after the loop.
                    productDescription = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("productDescription",
                                    "ProductDescription__c", reader)
                }
                4 -> {
                    scanCode = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scanCode", "Scan_Code__c",
                                    reader)
                }
                5 -> {
                    // Rating - Nullable
                    rating = nullableIntAdapter.fromJson(reader)
                    // Bit 5 belongs to Rating__c; bits 3 and 4 are skipped because those
                    // properties are required.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    // Five star rating - Nullable
                    fiveStarRating = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    // Comment - Nullable
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    // Type - Nullable
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    // Source - Nullable
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    // Invoice Number - Nullable
                    invoiceNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    // Invoice Date - Nullable
                    invoiceDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    // Product Expiration Date - Nullable
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    // Lot Information - Nullable
                    lotInformation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    // Supplier Information - Nullable
                    supplierInformation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Discards the unknown value, nested or not, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -32743 is -1 with bits 1, 2 and 5 to 14 cleared (6 + 32736 subtracted), which means
        // every defaulted property appeared and no reflection is needed. For example, a body with
        // only Id, ProductDescription__c, Scan_Code__c and Rating__c leaves mask0 at -33 and takes
        // the else branch.
        if (mask0 == -32743) {
            return ProductFeedbackEntry(
                    id = id ?: throw Util.missingProperty("id", "Id", reader),
                    name = name,
                    createdDate = createdDate,
                    productDescription = (productDescription ?: throw Util.missingProperty(
                            "productDescription", "ProductDescription__c", reader)),
                    scanCode = (scanCode ?: throw Util.missingProperty("scanCode",
                            "Scan_Code__c", reader)),
                    rating = rating,
                    fiveStarRating = fiveStarRating,
                    comment = comment,
                    type = type,
                    source = source,
                    invoiceNumber = invoiceNumber,
                    invoiceDate = invoiceDate,
                    expirationDate = expirationDate,
                    lotInformation = lotInformation,
                    supplierInformation = supplierInformation
            )
        } else {
            // The signature is the fifteen property types, then a primitive int for the mask, then
            // the marker type. It must match the argument list passed to newInstance below.
            val localConstructor: Constructor<ProductFeedbackEntry> =
                    this.constructorRef ?: ProductFeedbackEntry::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaObjectType,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }

            // For each set mask bit, the constructor substitutes the declared default, so the
            // value passed in that position is ignored. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "Id", reader),
                    name,
                    createdDate,
                    productDescription ?: throw (Util.missingProperty("productDescription",
                            "ProductDescription__c", reader)),
                    scanCode ?: throw (Util.missingProperty("scanCode", "Scan_Code__c",
                            reader)),
                    rating,
                    fiveStarRating,
                    comment,
                    type,
                    source,
                    invoiceNumber,
                    invoiceDate,
                    expirationDate,
                    lotInformation,
                    supplierInformation,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductFeedbackEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property in options order. A null property goes out as JSON null, or is
        // dropped with its name, depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("CreatedDate")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name("ProductDescription__c")
        stringAdapter.toJson(writer, value_.productDescription)
        writer.name("Scan_Code__c")
        stringAdapter.toJson(writer, value_.scanCode)
        writer.name("Rating__c")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("Five_Star_Rating__c")
        nullableIntAdapter.toJson(writer, value_.fiveStarRating)
        writer.name("Comment__c")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("Type__c")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("Source_of_Feedback__c")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("Invoice_Number__c")
        nullableStringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("Invoice_Date__c")
        nullableStringAdapter.toJson(writer, value_.invoiceDate)
        writer.name("Product_Expiration_Date__c")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("Lot_Information__c")
        nullableStringAdapter.toJson(writer, value_.lotInformation)
        writer.name("Supplier_Information__c")
        nullableStringAdapter.toJson(writer, value_.supplierInformation)
        writer.endObject()
    }
}
