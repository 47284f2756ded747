/*
 * Converts JSON objects to Tool instances and back for Moshi, mapping the keys in options to
 * Tool's nineteen constructor arguments in the same order. fromJson reads keys in any order into
 * local nullable slots. It rejects an explicit null for a required key as soon as it is read, but
 * rejects an absent required key only after the object closes. time_created and is_favorite are
 * tracked in mask0: when either is absent, Tool is built through a reflective constructor that
 * receives the mask and is cached in constructorRef across calls. toJson writes every property
 * back under the same keys in a fixed order.
 */
package com.soldavex.core.features.tools.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToolJsonAdapter(moshi: Moshi) : JsonAdapter<Tool>() {

    /**
     * A key's position in this list is the index selectName returns, so each branch number in
     * fromJson must match that position; inserting a key here shifts every later branch.
     */
    private val options = JsonReader.Options.of("id", "display_name", "description", "status", "icon_url", "icon_name", "tool_type", "url", "show_web_navigation", "is_front_door", "is_user_refreshable", "disable_in_assigned_mode", "disable_in_shared_mode", "biometric_auth", "time_created", "category", "is_favorite", "salesforce_id", "favorite_sequence_number")

    /**
     * Each adapter is fetched once per instance and shared by every property of its type; the name
     * argument is a single property, for example stringAdapter also serves display_name and
     * tool_type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * The primitive adapter backs show_web_navigation and is_favorite, which must be non-null; the
     * boxed adapter below backs the four flags that may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "show_web_navigation")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_front_door")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "time_created")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "favorite_sequence_number")

    @Volatile
    private var constructorRef: Constructor<Tool>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Tool)"

    override fun fromJson(reader: JsonReader): Tool {
        var id: String? = null
        var display_name: String? = null
        var description: String? = null
        var status: String? = null
        var icon_url: String? = null
        var icon_name: String? = null
        var tool_type: String? = null
        var url: String? = null
        var show_web_navigation: Boolean? = null
        var is_front_door: Boolean? = null
        var is_user_refreshable: Boolean? = null
        var disable_in_assigned_mode: Boolean? = null
        var disable_in_shared_mode: Boolean? = null
        var biometric_auth: String? = null
        // These two start at non-null placeholders so they can be passed as primitives; when the
        // key is absent its bit stays set in mask0 and the value goes only to the reflective
        // constructor.
        var time_created = 0L
        var category: String? = null
        var is_favorite = false
        var salesforce_id: String? = null
        var favorite_sequence_number: Int? = null
        // A cleared bit marks a defaulted parameter that was read from JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values, so extra fields
            // never fail parsing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required key fails here with unexpectedNull, naming
                // the key and reader path; a key missing altogether fails later with
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> display_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display_name", "display_name", reader)
                // Optional strings stay null both when the key is absent and when its value is
                // null, so the two cases can't be told apart after parsing.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> icon_url = nullableStringAdapter.fromJson(reader)
                5 -> icon_name = nullableStringAdapter.fromJson(reader)
                6 -> tool_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tool_type", "tool_type", reader)
                7 -> url = nullableStringAdapter.fromJson(reader)
                8 -> show_web_navigation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show_web_navigation", "show_web_navigation", reader)
                9 -> is_front_door = nullableBooleanAdapter.fromJson(reader)
                10 -> is_user_refreshable = nullableBooleanAdapter.fromJson(reader)
                11 -> disable_in_assigned_mode = nullableBooleanAdapter.fromJson(reader)
                12 -> disable_in_shared_mode = nullableBooleanAdapter.fromJson(reader)
                13 -> biometric_auth = nullableStringAdapter.fromJson(reader)
                14 -> {
                    time_created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time_created", "time_created", reader)
                    // Bit 14 matches time_created's parameter index 14; clearing it records that
                    // the value was supplied, e.g. -1 and 0x4000.inv() gives 0xFFFFBFFF.
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> category = nullableStringAdapter.fromJson(reader)
                16 -> {
                    is_favorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_favorite", "is_favorite", reader)
                    // Bit 16 matches is_favorite's parameter index 16.
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> salesforce_id = nullableStringAdapter.fromJson(reader)
                18 -> favorite_sequence_number = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // True only when both tracked keys were read: -1 with bits 14 and 16 cleared is
        // 0xFFFEBFFF, so Tool can be built directly without reflection. JSON with time_created but
        // no is_favorite leaves 0xFFFFBFFF, so control falls through to the reflective path.
        if (mask0 == (0x4000 or 0x10000).inv()) {
            // Required keys absent from the object throw missingProperty in argument order, so id
            // is reported first when several are missing.
            return Tool(
                id ?: throw Util.missingProperty("id", "id", reader),
                display_name ?: throw Util.missingProperty("display_name", "display_name", reader),
                description,
                status,
                icon_url,
                icon_name,
                tool_type ?: throw Util.missingProperty("tool_type", "tool_type", reader),
                url,
                show_web_navigation ?: throw Util.missingProperty("show_web_navigation", "show_web_navigation", reader),
                is_front_door,
                is_user_refreshable,
                disable_in_assigned_mode,
                disable_in_shared_mode,
                biometric_auth,
                time_created,
                category,
                is_favorite,
                salesforce_id,
                favorite_sequence_number
            )
        }

        // Some defaulted values are missing, so let the synthetic constructor apply the defaults.
        val localConstructor: Constructor<Tool> = this.constructorRef ?: Tool::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Long::class.javaPrimitiveType, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Mirrors the direct call, then appends mask0, whose still-set bits tell the constructor
        // which parameters to replace with defaults, and null for the marker slot. The type list
        // in getDeclaredConstructor must keep this order and each primitive or boxed choice, or
        // the lookup throws NoSuchMethodException.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            display_name ?: throw Util.missingProperty("display_name", "display_name", reader),
            description,
            status,
            icon_url,
            icon_name,
            tool_type ?: throw Util.missingProperty("tool_type", "tool_type", reader),
            url,
            show_web_navigation ?: throw Util.missingProperty("show_web_navigation", "show_web_navigation", reader),
            is_front_door,
            is_user_refreshable,
            disable_in_assigned_mode,
            disable_in_shared_mode,
            biometric_auth,
            time_created,
            category,
            is_favorite,
            salesforce_id,
            favorite_sequence_number,
            mask0,
            null
        )
    }

    /**
     * Writes all nineteen keys even when values are null; whether nulls appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Tool?) {
        // A null Tool is rejected rather than written as JSON null; callers that need null output
        // must use the nullSafe() wrapper named in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.display_name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value.icon_url)
        writer.name("icon_name")
        nullableStringAdapter.toJson(writer, value.icon_name)
        writer.name("tool_type")
        stringAdapter.toJson(writer, value.tool_type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("show_web_navigation")
        booleanAdapter.toJson(writer, value.show_web_navigation)
        writer.name("is_front_door")
        nullableBooleanAdapter.toJson(writer, value.is_front_door)
        writer.name("is_user_refreshable")
        nullableBooleanAdapter.toJson(writer, value.is_user_refreshable)
        writer.name("disable_in_assigned_mode")
        nullableBooleanAdapter.toJson(writer, value.disable_in_assigned_mode)
        writer.name("disable_in_shared_mode")
        nullableBooleanAdapter.toJson(writer, value.disable_in_shared_mode)
        writer.name("biometric_auth")
        nullableStringAdapter.toJson(writer, value.biometric_auth)
        writer.name("time_created")
        longAdapter.toJson(writer, value.time_created)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("is_favorite")
        booleanAdapter.toJson(writer, value.is_favorite)
        writer.name("salesforce_id")
        nullableStringAdapter.toJson(writer, value.salesforce_id)
        writer.name("favorite_sequence_number")
        nullableIntAdapter.toJson(writer, value.favorite_sequence_number)
        writer.endObject()
    }
}
