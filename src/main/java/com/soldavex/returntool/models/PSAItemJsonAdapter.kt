/*
 * Converts between a JSON object and a PSAItem, where each of the seven keys is optional. fromJson
 * reads the keys it knows and clears one bit of a mask for each key it finds. If all keys were
 * present, it uses the plain constructor; otherwise it uses a reflective constructor that takes
 * the mask. That reflective constructor is looked up once and cached for later calls.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class PSAItemJsonAdapter(moshi: Moshi) : JsonAdapter<PSAItem>() {
    /**
     * The indexes 0 to 6 that selectName returns follow this order, and each index also names the
     * mask bit cleared in fromJson, from 0x01 for aisle to 0x40 for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aisle", "area", "lastUpdate",
        "section", "shelf", "side", "type")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "aisle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "area")

    @Volatile
    private var constructorRef: Constructor<PSAItem>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PSAItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PSAItem {
        var aisle: Int? = null
        var area: String? = null
        var lastUpdate: Int? = null
        var section: Int? = null
        var shelf: Int? = null
        var side: String? = null
        var type: Int? = null
        // Starts with every bit set, so a bit still set after the loop marks a key that never
        // appeared. A key that is present with JSON null still clears its bit, so that null is
        // kept rather than replaced by a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aisle = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    area = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    lastUpdate = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    shelf = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    side = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is the mask with its low seven bits cleared, which means all seven keys were
        // seen. If only aisle and area are given, mask0 is -1 with 0x01 and 0x02 cleared, which is
        // 0xfffffffc, so the else branch runs.
        return if (mask0 == 0xffffff80.toInt()) {
            PSAItem(aisle, area, lastUpdate, section, shelf, side, type)
        } else {
            val localConstructor: Constructor<PSAItem> = this.constructorRef ?:
                    PSAItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells this constructor which parameters to replace with their declared
            // defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(aisle, area, lastUpdate, section, shelf, side, type, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PSAItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aisle")
        nullableIntAdapter.toJson(writer, value_.aisle)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("lastUpdate")
        nullableIntAdapter.toJson(writer, value_.psaLastUpdate)
        writer.name("section")
        nullableIntAdapter.toJson(writer, value_.section)
        writer.name("shelf")
        nullableIntAdapter.toJson(writer, value_.shelf)
        writer.name("side")
        nullableStringAdapter.toJson(writer, value_.side)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
