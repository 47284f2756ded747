/*
 * Converts IndivEjcList objects to and from JSON objects through Moshi. fromJson matches each key
 * against a fixed name table and reads its value through one of six delegate adapters, and it
 * rejects JSON null for required fields. It tracks in a bitmask which of the five defaulted
 * parameters were present. From that mask it either calls the primary constructor directly or
 * calls a reflectively found defaults constructor, which is looked up once and cached in
 * constructorRef. toJson writes all 21 fields in the same fixed order, so the output can be read
 * back by fromJson.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated JSON adapter for IndivEjcList */
@Suppress()
class IndivEjcListJsonAdapter(moshi: Moshi) : JsonAdapter<IndivEjcList>() {
    /**
     * selectName returns the position of a matched name in this table, or -1 if there is no match.
     * The when-branches in fromJson rely on those positions (0 = indivScheduleId … 20 = isBidOn),
     * so reordering or inserting a name here means renumbering every branch and every mask bit.
     */
    private val options = JsonReader.Options.of("indivScheduleId", "indivEjcId", "scheduleDayCalId",
            "startTime", "endTime", "startOffset", "endOffset", "subDeptId", "subDeptName",
            "chargeStoreNumber", "chargeDeptNumber", "chargeDeptName", "isEmptyShift",
            "isBenefitShift", "taskId", "taskName", "jobCodeId", "jobCodeName", "payTypeId",
            "payTypeName", "isBidOn")

