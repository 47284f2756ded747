/*
 * Reads and writes CashierDetail as a JSON object through Moshi delegate adapters obtained from
 * the Moshi instance passed in. fromJson matches each name against a fixed option table and
 * decodes the value with the adapter for its type. It builds the data class only after endObject
 * and fails if employeeId or historicIPM is absent or null. toJson writes the six names back in
 * the same order, using the JSON spellings.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class CashierDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CashierDetail>() {
    /**
     * selectName returns the position of a matched name in this list (0 to 5), so the when
     * branches below must follow this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId",
        "partnerName", "operatorId", "dailyIPM", "weekToDateIPM", "historicIPM")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "employeeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "partnerName")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to a Kotlin null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "dailyIpm")

    private val historicIpmAdapter: JsonAdapter<HistoricIpm> = moshi.adapter(HistoricIpm::class.java,
        emptySet(), "historicIpm")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CashierDetail").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CashierDetail {
        // Every local starts as null, so a required field that is still null after the loop means
        // its name never appeared. When a name is repeated, the last value wins.
        var employeeId: Double? = null
        var partnerName: String? = null
        var operatorId: String? = null
        var dailyIpm: Int? = null
        var weekToDateIpm: Int? = null
        var historicIpm: HistoricIpm? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names (-1) are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An employeeId that is present but null fails here with unexpectedNull, which
                    // is a different error from the missingProperty raised after the loop when the
                    // name is absent.
                    employeeId = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId",
                            "employeeId", reader)
                }
                1 -> {
                    partnerName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    operatorId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    dailyIpm = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    weekToDateIpm = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    historicIpm = historicIpmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("historicIpm",
                            "historicIPM", reader)
                }
            }
        }
        reader.endObject()
        // Only employeeId and historicIpm are checked here; the optional fields are passed through
        // as null when they were absent.
        return CashierDetail(employeeId = employeeId ?: throw
                          Util.missingProperty("employeeId", "employeeId", reader), partnerName = partnerName, operatorId = operatorId, dailyIpm = dailyIpm, weekToDateIpm = weekToDateIpm, historicIpm = historicIpm ?: throw Util.missingProperty("historicIpm", "historicIPM",
            reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CashierDetail?) {
        // A null value is rejected instead of being written as JSON null; wrapping this adapter
        // with nullSafe() handles null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // The names use the JSON spellings (dailyIPM, weekToDateIPM, historicIPM) from the options
        // table, so fromJson can read this output back.
        writer.beginObject()
        writer.name("employeeId")
        doubleAdapter.toJson(writer, value_.employeeId)
        writer.name("partnerName")
        nullableStringAdapter.toJson(writer, value_.partnerName)
        writer.name("operatorId")
        nullableStringAdapter.toJson(writer, value_.operatorId)
        writer.name("dailyIPM")
        nullableIntAdapter.toJson(writer, value_.dailyIpm)
        writer.name("weekToDateIPM")
        nullableIntAdapter.toJson(writer, value_.weekToDateIpm)
        writer.name("historicIPM")
        historicIpmAdapter.toJson(writer, value_.historicIpm)
        writer.endObject()
    }
}
