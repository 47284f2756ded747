/*
 * Converts between JSON objects and MyTimeOff using Moshi, pairing twenty JSON keys with twenty
 * String properties. fromJson reads the object in one pass, matching each key by its position in
 * options and keeping its string in a local variable. MyTimeOff is built only after the closing
 * brace, so the keys may come in any order. toJson writes the same twenty keys in the order
 * options lists them, so its output reads back through fromJson. Both directions use one shared
 * String adapter, and a JSON null for any property is rejected rather than stored.
 */
package com.soldavex.myschedule2.requests.timeoff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only at construction, to obtain the String adapter. Both fields are
 * fixed after that, and nothing from one call carries into the next.
 */
class MyTimeOffJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyTimeOff>() {
  /**
   * selectName returns a key's position in this list, and the when in fromJson is keyed to those
   * positions. Adding, removing or reordering a key here therefore needs the same change to the
   * branches. A key absent from the list, such as one that differs only in letter case, yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Company_Holiday_Adjustment",
      "Company_Holiday_Available", "Company_Holiday_Earned", "Company_Holiday_Taken",
      "CVD_Available", "Med_Bank_Available", "Partner_Holiday_Adjustment",
      "Partner_Holiday_Available", "Partner_Holiday_Carryover_Available",
      "Partner_Holiday_Carryover_Earned", "Partner_Holiday_Carryover_Taken",
      "Partner_Holiday_Earned", "Partner_Holiday_Taken", "Vacation_Adjustment",
      "Vacation_Available", "Vacation_Carryover_Available", "Vacation_Carryover_Earned",
      "Vacation_Carryover_Taken", "Vacation_Earned", "Vacation_Taken")

  /**
   * Every property goes through this one adapter in both fromJson and toJson. The property name
   * passed with it does not restrict the adapter to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyHolidayAdjustment")

  /**
   * The capacity 31 is the exact length of the result: 21 characters for the prefix and its
   * opening parenthesis, 9 for MyTimeOff and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("MyTimeOff").append(')')
  }

  /**
   * Never returns null. It either returns a MyTimeOff with all twenty properties set, or it
   * throws: for a JSON null value while reading, or for an absent key once the object has ended.
   */
  override fun fromJson(reader: JsonReader): MyTimeOff? {
    // A null in these locals means the key has not been seen yet. A JSON null value can never
    // leave one null, because it throws at once.
    var companyHolidayAdjustment: String? = null
    var companyHolidayAvailable: String? = null
    var companyHolidayEarned: String? = null
    var companyHolidayTaken: String? = null
    var covidAvailable: String? = null
    var medBankAvailable: String? = null
    var partnerHolidayCarryoverAdjustment: String? = null
    var partnerHolidayAvailable: String? = null
    var partnerHolidayCarryoverAvailable: String? = null
    var partnerHolidayCarryoverEarned: String? = null
    var partnerHolidayCarryoverTaken: String? = null
    var partnerHolidayEarned: String? = null
    var partnerHolidayTaken: String? = null
    var vacationAdjustment: String? = null
    var vacationAvailable: String? = null
    var vacationCarryoverAvailable: String? = null
    var vacationCarryoverEarned: String? = null
    var vacationCarryoverTaken: String? = null
    var vacationEarned: String? = null
    var vacationTaken: String? = null

    // The reader must be positioned at an object; any other token, including a top-level null,
    // makes this call throw.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, since each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        // A JSON null here throws immediately. The error names both the Kotlin property and the
        // JSON key, and the reader is passed so the message can carry its current position.
        0 -> companyHolidayAdjustment = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyHolidayAdjustment",
           "Company_Holiday_Adjustment", reader)
        1 -> companyHolidayAvailable = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyHolidayAvailable",
            "Company_Holiday_Available", reader)
        2 -> companyHolidayEarned = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyHolidayEarned",
            "Company_Holiday_Earned", reader)
        3 -> companyHolidayTaken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyHolidayTaken",
            "Company_Holiday_Taken", reader)
        // Here the JSON key and the property name differ, so error messages cite both:
        // CVD_Available in the data and covidAvailable in the model.
        4 -> covidAvailable = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("covidAvailable", "CVD_Available", reader)
        5 -> medBankAvailable = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("medBankAvailable", "Med_Bank_Available", reader)
        // The key Partner_Holiday_Adjustment fills partnerHolidayCarryoverAdjustment, and toJson
        // writes that property back under the same key, so the pairing holds in both directions.
        6 -> partnerHolidayCarryoverAdjustment = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerHolidayCarryoverAdjustment",
            "Partner_Holiday_Adjustment", reader)
        7 -> partnerHolidayAvailable = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerHolidayAvailable",
            "Partner_Holiday_Available", reader)
        8 -> partnerHolidayCarryoverAvailable = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerHolidayCarryoverAvailable",
            "Partner_Holiday_Carryover_Available", reader)
        9 -> partnerHolidayCarryoverEarned = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerHolidayCarryoverEarned",
            "Partner_Holiday_Carryover_Earned", reader)
        10 -> partnerHolidayCarryoverTaken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerHolidayCarryoverTaken",
            "Partner_Holiday_Carryover_Taken", reader)
        11 -> partnerHolidayEarned = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerHolidayEarned",
            "Partner_Holiday_Earned", reader)
        12 -> partnerHolidayTaken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerHolidayTaken", "Partner_Holiday_Taken", reader)
        13 -> vacationAdjustment = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vacationAdjustment", "Vacation_Adjustment", reader)
        14 -> vacationAvailable = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vacationAvailable", "Vacation_Available", reader)
        15 -> vacationCarryoverAvailable = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vacationCarryoverAvailable",
            "Vacation_Carryover_Available", reader)
        16 -> vacationCarryoverEarned = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vacationCarryoverEarned",
            "Vacation_Carryover_Earned", reader)
        17 -> vacationCarryoverTaken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vacationCarryoverTaken",
            "Vacation_Carryover_Taken", reader)
        18 -> vacationEarned = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vacationEarned", "Vacation_Earned", reader)
        19 -> vacationTaken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vacationTaken", "Vacation_Taken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, which leaves
          // the reader at the next name or at the closing brace.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object continues at
    // the right token.
    reader.endObject()
    // Named arguments are evaluated in the order written, so when several keys are missing the
    // error names the first one in this list. For {"Vacation_Taken":"3"} it reports
    // companyHolidayAdjustment, not the eighteen other missing keys.
    return MyTimeOff(
        companyHolidayAdjustment = companyHolidayAdjustment ?: throw
            Util.missingProperty("companyHolidayAdjustment",
           "Company_Holiday_Adjustment", reader),
        companyHolidayAvailable = companyHolidayAvailable ?: throw
            Util.missingProperty("companyHolidayAvailable",
            "Company_Holiday_Available", reader),
        companyHolidayEarned = companyHolidayEarned ?: throw
            Util.missingProperty("companyHolidayEarned",
            "Company_Holiday_Earned", reader),
        companyHolidayTaken = companyHolidayTaken ?: throw
            Util.missingProperty("companyHolidayTaken",
            "Company_Holiday_Taken", reader),
        covidAvailable = covidAvailable ?: throw Util.missingProperty("covidAvailable",
            "CVD_Available", reader),
        medBankAvailable = medBankAvailable ?: throw Util.missingProperty("medBankAvailable",
            "Med_Bank_Available", reader),
        partnerHolidayCarryoverAdjustment = partnerHolidayCarryoverAdjustment ?: throw
            Util.missingProperty("partnerHolidayCarryoverAdjustment",
            "Partner_Holiday_Adjustment", reader),
        partnerHolidayAvailable = partnerHolidayAvailable ?: throw
            Util.missingProperty("partnerHolidayAvailable",
            "Partner_Holiday_Available", reader),
        partnerHolidayCarryoverAvailable = partnerHolidayCarryoverAvailable ?: throw
            Util.missingProperty("partnerHolidayCarryoverAvailable",
            "Partner_Holiday_Carryover_Available", reader),
        partnerHolidayCarryoverEarned = partnerHolidayCarryoverEarned ?: throw
            Util.missingProperty("partnerHolidayCarryoverEarned",
            "Partner_Holiday_Carryover_Earned", reader),
        partnerHolidayCarryoverTaken = partnerHolidayCarryoverTaken ?: throw
            Util.missingProperty("partnerHolidayCarryoverTaken",
            "Partner_Holiday_Carryover_Taken", reader),
        partnerHolidayEarned = partnerHolidayEarned ?: throw
            Util.missingProperty("partnerHolidayEarned",
            "Partner_Holiday_Earned", reader),
        partnerHolidayTaken = partnerHolidayTaken ?: throw
            Util.missingProperty("partnerHolidayTaken",
            "Partner_Holiday_Taken", reader),
        vacationAdjustment = vacationAdjustment ?: throw
            Util.missingProperty("vacationAdjustment",
            "Vacation_Adjustment", reader),
        vacationAvailable = vacationAvailable ?: throw
            Util.missingProperty("vacationAvailable", "Vacation_Available", reader),
        vacationCarryoverAvailable = vacationCarryoverAvailable ?: throw
            Util.missingProperty("vacationCarryoverAvailable",
            "Vacation_Carryover_Available", reader),
        vacationCarryoverEarned = vacationCarryoverEarned ?: throw
            Util.missingProperty("vacationCarryoverEarned",
            "Vacation_Carryover_Earned", reader),
        vacationCarryoverTaken = vacationCarryoverTaken ?: throw
            Util.missingProperty("vacationCarryoverTaken",
            "Vacation_Carryover_Taken", reader),
        vacationEarned = vacationEarned ?: throw
            Util.missingProperty("vacationEarned",
            "Vacation_Earned", reader),
        vacationTaken = vacationTaken ?: throw
            Util.missingProperty("vacationTaken",
            "Vacation_Taken", reader)
    )
  }

  /**
   * Writes all twenty keys on every call, in the same order options lists them, so any object from
   * this method carries every key that fromJson requires.
   */
  override fun toJson(writer: JsonWriter, value_: MyTimeOff?) {
    // Throws before beginObject, so nothing is written to writer for a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Company_Holiday_Adjustment")
    stringAdapter.toJson(writer, value_.companyHolidayAdjustment)
    writer.name("Company_Holiday_Available")
    stringAdapter.toJson(writer, value_.companyHolidayAvailable)
    writer.name("Company_Holiday_Earned")
    stringAdapter.toJson(writer, value_.companyHolidayEarned)
    writer.name("Company_Holiday_Taken")
    stringAdapter.toJson(writer, value_.companyHolidayTaken)
    writer.name("CVD_Available")
    stringAdapter.toJson(writer, value_.covidAvailable)
    writer.name("Med_Bank_Available")
    stringAdapter.toJson(writer, value_.medBankAvailable)
    writer.name("Partner_Holiday_Adjustment")
    stringAdapter.toJson(writer, value_.partnerHolidayCarryoverAdjustment)
    writer.name("Partner_Holiday_Available")
    stringAdapter.toJson(writer, value_.partnerHolidayAvailable)
    writer.name("Partner_Holiday_Carryover_Available")
    stringAdapter.toJson(writer, value_.partnerHolidayCarryoverAvailable)
    writer.name("Partner_Holiday_Carryover_Earned")
    stringAdapter.toJson(writer, value_.partnerHolidayCarryoverEarned)
    writer.name("Partner_Holiday_Carryover_Taken")
    stringAdapter.toJson(writer, value_.partnerHolidayCarryoverTaken)
    writer.name("Partner_Holiday_Earned")
    stringAdapter.toJson(writer, value_.partnerHolidayEarned)
    writer.name("Partner_Holiday_Taken")
    stringAdapter.toJson(writer, value_.partnerHolidayTaken)
    writer.name("Vacation_Adjustment")
    stringAdapter.toJson(writer, value_.vacationAdjustment)
    writer.name("Vacation_Available")
    stringAdapter.toJson(writer, value_.vacationAvailable)
    writer.name("Vacation_Carryover_Available")
    stringAdapter.toJson(writer, value_.vacationCarryoverAvailable)
    writer.name("Vacation_Carryover_Earned")
    stringAdapter.toJson(writer, value_.vacationCarryoverEarned)
    writer.name("Vacation_Carryover_Taken")
    stringAdapter.toJson(writer, value_.vacationCarryoverTaken)
    writer.name("Vacation_Earned")
    stringAdapter.toJson(writer, value_.vacationEarned)
    writer.name("Vacation_Taken")
    stringAdapter.toJson(writer, value_.vacationTaken)
    // Closes the object opened by beginObject. Each name call above must be followed by exactly
    // one value before the next name or this close.
    writer.endObject()
  }
}
