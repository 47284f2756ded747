/*
 * Converts ProductScanCode objects to and from JSON with Moshi. fromJson reads each key once
 * against the options list and keeps each value in a local. A bit mask records whether the image
 * key appeared, and the object is then built either directly or through a cached reflective
 * constructor that fills in defaults. toJson writes all five keys in a fixed order.
 */
package com.soldavex.productfeedback.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Helper to allow us to properly deserialize the JSON
 */
class ProductScanCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductScanCode>() {
  /**
   * Order matters: selectName returns the index into this list, so Id is 0 through Large_Image__c
   * at 4, matching the when branches below.
   */
  private val options = JsonReader.Options.of("Id",
    "Name",
    "Scan_Code__c",
    "Scan_Code_Type__c",
    "Large_Image__c")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")
  /**
   * Looked up by reflection the first time it is needed and reused after that; volatile so that a
   * reference stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ProductScanCode>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ProductScanCode").append(')')
  }


  override fun fromJson(reader: JsonReader): ProductScanCode {
    var id: String? = null
    var name: String? = null
    var scanCode: String? = null
    var scanCodeType: String? = null
    var image: String? = null
    // Every bit starts set, meaning every parameter that has a default uses it; bit 4 (0x10)
    // stands for image.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in the payload do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required key throws here; an absent key is only caught
          // later, when the object is built.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("name", "Name", reader)
        }
        2 -> {
          scanCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("scanCode", "Scan_Code__c", reader)
        }
        3 -> {
          scanCodeType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("scanCodeType", "Scan_Code_Type__c", reader)
        }
        4 -> {
          image = nullableStringAdapter.fromJson(reader)
          // Clearing bit 4 marks image as supplied even when its value is null: -1 and not 0x10
          // gives -17.
          mask0 = mask0 and 0x0000_0010.inv()
        }
      }
    }
    reader.endObject()
    // -17 means image was present, so the plain constructor is called; otherwise mask -1 tells the
    // mask-taking constructor to use image's default.
    return if (mask0 == -17) {
      @Suppress("UNCHECKED_CAST")
      ProductScanCode(
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          name = name ?: throw Util.missingProperty("name", "Name", reader),
          scanCode = scanCode ?: throw Util.missingProperty("scanCode", "Scan_Code__c", reader),
          scanCodeType = scanCodeType ?: throw Util.missingProperty("scanCodeType", "Scan_Code_Type__c", reader),
          image = image
      )
    } else {
      val localConstructor: Constructor<ProductScanCode> = this.constructorRef ?:
      ProductScanCode::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "Id", reader),
          name ?: throw Util.missingProperty("name", "Name", reader),
          scanCode ?: throw Util.missingProperty("scanCode", "Scan_Code__c", reader),
          scanCodeType ?: throw Util.missingProperty("scanCodeType", "Scan_Code_Type__c", reader),
          image,
          mask0,
          null
      )
    }
  }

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
    // Writes image even when it is null, so the output always carries all five keys.
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
