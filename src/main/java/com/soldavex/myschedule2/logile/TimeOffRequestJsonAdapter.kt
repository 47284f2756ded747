/*
 * Converts a time-off request to and from a JSON object with eleven keys. fromJson starts each
 * property from null or a default and assigns it as its key appears, skipping unknown keys and
 * letting a repeated key overwrite. After the object closes, it checks that the required keys
 * arrived and calls the constructor. toJson writes every key in the same order, including unset
 * optional ones. Dates and the request type go through the adapters that the Moshi instance passed
 * in provides, so their JSON form depends on how that instance is set up.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi adapter for TimeOffRequest, in the shape codegen gives @JsonClass(generateAdapter = true):
 * every constructor property is a key (readableReviewBy and requestType under their own names);
 * freeTextReason, isClearDate and timeRanges fall back to their defaults when absent.
 */
class TimeOffRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOffRequest>() {
  /**
   * The index order must match the when branches in fromJson, from 0 for requestId through 10 for
   * requestType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "employeeId",
      "startDate", "endDate", "reasonCodeId", "reasonCodeName", "freeTextReason", "isClearDate",
      "timeRanges", "readableReviewBy", "requestType")
  /**
   * Shared by requestId and reasonCodeId, which are both optional integers.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "requestId")
  /**
   * Also reads readableReviewBy, so both employeeId and readableReviewBy reject an explicit null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "employeeId")
  /**
   * Shared by reasonCodeName and freeTextReason.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reasonCodeName")
  /**
   * Used for both startDate and endDate, so the two keys always have the same JSON format.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDate")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isClearDate")
  /**
   * Built from a List type parameterized with RequestTimeRange, so each element goes through the
   * adapter Moshi provides for RequestTimeRange.
   */
  private val listOfRequestTimeRangeAdapter: JsonAdapter<List<RequestTimeRange>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RequestTimeRange::class.java), emptySet(), "timeRanges")
  private val requestTypeAdapter: JsonAdapter<TimeOffRequest.RequestType> =
      moshi.adapter(TimeOffRequest.RequestType::class.java, emptySet(), "requestType")

  override fun toString(): String = "GeneratedJsonAdapter(TimeOffRequest)"

  override fun fromJson(reader: JsonReader): TimeOffRequest {
    var requestId: Int? = null
    var employeeId: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var reasonCodeId: Int? = null
    var reasonCodeName: String? = null
    var freeTextReason: String? = null
    // isClearDate and timeRanges start at false and at an empty list, so an absent key keeps those
    // values; only an explicit null is an error for them.
    var isClearDate = false
    var timeRanges: List<RequestTimeRange> = listOf()
    var readableReviewBy: String? = null
    var requestType: TimeOffRequest.RequestType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestId = nullableIntAdapter.fromJson(reader)
        // An explicit null for a required key fails here and names the key, while a missing key is
        // caught after the loop.
        1 -> employeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
        2 -> startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
        3 -> endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
        4 -> reasonCodeId = nullableIntAdapter.fromJson(reader)
        5 -> reasonCodeName = nullableStringAdapter.fromJson(reader)
        6 -> freeTextReason = nullableStringAdapter.fromJson(reader)
        // isClearDate may be left out but not sent as null.
        7 -> isClearDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClearDate", "isClearDate", reader)
        // An empty JSON array is accepted and gives an empty list.
        8 -> timeRanges = listOfRequestTimeRangeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timeRanges", "timeRanges", reader)
        9 -> readableReviewBy = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("readableReviewBy", "readableReviewBy", reader)
        10 -> requestType = requestTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("requestType", "requestType", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required properties are checked in argument order (employeeId, startDate, endDate,
    // readableReviewBy, then requestType), so the first missing one is the one reported. For
    // example, an object with only requestId and employeeId fails on startDate.
    return TimeOffRequest(
        requestId = requestId,
        employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        reasonCodeId = reasonCodeId,
        reasonCodeName = reasonCodeName,
        freeTextReason = freeTextReason,
        isClearDate = isClearDate,
        timeRanges = timeRanges,
        readableReviewBy = readableReviewBy ?: throw Util.missingProperty("readableReviewBy", "readableReviewBy", reader),
        requestType = requestType ?: throw Util.missingProperty("requestType", "requestType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimeOffRequest?) {
    // Null is refused here; wrap the adapter with nullSafe wherever a request may be absent.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Unset optional values are written as JSON null rather than left out, so the output always
    // has all eleven keys.
    writer.name("requestId")
    nullableIntAdapter.toJson(writer, value_.requestId)
    writer.name("employeeId")
    stringAdapter.toJson(writer, value_.employeeId)
    writer.name("startDate")
    dateAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    dateAdapter.toJson(writer, value_.endDate)
    writer.name("reasonCodeId")
    nullableIntAdapter.toJson(writer, value_.reasonCodeId)
    writer.name("reasonCodeName")
    nullableStringAdapter.toJson(writer, value_.reasonCodeName)
    writer.name("freeTextReason")
    nullableStringAdapter.toJson(writer, value_.freeTextReason)
    writer.name("isClearDate")
    booleanAdapter.toJson(writer, value_.isClearDate)
    writer.name("timeRanges")
    listOfRequestTimeRangeAdapter.toJson(writer, value_.timeRanges)
    writer.name("readableReviewBy")
    stringAdapter.toJson(writer, value_.readableReviewBy)
    writer.name("requestType")
    requestTypeAdapter.toJson(writer, value_.requestType)
    writer.endObject()
  }
}
