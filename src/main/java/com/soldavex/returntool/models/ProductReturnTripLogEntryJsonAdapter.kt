/*
 * Converts ProductReturnTripLogEntry to and from JSON objects. Reading matches each key against a
 * fixed name table and decodes the value with a per-type adapter. It also clears one bit of a mask
 * for each field it sees. The mask then decides between calling the constructor directly and
 * reflectively calling the defaults constructor, whose lookup is cached. Writing emits all
 * thirteen keys in table order, so its output always reads back on the direct path.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Builds its delegate adapters from the given Moshi once, at construction, and reuses them for
 * every read and write.
 */
class ProductReturnTripLogEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductReturnTripLogEntry>() {
  /**
   * Position in this list is the index selectName returns, so the branch numbers and mask bits in
   * fromJson depend on this order; reordering means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "Name",
      "Start_Timestamp__c",
      "End_Timstamp__c",
      "Location__c",
      "Products_Scanned__c",
      "Products_Shelved__c",
      "Scanning_Rate__c",
      "Shelving_Rate__c",
      "Total_Trip_Rate__c",
      "Total_Scanning_Time__c",
      "Total_Shelving_Time__c",
      "Total_Trip_Time__c")

  /**
   * One adapter per value type is shared by every field of that type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "scanningRate")

  @Volatile
  private var constructorRef: Constructor<ProductReturnTripLogEntry>? = null

  /**
   * Text returned when this adapter is printed or logged.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ProductReturnTripLogEntry)"

  override fun fromJson(reader: JsonReader): ProductReturnTripLogEntry {
    // Strings start null and numbers at zero; only fields whose key appears are reassigned, and
    // the rest are filled by the defaults constructor below.
    var id: Int? = 0
    var name: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var location: String? = null
    var scannedItemsAmount: Int? = 0
    var shelvedItemsAmount: Int? = 0
    var scanningRate: Float? = 0.0f
    var shelvingRate: Float? = 0.0f
    var totalTripRate: Float? = 0.0f
    var totalScanTime: Int? = 0
    var totalShelveTime: Int? = 0
    var totalTripTime: Int? = 0

    // All 32 bits start set; each field read clears its own bit (field i uses bit i), so any bits
    // still set among the low 13 mark fields that need defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A null JSON value for any known key throws through Util.unexpectedNull rather than falling
      // back to the default; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "Start_Timestamp__c", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
              "End_Timstamp__c", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "Location__c", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          scannedItemsAmount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("scannedItemsAmount", "Products_Scanned__c", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          shelvedItemsAmount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shelvedItemsAmount", "Products_Shelved__c", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          scanningRate = floatAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("scanningRate", "Scanning_Rate__c", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          shelvingRate = floatAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shelvingRate", "Shelving_Rate__c", reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          totalTripRate = floatAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalTripRate", "Total_Trip_Rate__c", reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          totalScanTime = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalScanTime", "Total_Scanning_Time__c", reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          totalShelveTime = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalShelveTime", "Total_Shelving_Time__c", reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          totalTripTime = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalTripTime", "Total_Trip_Time__c", reader)
          mask = mask and 0x1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject needs the reader at the closing brace, which the loop guarantees by consuming
    // every name and value.
    reader.endObject()
    // Example: with all 13 keys present, -1 loses bits 0x1 through 0x1000 and becomes 0xffffe000,
    // meaning no defaults are needed.
    if (mask == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ProductReturnTripLogEntry(
          id as Int,
          name as String,
          startTime as String,
          endTime as String,
          location as String,
          scannedItemsAmount as Int,
          shelvedItemsAmount as Int,
          scanningRate as Float,
          shelvingRate as Float,
          totalTripRate as Float,
          totalScanTime as Int,
          totalShelveTime as Int,
          totalTripTime as Int
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ProductReturnTripLogEntry> = this.constructorRef ?:
        ProductReturnTripLogEntry::class.java.getDeclaredConstructor(Int::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.java, Int::class.java, Float::class.java, Float::class.java, Float::class.java,
        Int::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Passes the mask so its set bits select declared defaults; for example, a body with only id
    // and Name leaves mask 0xfffffffc, so the other eleven fields get "", 0 or 0.0F. The trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(id, name, startTime, endTime, location, scannedItemsAmount,
        shelvedItemsAmount, scanningRate, shelvingRate, totalTripRate, totalScanTime,
        totalShelveTime, totalTripTime, mask, null)
  }

  /**
   * Always writes every property, including defaults, under the same keys fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: ProductReturnTripLogEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Start_Timestamp__c")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("End_Timstamp__c")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("Location__c")
    stringAdapter.toJson(writer, value_.location)
    writer.name("Products_Scanned__c")
    intAdapter.toJson(writer, value_.scannedItemsAmount)
    writer.name("Products_Shelved__c")
    intAdapter.toJson(writer, value_.shelvedItemsAmount)
    writer.name("Scanning_Rate__c")
    floatAdapter.toJson(writer, value_.scanningRate)
    writer.name("Shelving_Rate__c")
    floatAdapter.toJson(writer, value_.shelvingRate)
    writer.name("Total_Trip_Rate__c")
    floatAdapter.toJson(writer, value_.totalTripRate)
    writer.name("Total_Scanning_Time__c")
    intAdapter.toJson(writer, value_.totalScanTime)
    writer.name("Total_Shelving_Time__c")
    intAdapter.toJson(writer, value_.totalShelveTime)
    writer.name("Total_Trip_Time__c")
    intAdapter.toJson(writer, value_.totalTripTime)
    writer.endObject()
  }
}
