/*
 * Reads and writes FinancialDivisionIdResponse JSON with Moshi. The single key is matched against
 * a prebuilt Options table, and the number itself is handled by Moshi's Double adapter.
 */
package com.soldavex.myproducts.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinancialDivisionIdResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FinancialDivisionIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Financial_Division_Id__c")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "financialDivisionId")

  public override fun toString(): String =
      buildString(49) {
        append("GeneratedJsonAdapter(").append("FinancialDivisionIdResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FinancialDivisionIdResponse {
    var financialDivisionId: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for the one known key and -1 for any other name, whose name and value
      // are then skipped. If the key appears more than once, its last value is kept.
      when (reader.selectName(options)) {
        0 -> {
            financialDivisionId = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("financialDivisionId", "Financial_Division_Id__c", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves the local null and throws here, just as an explicit JSON null threw
    // above.
    return FinancialDivisionIdResponse(
        financialDivisionId = financialDivisionId ?: throw
                Util.missingProperty("financialDivisionId", "Financial_Division_Id__c", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FinancialDivisionIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Financial_Division_Id__c")
    doubleAdapter.toJson(writer, value_.financialDivisionId)
    writer.endObject()
  }
}
