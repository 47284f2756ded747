/*
 * Moshi adapter that turns a PreferredHoursList into a JSON object and reads one back. The object
 * holds two string dates and sixteen nullable numbers: preferred days, weekly hours, and hours and
 * shift length for each of days 0 to 6. fromJson accepts the eighteen keys in any order and leaves
 * every absent key null, so a partial object still builds. toJson always writes all eighteen names
 * in one fixed order. The two shared delegate adapters handle the values, one for strings and one
 * for doubles.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreferredHoursListJsonAdapter(moshi: Moshi) : JsonAdapter<PreferredHoursList>() {
  /**
   * selectName returns a position in this list, and the when-branches in fromJson are keyed to
   * those positions (0 = startDate … 17 = preferredDay6ShiftLength), so inserting or reordering a
   * name here means renumbering every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate",
      "preferredDays", "preferredWeeklyHours", "preferredDay0Hours", "preferredDay1Hours",
      "preferredDay2Hours", "preferredDay3Hours", "preferredDay4Hours", "preferredDay5Hours",
      "preferredDay6Hours", "preferredDay0ShiftLength", "preferredDay1ShiftLength",
      "preferredDay2ShiftLength", "preferredDay3ShiftLength", "preferredDay4ShiftLength",
      "preferredDay5ShiftLength", "preferredDay6ShiftLength")

  /**
   * One instance serves both startDate and endDate; the last argument only names the field that
   * appears in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startDate")

  /**
   * Shared by all sixteen numeric properties, although it is requested under the preferredDays
   * name.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "preferredDays")

  /**
   * The literal is exactly 40 characters ("GeneratedJsonAdapter(" 21 + "PreferredHoursList" 18 +
   * ")" 1), so the builder's initial capacity never needs to grow.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PreferredHoursList").append(')')
  }

  /**
   * Each local starts null and is only overwritten when its key is read; if a key appears twice,
   * the later value wins. No property is required, so a missing key never raises an error and
   * simply stays null in the result.
   */
  override fun fromJson(reader: JsonReader): PreferredHoursList {
      var startDate: String? = null
      var endDate: String? = null
      var preferredDays: Double? = null
      var preferredWeeklyHours: Double? = null
      var preferredDay0Hours: Double? = null
      var preferredDay1Hours: Double? = null
      var preferredDay2Hours: Double? = null
      var preferredDay3Hours: Double? = null
      var preferredDay4Hours: Double? = null
      var preferredDay5Hours: Double? = null
      var preferredDay6Hours: Double? = null
      var preferredDay0ShiftLength: Double? = null
      var preferredDay1ShiftLength: Double? = null
      var preferredDay2ShiftLength: Double? = null
      var preferredDay3ShiftLength: Double? = null
      var preferredDay4ShiftLength: Double? = null
      var preferredDay5ShiftLength: Double? = null
      var preferredDay6ShiftLength: Double? = null

      // Fails unless the next token opens a JSON object, so a top-level array or scalar is
      // rejected before any field is read.
      reader.beginObject()
      while (reader.hasNext()) {
          // A name outside options gives -1 without being consumed. That is why the unknown branch
          // must call skipName before skipValue, or the reader would stay stuck on that name.
          when (reader.selectName(options)) {
              0 -> startDate = nullableStringAdapter.fromJson(reader)
              1 -> endDate = nullableStringAdapter.fromJson(reader)
              2 -> preferredDays = nullableDoubleAdapter.fromJson(reader)
              3 -> preferredWeeklyHours = nullableDoubleAdapter.fromJson(reader)
              4 -> preferredDay0Hours = nullableDoubleAdapter.fromJson(reader)
              5 -> preferredDay1Hours = nullableDoubleAdapter.fromJson(reader)
              6 -> preferredDay2Hours = nullableDoubleAdapter.fromJson(reader)
              7 -> preferredDay3Hours = nullableDoubleAdapter.fromJson(reader)
              8 -> preferredDay4Hours = nullableDoubleAdapter.fromJson(reader)
              9 -> preferredDay5Hours = nullableDoubleAdapter.fromJson(reader)
              10 -> preferredDay6Hours = nullableDoubleAdapter.fromJson(reader)
              11 -> preferredDay0ShiftLength = nullableDoubleAdapter.fromJson(reader)
              12 -> preferredDay1ShiftLength = nullableDoubleAdapter.fromJson(reader)
              13 -> preferredDay2ShiftLength = nullableDoubleAdapter.fromJson(reader)
              14 -> preferredDay3ShiftLength = nullableDoubleAdapter.fromJson(reader)
              15 -> preferredDay4ShiftLength = nullableDoubleAdapter.fromJson(reader)
              16 -> preferredDay5ShiftLength = nullableDoubleAdapter.fromJson(reader)
              17 -> preferredDay6ShiftLength = nullableDoubleAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue discards the whole value, including nested objects or arrays, so an
                  // unexpected structured field does not break the parse of the fields that
                  // follow.
                  reader.skipValue()
              }
          }
      }
      // Consumes the closing brace so that a caller reading an enclosing array or object continues
      // at the right token.
      reader.endObject()
      // Named arguments keep each local paired with its property even if the constructor's
      // parameter order changes.
      return PreferredHoursList(
          startDate = startDate,
          endDate = endDate,
          preferredDays = preferredDays,
          preferredWeeklyHours = preferredWeeklyHours,
          preferredDay0Hours = preferredDay0Hours,
          preferredDay1Hours = preferredDay1Hours,
          preferredDay2Hours = preferredDay2Hours,
          preferredDay3Hours = preferredDay3Hours,
          preferredDay4Hours = preferredDay4Hours,
          preferredDay5Hours = preferredDay5Hours,
          preferredDay6Hours = preferredDay6Hours,
          preferredDay0ShiftLength = preferredDay0ShiftLength,
          preferredDay1ShiftLength = preferredDay1ShiftLength,
          preferredDay2ShiftLength = preferredDay2ShiftLength,
          preferredDay3ShiftLength = preferredDay3ShiftLength,
          preferredDay4ShiftLength = preferredDay4ShiftLength,
          preferredDay5ShiftLength = preferredDay5ShiftLength,
          preferredDay6ShiftLength = preferredDay6ShiftLength
      )
  }

  /**
   * Unlike fromJson, this rejects a null top-level value; null properties inside a non-null value
   * are passed to the delegate adapters instead.
   */
  override fun toJson(writer: JsonWriter, value_: PreferredHoursList?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are always emitted in this sequence, whatever order they were parsed in. Whether
      // null-valued pairs actually appear in the output depends on the writer's serializeNulls
      // setting.
      writer.beginObject()
      writer.name("startDate")
      nullableStringAdapter.toJson(writer, value_.startDate)
      writer.name("endDate")
      nullableStringAdapter.toJson(writer, value_.endDate)
      writer.name("preferredDays")
      nullableDoubleAdapter.toJson(writer, value_.preferredDays)
      writer.name("preferredWeeklyHours")
      nullableDoubleAdapter.toJson(writer, value_.preferredWeeklyHours)
      writer.name("preferredDay0Hours")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay0Hours)
      writer.name("preferredDay1Hours")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay1Hours)
      writer.name("preferredDay2Hours")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay2Hours)
      writer.name("preferredDay3Hours")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay3Hours)
      writer.name("preferredDay4Hours")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay4Hours)
      writer.name("preferredDay5Hours")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay5Hours)
      writer.name("preferredDay6Hours")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay6Hours)
      writer.name("preferredDay0ShiftLength")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay0ShiftLength)
      writer.name("preferredDay1ShiftLength")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay1ShiftLength)
      writer.name("preferredDay2ShiftLength")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay2ShiftLength)
      writer.name("preferredDay3ShiftLength")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay3ShiftLength)
      writer.name("preferredDay4ShiftLength")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay4ShiftLength)
      writer.name("preferredDay5ShiftLength")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay5ShiftLength)
      writer.name("preferredDay6ShiftLength")
      nullableDoubleAdapter.toJson(writer, value_.preferredDay6ShiftLength)
      writer.endObject()
  }
}
