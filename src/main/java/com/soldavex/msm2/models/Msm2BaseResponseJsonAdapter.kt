/*
 * Moshi adapter for Msm2BaseResponse. fromJson matches keys by their index in options, skips
 * unknown keys, and records which fields were present in a bitmask. With both fields present it
 * calls the constructor directly; otherwise it calls the cached synthetic defaults constructor, so
 * missing fields take their Kotlin defaults.
 */
package com.soldavex.msm2.models

import com.soldavex.msm2.models.shiftsResponse.Error
import com.soldavex.msm2.models.shiftsResponse.Status
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Msm2BaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Msm2BaseResponse>() {
    /**
     * The order here must match the when branches in fromJson: 0 is status and 1 is errors.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "errors")

    private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java, emptySet(),
            "status")

    private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java),
            emptySet(), "errors")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Msm2BaseResponse").append(')') }

    override fun fromJson(reader: JsonReader): Msm2BaseResponse {
        var status: Status? = null
        var errors: List<Error>? = null
        // Bit 0 tracks status and bit 1 tracks errors; a set bit means the field was absent and
        // its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so status stays null instead of
                    // becoming SUCCESS.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    errors = nullableListOfErrorAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits are cleared. If only errors is present, the mask is -1 and -3,
        // which is -3; bit 0 stays set, so status falls back to SUCCESS.
        return if (mask0 == -4) {
            Msm2BaseResponse(
                status = status,
                errors = errors
            )
        } else {
            // The reflective constructor is looked up once and cached; the trailing null fills the
            // marker parameter.
            @Suppress("DEPRECATION")
            (this.constructorRef ?:
            Msm2BaseResponse::class.java.getDeclaredConstructor(Status::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            .newInstance(
                status,
                errors,
                mask0,
                 null
            )
        }
    }

    /**
     * Volatile so a cached constructor is visible across threads; concurrent first calls may each
     * look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Msm2BaseResponse>? = null

    override fun toJson(writer: JsonWriter, value_: Msm2BaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value_.status)
        writer.name("errors")
        nullableListOfErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
