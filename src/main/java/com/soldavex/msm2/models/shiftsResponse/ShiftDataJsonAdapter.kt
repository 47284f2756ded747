/*
 * Converts ShiftData to and from a JSON object with Moshi, mapping each JSON key to a constructor
 * parameter, for example "uniqueShiftId" to id and "profileImageURL" to profileImageUrl. The
 * options table gives each key an index. fromJson reads each value into a local chosen by that
 * index, then builds ShiftData in one of two ways: through the normal constructor when
 * lastUpdateId was present, or through a defaults constructor found by reflection and driven by a
 * bitmask when it was absent. The element adapters are obtained once from the Moshi instance and
 * shared by both directions, and the only mutable state is the cached reflective constructor.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.soldavex.msm2.models.shiftsettings.Tag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShiftDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShiftData>() {
    /**
     * The position of each key here fixes the index selectName returns, and each when branch in
     * fromJson is tied to that index, so inserting or reordering a key shifts every later branch.
     * A name not in the table makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueShiftId", "weekInd",
        "unitSkey", "unitId", "iterationType", "genShiftId", "startDate", "startTime", "duration",
        "actualStartDate", "actualStartTime", "actualEndDate", "actualEndTime", "employeeId",
        "assignedToPersonId", "lastName", "firstName", "profileImageURL", "currentSegmentId",
        "removed", "hidden", "shiftNotes", "highlightId", "highlightName", "highlightCode",
        "activityId", "activityName", "shiftSegments", "shiftTags", "lastUpdateId",
        "staffGroupName", "staffGroupId", "storeId", "storeName")

    /**
     * This one non-null string adapter serves uniqueShiftId, unitId, startDate and storeId. The
     * last argument only names the property in messages Moshi produces if the adapter lookup
     * fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The boxed Integer class makes Moshi return its null-tolerant integer adapter, so an explicit
     * JSON null yields null rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "weekInd")

    /**
     * genShiftId is decoded as a Double, so fractional numbers survive the round trip.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "genShiftId")

    /**
     * The primitive int class selects Moshi's standard adapter that does not accept JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "duration")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actualStartDate")

    /**
     * Kotlin's Boolean::class.java is the primitive boolean, so like the int adapter this one does
     * not accept JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "removed")

    /**
     * Each list element is decoded by whatever adapter Moshi resolves for ShiftsSegment, and an
     * empty JSON array becomes an empty list.
     */
    private val listOfShiftsSegmentAdapter: JsonAdapter<List<ShiftsSegment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShiftsSegment::class.java),
            emptySet(), "shiftSegments")

    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
            "shiftTags")

    @Volatile
    private var constructorRef: Constructor<ShiftData>? = null

    /**
     * The capacity of 31 equals the length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 9 for "ShiftData" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ShiftData").append(')')
    }

    /**
     * Every local starts null, so null after the loop means the key never appeared, and a repeated
     * key overwrites the earlier value. A required key that holds JSON null throws as soon as it
     * is read. A required key that is absent is reported only after the whole object has been
     * consumed.
     */
    override fun fromJson(reader: JsonReader): ShiftData {
        var id: String? = null
        var weekInd: Int? = null
        var unitSkey: Int? = null
        var unitId: String? = null
        var iterationType: Int? = null
        var genShiftId: Double? = null
        var startDate: String? = null
        var startTime: Int? = null
        var duration: Int? = null
        var actualStartDate: String? = null
        var actualStartTime: Int? = null
        var actualEndDate: String? = null
        var actualEndTime: Int? = null
        var employeeId: Int? = null
        var assignedToPersonId: Int? = null
        var lastName: String? = null
        var firstName: String? = null
        var profileImageUrl: String? = null
        var currentSegmentId: String? = null
        var removed: Boolean? = null
        var hidden: Boolean? = null
        var shiftNotes: String? = null
        var highlightId: String? = null
        var highlightName: String? = null
        var highlightCode: String? = null
        var activityId: String? = null
        var activityName: String? = null
        var shiftSegments: List<ShiftsSegment>? = null
        var shiftTags: List<Tag>? = null
        var lastUpdateId: String? = null
        var staffGroupName: String? = null
        var staffGroupId: String? = null
        var storeName: String? = null
        var storeId: String? = null
        // Bit i stands for constructor parameter i, and a set bit means that parameter takes its
        // declared default. Only bit 29, which is lastUpdateId's position among the parameters, is
        // ever cleared here, and only when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This key is required: a JSON null fails at once, and the error names both
                    // the property id and the key uniqueShiftId.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "uniqueShiftId", reader)
                    }
                }
                1 -> {
                    weekInd = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    unitSkey = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    unitId = stringAdapter.fromJson(reader)
                    if (unitId == null) {
                        throw Util.unexpectedNull("unitId", "unitId", reader)
                    }
                }
                4 -> {
                    iterationType = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    genShiftId = nullableDoubleAdapter.fromJson(reader)
                }
                6 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    }
                }
                7 -> {
                    startTime = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    // duration is required and is read through the primitive int adapter.
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                9 -> {
                    actualStartDate = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    actualStartTime = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    actualEndDate = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    actualEndTime = nullableIntAdapter.fromJson(reader)
                }
                13 -> {
                    employeeId = nullableIntAdapter.fromJson(reader)
                }
                14 -> {
                    assignedToPersonId = nullableIntAdapter.fromJson(reader)
                }
                15 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    currentSegmentId = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    // removed and hidden are both required booleans.
                    removed = booleanAdapter.fromJson(reader)
                    if (removed == null) {
                        throw Util.unexpectedNull("removed", "removed", reader)
                    }
                }
                20 -> {
                    hidden = booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw Util.unexpectedNull("hidden", "hidden", reader)
                    }
                }
                21 -> {
                    shiftNotes = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    highlightId = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    highlightName = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    highlightCode = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    activityId = nullableStringAdapter.fromJson(reader)
                }
                26 -> {
                    activityName = nullableStringAdapter.fromJson(reader)
                }
                27 -> {
                    // Only null is rejected here; an empty array passes.
                    shiftSegments = listOfShiftsSegmentAdapter.fromJson(reader)
                    if (shiftSegments == null) {
                        throw Util.unexpectedNull("shiftSegments", "shiftSegments", reader)
                    }
                }
                28 -> {
                    shiftTags = listOfTagAdapter.fromJson(reader)
                    if (shiftTags == null) {
                        throw Util.unexpectedNull("shiftTags", "shiftTags", reader)
                    }
                }
                29 -> {
                    lastUpdateId = nullableStringAdapter.fromJson(reader)
                    // -536870913 is -1 with bit 29 cleared (0xDFFFFFFF), which marks lastUpdateId
                    // as supplied even when its JSON value is null, so null is passed instead of
                    // the default. A repeated key clears the same bit again and changes nothing.
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    staffGroupName = nullableStringAdapter.fromJson(reader)
                }
                31 -> {
                    staffGroupId = nullableStringAdapter.fromJson(reader)
                }
                32 -> {
                    // storeId is required, unlike storeName.
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                33 -> {
                    storeName = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals this value only when bit 29 was cleared. For example, a body containing
        // lastUpdateId leaves 0xDFFFFFFF and takes the direct constructor, while a body without it
        // keeps -1 and goes to the reflective path.
        if (mask0 == -536870913) {
            // Presence checks run in this fixed order, so when several required keys are missing
            // the exception names only the first, e.g. unitId before storeId.
            if (id == null) {
                throw Util.missingProperty("id", "uniqueShiftId", reader)
            }
            if (unitId == null) {
                throw Util.missingProperty("unitId", "unitId", reader)
            }
            if (startDate == null) {
                throw Util.missingProperty("startDate", "startDate", reader)
            }
            if (duration == null) {
                throw Util.missingProperty("duration", "duration", reader)
            }
            if (removed == null) {
                throw Util.missingProperty("removed", "removed", reader)
            }
            if (hidden == null) {
                throw Util.missingProperty("hidden", "hidden", reader)
            }
            if (shiftSegments == null) {
                throw Util.missingProperty("shiftSegments", "shiftSegments", reader)
            }
            if (shiftTags == null) {
                throw Util.missingProperty("shiftTags", "shiftTags", reader)
            }
            if (storeId == null) {
                throw Util.missingProperty("storeId", "storeId", reader)
            }
            // Every argument is passed explicitly here, so none of ShiftData's declared defaults
            // apply on this path.
            return ShiftData(
                id = id,
                weekInd = weekInd,
                unitSkey = unitSkey,
                unitId = unitId,
                iterationType = iterationType,
                genShiftId = genShiftId,
                startDate = startDate,
                startTime = startTime,
                duration = duration!!,
                actualStartDate = actualStartDate,
                actualStartTime = actualStartTime,
                actualEndDate = actualEndDate,
                actualEndTime = actualEndTime,
                employeeId = employeeId,
                assignedToPersonId = assignedToPersonId,
                lastName = lastName,
                firstName = firstName,
                profileImageUrl = profileImageUrl,
                currentSegmentId = currentSegmentId,
                removed = removed,
                hidden = hidden,
                shiftNotes = shiftNotes,
                highlightId = highlightId,
                highlightName = highlightName,
                highlightCode = highlightCode,
                activityId = activityId,
                activityName = activityName,
                shiftSegments = shiftSegments,
                shiftTags = shiftTags,
                lastUpdateId = lastUpdateId,
                staffGroupName = staffGroupName,
                staffGroupId = staffGroupId,
                storeId = storeId,
                storeName = storeName
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types must match ShiftData's defaults constructor exactly: the 34
                // properties in order, with primitive int for duration and primitive boolean for
                // removed and hidden, then two int mask words and the marker type. Any mismatch
                // throws NoSuchMethodException the first time a body lacks lastUpdateId.
                localConstructor = ShiftData::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.java,
                    Boolean::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // These are the same required checks as on the direct path, and they run before
            // newInstance so that a missing key is reported by name.
            if (id == null) {
                throw Util.missingProperty("id", "uniqueShiftId", reader)
            }
            if (unitId == null) {
                throw Util.missingProperty("unitId", "unitId", reader)
            }
            if (startDate == null) {
                throw Util.missingProperty("startDate", "startDate", reader)
            }
            if (duration == null) {
                throw Util.missingProperty("duration", "duration", reader)
            }
            if (removed == null) {
                throw Util.missingProperty("removed", "removed", reader)
            }
            if (hidden == null) {
                throw Util.missingProperty("hidden", "hidden", reader)
            }
            if (shiftSegments == null) {
                throw Util.missingProperty("shiftSegments", "shiftSegments", reader)
            }
            if (shiftTags == null) {
                throw Util.missingProperty("shiftTags", "shiftTags", reader)
            }
            if (storeId == null) {
                throw Util.missingProperty("storeId", "storeId", reader)
            }
            // 34 parameters need two mask words: mask0 covers parameters 0 to 31, and the second
            // word, -1, covers storeId and storeName. The trailing null fills the marker slot. In
            // Kotlin's defaults constructor, a parameter whose bit is set takes its declared
            // default, if it has one, instead of the passed value.
            val result = localConstructor.newInstance(id, weekInd, unitSkey, unitId,
                iterationType, genShiftId, startDate, startTime, duration, actualStartDate,
                actualStartTime, actualEndDate, actualEndTime, employeeId, assignedToPersonId,
                lastName, firstName, profileImageUrl, currentSegmentId, removed, hidden,
                shiftNotes, highlightId, highlightName, highlightCode, activityId, activityName,
                shiftSegments, shiftTags, lastUpdateId, staffGroupName, staffGroupId, storeId,
                storeName, mask0, -1, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: ShiftData?) {
        // Writing a null ShiftData throws; wrapping this adapter with nullSafe() emits JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, with property names mapped back
        // to JSON keys. A nullable property holding null is written as null or dropped, depending
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("uniqueShiftId")
        stringAdapter.toJson(writer, value.id)
        writer.name("weekInd")
        nullableIntAdapter.toJson(writer, value.weekInd)
        writer.name("unitSkey")
        nullableIntAdapter.toJson(writer, value.unitSkey)
        writer.name("unitId")
        stringAdapter.toJson(writer, value.unitId)
        writer.name("iterationType")
        nullableIntAdapter.toJson(writer, value.iterationType)
        writer.name("genShiftId")
        nullableDoubleAdapter.toJson(writer, value.genShiftId)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("startTime")
        nullableIntAdapter.toJson(writer, value.startTime)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("actualStartDate")
        nullableStringAdapter.toJson(writer, value.actualStartDate)
        writer.name("actualStartTime")
        nullableIntAdapter.toJson(writer, value.actualStartTime)
        writer.name("actualEndDate")
        nullableStringAdapter.toJson(writer, value.actualEndDate)
        writer.name("actualEndTime")
        nullableIntAdapter.toJson(writer, value.actualEndTime)
        writer.name("employeeId")
        nullableIntAdapter.toJson(writer, value.employeeId)
        writer.name("assignedToPersonId")
        nullableIntAdapter.toJson(writer, value.assignedToPersonId)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("profileImageURL")
        // The property profileImageUrl is written under the key profileImageURL, matching the read
        // side.
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("currentSegmentId")
        nullableStringAdapter.toJson(writer, value.currentSegmentId)
        writer.name("removed")
        booleanAdapter.toJson(writer, value.removed)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value.hidden)
        writer.name("shiftNotes")
        nullableStringAdapter.toJson(writer, value.shiftNotes)
        writer.name("highlightId")
        nullableStringAdapter.toJson(writer, value.highlightId)
        writer.name("highlightName")
        nullableStringAdapter.toJson(writer, value.highlightName)
        writer.name("highlightCode")
        nullableStringAdapter.toJson(writer, value.highlightCode)
        writer.name("activityId")
        nullableStringAdapter.toJson(writer, value.activityId)
        writer.name("activityName")
        nullableStringAdapter.toJson(writer, value.activityName)
        writer.name("shiftSegments")
        listOfShiftsSegmentAdapter.toJson(writer, value.shiftSegments)
        writer.name("shiftTags")
        listOfTagAdapter.toJson(writer, value.shiftTags)
        writer.name("lastUpdateId")
        nullableStringAdapter.toJson(writer, value.lastUpdateId)
        writer.name("staffGroupName")
        nullableStringAdapter.toJson(writer, value.staffGroupName)
        writer.name("staffGroupId")
        nullableStringAdapter.toJson(writer, value.staffGroupId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("storeName")
        nullableStringAdapter.toJson(writer, value.storeName)
        writer.endObject()
    }
}
