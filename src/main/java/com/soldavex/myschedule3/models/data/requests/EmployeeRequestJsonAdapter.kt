/*
 * Converts EmployeeRequest objects to and from JSON objects with Moshi, using one key per
 * constructor property. Reading walks the object once. selectName maps each key to its index in
 * options, the matching field adapter decodes the value into a local, and a bit in mask0 or mask1
 * records that the key was seen. After the object closes, a full set of keys leads to a direct
 * constructor call. Any missing key sends construction through a reflected constructor that takes
 * both masks and fills in defaults. Writing emits the same fifty-four keys in the same order, and
 * the only mutable state is the cached reflected constructor.
 */
package com.soldavex.myschedule3.models.data.requests

import com.soldavex.myschedule3.models.data.availability.PreferredHour
import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * GeneratedJsonAdapter for [EmployeeRequest]. `fromJson` handles keys in any order;
 * properties that are absent from the JSON fall back to the constructor defaults
 * through the synthetic default constructor.
 */
class EmployeeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeRequest>() {
    /**
     * Key order here is a contract with fromJson: selectName returns the position of a matched
     * key, so entry 0 is handled by branch 0 and entry 53 by branch 53. Inserting, removing or
     * reordering a name without renumbering the when branches and their mask bits sends values
     * into the wrong locals. toJson repeats the names as literals in the same order rather than
     * reading them from here, so a rename has to be made in both places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "employeeId",
            "firstName",
            "lastName",
            "displayName",
            "requestSource",
            "requestId",
            "requestTypeId",
            "requestType",
            "requestStatusId",
            "requestStatus",
            "note",
            "startDate",
            "endDate",
            "isClearData",
            "requestTime",
            "submitOnOrgId",
            "submitOnOrg",
            "submitOnParentOrgId",
            "submitOnPosition",
            "submitOnFocus",
            "submitByOrg",
            "submitByPosition",
            "submitByFocus",
            "submitByHrName",
            "processTime",
            "processByHrName",
            "processByOrg",
            "processByPosition",
            "processByFocus",
            "cancelTime",
            "cancelByHrName",
            "cancelByOrg",
            "cancelByPosition",
            "cancelByFocus",
            "reasonCodeId",
            "reasonCodeName",
            "freeTextReason",
            "taReasonCodeId",
            "taReasonCodeName",
            "payTypeId",
            "payTypeName",
            "savedMessage",
            "sharedHrId",
            "sharedHrName",
            "gigToDeptIdList",
            "gigToOrgId",
            "gigToOrgName",
            "gigToTaskNameList",
            "timeRanges",
            "punchDetails",
            "postShift",
            "lastModified",
            "isBidOn",
            "preferredHour",
        )

    /**
     * One adapter per value type is shared by every property of that type. The string passed last
     * only names a property in Moshi's messages and does not choose the JSON key. Each adapter
     * comes from the Moshi instance given to the constructor, so adapters registered on that
     * instance are the ones used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "employeeId")
    /**
     * Int::class.javaObjectType asks for java.lang.Integer rather than the primitive int, so the
     * adapter can read and write null. The boxed Boolean adapter below is requested the same way
     * for the same reason.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "requestSource")
    /**
     * Request type and status are decoded by whatever adapter Moshi resolves for these types, so
     * the JSON forms accepted depend on how the Moshi instance was configured.
     */
    private val nullableEmployeeRequestTypeAdapter: JsonAdapter<EmployeeRequestType?> = moshi.adapter(EmployeeRequestType::class.java, emptySet(), "requestTypeId")
    private val nullableEmployeeRequestStatusAdapter: JsonAdapter<EmployeeRequestStatus?> = moshi.adapter(EmployeeRequestStatus::class.java, emptySet(), "requestStatusId")
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "startDate")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClearData")
    /**
     * Types.newParameterizedType builds the full List<RequestTimeRange> type so Moshi can choose
     * an element adapter for RequestTimeRange; the raw List class alone would carry no element
     * type.
     */
    private val nullableListOfRequestTimeRangeAdapter: JsonAdapter<List<RequestTimeRange>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RequestTimeRange::class.java), emptySet(), "timeRanges")
    private val nullableListOfPunchDetailsAdapter: JsonAdapter<List<PunchDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PunchDetails::class.java), emptySet(), "punchDetails")
    /**
     * postShift is a single nested object rather than a list, decoded by the adapter Moshi
     * supplies for AvailableShift.
     */
    private val nullableAvailableShiftAdapter: JsonAdapter<AvailableShift?> = moshi.adapter(AvailableShift::class.java, emptySet(), "postShift")
    /**
     * Serves the property preferredHours. The JSON key it is bound to is the singular
     * preferredHour, from options and toJson, while the string here appears only in messages.
     */
    private val nullablePreferredHourAdapter: JsonAdapter<PreferredHour?> = moshi.adapter(PreferredHour::class.java, emptySet(), "preferredHours")

    @Volatile
    private var constructorRef: Constructor<EmployeeRequest>? = null

    /**
     * Fixed label shown when Moshi or a debugger prints the adapter; it names only the target
     * type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EmployeeRequest)"

    /**
     * Decodes one JSON object into an EmployeeRequest. Keys may arrive in any order and may
     * repeat, in which case the later value overwrites the earlier one. A key present with JSON
     * null stores null and still counts as present, so it overrides a constructor default, whereas
     * a missing key lets the default apply. Errors such as non-object input or a wrongly typed
     * value are thrown by the reader or a field adapter and propagate out unchanged.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): EmployeeRequest {
        // Consumes the opening brace; if the input is not a JSON object the reader throws before
        // any field is read.
        reader.beginObject()
        // Every local starts as null, which by itself cannot tell an absent key from an explicit
        // null; the masks below make that distinction.
        var employeeId: String? = null

        @Suppress("DEPRECATION")
        var firstName: String? = null

        @Suppress("DEPRECATION")
        var lastName: String? = null

        @Suppress("DEPRECATION")
        var displayName: String? = null

        @Suppress("DEPRECATION")
        var requestSource: Int? = null

        @Suppress("DEPRECATION")
        var requestId: Int? = null

        @Suppress("DEPRECATION")
        var requestTypeId: EmployeeRequestType? = null

        @Suppress("DEPRECATION")
        var requestType: String? = null

        @Suppress("DEPRECATION")
        var requestStatusId: EmployeeRequestStatus? = null

        @Suppress("DEPRECATION")
        var requestStatus: String? = null

        @Suppress("DEPRECATION")
        var note: String? = null

        @Suppress("DEPRECATION")
        var startDate: LocalDate? = null

        @Suppress("DEPRECATION")
        var endDate: LocalDate? = null

        @Suppress("DEPRECATION")
        var isClearData: Boolean? = null

        @Suppress("DEPRECATION")
        var requestTime: String? = null

        @Suppress("DEPRECATION")
        var submitOnOrgId: Int? = null

        @Suppress("DEPRECATION")
        var submitOnOrg: String? = null

        @Suppress("DEPRECATION")
        var submitOnParentOrgId: Int? = null

        @Suppress("DEPRECATION")
        var submitOnPosition: String? = null

        @Suppress("DEPRECATION")
        var submitOnFocus: String? = null

        @Suppress("DEPRECATION")
        var submitByOrg: String? = null

        @Suppress("DEPRECATION")
        var submitByPosition: String? = null

        @Suppress("DEPRECATION")
        var submitByFocus: String? = null

        @Suppress("DEPRECATION")
        var submitByHrName: String? = null

        @Suppress("DEPRECATION")
        var processTime: String? = null

        @Suppress("DEPRECATION")
        var processByHrName: String? = null

        @Suppress("DEPRECATION")
        var processByOrg: String? = null

        @Suppress("DEPRECATION")
        var processByPosition: String? = null

        @Suppress("DEPRECATION")
        var processByFocus: String? = null

        @Suppress("DEPRECATION")
        var cancelTime: String? = null

        @Suppress("DEPRECATION")
        var cancelByHrName: String? = null

        @Suppress("DEPRECATION")
        var cancelByOrg: String? = null

        @Suppress("DEPRECATION")
        var cancelByPosition: String? = null

        @Suppress("DEPRECATION")
        var cancelByFocus: String? = null

        @Suppress("DEPRECATION")
        var reasonCodeId: Int? = null

        @Suppress("DEPRECATION")
        var reasonCodeName: String? = null

        @Suppress("DEPRECATION")
        var freeTextReason: String? = null

        @Suppress("DEPRECATION")
        var taReasonCodeId: Int? = null

        @Suppress("DEPRECATION")
        var taReasonCodeName: String? = null

        @Suppress("DEPRECATION")
        var payTypeId: Int? = null

        @Suppress("DEPRECATION")
        var payTypeName: String? = null

        @Suppress("DEPRECATION")
        var savedMessage: String? = null

        @Suppress("DEPRECATION")
        var sharedHrId: String? = null

        @Suppress("DEPRECATION")
        var sharedHrName: String? = null

        @Suppress("DEPRECATION")
        var gigToDeptIdList: String? = null

        @Suppress("DEPRECATION")
        var gigToOrgId: Int? = null

        @Suppress("DEPRECATION")
        var gigToOrgName: String? = null

        @Suppress("DEPRECATION")
        var gigToTaskNameList: String? = null

        @Suppress("DEPRECATION")
        var timeRanges: List<RequestTimeRange>? = null

        @Suppress("DEPRECATION")
        var punchDetails: List<PunchDetails>? = null

        @Suppress("DEPRECATION")
        var postShift: AvailableShift? = null

        @Suppress("DEPRECATION")
        var lastModified: String? = null

        @Suppress("DEPRECATION")
        var isBidOn: Boolean? = null

        @Suppress("DEPRECATION")
        var preferredHour: PreferredHour? = null

        // A set bit means the property was absent and its default should be used.
        var mask0 = -1
        // mask0 tracks keys 0 to 31 and mask1 keys 32 to 53, one bit each, because a 32-bit Int
        // holds only 32 flags. Starting from -1 sets every bit, including the ten spare high bits
        // of mask1 that no key ever clears.
        var mask1 = -1
        // Loops until the reader reaches the closing brace; an empty object {} runs no iterations
        // and leaves both masks at -1.
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 for a
            // key it does not know.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key the name must be consumed first. skipValue then discards
                    // the value whole, however deeply nested, so the next iteration starts at a
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    employeeId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks employeeId as supplied. Branch n clears bit n of mask0
                    // for n up to 31; for example, branch 4 clears 0x10, turning -1 into
                    // 0xFFFFFFEF.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    requestSource = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    requestId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    requestTypeId = nullableEmployeeRequestTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    requestType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    requestStatusId = nullableEmployeeRequestStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    requestStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    // Unlike the branches around them, this branch and the next leave mask0
                    // untouched. Bits 11 and 12 (0x800 and 0x1000) therefore stay set whether or
                    // not startDate and endDate were present, and the mask test after the loop
                    // expects exactly these two bits.
                    startDate = nullableLocalDateAdapter.fromJson(reader)
                }
                12 -> {
                    endDate = nullableLocalDateAdapter.fromJson(reader)
                }
                13 -> {
                    // Bit 13 is 0x2000. Even with bits 11 and 12 skipped above, the bit number
                    // still follows the key index rather than a running count.
                    isClearData = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    requestTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    submitOnOrgId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    submitOnOrg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    submitOnParentOrgId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    submitOnPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    submitOnFocus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    submitByOrg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    submitByPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    submitByFocus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    submitByHrName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    processTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    processByHrName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    processByOrg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    processByPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    processByFocus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    cancelTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    cancelByHrName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    cancelByOrg = nullableStringAdapter.fromJson(reader)
                    // Int.MIN_VALUE is the 0x80000000 bit, the sign bit and the highest bit of
                    // mask0. It is written this way because 0x80000000 is a Long literal in Kotlin
                    // and would not combine with an Int mask.
                    mask0 = mask0 and Int.MIN_VALUE.inv()
                }
                32 -> {
                    cancelByPosition = nullableStringAdapter.fromJson(reader)
                    // From key 32 on, the bit index restarts at 0 in mask1: key k clears bit k
                    // minus 32. So cancelByPosition clears 0x1, and preferredHour, key 53, clears
                    // 0x200000.
                    mask1 = mask1 and 0x00000001.inv()
                }
                33 -> {
                    cancelByFocus = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                34 -> {
                    reasonCodeId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                35 -> {
                    reasonCodeName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
                36 -> {
                    freeTextReason = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }
                37 -> {
                    taReasonCodeId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }
                38 -> {
                    taReasonCodeName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }
                39 -> {
                    payTypeId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }
                40 -> {
                    payTypeName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }
                41 -> {
                    savedMessage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv()
                }
                42 -> {
                    sharedHrId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv()
                }
                43 -> {
                    sharedHrName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }
                44 -> {
                    gigToDeptIdList = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00001000.inv()
                }
                45 -> {
                    gigToOrgId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00002000.inv()
                }
                46 -> {
                    gigToOrgName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00004000.inv()
                }
                47 -> {
                    gigToTaskNameList = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00008000.inv()
                }
                48 -> {
                    // The list adapter decodes the whole JSON array, building each
                    // RequestTimeRange with its own adapter; a JSON null in place of the array
                    // yields a null list.
                    timeRanges = nullableListOfRequestTimeRangeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00010000.inv()
                }
                49 -> {
                    punchDetails = nullableListOfPunchDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00020000.inv()
                }
                50 -> {
                    postShift = nullableAvailableShiftAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00040000.inv()
                }
                51 -> {
                    lastModified = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00080000.inv()
                }
                52 -> {
                    isBidOn = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00100000.inv()
                }
                53 -> {
                    // The last key, index 53, clears bit 21, so bits 22 to 31 of mask1 are spare
                    // and remain set.
                    preferredHour = nullablePreferredHourAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00200000.inv()
                }
            }
        }
        // Consumes the closing brace, reached only after hasNext reports that no keys remain.
        reader.endObject()
        // The fast path needs every key seen. mask0 then equals 0x1800, holding only the two bits
        // the date branches never clear, and mask1 equals 0xFFC00000, holding only the ten spare
        // bits. For example, input missing note leaves 0x400 set, so mask0 becomes 0x1C00 and the
        // reflective branch runs. 0xFFC00000 is a Long literal in Kotlin, so toInt() is needed to
        // compare it with mask1.
        if (mask0 == 0x00001800 && mask1 == 0xFFC00000.toInt()) {
            // With every key present no default is needed, so the ordinary constructor is called
            // with named arguments. The value read under the key preferredHour feeds the parameter
            // preferredHours.
            return EmployeeRequest(
                employeeId = employeeId,
                firstName = firstName,
                lastName = lastName,
                displayName = displayName,
                requestSource = requestSource,
                requestId = requestId,
                requestTypeId = requestTypeId,
                requestType = requestType,
                requestStatusId = requestStatusId,
                requestStatus = requestStatus,
                note = note,
                startDate = startDate,
                endDate = endDate,
                isClearData = isClearData,
                requestTime = requestTime,
                submitOnOrgId = submitOnOrgId,
                submitOnOrg = submitOnOrg,
                submitOnParentOrgId = submitOnParentOrgId,
                submitOnPosition = submitOnPosition,
                submitOnFocus = submitOnFocus,
                submitByOrg = submitByOrg,
                submitByPosition = submitByPosition,
                submitByFocus = submitByFocus,
                submitByHrName = submitByHrName,
                processTime = processTime,
                processByHrName = processByHrName,
                processByOrg = processByOrg,
                processByPosition = processByPosition,
                processByFocus = processByFocus,
                cancelTime = cancelTime,
                cancelByHrName = cancelByHrName,
                cancelByOrg = cancelByOrg,
                cancelByPosition = cancelByPosition,
                cancelByFocus = cancelByFocus,
                reasonCodeId = reasonCodeId,
                reasonCodeName = reasonCodeName,
                freeTextReason = freeTextReason,
                taReasonCodeId = taReasonCodeId,
                taReasonCodeName = taReasonCodeName,
                payTypeId = payTypeId,
                payTypeName = payTypeName,
                savedMessage = savedMessage,
                sharedHrId = sharedHrId,
                sharedHrName = sharedHrName,
                gigToDeptIdList = gigToDeptIdList,
                gigToOrgId = gigToOrgId,
                gigToOrgName = gigToOrgName,
                gigToTaskNameList = gigToTaskNameList,
                timeRanges = timeRanges,
                punchDetails = punchDetails,
                postShift = postShift,
                lastModified = lastModified,
                isBidOn = isBidOn,
                preferredHours = preferredHour,
            )
        } else {
            // For a constructor with default values, Kotlin also generates a synthetic
            // constructor. It takes every parameter, plus one Int bitmask per 32 parameters and a
            // trailing DefaultConstructorMarker. For each set bit whose parameter declares a
            // default, it ignores the passed argument and computes the default instead. The lookup
            // below must list parameter types in exact declaration order, boxed for nullable
            // numbers and raw List for the generic lists, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<EmployeeRequest> =
                this.constructorRef
                    ?:
                    EmployeeRequest::class.java.getDeclaredConstructor(
                        String::class.java, // 1 employeeId
                        String::class.java, // 2 firstName
                        String::class.java, // 3 lastName
                        String::class.java, // 4 displayName
                        Int::class.javaObjectType, // 5 requestSource
                        Int::class.javaObjectType, // 6 requestId
                        EmployeeRequestType::class.java, // 7 requestTypeId
                        String::class.java, // 8 requestType
                        EmployeeRequestStatus::class.java, // 9 requestStatusId
                        String::class.java, // 10 requestStatus
                        String::class.java, // 11 note
                        LocalDate::class.java, // 12 startDate
                        LocalDate::class.java, // 13 endDate
                        Boolean::class.javaObjectType, // 14 isClearData
                        String::class.java, // 15 requestTime
                        Int::class.javaObjectType, // 16 submitOnOrgId
                        String::class.java, // 17 submitOnOrg
                        Int::class.javaObjectType, // 18 submitOnParentOrgId
                        String::class.java, // 19 submitOnPosition
                        String::class.java, // 20 submitOnFocus
                        String::class.java, // 21 submitByOrg
                        String::class.java, // 22 submitByPosition
                        String::class.java, // 23 submitByFocus
                        String::class.java, // 24 submitByHrName
                        String::class.java, // 25 processTime
                        String::class.java, // 26 processByHrName
                        String::class.java, // 27 processByOrg
                        String::class.java, // 28 processByPosition
                        String::class.java, // 29 processByFocus
                        String::class.java, // 30 cancelTime
                        String::class.java, // 31 cancelByHrName
                        String::class.java, // 32 cancelByOrg
                        String::class.java, // 33 cancelByPosition
                        String::class.java, // 34 cancelByFocus
                        Int::class.javaObjectType, // 35 reasonCodeId
                        String::class.java, // 36 reasonCodeName
                        String::class.java, // 37 freeTextReason
                        Int::class.javaObjectType, // 38 taReasonCodeId
                        String::class.java, // 39 taReasonCodeName
                        Int::class.javaObjectType, // 40 payTypeId
                        String::class.java, // 41 payTypeName
                        String::class.java, // 42 savedMessage
                        String::class.java, // 43 sharedHrId
                        String::class.java, // 44 sharedHrName
                        String::class.java, // 45 gigToDeptIdList
                        Int::class.javaObjectType, // 46 gigToOrgId
                        String::class.java, // 47 gigToOrgName
                        String::class.java, // 48 gigToTaskNameList
                        List::class.java, // 49 timeRanges (generic → raw)
                        List::class.java, // 50 punchDetails (generic → raw)
                        AvailableShift::class.java, // 51 postShift
                        String::class.java, // 52 lastModified
                        Boolean::class.javaObjectType, // 53 isBidOn
                        PreferredHour::class.java, // 54 preferredHour
                        Int::class.javaPrimitiveType, // 55 Mask0
                        Int::class.javaPrimitiveType, // 56 Mask1
                        Util.DEFAULT_CONSTRUCTOR_MARKER, // 57 Marker
                    ).also { this.constructorRef = it }
            // Arguments follow the parameter list of the lookup: the fifty-four values in order,
            // then mask0 and mask1 so the constructor knows which arguments to replace with
            // defaults, then null for the marker. An exception thrown inside the constructor
            // reaches the caller wrapped in InvocationTargetException, as reflection does.
            return localConstructor.newInstance(
                employeeId,
                firstName,
                lastName,
                displayName,
                requestSource,
                requestId,
                requestTypeId,
                requestType,
                requestStatusId,
                requestStatus,
                note,
                startDate,
                endDate,
                isClearData,
                requestTime,
                submitOnOrgId,
                submitOnOrg,
                submitOnParentOrgId,
                submitOnPosition,
                submitOnFocus,
                submitByOrg,
                submitByPosition,
                submitByFocus,
                submitByHrName,
                processTime,
                processByHrName,
                processByOrg,
                processByPosition,
                processByFocus,
                cancelTime,
                cancelByHrName,
                cancelByOrg,
                cancelByPosition,
                cancelByFocus,
                reasonCodeId,
                reasonCodeName,
                freeTextReason,
                taReasonCodeId,
                taReasonCodeName,
                payTypeId,
                payTypeName,
                savedMessage,
                sharedHrId,
                sharedHrName,
                gigToDeptIdList,
                gigToOrgId,
                gigToOrgName,
                gigToTaskNameList,
                timeRanges,
                punchDetails,
                postShift,
                lastModified,
                isBidOn,
                preferredHour,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes value as one JSON object with all fifty-four keys in the options order. Each value
     * goes through the same field adapter used for reading, so output read back by fromJson lands
     * in the same properties. Whether a null property appears as key: null or is dropped depends
     * on the writer's serializeNulls setting.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun toJson(
        writer: JsonWriter,
        value: EmployeeRequest?,
    ) {
        // This adapter never accepts a null root value. Callers that need one wrap it with
        // nullSafe(), which writes JSON null itself and calls this method only with non-null
        // values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Each name call must be followed by exactly one value before the next name; the writer
        // rejects two names in a row.
        writer.beginObject()
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value.employeeId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("requestSource")
        nullableIntAdapter.toJson(writer, value.requestSource)
        writer.name("requestId")
        nullableIntAdapter.toJson(writer, value.requestId)
        writer.name("requestTypeId")
        nullableEmployeeRequestTypeAdapter.toJson(writer, value.requestTypeId)
        writer.name("requestType")
        nullableStringAdapter.toJson(writer, value.requestType)
        writer.name("requestStatusId")
        nullableEmployeeRequestStatusAdapter.toJson(writer, value.requestStatusId)
        writer.name("requestStatus")
        nullableStringAdapter.toJson(writer, value.requestStatus)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("startDate")
        // LocalDate values are written through the adapter the Moshi instance supplied, the same
        // one fromJson reads with, so a written date is in a form that adapter accepts back.
        nullableLocalDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableLocalDateAdapter.toJson(writer, value.endDate)
        writer.name("isClearData")
        nullableBooleanAdapter.toJson(writer, value.isClearData)
        writer.name("requestTime")
        nullableStringAdapter.toJson(writer, value.requestTime)
        writer.name("submitOnOrgId")
        nullableIntAdapter.toJson(writer, value.submitOnOrgId)
        writer.name("submitOnOrg")
        nullableStringAdapter.toJson(writer, value.submitOnOrg)
        writer.name("submitOnParentOrgId")
        nullableIntAdapter.toJson(writer, value.submitOnParentOrgId)
        writer.name("submitOnPosition")
        nullableStringAdapter.toJson(writer, value.submitOnPosition)
        writer.name("submitOnFocus")
        nullableStringAdapter.toJson(writer, value.submitOnFocus)
        writer.name("submitByOrg")
        nullableStringAdapter.toJson(writer, value.submitByOrg)
        writer.name("submitByPosition")
        nullableStringAdapter.toJson(writer, value.submitByPosition)
        writer.name("submitByFocus")
        nullableStringAdapter.toJson(writer, value.submitByFocus)
        writer.name("submitByHrName")
        nullableStringAdapter.toJson(writer, value.submitByHrName)
        writer.name("processTime")
        nullableStringAdapter.toJson(writer, value.processTime)
        writer.name("processByHrName")
        nullableStringAdapter.toJson(writer, value.processByHrName)
        writer.name("processByOrg")
        nullableStringAdapter.toJson(writer, value.processByOrg)
        writer.name("processByPosition")
        nullableStringAdapter.toJson(writer, value.processByPosition)
        writer.name("processByFocus")
        nullableStringAdapter.toJson(writer, value.processByFocus)
        writer.name("cancelTime")
        nullableStringAdapter.toJson(writer, value.cancelTime)
        writer.name("cancelByHrName")
        nullableStringAdapter.toJson(writer, value.cancelByHrName)
        writer.name("cancelByOrg")
        nullableStringAdapter.toJson(writer, value.cancelByOrg)
        writer.name("cancelByPosition")
        nullableStringAdapter.toJson(writer, value.cancelByPosition)
        writer.name("cancelByFocus")
        nullableStringAdapter.toJson(writer, value.cancelByFocus)
        writer.name("reasonCodeId")
        nullableIntAdapter.toJson(writer, value.reasonCodeId)
        writer.name("reasonCodeName")
        nullableStringAdapter.toJson(writer, value.reasonCodeName)
        writer.name("freeTextReason")
        nullableStringAdapter.toJson(writer, value.freeTextReason)
        writer.name("taReasonCodeId")
        nullableIntAdapter.toJson(writer, value.taReasonCodeId)
        writer.name("taReasonCodeName")
        nullableStringAdapter.toJson(writer, value.taReasonCodeName)
        writer.name("payTypeId")
        nullableIntAdapter.toJson(writer, value.payTypeId)
        writer.name("payTypeName")
        nullableStringAdapter.toJson(writer, value.payTypeName)
        writer.name("savedMessage")
        nullableStringAdapter.toJson(writer, value.savedMessage)
        writer.name("sharedHrId")
        nullableStringAdapter.toJson(writer, value.sharedHrId)
        writer.name("sharedHrName")
        nullableStringAdapter.toJson(writer, value.sharedHrName)
        writer.name("gigToDeptIdList")
        nullableStringAdapter.toJson(writer, value.gigToDeptIdList)
        writer.name("gigToOrgId")
        nullableIntAdapter.toJson(writer, value.gigToOrgId)
        writer.name("gigToOrgName")
        nullableStringAdapter.toJson(writer, value.gigToOrgName)
        writer.name("gigToTaskNameList")
        nullableStringAdapter.toJson(writer, value.gigToTaskNameList)
        writer.name("timeRanges")
        // A null list is written as a null value, and a list as a JSON array with each element
        // written by the RequestTimeRange adapter.
        nullableListOfRequestTimeRangeAdapter.toJson(writer, value.timeRanges)
        writer.name("punchDetails")
        nullableListOfPunchDetailsAdapter.toJson(writer, value.punchDetails)
        writer.name("postShift")
        nullableAvailableShiftAdapter.toJson(writer, value.postShift)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value.lastModified)
        writer.name("isBidOn")
        nullableBooleanAdapter.toJson(writer, value.isBidOn)
        // The key is the singular preferredHour while the property read is preferredHours. This
        // matches the key fromJson listens for at index 53, so a written object reads back into
        // the same property.
        writer.name("preferredHour")
        nullablePreferredHourAdapter.toJson(writer, value.preferredHours)
        // Closes the object opened by beginObject; a name left without a value makes this call
        // throw.
        writer.endObject()
    }
}
