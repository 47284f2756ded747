/*
 * Converts AssortmentDetailItem objects to and from JSON objects through Moshi, handing each
 * property to a per-type adapter obtained once from the Moshi instance at construction. fromJson
 * collects fields by name into local variables and records in a bitmask which defaultable
 * properties appeared. It then takes one of two construction paths: the plain constructor when
 * every optional property was present, or a cached reflective constructor that fills in defaults
 * for the absent ones. toJson writes all thirteen properties in a fixed order. The four required
 * properties must be present and non-null on input, or reading fails.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssortmentDetailItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssortmentDetailItem>() {
    /**
     * Order matters here: selectName returns the index into this list, and the when branches in
     * fromJson rely on those indexes, so inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inAssortment", "locationNumber",
            "onOverride", "productId", "hasPsa", "inAssortmentTime", "inInventoryAwareAssortment",
            "lastPsaDeleted", "lastScanned", "lastUpdate", "locationDescription", "outAssortmentTime",
            "productDescription")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "inAssortment")

    /**
     * Adapters are shared by several properties: intAdapter serves both locationNumber and
     * productId, and nullableStringAdapter serves every optional string property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "locationNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "onOverride")

    /**
     * Boxed Boolean, so a JSON null can be read and kept as null, unlike the primitive
     * booleanAdapter, which cannot yield null for a present value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasPsa")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "inAssortmentTime")

    /**
     * Lazily cached defaults constructor. Volatile makes a value stored by one thread visible to
     * others, and a race between threads only repeats the lookup, which finds the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AssortmentDetailItem>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AssortmentDetailItem").append(')') }

    override fun fromJson(reader: JsonReader): AssortmentDetailItem {
        // Every field starts as null, so after the loop a null required field means its name never
        // appeared; an explicit JSON null for a required field is rejected earlier, inside the
        // loop.
        var inAssortment: Boolean? = null
        var locationNumber: Int? = null
        var onOverride: String? = null
        var productId: Int? = null
        var hasPsa: Boolean? = null
        var inAssortmentTime: String? = null
        var inInventoryAwareAssortment: Boolean? = null
        var lastPsaDeleted: String? = null
        var lastScanned: String? = null
        var lastUpdate: String? = null
        var locationDescription: String? = null
        var outAssortmentTime: String? = null
        var productDescription: String? = null
        // Bits 0x10 through 0x1000 stand for constructor parameters 4 to 12, the ones with
        // defaults (parameter 4 is 1 shl 4 = 0x10). All bits start set, each branch clears its bit
        // once that name is read, and a bit still set means the default should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next name, so
                    // unknown keys are ignored instead of failing the read.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here with the reader path, before the
                    // missing-property check runs. If a name repeats, the last value wins.
                    inAssortment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inAssortment",
                            "inAssortment", reader)
                }
                1 -> {
                    locationNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationNumber",
                            "locationNumber", reader)
                }
                2 -> {
                    onOverride = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onOverride",
                            "onOverride", reader)
                }
                3 -> {
                    productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                            "productId", reader)
                }
                4 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the property
                    // becomes null rather than taking its default.
                    hasPsa = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    inAssortmentTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    inInventoryAwareAssortment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    lastPsaDeleted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    lastScanned = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lastUpdate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    locationDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    outAssortmentTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    productDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // Example: input that lacks only lastScanned leaves bit 0x100 set, so mask0 differs from
        // the value with all nine bits cleared, and the reflective branch runs so that the class
        // supplies the default for lastScanned.
        if (mask0 == (0x10 or 0x20 or 0x40 or 0x80 or 0x100 or 0x200 or 0x400 or 0x800 or 0x1000).inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AssortmentDetailItem(
                inAssortment = inAssortment ?: throw Util.missingProperty("inAssortment", "inAssortment", reader),
                locationNumber = locationNumber ?: throw Util.missingProperty("locationNumber", "locationNumber", reader),
                onOverride =  onOverride ?: throw Util.missingProperty("onOverride", "onOverride", reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                hasPsa = hasPsa,
                inAssortmentTime = inAssortmentTime,
                inInventoryAwareAssortment = inInventoryAwareAssortment,
                lastPsaDeleted = lastPsaDeleted,
                lastScanned = lastScanned,
                lastUpdate = lastUpdate,
                locationDescription = locationDescription,
                outAssortmentTime = outAssortmentTime,
                productDescription = productDescription
            )
        } else
        {
            // Reflectively invoke the synthetic defaults constructor, which will apply default values
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: AssortmentDetailItem::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Storing the result means the reflective search runs once per adapter. The
                // parameter types listed in the lookup must match the primary constructor plus an
                // Int mask and the marker type, or getDeclaredConstructor throws
                // NoSuchMethodException.
                this.constructorRef = it }
            // Arguments follow the declared parameter order, then mask0, then null for the marker.
            // The defaults constructor uses mask0 to replace the passed nulls of absent optionals
            // with defaults, while required fields are still checked here.
            return constructor.newInstance(
                        inAssortment ?: throw Util.missingProperty("inAssortment", "inAssortment", reader),
                        locationNumber ?: throw Util.missingProperty("locationNumber", "locationNumber", reader),
                        onOverride ?: throw Util.missingProperty("onOverride", "onOverride", reader),
                        productId ?: throw Util.missingProperty("productId", "productId", reader),
                        hasPsa,
                        inAssortmentTime,
                        inInventoryAwareAssortment,
                        lastPsaDeleted,
                        lastScanned,
                        lastUpdate,
                        locationDescription,
                        outAssortmentTime,
                        productDescription,
                        mask0,
                        null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AssortmentDetailItem?) {
        // A null value is refused here, so callers that need null output wrap the adapter with
        // nullSafe(), which deals with null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inAssortment")
        booleanAdapter.toJson(writer, value_.inAssortment)

        writer.name("locationNumber")
        intAdapter.toJson(writer, value_.locationNumber)

        writer.name("onOverride")
        stringAdapter.toJson(writer, value_.onOverride)

        writer.name("productId")
        intAdapter.toJson(writer, value_.productId)

        writer.name("hasPsa")
        // Nullable properties are passed through as they are; whether a null one appears in the
        // output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.hasPsa)

        writer.name("inAssortmentTime")
        nullableStringAdapter.toJson(writer, value_.inAssortmentTime)

        writer.name("inInventoryAwareAssortment")
        nullableBooleanAdapter.toJson(writer, value_.inInventoryAwareAssortment)

        writer.name("lastPsaDeleted")
        nullableStringAdapter.toJson(writer, value_.lastPsaDeleted)

        writer.name("lastScanned")
        nullableStringAdapter.toJson(writer, value_.lastScanned)

        writer.name("lastUpdate")
        nullableStringAdapter.toJson(writer, value_.lastUpdate)

        writer.name("locationDescription")
        nullableStringAdapter.toJson(writer, value_.locationDescription)

        writer.name("outAssortmentTime")
        nullableStringAdapter.toJson(writer, value_.outAssortmentTime)

        writer.name("productDescription")
        nullableStringAdapter.toJson(writer, value_.productDescription)

        writer.endObject()
    }
}
