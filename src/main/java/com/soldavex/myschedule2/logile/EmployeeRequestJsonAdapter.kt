/*
 * Converts between JSON objects and EmployeeRequest values for Moshi, renaming several keys on the
 * way: submitOnOrg maps to department, freeTextReason to comments, note to notes, requestType to
 * recordType, isClearData to isNetworkingToStoreDisabled and gigToOrgId to gigToOrgId. The
 * constructor looks up every delegate adapter once, and both fromJson and toJson reuse them.
 * fromJson records in the bit mask mask0 which keys it has read. It then either calls the
 * EmployeeRequest constructor directly, or calls the synthetic default-argument constructor
 * through reflection so that absent keys take their Kotlin defaults. toJson always writes all 26
 * names in a fixed order.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class EmployeeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeRequest>() {

    /**
     * The position of each name is the index that selectName returns, so inserting or reordering a
     * name shifts every branch of the when in fromJson. There are 26 names, numbered 0 to 25.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("requestId", "employeeId", "firstName", "lastName",
            "requestType", "startDate", "endDate", "lastModified", "requestStatusId",
            "requestStatus", "submitOnOrg", "reasonCodeName",
            "freeTextReason", "note", "requestTypeId", "reasonCodeId",
            "payTypeId", "payTypeName", "isClearDate", "isClearData",
            "timeRanges", "punchDetails", "postShift", "gigToOrgId","entitlementDate", "reviewBy")

    /**
     * One adapter serves every field of its type: this one reads and writes requestId,
     * requestTypeId, reasonCodeId, payTypeId and gigToOrgId. All of these lookups run here in the
     * constructor, so the Moshi instance must be able to supply adapters for Date,
     * EmployeeRequestStatus, RequestTimeRange, PunchDetail and LogileAvailableShift before this
     * adapter can be built.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "requestId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "employeeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Non-null Date adapter, shared by startDate and entitlementDate, where a JSON null makes the
     * caller throw unexpectedNull.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "startDate")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "endDate")

    private val nullableEmployeeRequestStatusAdapter: JsonAdapter<EmployeeRequest.EmployeeRequestStatus?> =
        moshi.adapter(EmployeeRequest.EmployeeRequestStatus::class.java, emptySet(), "requestStatusId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isClearDate")

    /**
     * Reads and writes the JSON key isClearData, even though its label names the Kotlin property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isNetworkingToStoreDisabled")

    private val nullableListOfRequestTimeRangeAdapter: JsonAdapter<List<RequestTimeRange>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RequestTimeRange::class.java),
            emptySet(), "timeRanges")

    private val nullableListOfPunchDetailAdapter: JsonAdapter<List<PunchDetail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PunchDetail::class.java),
            emptySet(), "punchDetails")

    private val nullableLogileAvailableShiftAdapter: JsonAdapter<LogileAvailableShift?> =
        moshi.adapter(LogileAvailableShift::class.java, emptySet(), "postShift")


    /**
     * Caches the reflective default-argument constructor after the first fromJson call that needs
     * it. Threads racing on that first call may each perform the lookup, and each stores an
     * equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EmployeeRequest>? = null

    /**
     * The capacity 37 equals the length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 15 for "EmployeeRequest" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EmployeeRequest").append(')')
    }

    /**
     * Reads one JSON object into locals, then builds the result once the whole object has been
     * consumed. A missing employeeId or startDate raises missingProperty, while an explicit null
     * for employeeId, startDate, isClearDate or entitlementDate raises unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): EmployeeRequest? {
        var requestId: Int? = null
        var employeeId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var requestType: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var lastModified: String? = null
        var requestStatusId: EmployeeRequest.EmployeeRequestStatus? = null
        var requestStatus: String? = null
        var department: String? = null
        var reasonCodeName: String? = null
        var comments: String? = null
        var notes: String? = null
        var requestTypeId : Int? = null
        var reasonCodeId : Int? = null
        var payTypeId : Int? = null
        var payTypeName : String? = null
        // Starts as false rather than null so that the reflective path can pass it into the
        // primitive boolean parameter when the key is absent; the default bit for this parameter
        // then stays set.
        var isClearDate: Boolean? = false
        var isNetworkingDisabled: Boolean? = null
        var timeRanges: List<RequestTimeRange>? = null
        var punchDetails: List<PunchDetail>? = null
        var postShift: LogileAvailableShift? = null
        var reviewBy : String? = null
        var gigTeamId : Int? = null
        var entitlementDate: Date? = null
        // All 32 bits start set, and a set bit means the parameter should take its default. Each
        // key that has a default clears its own bit when read, even if its value is null. As a
        // result, an explicit JSON null overrides the default with null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and the bit is
            // already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    requestId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0, so -1 and 0xfffffffe gives 0xfffffffe. Branch n clears bit n
                    // in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // No bit is cleared for employeeId. If the key is absent, the local stays null
                    // and construction later throws missingProperty.
                    employeeId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    requestType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    startDate = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                }
                6 -> {
                    // Clears no bit, so bit 6 stays set on both construction paths.
                    endDate = nullableDateAdapter.fromJson(reader)
                }
                7 -> {
                    lastModified = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    requestStatusId = nullableEmployeeRequestStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    requestStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    department = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    reasonCodeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    requestTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    reasonCodeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    payTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
               17 -> {
                    payTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    // A JSON null here throws even though the local variable is nullable.
                    isClearDate = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isClearDate", "isClearDate", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    isNetworkingDisabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    timeRanges = nullableListOfRequestTimeRangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    punchDetails = nullableListOfPunchDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    postShift = nullableLogileAvailableShiftAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    gigTeamId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    // Reads entitlementDate with the non-null dateAdapter, so a null value throws,
                    // while an absent key leaves the local null with bit 24 still set.
                    entitlementDate = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("entitlementDate", "entitlementDate", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    reviewBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
            }
        }
        reader.endObject()

        // All parameters with defaults need to be bound to an expression
        if (mask0 == 0xfc000062.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return EmployeeRequest(
                requestId = requestId,
                employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
                firstName = firstName,
                lastName = lastName,
                recordType = requestType,
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate = endDate,
                lastModified = lastModified,
                requestStatusId = requestStatusId,
                requestStatus = requestStatus,
                department = department,
                reasonCodeName = reasonCodeName,
                comments = comments,
                notes = notes,
                requestTypeId = requestTypeId,
                reasonCodeId = reasonCodeId,
                payTypeId = payTypeId,
                payTypeName = payTypeName,
                isClearDate = isClearDate as Boolean,
                isNetworkingToStoreDisabled = isNetworkingDisabled,
                timeRanges = timeRanges,
                punchDetails = punchDetails,
                postShift = postShift,
                gigToOrgId = gigTeamId,
                entitlementDate = entitlementDate as Date,
                reviewBy = reviewBy
            )
        } else {
            // This path runs when at least one defaultable key was absent. It calls the Kotlin
            // synthetic constructor, which substitutes the default value for every parameter whose
            // bit is still set in mask0.
            val localConstructorRef = this.constructorRef
                ?: run {
                    // The array holds the 26 parameter types in declaration order, followed by the
                    // int mask and the DefaultConstructorMarker. If EmployeeRequest gains, loses
                    // or reorders a parameter, getDeclaredConstructor throws
                    // NoSuchMethodException. Boolean::class.java is the primitive boolean, which
                    // matches the non-null isClearDate.
                    val cs = arrayOf(Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Date::class.java,
                        Date::class.java, String::class.java,
                        EmployeeRequest.EmployeeRequestStatus::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, Boolean::class.java,
                        Boolean::class.javaObjectType, List::class.java, List::class.java,
                        LogileAvailableShift::class.java, Int::class.javaObjectType, Date::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    EmployeeRequest::class.java.getDeclaredConstructor(*cs).also {
                        this.constructorRef = it
                    }
                }
            // For example, JSON holding only employeeId and startDate leaves mask0 at -1, so every
            // defaultable parameter receives its default and the nulls passed for it are ignored.
            // The arguments must follow the same order as the cs array.
            return localConstructorRef.newInstance(
                requestId,                  // RequestId
                employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader), // EmployeeId
                firstName,                  // FirstName
                lastName,                   // LastName
                requestType,                // RequestType
                startDate ?: throw Util.missingProperty("startDate", "startDate", reader), // StartDate
                endDate,                    // EndDate
                lastModified,               // LastModified
                requestStatusId,            // RequestStatusId
                requestStatus,              // RequestStatus
                department,                 // Department
                reasonCodeName,             // ReasonCodeName
                comments,                   // Comments
                notes,                      // Notes
                requestTypeId,              // RequestTypeId
                reasonCodeId,               // ReasonCodeId
                payTypeId,                  // PayTypeId
                payTypeName,                // PayTypeName
                isClearDate,                // IsClearDate
                isNetworkingDisabled,
                timeRanges,                 // TimeRanges
                punchDetails,               // PunchDetails
                postShift,
                gigTeamId,                  // GigTeamId
                entitlementDate,            // EntitlementDate
                reviewBy,                   // ReviewBy
                mask0,                      // Bit mask of the parameters that use their defaults
                null                        // DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes a name before each value, in the order of the options list. The nullable delegates
     * emit nulls through the writer, so the writer's serializeNulls setting decides whether null
     * entries appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: EmployeeRequest?) {
        if (value_ == null) {
            // Callers that may pass null must use the adapter wrapped by nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        nullableIntAdapter.toJson(writer, value_.requestId)
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("requestType")
        nullableStringAdapter.toJson(writer, value_.recordType)
        writer.name("startDate")
        dateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value_.lastModified)
        writer.name("requestStatusId")
        nullableEmployeeRequestStatusAdapter.toJson(writer, value_.requestStatusId)
        writer.name("requestStatus")
        nullableStringAdapter.toJson(writer, value_.requestStatus)
        writer.name("submitOnOrg")
        // department is written under the key submitOnOrg, which is the same key that fromJson
        // reads back into department.
        nullableStringAdapter.toJson(writer, value_.department)
        writer.name("reasonCodeName")
        nullableStringAdapter.toJson(writer, value_.reasonCodeName)
        writer.name("freeTextReason")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("requestTypeId")
        nullableIntAdapter.toJson(writer, value_.requestTypeId)
        writer.name("reasonCodeId")
        nullableIntAdapter.toJson(writer, value_.reasonCodeId)
        writer.name("payTypeId")
        nullableIntAdapter.toJson(writer, value_.payTypeId)
        writer.name("payTypeName")
        nullableStringAdapter.toJson(writer, value_.payTypeName)
        writer.name("isClearDate")
        booleanAdapter.toJson(writer, value_.isClearDate)
        writer.name("isClearData")
        // isNetworkingToStoreDisabled is written under isClearData, which mirrors index 19 in
        // fromJson.
        nullableBooleanAdapter.toJson(writer, value_.isNetworkingToStoreDisabled)
        writer.name("timeRanges")
        nullableListOfRequestTimeRangeAdapter.toJson(writer, value_.timeRanges)
        writer.name("punchDetails")
        nullableListOfPunchDetailAdapter.toJson(writer, value_.punchDetails)
        writer.name("postShift")
        nullableLogileAvailableShiftAdapter.toJson(writer, value_.postShift)
        writer.name("gigToOrgId")
        nullableIntAdapter.toJson(writer, value_.gigToOrgId)
        writer.name("entitlementDate")
        dateAdapter.toJson(writer, value_.entitlementDate)
        writer.name("reviewBy")
        nullableStringAdapter.toJson(writer, value_.reviewBy)
        writer.endObject()
    }
}
