/*
 * Reads and writes StoreDetails JSON through Moshi's streaming API. Three delegate adapters come
 * from the Moshi instance: a primitive Int adapter for storeId, a boxed Int adapter shared by both
 * optional IPM fields, and a HistoricIpm adapter. fromJson gathers fields by option index and
 * checks the required ones when building the result, while toJson writes the four keys in a fixed
 * order.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreDetails>() {

    private val options = JsonReader.Options.of(
        "storeId",
        "dailyIPM",
        "weekToDateIPM",
        "historicIPM"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "storeId"
    )

    /**
     * The boxed Integer type lets this adapter return null for a JSON null, which suits the two
     * optional IPM fields.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "dailyIpm"
    )

    private val historicIpmAdapter = moshi.adapter<HistoricIpm>(
        HistoricIpm::class.java,
        emptySet(),
        "historicIpm"
    )

    override fun fromJson(reader: JsonReader): StoreDetails {
        var storeId: Int? = null
        var dailyIpm: Int? = null
        var weekToDateIpm: Int? = null
        var historicIpm: HistoricIpm? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeId = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "storeId", "storeId", reader
                    )

                // These optional fields accept JSON null and stay null when absent, so they need
                // no check when the object is built.
                1 -> dailyIpm = nullableIntAdapter.fromJson(reader)
                2 -> weekToDateIpm = nullableIntAdapter.fromJson(reader)
                // Unlike the two IPM counts, a JSON null for the nested historic object is
                // rejected.
                3 -> historicIpm = historicIpmAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "historicIpm", "historicIPM", reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only storeId and historicIpm can raise a missing-property error here; for example, input
        // holding just storeId and historicIPM yields null dailyIpm and weekToDateIpm.
        return StoreDetails(
            storeId = storeId
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "storeId", "storeId", reader
                ),
            dailyIpm = dailyIpm,
            weekToDateIpm = weekToDateIpm,
            historicIpm = historicIpm
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "historicIpm", "historicIPM", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("storeId")
        intAdapter.toJson(writer, value.storeId)

        writer.name("dailyIPM")
        // Whether a null IPM value is written as an explicit null or dropped along with its key
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.dailyIpm)

        writer.name("weekToDateIPM")
        nullableIntAdapter.toJson(writer, value.weekToDateIpm)

        writer.name("historicIPM")
        historicIpmAdapter.toJson(writer, value.historicIpm)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(StoreDetails)"
}
