/*
 * Holds one product scan code record, mapping its JSON keys to properties; four strings are
 * required, and the image may be null or absent.
 */
package com.soldavex.productfeedback.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductScanCode(
  @Json(name = "Id")
  val id: String,

  @Json(name = "Name")
  val name: String,

  @Json(name = "Scan_Code__c")
  val scanCode: String,

  @Json(name = "Scan_Code_Type__c")
  val scanCodeType: String,

  @Json(name = "Large_Image__c")
  val image: String? = null
)
