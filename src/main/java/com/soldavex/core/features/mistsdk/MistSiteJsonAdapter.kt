/*
 * Converts Mist site JSON objects to and from MistSite values with Moshi, mapping snake_case keys
 * such as country_code and sitegroup_ids to the model's camelCase properties. The constructor asks
 * the given Moshi once for one adapter per value type, and fromJson and toJson share those
 * adapters along with the key table. Reading matches each key to a numbered slot, holds the values
 * in locals and builds the MistSite only after the whole object is consumed. Writing emits every
 * key in a fixed order.
 */
package com.soldavex.core.features.mistsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MistSiteJsonAdapter(moshi: Moshi) : JsonAdapter<MistSite>() {
    /**
     * Key table for selectName: each string's position is the index that fromJson matches, so
     * "org_id" is 7 and "sitetemplate_id" is 17. Inserting or reordering a key here shifts every
     * later branch, so the when must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "name", "address", "latlng", "country_code",
            "timezone", "sitegroup_ids", "org_id", "created_time", "modified_time", "tzoffset", "rftemplate_id",
            "networktemplate_id", "aptemplate_id", "secpolicy_id", "alarmtemplate_id", "gatewaytemplate_id",
            "sitetemplate_id"
    )
    /**
     * This one String adapter serves every required string key. The last argument is a property
     * name for error messages, and a JSON null that it returns is turned into an error by the
     * callers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val mistLatLngAdapter: JsonAdapter<MistLatLng> = moshi.adapter(MistLatLng::class.java,
            emptySet(), "latLng")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "siteGroupIds")
    /**
     * These are primitive adapters, so a fractional or out-of-range created_time, modified_time or
     * tzoffset number makes the read fail rather than being rounded.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "createdTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "tzOffset")
    /**
     * This has the same String type as stringAdapter but is used for the optional template and
     * policy ids, where a JSON null is kept as null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "rfTemplateId")

    override fun toString(): String = "GeneratedJsonAdapter(MistSite)"

    /**
     * Reads one JSON object. Keys may come in any order, and a repeated key overwrites the earlier
     * value. A required key whose value is JSON null fails at once with unexpectedNull, while a
     * required key absent from the object fails only after endObject, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): MistSite {
        reader.beginObject()
        // Each local stays null until its key is seen, which is how absent keys are detected when
        // the result is built.
        var id: String? = null
        var name: String? = null
        var address: String? = null
        var latLng: MistLatLng? = null
        var countryCode: String? = null
        var timezone: String? = null
        var siteGroupIds: List<String>? = null
        var orgId: String? = null
        var createdTime: Long? = null
        var modifiedTime: Long? = null
        var tzOffset: Int? = null
        var rfTemplateId: String? = null
        var networkTemplateId: String? = null
        var apTemplateId: String? = null
        var secPolicyId: String? = null
        var alarmTemplateId: String? = null
        var gatewayTemplateId: String? = null
        var siteTemplateId: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name when
            // the key is not listed.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                2 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address",
                        "address", reader)
                3 -> latLng = mistLatLngAdapter.fromJson(reader) ?: throw unexpectedNull("latLng",
                        "latlng", reader)
                4 -> countryCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("countryCode", "country_code", reader)
                5 -> timezone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timezone",
                        "timezone", reader)
                6 -> siteGroupIds = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "siteGroupIds", "sitegroup_ids", reader)
                7 -> orgId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orgId", "org_id",
                        reader)
                8 -> createdTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "createdTime", "created_time", reader)
                9 -> modifiedTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "modifiedTime", "modified_time", reader)
                10 -> tzOffset = intAdapter.fromJson(reader) ?: throw unexpectedNull("tzOffset",
                        "tzoffset", reader)
                // For the optional ids, an absent key and a null value both leave the value null,
                // so the model cannot tell them apart.
                11 -> rfTemplateId = nullableStringAdapter.fromJson(reader)
                12 -> networkTemplateId = nullableStringAdapter.fromJson(reader)
                13 -> apTemplateId = nullableStringAdapter.fromJson(reader)
                14 -> secPolicyId = nullableStringAdapter.fromJson(reader)
                15 -> alarmTemplateId = nullableStringAdapter.fromJson(reader)
                16 -> gatewayTemplateId = nullableStringAdapter.fromJson(reader)
                17 -> siteTemplateId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their whole values, including nested objects or arrays, are
                    // discarded so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order. For example, an object lacking only "tzoffset" passes
        // the loop and throws at the tzOffset argument. An object lacking every template id still
        // succeeds, with all seven ids null.
        return MistSite(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                address = address ?: throw missingProperty("address", "address", reader),
                latLng = latLng ?: throw missingProperty("latLng", "latlng", reader),
                countryCode = countryCode ?: throw missingProperty("countryCode", "country_code",
                        reader),
                timezone = timezone ?: throw missingProperty("timezone", "timezone", reader),
                siteGroupIds = siteGroupIds ?: throw missingProperty("siteGroupIds",
                        "sitegroup_ids", reader),
                orgId = orgId ?: throw missingProperty("orgId", "org_id", reader),
                createdTime = createdTime ?: throw missingProperty("createdTime", "created_time",
                        reader),
                modifiedTime = modifiedTime ?: throw missingProperty("modifiedTime", "modified_time", reader),
                tzOffset = tzOffset ?: throw missingProperty("tzOffset", "tzoffset", reader),
                rfTemplateId = rfTemplateId,
                networkTemplateId = networkTemplateId,
                apTemplateId = apTemplateId,
                secPolicyId = secPolicyId,
                alarmTemplateId = alarmTemplateId,
                gatewayTemplateId = gatewayTemplateId,
                siteTemplateId = siteTemplateId
        )
    }

    /**
     * Writes all eighteen keys in the same order as options, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: MistSite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("latlng")
        mistLatLngAdapter.toJson(writer, value_.latLng)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("sitegroup_ids")
        listOfStringAdapter.toJson(writer, value_.siteGroupIds)
        writer.name("org_id")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("created_time")
        longAdapter.toJson(writer, value_.createdTime)
        writer.name("modified_time")
        longAdapter.toJson(writer, value_.modifiedTime)
        writer.name("tzoffset")
        intAdapter.toJson(writer, value_.tzOffset)
        writer.name("rftemplate_id")
        // A null id is still handed to the writer, and whether the key then appears with null or
        // is dropped follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.rfTemplateId)
        writer.name("networktemplate_id")
        nullableStringAdapter.toJson(writer, value_.networkTemplateId)
        writer.name("aptemplate_id")
        nullableStringAdapter.toJson(writer, value_.apTemplateId)
        writer.name("secpolicy_id")
        nullableStringAdapter.toJson(writer, value_.secPolicyId)
        writer.name("alarmtemplate_id")
        nullableStringAdapter.toJson(writer, value_.alarmTemplateId)
        writer.name("gatewaytemplate_id")
        nullableStringAdapter.toJson(writer, value_.gatewayTemplateId)
        writer.name("sitetemplate_id")
        nullableStringAdapter.toJson(writer, value_.siteTemplateId)
        writer.endObject()
    }
}
