/*
 * Converts AnalyticsPayload objects to and from JSON objects with seven named properties, using
 * Moshi. fromJson matches each property name against the options table, decodes its value with the
 * String, Int or nullable Boolean adapter, and keeps it in a local variable. When the object ends,
 * it checks that every required property arrived. It then builds the payload with the plain
 * constructor, or, when isHourly was absent, with the default-filling constructor, which is looked
 * up by reflection once and cached in constructorRef. toJson writes the same seven names back in a
 * fixed order.
 */
package com.soldavex.core.base.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsPayload>() {
    /**
     * The order of these names sets the index that selectName returns, so the branches in fromJson
     * must keep the same numbering: 0 is userId, 4 is isHourly and 6 is appVersion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "regionNumber", "payLocationType", "jobCode", "isHourly", "department",
            "appVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "regionNumber")

    /**
     * isHourly is the only property that may be null, so it gets the boxed Boolean type and skips
     * the null check the other properties get.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isHourly")

    /**
     * Holds the cached default-filling constructor. Volatile makes a lookup done on one thread
     * visible to others; if two threads race, each repeats the reflection lookup and stores an
     * equal result.
     */
    @Volatile
    private var constructorRef: Constructor<AnalyticsPayload>? = null

    override fun toString(): String {
        return  StringBuilder(38)
        .append("GeneratedJsonAdapter(").append("AnalyticsPayload").append(')')
        .toString()
    }

    override fun fromJson(reader: JsonReader): AnalyticsPayload {
        // Reading the field into a local means the volatile field is read once per call.
        var constructorRef = this.constructorRef
        var userIdField: String? = null
        var regNumField: Int? = null
        var payLocTypeField: String? = null
        var jobCodeField: String? = null
        var isHourlyField: Boolean? = null
        var depField: String? = null
        var appVerField: String? = null
        // Mask for the default-filling constructor, where a set bit means that argument takes its
        // default. It starts with all bits set (-1), and only bit 4 (0x10, for isHourly) is ever
        // cleared.
        var bitField0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value. An explicit JSON null for any required
            // property throws at once.
            when (reader.selectName(options)) {
                0 -> {
                    userIdField = stringAdapter.fromJson(reader)
                    if (userIdField == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                1 -> {
                    regNumField = intAdapter.fromJson(reader)
                    if (regNumField == null) {
                        throw Util.unexpectedNull("regionNumber", "regionNumber", reader)
                    }
                }
                2 -> {
                    payLocTypeField = stringAdapter.fromJson(reader)
                    if (payLocTypeField == null) {
                        throw Util.unexpectedNull("payLocationType", "payLocationType", reader)
                    }
                }
                3 -> {
                    jobCodeField = stringAdapter.fromJson(reader)
                    if (jobCodeField == null) {
                        throw Util.unexpectedNull("jobCode", "jobCode", reader)
                    }
                }
                4 -> {
                    isHourlyField = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor as null instead of being replaced by the default.
                    // Example: -1 and 0xFFFFFFEF gives 0xFFFFFFEF, whose 0x10 bit is 0.
                    bitField0 = bitField0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    depField = stringAdapter.fromJson(reader)
                    if (depField == null) {
                        throw Util.unexpectedNull("department", "department", reader)
                    }
                }
                6 -> {
                    appVerField = stringAdapter.fromJson(reader)
                    if (appVerField == null) {
                        throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit 4 means isHourly was present, so every argument is known and the plain
        // constructor is enough. Otherwise the else branch passes the mask so the default is
        // applied.
        if (bitField0.and(0x10) == 0) {
            if (userIdField == null) {
                throw Util.missingProperty("userId", "userId", reader)
            } else if (regNumField == null) {
                throw Util.missingProperty("regionNumber", "regionNumber", reader)
            }
            val regionNumberInt = regNumField
            if (payLocTypeField == null) {
                throw Util.missingProperty("payLocationType", "payLocationType", reader)
            } else if (jobCodeField == null) {
                throw Util.missingProperty("jobCode", "jobCode", reader)
            } else if (depField == null) {
                throw Util.missingProperty("department", "department", reader)
            } else if (appVerField == null) {
                throw Util.missingProperty("appVersion", "appVersion", reader)
            }
            return AnalyticsPayload(
                    userIdField, regionNumberInt, payLocTypeField, jobCodeField,
                    isHourlyField, depField, appVerField)
        } else {
            // Look up the synthetic defaults constructor once and cache it
            if (constructorRef == null) {
                // The parameter list is the seven property types, then an Int mask and the marker
                // type. The newInstance call below passes bitField0 (still -1 here) and null for
                // the marker.
                constructorRef = AnalyticsPayload::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            if (userIdField == null) {
                throw Util.missingProperty("userId", "userId", reader)
            } else if (regNumField == null) {
                throw Util.missingProperty("regionNumber", "regionNumber", reader)
            }
            if (payLocTypeField == null) {
                throw Util.missingProperty("payLocationType", "payLocationType", reader)
            } else if (jobCodeField == null) {
                throw Util.missingProperty("jobCode", "jobCode", reader)
            } else if (depField == null) {
                throw Util.missingProperty("department", "department", reader)
            } else if (appVerField == null) {
                throw Util.missingProperty("appVersion", "appVersion", reader)
            }
            // Invoke the private, synthetic constructor
            return constructorRef.newInstance(userIdField, regNumField, payLocTypeField,
                    jobCodeField, isHourlyField, depField, appVerField, bitField0,
                    /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Writes all seven names on every call and hands isHourly to the nullable adapter even when it
     * is null.
     */
    override fun toJson(writer: JsonWriter, value_: AnalyticsPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("regionNumber")
        intAdapter.toJson(writer, value_.regionNumber)
        writer.name("payLocationType")
        stringAdapter.toJson(writer, value_.payLocationType)
        writer.name("jobCode")
        stringAdapter.toJson(writer, value_.jobCode)
        writer.name("isHourly")
        nullableBooleanAdapter.toJson(writer, value_.isHourly)
        writer.name("department")
        stringAdapter.toJson(writer, value_.department)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.endObject()
    }
}
