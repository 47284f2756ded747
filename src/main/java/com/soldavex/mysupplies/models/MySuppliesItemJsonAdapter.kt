/*
 * Converts MySuppliesItem to and from JSON through one positional array instead of named locals.
 * Each selectName index is a slot in that array, an entry in PROPERTIES, and a position in the
 * list toJson writes. The attributes slot is handled by the Attributes adapter, and every other
 * slot by a single String adapter. All eight values are required: a JSON null fails while reading,
 * and any empty slot fails after the object ends.
 */
package com.soldavex.mysupplies.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a Supply_Item__c record. Every field is required and may not be null; numbers
 * such as Avg_Cost__c are read as their text. Unknown keys are skipped.
 */
class MySuppliesItemJsonAdapter(moshi: Moshi) : JsonAdapter<MySuppliesItem>() {
  /**
   * This order is shared by PROPERTIES, by the constructor indices in fromJson and by the listOf
   * in toJson. Changing one without the others pairs keys with the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Item_Code__c", "attributes", "Name", "Pack__c", "Department__c", "Avg_Cost__c", "Size__c")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val attributesAdapter: JsonAdapter<Attributes> = moshi.adapter(Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(MySuppliesItem)"

  override fun fromJson(reader: JsonReader): MySuppliesItem {
    // Slots start null, so a slot still null after the loop means its key never appeared, because
    // nulls read in the loop already threw.
    val values = arrayOfNulls<Any>(8)
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      if (index == -1) {
        reader.skipName()
        reader.skipValue()
      } else {
        // Only index 2 (ATTRIBUTES) reads a nested object; every other index reads a string.
        values[index] = (if (index == ATTRIBUTES) attributesAdapter.fromJson(reader) else stringAdapter.fromJson(reader))
          ?: throw Util.unexpectedNull(PROPERTIES[index], options.strings()[index], reader)
      }
    }
    reader.endObject()
    // The first empty slot in key order is the one reported. For example, an object lacking both
    // "Name" and "Size__c" throws missingProperty for name.
    values.forEachIndexed { i, v -> if (v == null) throw Util.missingProperty(PROPERTIES[i], options.strings()[i], reader) }
    return MySuppliesItem(
      id = values[0] as String, itemCode = values[1] as String, attributes = values[ATTRIBUTES] as Attributes,
      name = values[3] as String, packSize = values[4] as String, department = values[5] as String,
      averageCost = values[6] as String, size = values[7] as String
    )
  }

  override fun toJson(writer: JsonWriter, value_: MySuppliesItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The list has to follow the options order, because each element is written under
    // options.strings()[i].
    val values = with(value_) { listOf(id, itemCode, attributes, name, packSize, department, averageCost, size) }
    writer.beginObject()
    values.forEachIndexed { i, v ->
      writer.name(options.strings()[i])
      if (i == ATTRIBUTES) attributesAdapter.toJson(writer, v as Attributes) else stringAdapter.toJson(writer, v as String)
    }
    writer.endObject()
  }

  private companion object {
    /**
     * This index must stay equal to the position of "attributes" in options.
     */
    const val ATTRIBUTES = 2
    val PROPERTIES = arrayOf("id", "itemCode", "attributes", "name", "packSize", "department", "averageCost", "size")
  }
}