    /**
     * One adapter is shared by every non-null Int field, not just indivScheduleId. Int::class.java
     * is the primitive int type, so this adapter is for values that may not be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "indivScheduleId")

    /**
     * Shared by all nullable String fields; a JSON null yields null here instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEmptyShift")

    /**
     * javaObjectType gives the boxed Integer, which lets taskId and jobCodeId hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "taskId")

    /**
     * Non-null String adapter, used only by jobCodeName and payTypeName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jobCodeName")

    /**
     * Boxed Boolean so isBidOn can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isBidOn")

    @Volatile
    private var constructorRef: Constructor<IndivEjcList>? = null

    override fun toString(): String {
        // Capacity 34 is exactly the length of "GeneratedJsonAdapter(IndivEjcList)": 21 + 12 + 1
        // characters.
        val sb = StringBuilder(34)
        return sb.append("GeneratedJsonAdapter(").append("IndivEjcList").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): IndivEjcList? {
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent. For non-null fields, that case ends in missingProperty below.
        var indivScheduleId: Int? = null
        var indivEjcId: Int? = null
        var scheduleDayCalId: Int? = null
        var startTime: String? = null
        var endTime: String? = null
        var startOffset: Int? = null
        var endOffset: Int? = null
        var subDeptId: Int? = null
        var subDeptName: String? = null
        var chargeStoreNumber: String? = null
        var chargeDeptNumber: String? = null
        var chargeDeptName: String? = null
        var isEmptyShift: Boolean? = null
        var isBenefitShift: Boolean? = null
        var taskId: Int? = null
        var taskName: String? = null
        var jobCodeId: Int? = null
        var jobCodeName: String? = null
        var payTypeId: Int? = null
        var payTypeName: String? = null
        var isBidOn: Boolean? = null
        // A bit is cleared for each parameter with a default value that was read.
        var mask = -1
        // beginObject fails if the next token is not an object start, so a non-object payload
        // never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are handled in whatever order they arrive. A repeated key overwrites the
            // earlier value, and a later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // unknown keys do not shift the reader.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull. An absent
                    // key is only found after the loop, with missingProperty.
                    indivScheduleId = intAdapter.fromJson(reader)
                    if (indivScheduleId == null) {
                        throw Util.unexpectedNull("indivScheduleId", "indivScheduleId", reader)
                    }
                }

                1 -> {
                    indivEjcId = intAdapter.fromJson(reader)
                    if (indivEjcId == null) {
                        throw Util.unexpectedNull("indivEjcId", "indivEjcId", reader)
                    }
                }

                2 -> {
                    scheduleDayCalId = intAdapter.fromJson(reader)
                    if (scheduleDayCalId == null) {
                        throw Util.unexpectedNull("scheduleDayCalId", "scheduleDayCalId", reader)
                    }
                }

                3 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    // Bit 3 matches parameter position 3. An explicit JSON null still clears the
                    // bit, so the object gets null instead of the default.
                    mask = mask and (8.inv())
                }

                4 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    // 0x10 is bit 4, matching endTime at position 4.
                    mask = mask and (0x10.inv())
                }

                5 -> {
                    startOffset = intAdapter.fromJson(reader)
                    if (startOffset == null) {
                        throw Util.unexpectedNull("startOffset", "startOffset", reader)
                    }
                }

                6 -> {
                    endOffset = intAdapter.fromJson(reader)
                    if (endOffset == null) {
                        throw Util.unexpectedNull("endOffset", "endOffset", reader)
                    }
                }

                7 -> {
                    subDeptId = intAdapter.fromJson(reader)
                    if (subDeptId == null) {
                        throw Util.unexpectedNull("subDeptId", "subDeptId", reader)
                    }
                }

                8 -> {
                    // Fields 8–11 and taskName are nullable but have no default, so they touch no
                    // mask bit; an absent key passes null.
                    subDeptName = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    chargeStoreNumber = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    chargeDeptNumber = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    chargeDeptName = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    isEmptyShift = booleanAdapter.fromJson(reader)
                    if (isEmptyShift == null) {
                        throw Util.unexpectedNull("isEmptyShift", "isEmptyShift", reader)
                    }
                }

                13 -> {
                    isBenefitShift = booleanAdapter.fromJson(reader)
                    if (isBenefitShift == null) {
                        throw Util.unexpectedNull("isBenefitShift", "isBenefitShift", reader)
                    }
                }

                14 -> {
                    taskId = nullableIntAdapter.fromJson(reader)
                    // 0x4000 is bit 14, matching taskId's position.
                    mask = mask and (0x4000.inv())
                }

                15 -> {
                    taskName = nullableStringAdapter.fromJson(reader)
                }

                16 -> {
                    jobCodeId = nullableIntAdapter.fromJson(reader)
                    // 0x10000 is bit 16, matching jobCodeId's position.
                    mask = mask and (0x10000.inv())
                }

                17 -> {
                    // jobCodeName and payTypeName are non-null Strings, so a JSON null for either
                    // fails.
                    jobCodeName = stringAdapter.fromJson(reader)
                    if (jobCodeName == null) {
                        throw Util.unexpectedNull("jobCodeName", "jobCodeName", reader)
                    }
                }

                18 -> {
                    payTypeId = intAdapter.fromJson(reader)
                    if (payTypeId == null) {
                        throw Util.unexpectedNull("payTypeId", "payTypeId", reader)
                    }
                }

                19 -> {
                    payTypeName = stringAdapter.fromJson(reader)
                    if (payTypeName == null) {
                        throw Util.unexpectedNull("payTypeName", "payTypeName", reader)
                    }
                }

                20 -> {
                    isBidOn = nullableBooleanAdapter.fromJson(reader)
                    // 0x100000 is bit 20, matching isBidOn's position.
                    mask = mask and (0x100000.inv())
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 3, 4, 14, 16 and 20 gives 0xFFEEBFE7. The mask equals
        // that only when all five defaulted keys were read. If only startTime is absent, bit 3
        // stays set, the mask is 0xFFEEBFEF, and the reflective branch runs so that startTime gets
        // its declared default.
        if (mask == 0xffeebfe7.toInt()) {
            // All parameters with defaults are set, we can call the constructor directly.
            if (indivScheduleId == null) {
                // Both branches repeat the same eleven required-field checks. Any change to which
                // fields are required must be made in both places.
                throw Util.missingProperty("indivScheduleId", "indivScheduleId", reader)
            }
            if (indivEjcId == null) {
                throw Util.missingProperty("indivEjcId", "indivEjcId", reader)
            }
            if (scheduleDayCalId == null) {
                throw Util.missingProperty("scheduleDayCalId", "scheduleDayCalId", reader)
            }
            if (startOffset == null) {
                throw Util.missingProperty("startOffset", "startOffset", reader)
            }
            if (endOffset == null) {
                throw Util.missingProperty("endOffset", "endOffset", reader)
            }
            if (subDeptId == null) {
                throw Util.missingProperty("subDeptId", "subDeptId", reader)
            }
            if (isEmptyShift == null) {
                throw Util.missingProperty("isEmptyShift", "isEmptyShift", reader)
            }
            if (isBenefitShift == null) {
                throw Util.missingProperty("isBenefitShift", "isBenefitShift", reader)
            }
            if (jobCodeName == null) {
                throw Util.missingProperty("jobCodeName", "jobCodeName", reader)
            }
            if (payTypeId == null) {
                throw Util.missingProperty("payTypeId", "payTypeId", reader)
            }
            if (payTypeName == null) {
                throw Util.missingProperty("payTypeName", "payTypeName", reader)
            }
            // Named arguments pass every value, including the nullable ones still null, so no
            // constructor default is used on this path.
            return IndivEjcList(
                    indivScheduleId = indivScheduleId,
                    indivEjcId = indivEjcId,
                    scheduleDayCalId = scheduleDayCalId,
                    startTime = startTime,
                    endTime = endTime,
                    startOffset = startOffset,
                    endOffset = endOffset,
                    subDeptId = subDeptId,
                    subDeptName = subDeptName,
                    chargeStoreNumber = chargeStoreNumber,
                    chargeDeptNumber = chargeDeptNumber,
                    chargeDeptName = chargeDeptName,
                    isEmptyShift = isEmptyShift,
                    isBenefitShift = isBenefitShift,
                    taskId = taskId,
                    taskName = taskName,
                    jobCodeId = jobCodeId,
                    jobCodeName = jobCodeName,
                    payTypeId = payTypeId,
                    payTypeName = payTypeName,
                    isBidOn = isBidOn
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val localConstructor: Constructor<IndivEjcList> = this.constructorRef ?:
                    IndivEjcList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                            String::class.java, Int::class.javaObjectType, String::class.java,
                            Int::class.javaPrimitiveType, String::class.java,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // These checks run after the constructor lookup, so a payload missing a required field
            // still fills constructorRef before the throw.
            if (indivScheduleId == null) {
                throw Util.missingProperty("indivScheduleId", "indivScheduleId", reader)
            }
            if (indivEjcId == null) {
                throw Util.missingProperty("indivEjcId", "indivEjcId", reader)
            }
            if (scheduleDayCalId == null) {
                throw Util.missingProperty("scheduleDayCalId", "scheduleDayCalId", reader)
            }
            if (startOffset == null) {
                throw Util.missingProperty("startOffset", "startOffset", reader)
            }
            if (endOffset == null) {
                throw Util.missingProperty("endOffset", "endOffset", reader)
            }
            if (subDeptId == null) {
                throw Util.missingProperty("subDeptId", "subDeptId", reader)
            }
            if (isEmptyShift == null) {
                throw Util.missingProperty("isEmptyShift", "isEmptyShift", reader)
            }
            if (isBenefitShift == null) {
                throw Util.missingProperty("isBenefitShift", "isBenefitShift", reader)
            }
            if (jobCodeName == null) {
                throw Util.missingProperty("jobCodeName", "jobCodeName", reader)
            }
            if (payTypeId == null) {
                throw Util.missingProperty("payTypeId", "payTypeId", reader)
            }
            if (payTypeName == null) {
                throw Util.missingProperty("payTypeName", "payTypeName", reader)
            }
            // The arguments follow the types given to getDeclaredConstructor, which must match the
            // declared parameters exactly: primitives for non-null Int and Boolean, boxed types
            // for nullable ones. The 21 field values come first, then the mask, whose set bits
            // mean "use the default", then null for the marker parameter. Values left null at
            // defaulted positions are ignored because their bits are still set.
            return localConstructor.newInstance(
                    indivScheduleId,
                    indivEjcId,
                    scheduleDayCalId,
                    startTime,
                    endTime,
                    startOffset,
                    endOffset,
                    subDeptId,
                    subDeptName,
                    chargeStoreNumber,
                    chargeDeptNumber,
                    chargeDeptName,
                    isEmptyShift,
                    isBenefitShift,
                    taskId,
                    taskName,
                    jobCodeId,
                    jobCodeName,
                    payTypeId,
                    payTypeName,
                    isBidOn,
                    mask,
                    null
            )
        }
    }

    /**
     * The parameter is nullable only to satisfy the JsonAdapter signature; the method requires a
     * non-null value.
     */
    override fun toJson(writer: JsonWriter, value_: IndivEjcList?) {
        if (value_ == null) {
            // Callers that may pass null must wrap the adapter with nullSafe(), which handles null
            // before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including null ones, through the same adapters used for reading.
        // Whether null values actually appear in the output is decided by the writer's
        // serializeNulls setting. The key order here is independent of the options table.
        writer.beginObject()
        writer.name("indivScheduleId")
        intAdapter.toJson(writer, value_.indivScheduleId)
        writer.name("indivEjcId")
        intAdapter.toJson(writer, value_.indivEjcId)
        writer.name("scheduleDayCalId")
        intAdapter.toJson(writer, value_.scheduleDayCalId)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("startOffset")
        intAdapter.toJson(writer, value_.startOffset)
        writer.name("endOffset")
        intAdapter.toJson(writer, value_.endOffset)
        writer.name("subDeptId")
        intAdapter.toJson(writer, value_.subDeptId)
        writer.name("subDeptName")
        nullableStringAdapter.toJson(writer, value_.subDeptName)
        writer.name("chargeStoreNumber")
        nullableStringAdapter.toJson(writer, value_.chargeStoreNumber)
        writer.name("chargeDeptNumber")
        nullableStringAdapter.toJson(writer, value_.chargeDeptNumber)
        writer.name("chargeDeptName")
        nullableStringAdapter.toJson(writer, value_.chargeDeptName)
        writer.name("isEmptyShift")
        booleanAdapter.toJson(writer, value_.isEmptyShift)
        writer.name("isBenefitShift")
        booleanAdapter.toJson(writer, value_.isBenefitShift)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value_.taskId)
        writer.name("taskName")
        nullableStringAdapter.toJson(writer, value_.taskName)
        writer.name("jobCodeId")
        nullableIntAdapter.toJson(writer, value_.jobCodeId)
        writer.name("jobCodeName")
        stringAdapter.toJson(writer, value_.jobCodeName)
        writer.name("payTypeId")
        intAdapter.toJson(writer, value_.payTypeId)
        writer.name("payTypeName")
        stringAdapter.toJson(writer, value_.payTypeName)
        writer.name("isBidOn")
        nullableBooleanAdapter.toJson(writer, value_.isBidOn)
        // Closes the object opened at beginObject; a throw from any delegate before this leaves
        // the object unclosed in the writer.
        writer.endObject()
    }
}
