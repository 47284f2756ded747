/*
 * Converts RequestWorkflow, a flat record of sixteen employee, request-type, position, department,
 * charge-account, pay-type and date fields, to and from a JSON object. minDate is the only
 * required key and the only one that may not be null. Every other field accepts null or absence
 * and then stays null. Three adapters are looked up once and shared by all properties of the
 * matching type. Reading fills one local per key, so keys can arrive in any order. Writing emits
 * all sixteen keys in this fixed order, whatever keys the input had.
 */
package com.soldavex.myschedule3.models.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * An automatic adapter to transform to and from json and vice versa.
 * @param moshi a moshi instance for the adapter
 */
class RequestWorkflowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestWorkflow>() {
    /**
     * Each name's position is the index selectName returns, and it must match the when branches
     * 0–15 in fromJson. Inserting or reordering a name here without updating those branches would
     * route values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "selfEmployeeId", "selfFirstName", "selfLastName", "selfDisplayName", "requestTypeId", "requestTypeName", "positionId", "positionName", "deptId", "chargeStoreNumber", "chargeDeptNumber", "chargeDeptName", "payTypeId", "payTypeName", "minDate", "maxDate"
    )

    /**
     * The property name passed to adapter() only labels lookup errors. One String? adapter
     * therefore serves all eleven nullable string properties, despite being fetched under the name
     * selfEmployeeId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "selfEmployeeId")

    /**
     * The four numeric ids share this adapter: requestTypeId, positionId, deptId and payTypeId. A
     * JSON null for any of them becomes a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "requestTypeId")

    /**
     * A separate non-null String adapter exists only for minDate, which must always carry a value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "minDate")

    override fun toString() = buildString(37) { append("GeneratedJsonAdapter(").append("RequestWorkflow").append(')') }

    /**
     * All locals start null, so a key that never appears simply leaves its property null. If a key
     * appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): RequestWorkflow {
        var selfEmployeeId: String? = null
        var selfFirstName: String? = null
        var selfLastName: String? = null
        var selfDisplayName: String? = null
        var requestTypeId: Int? = null
        var requestTypeName: String? = null
        var positionId: Int? = null
        var positionName: String? = null
        var deptId: Int? = null
        var chargeStoreNumber: String? = null
        var chargeDeptNumber: String? = null
        var chargeDeptName: String? = null
        var payTypeId: Int? = null
        var payTypeName: String? = null
        var minDate: String? = null
        var maxDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> selfEmployeeId = nullableStringAdapter.fromJson(reader)
                1 -> selfFirstName = nullableStringAdapter.fromJson(reader)
                2 -> selfLastName = nullableStringAdapter.fromJson(reader)
                3 -> selfDisplayName = nullableStringAdapter.fromJson(reader)
                // A JSON number for an id must be integral, or the Int adapter fails. A string
                // like "12" depends on Moshi's own coercion rules.
                4 -> requestTypeId = nullableIntAdapter.fromJson(reader)
                5 -> requestTypeName = nullableStringAdapter.fromJson(reader)
                6 -> positionId = nullableIntAdapter.fromJson(reader)
                7 -> positionName = nullableStringAdapter.fromJson(reader)
                8 -> deptId = nullableIntAdapter.fromJson(reader)
                9 -> chargeStoreNumber = nullableStringAdapter.fromJson(reader)
                10 -> chargeDeptNumber = nullableStringAdapter.fromJson(reader)
                11 -> chargeDeptName = nullableStringAdapter.fromJson(reader)
                12 -> payTypeId = nullableIntAdapter.fromJson(reader)
                13 -> payTypeName = nullableStringAdapter.fromJson(reader)
                // minDate is the only key whose null is rejected at the point of reading; maxDate
                // on the next line accepts null.
                14 -> minDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("minDate", "minDate", reader)
                15 -> maxDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue consumes both the name and its whole value,
                    // including nested objects or arrays, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"minDate":"d","positionId":3,"extra":{}} gives positionId 3 and minDate
        // "d" with every other property null, and "extra" is ignored. Without "minDate",
        // construction throws missingProperty instead.
        return RequestWorkflow(
            selfEmployeeId = selfEmployeeId,
            selfFirstName = selfFirstName,
            selfLastName = selfLastName,
            selfDisplayName = selfDisplayName,
            requestTypeId = requestTypeId,
            requestTypeName = requestTypeName,
            positionId = positionId,
            positionName = positionName,
            deptId = deptId,
            chargeStoreNumber = chargeStoreNumber,
            chargeDeptNumber = chargeDeptNumber,
            chargeDeptName = chargeDeptName,
            payTypeId = payTypeId,
            payTypeName = payTypeName,
            minDate = minDate ?: throw missingProperty("minDate", "minDate", reader),
            maxDate = maxDate
        )
    }

    /**
     * Output does not record which keys the input had. A field that was absent on read is written
     * back like a null field.
     */
    override fun toJson(writer: JsonWriter, value_: RequestWorkflow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selfEmployeeId")
        nullableStringAdapter.toJson(writer, value_.selfEmployeeId)
        writer.name("selfFirstName")
        nullableStringAdapter.toJson(writer, value_.selfFirstName)
        writer.name("selfLastName")
        nullableStringAdapter.toJson(writer, value_.selfLastName)
        writer.name("selfDisplayName")
        nullableStringAdapter.toJson(writer, value_.selfDisplayName)
        writer.name("requestTypeId")
        nullableIntAdapter.toJson(writer, value_.requestTypeId)
        writer.name("requestTypeName")
        nullableStringAdapter.toJson(writer, value_.requestTypeName)
        writer.name("positionId")
        nullableIntAdapter.toJson(writer, value_.positionId)
        writer.name("positionName")
        nullableStringAdapter.toJson(writer, value_.positionName)
        writer.name("deptId")
        nullableIntAdapter.toJson(writer, value_.deptId)
        writer.name("chargeStoreNumber")
        nullableStringAdapter.toJson(writer, value_.chargeStoreNumber)
        writer.name("chargeDeptNumber")
        nullableStringAdapter.toJson(writer, value_.chargeDeptNumber)
        writer.name("chargeDeptName")
        nullableStringAdapter.toJson(writer, value_.chargeDeptName)
        writer.name("payTypeId")
        nullableIntAdapter.toJson(writer, value_.payTypeId)
        writer.name("payTypeName")
        nullableStringAdapter.toJson(writer, value_.payTypeName)
        writer.name("minDate")
        // minDate is written with the non-null adapter, matching the non-null property.
        stringAdapter.toJson(writer, value_.minDate)
        writer.name("maxDate")
        nullableStringAdapter.toJson(writer, value_.maxDate)
        writer.endObject()
    }
}
