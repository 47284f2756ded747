/*
 * Backs a screen that creates or edits one of two kinds of request: a timecard edit with up to
 * four punch times, or an entitlement with a date, a type and hours. It turns the entered values
 * into a field map for the repository. Each value is held in a private MutableLiveData exposed
 * read-only. It is filled from saved preferences at construction, from a previous request by
 * repopulateForEditRequest, from picker dialogs built here, or from setters. validForSubmission
 * checks the values for the selected type; submitRequest then sends them as an update when the
 * previous request has a record id, and as a new record otherwise.
 */
package com.soldavex.myschedule2.legacy.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.ui.viewmodel.PickerDateTime
import com.soldavex.core.ui.viewmodel.PickerTime
import com.soldavex.core.ui.viewmodel.PickerTimeDuration
import com.soldavex.core.utils.DateUtils
import com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository
import com.soldavex.myschedule2.legacy.ui.DateAndTimePickerDialog
import com.soldavex.myschedule2.legacy.ui.TimeDurationPickerDialog
import com.soldavex.myschedule2.legacy.util.TimecardUtil
import com.soldavex.myschedule2.requests.timeoff.models.MyTimeOffViewModel
import com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository
import com.salesforce.androidsdk.rest.RestResponse
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt

class NewTimecardEditViewModel @Inject constructor(
    private val timecardEditsRepository: TimecardEditsRepository,
    val sharedPrefsUtil: SharedPrefsUtil,
    myTimeOffRepository: MyTimeOffRepository
) : MyTimeOffViewModel(myTimeOffRepository) {

    /**
     * Set through setPreviousTimecardToEdit; when non-null it decides whether
     * repopulateForEditRequest restores values and whether submitRequest updates instead of
     * creating.
     */
    private var _previousTimecardToEdit: SEAManualShift? = null
    /**
     * Turns true after the first repopulation from the previous request, so later calls do not
     * post its stored values again over the current ones.
     */
    private var alreadyPopulated: Boolean = false
    private val _selectedType = MutableLiveData<SelectedType>(SelectedType.NONE)
    private val _searchParamLocation = MutableLiveData<UserTimecardLocation>()
    private val _searchParamDepartment = MutableLiveData<PicklistEntry>()
    /**
     * Punch fields are internal rather than private, so code in the same module can write them
     * directly as well as through the dialog callback.
     */
    internal val _startShiftPunch = MutableLiveData<PickerDateTime>()
    internal val _startLunchPunch = MutableLiveData<PickerDateTime>()
    internal val _endLunchPunch = MutableLiveData<PickerDateTime>()
    internal val _endShiftPunch = MutableLiveData<PickerDateTime>()
    private val _entitlementStartDate = MutableLiveData<PickerDate>()
    private val _entitlementHours = MutableLiveData<Double>()
    private val _entitlementType = MutableLiveData<PicklistEntry>()


    /**
     * Free text sent as the timecard reason or as the entitlement notes, depending on the selected
     * type; it must be non-blank for a timecard edit to pass validation.
     */
    var notes : String

    val selectedTypeLiveData: LiveData<SelectedType> = _selectedType

    /**
     * The LiveData fields used here are declared above this block, which matters because Kotlin
     * runs initializers in textual order; declared below it, they would not yet be initialized
     * when posted to.
     */
    init {
        repopulateSavedLocation()
        repopulateSavedDepartment()
        notes = ""
    }

    fun setPreviousTimecardToEdit(previousEdit: SEAManualShift?) {
        _previousTimecardToEdit = previousEdit
    }

    fun isExistingEdit(): Boolean {
        return _previousTimecardToEdit != null
    }

    /**
     * Call after setPreviousTimecardToEdit. On the first call with a previous request it posts
     * that request's department with the same string as label and value and fills the fields for
     * its record type. It then returns the store lookup, which has to be subscribed for the
     * location to be set. A record type matching neither id restores only department and location.
     * Without a previous request, or on repeat calls, it reloads the saved location and department
     * and completes at once.
     */
    fun repopulateForEditRequest(): Single<Unit> {
        val existingEdit = _previousTimecardToEdit
        return if (existingEdit != null && !alreadyPopulated) {
            _searchParamDepartment.postValue(
                PicklistEntry(
                    existingEdit.department,
                    existingEdit.department
                )
            )

            // These ids are the same ones mapRequestValues sends as RecordTypeId, so each branch
            // restores the kind of request it was saved as.
            when (existingEdit.recordType) {
                "0124P000000BaiFQAS" -> populateTimecardEdit(existingEdit)
                "0124P000000BaiEQAS" -> populateEntitlement(existingEdit)
                else -> {
                }
            }
            alreadyPopulated = true
            getStoreForTimecard(existingEdit)
        } else {
            repopulateSavedLocation()
            repopulateSavedDepartment()
            Single.just(Unit)
        }
    }

    /**
     * Absent preferences read as empty strings; a location is posted only when both id and name
     * are present, while the number may be empty.
     */
    private fun repopulateSavedLocation() {
        val savedId = sharedPrefsUtil.getString(SAVED_USER_LOCATION_ID, "") ?: ""
        val savedNumber = sharedPrefsUtil.getString(SAVED_USER_LOCATION_NUMBER, "") ?: ""
        val savedName = sharedPrefsUtil.getString(SAVED_USER_LOCATION_NAME, "") ?: ""
        if (savedId.isNotEmpty() && savedName.isNotEmpty()) {
            _searchParamLocation.postValue(UserTimecardLocation(savedId, savedNumber, savedName))
        }
    }

    /**
     * Both the label and the stored value must be non-blank, otherwise the department stays unset.
     */
    private fun repopulateSavedDepartment() {
        val savedLabel = sharedPrefsUtil.getString(SAVED_USER_DEPARTMENT_LABEL, "")
        val savedSelection = sharedPrefsUtil.getString(SAVED_USER_DEPARTMENT_FIELD, "")
        if (!savedLabel.isNullOrBlank() && !savedSelection.isNullOrBlank()) {
            val picklistEntry = PicklistEntry(savedLabel, savedSelection)
            _searchParamDepartment.postValue(picklistEntry)
        }
    }

    /**
     * Loads all store locations and picks the one whose id equals the previous request's location.
     * With no match the location stays as it was, and the Single emits Unit either way. Repository
     * errors pass through to the subscriber.
     */
    private fun getStoreForTimecard(existingEdit: SEAManualShift): Single<Unit> {
        return timecardEditsRepository.getStoreLocations().flatMap { storesResponse ->
            val existingLocation =
                storesResponse.firstOrNull { location -> location.id == existingEdit.location }

            if (existingLocation != null) {
                _searchParamLocation.postValue(
                    UserTimecardLocation(
                        existingLocation.id,
                        existingLocation.locationName,
                        existingLocation.locationNumberFormatted
                    )
                )
            }
            Single.just(Unit)
        }
    }

    /**
     * Each punch is posted only when the previous request has that time, so missing punches keep
     * whatever they held.
     */
    private fun populateTimecardEdit(editToPopulate: SEAManualShift) {
        setType(SelectedType.TIMECARD_EDIT)
        notes = editToPopulate.comments ?: ""
        val startShift = editToPopulate.startShift
        if (startShift != null) {
            _startShiftPunch.postValue(getPickerDateTimeFromISO(startShift))
        }

        val startLunch = editToPopulate.startLunch
        if (startLunch != null) {
            _startLunchPunch.postValue(getPickerDateTimeFromISO(startLunch))
        }

        val endLunch = editToPopulate.endLunch
        if (endLunch != null) {
            _endLunchPunch.postValue(getPickerDateTimeFromISO(endLunch))
        }

        val endShift = editToPopulate.endShift
        if (endShift != null) {
            _endShiftPunch.postValue(getPickerDateTimeFromISO(endShift))
        }
    }

    /**
     * Hours are posted even when null, which clears any earlier value; the type is posted with the
     * same string as label and value.
     */
    private fun populateEntitlement(editToPopulate: SEAManualShift) {
        setType(SelectedType.ENTITLEMENT)
        notes = editToPopulate.notes ?: ""

        _entitlementHours.postValue(editToPopulate.entitlementHours?.toDouble())

        if (editToPopulate.type != null) {
            _entitlementType.postValue(PicklistEntry(editToPopulate.type, editToPopulate.type))
        }

        if (editToPopulate.entitlementDate != null) {
            // Only a non-null result from TimecardUtil is posted; PickerDate takes year, then day,
            // then month.
            TimecardUtil.getEntitlementDateValues(editToPopulate.entitlementDate)?.let {
                _entitlementStartDate.postValue(
                    PickerDate(
                        it.year,
                        it.dayOfMonth,
                        it.monthOfYear
                    )
                )
            }
        }
    }


    /**
     * parse throws for a string that does not match the pattern. The result is expressed in the
     * device's default zone, so the same instant can show a different day or hour on devices in
     * different zones.
     */
    private fun calendarFromIsoDate(isoDate: String): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
        val fmt = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            Locale.getDefault()
        )
        val dt = fmt.parse(isoDate)!!
        calendar.time = dt
        return calendar
    }

    /**
     * The month stays zero-based as Calendar.MONTH gives it, matching convertToIso, which adds one
     * when building the outgoing string.
     */
    private fun getPickerDateTimeFromISO(isoDateString: String): PickerDateTime {
        val calendar = calendarFromIsoDate(isoDateString)
        val date =
            PickerDate(calendar[Calendar.YEAR], calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH])
        val time = PickerTime(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        return PickerDateTime(date, time)
    }

    /**
     * postValue delivers on the main thread later, so reading selectedTypeLiveData.value right
     * after this call can still return the old type.
     */
    fun setType(selectedType: SelectedType) {
        _selectedType.postValue(selectedType)
    }

    /**
     * Builds a new dialog on each call. Its callback writes the chosen date and time into the
     * LiveData for the given punch, so one factory serves all four punch fields.
     */
    fun getDateTimePickerDialog(punch: Punch): DateAndTimePickerDialog {
        val modalDateAndTimePicker = DateAndTimePickerDialog(null, DateUtils.currentDate.time, 2)
        modalDateAndTimePicker.dateTimeSelectedCallback = (object :
            DateAndTimePickerDialog.DateTimeSelectedCallback {
            override fun dateTimeSelected(pickerDateTime: PickerDateTime) {
                when (punch) {
                    Punch.START_SHIFT -> {
                        _startShiftPunch.postValue(pickerDateTime)
                    }
                    Punch.START_LUNCH -> {
                        _startLunchPunch.postValue(pickerDateTime)
                    }
                    Punch.END_LUNCH -> {
                        _endLunchPunch.postValue(pickerDateTime)
                    }
                    Punch.END_SHIFT -> {
                        _endShiftPunch.postValue(pickerDateTime)
                    }
                }
            }
        })
        return modalDateAndTimePicker
    }

    fun getEntitlementStartDateDialog(): HEBDatePickerDialog {
        val modalDatePicker = HEBDatePickerDialog(null, null, 2)
        modalDatePicker.dateSelectedCallback = (object : HEBDatePickerDialog.DateSelectedCallback {
            override fun onDateChanged(pickerDate: PickerDate) {
                _entitlementStartDate.postValue(pickerDate)
            }
        })
        return modalDatePicker
    }

    /**
     * The hours picker's upper limit is 160 unless the selected type has more available hours, in
     * which case it is that amount rounded up. For example, 170.25 available gives a limit of 171,
     * while 40 available keeps 160. With no type chosen the limit is 160.
     */
    fun getEntitlementHoursDialog(): TimeDurationPickerDialog {
        val selectedEntitlement = _entitlementType.value
        var limit = MAX_NONSPECIFIC_ENTITLEMENT_HOURS
        if (selectedEntitlement != null) {
            val availableHours =
                myTimeOff.value?.getAvailableEntitlementHours(selectedEntitlement.value)
                    ?: 0.0
            if (MAX_NONSPECIFIC_ENTITLEMENT_HOURS < availableHours) {
                limit = ceil(availableHours).roundToInt()
            }
        }

        val modalDurationPicker = TimeDurationPickerDialog(limit)

        modalDurationPicker.timeDurationSelectedCallback = (object :
            TimeDurationPickerDialog.TimeDurationSelectedCallback {
            override fun numberSelected(pickerTimeDuration: PickerTimeDuration) {
                // Minutes become a decimal fraction of an hour, so 7 hours 30 minutes is stored as
                // 7.5.
                val hoursAsDecimal: Double =
                    pickerTimeDuration.hours + (pickerTimeDuration.minutes / MINUTES_IN_AN_HOUR)
                _entitlementHours.postValue(hoursAsDecimal)
            }
        })
        return modalDurationPicker
    }

    /**
     * Starts from a calendar at the current time, writes the picker fields over it, then formats
     * with a fixed US locale. For example, month index 2, day 5 and 14:30 give something like "Sun
     * 05 Mar   02:30 PM", with three spaces between date and time and the weekday depending on the
     * year.
     */
    fun getDisplayedDateTime(pickerDateTime: PickerDateTime): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = pickerDateTime.pickerDate.year
        calendar[Calendar.DAY_OF_MONTH] = pickerDateTime.pickerDate.dayOfMonth
        calendar[Calendar.MONTH] = pickerDateTime.pickerDate.monthOfYear
        calendar[Calendar.HOUR_OF_DAY] = pickerDateTime.pickerTime.hourOfDay
        calendar[Calendar.MINUTE] = pickerDateTime.pickerTime.minute
        calendar[Calendar.MILLISECOND] = 0

        val displayDate = SimpleDateFormat(
            "EEE dd MMM", Locale.US
        ).format(calendar.time)

        val displayTime = SimpleDateFormat(
            "hh:mm a", Locale.US
        ).format(
            calendar.time
        )

        return "$displayDate   $displayTime"
    }

    val startShiftPunchLiveData: LiveData<PickerDateTime> = _startShiftPunch

    val searchParamLocation: LiveData<UserTimecardLocation> = _searchParamLocation

    /**
     * Uses setValue, so it must run on the main thread, and the new value is readable at once,
     * unlike the posted values elsewhere here.
     */
    fun setSearchParamLocation(location: UserTimecardLocation) {
        _searchParamLocation.value = location
    }

    val searchParamDepartment: LiveData<PicklistEntry> = _searchParamDepartment

    fun setSearchParamDepartment(picklistItem: PicklistEntry) {
        _searchParamDepartment.value = picklistItem
    }

    fun setSearchParamEntitlements(picklistItem: PicklistEntry) {
        _entitlementType.value = picklistItem
    }

    /**
     * A previous request without a record id is sent as a new record rather than as an update.
     */
    fun submitRequest(): Single<RestResponse> {
        val existingSalesforceRecordId = _previousTimecardToEdit?.salesforceRecordId
        return if (existingSalesforceRecordId != null) {
            timecardEditsRepository.submitUpdatedTimecardRequest(
                existingSalesforceRecordId,
                mapRequestValues()
            )
        } else {
            timecardEditsRepository.submitTimecardRequest(mapRequestValues())
        }
    }

    /**
     * A timecard edit needs notes, at least one of the four punches, a department and a location.
     * An entitlement needs a date, a type, non-zero hours that pass hasAvailableHours, a
     * department and a location; notes are not required for it.
     */
    fun validForSubmission(): Boolean {
        return when (selectedTypeLiveData.value) {
            null, SelectedType.NONE -> false
            SelectedType.TIMECARD_EDIT -> notes.isNotBlank() && hasPunchTimeEntered() && searchParamDepartment.value != null && searchParamLocation.value != null
            SelectedType.ENTITLEMENT ->
                (
                        entitlementStartDateLiveData.value != null
                                && entitlementType.value != null
                                && entitlementHoursLiveData.value != null
                                && entitlementHoursLiveData.value != 0.0
                                && hasAvailableHours()
                                && searchParamDepartment.value != null
                                && searchParamLocation.value != null)
        }
    }

    /**
     * The hours string is parsed before the type check, so a value that is not a number makes this
     * false even for the types exempt from the limit. Otherwise the result is true only when the
     * type has an hours value and the requested hours do not exceed the available hours. For
     * example, 8.0 requested against 6.5 available gives false. Unset requested hours count as
     * 0.0.
     */
    fun hasAvailableHours(): Boolean {
        try {
            val selectedType = entitlementType.value?.value
            val regularHours =
                myTimeOff.value?.getHoursForEntitlement(selectedType)?.toDouble()
            val onlyCheckNotNull =
                (selectedType == "Funeral Pay Immediate Family" || selectedType == "Funeral Pay Non-Immediate Family" || selectedType == "Jury Duty Hourly")

            val availableEntitlementHours = entitlementHoursLiveData.value
                ?: 0.0
            val myAvailableHours = myTimeOff.value?.getAvailableEntitlementHours(
                selectedType
            ) ?: 0.0
            if (onlyCheckNotNull) {
                // these entitlement types skip the available-hours check
                return true
            }

            return regularHours != null && availableEntitlementHours <= myAvailableHours

        } catch (n: NumberFormatException) {
            return false
        }

    }


    /**
     * Any single punch is enough, so a request with only an end of shift passes this check.
     */
    private fun hasPunchTimeEntered(): Boolean {
        return startShiftPunchLiveData.value != null
                || startLunchPunchLiveData.value != null
                || endShiftPunchLiveData.value != null
                || endLunchPunchLiveData.value != null
    }

    /**
     * The offset is the device zone's offset at that local date and time, written in the Z pattern
     * form such as -0500, and the milliseconds are always 000.
     */
    private fun convertToIso(date: PickerDate?, time: PickerTime?): String? {
        return if (date != null && time != null) {
            // PickerDate months are zero-based like Calendar.MONTH
            LocalDateTime.of(
                LocalDate.of(date.year, date.monthOfYear + 1, date.dayOfMonth),
                LocalTime.of(time.hourOfDay, time.minute)
            ).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
        } else {
            null
        }
    }

    private fun convertToIsoDate(year: Int?, dayOfMonth: Int?, monthOfYear: Int?): String {
        // Entitlement dates are sent as local midnight with a literal Z suffix, and no zone
        // conversion is done. For example, year 2023, month 2, day 5 becomes
        // 2023-03-05T00:00:00.000Z. The month is zero-based like Calendar.MONTH.
        return LocalDateTime.of(
            LocalDate.of(year ?: 0, (monthOfYear ?: 0) + 1, dayOfMonth ?: 0),
            LocalTime.of(0, 0)
        ).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")) + BACK_END_REQUIRED_Z
    }


    /**
     * Always holds the certification flag, the location id and the department value; the selected
     * type then adds its own fields and record type id. With no type selected, only those three
     * fields are sent. Punches left unset go in as null values rather than being left out.
     */
    private fun mapRequestValues(): Map<String, Any?> {
        return mutableMapOf<String, Any?>(
            "Is_Certified__c" to true,
            "Location__c" to searchParamLocation.value?.id,
            "Department__c" to searchParamDepartment.value?.value
        ).apply {
            when (selectedTypeLiveData.value) {
                SelectedType.TIMECARD_EDIT -> {
                    put("Why_is_timecard_edit_needed__c", notes)
                    put(
                        "Start_Shift__c",
                        convertToIso(
                            startShiftPunchLiveData.value?.pickerDate,
                            startShiftPunchLiveData.value?.pickerTime
                        )
                    )
                    put(
                        "Start_Lunch__c",
                        convertToIso(
                            startLunchPunchLiveData.value?.pickerDate,
                            startLunchPunchLiveData.value?.pickerTime
                        )
                    )
                    put(
                        "End_Shift__c",
                        convertToIso(
                            endShiftPunchLiveData.value?.pickerDate,
                            endShiftPunchLiveData.value?.pickerTime
                        )
                    )
                    put(
                        "End_Lunch__c",
                        convertToIso(
                            endLunchPunchLiveData.value?.pickerDate,
                            endLunchPunchLiveData.value?.pickerTime
                        )
                    )
                    put("RecordTypeId", "0124P000000BaiFQAS")
                }
                SelectedType.ENTITLEMENT -> {
                    put(
                        "Entitlement_Start_Date__c",
                        convertToIsoDate(
                            entitlementStartDateLiveData.value?.year,
                            entitlementStartDateLiveData.value?.dayOfMonth,
                            entitlementStartDateLiveData.value?.monthOfYear
                        )
                    )
                    put("Entitlement_Type__c", entitlementType.value?.value)
                    put("Hours_To_Be_Used__c", entitlementHoursLiveData.value)
                    put("Notes__c", notes)
                    put("RecordTypeId", "0124P000000BaiEQAS")
                }
                else -> {
                }
            }
        }
    }


    val startLunchPunchLiveData: LiveData<PickerDateTime> = _startLunchPunch

    val endLunchPunchLiveData: LiveData<PickerDateTime> = _endLunchPunch

    val endShiftPunchLiveData: LiveData<PickerDateTime> = _endShiftPunch

    val entitlementStartDateLiveData: LiveData<PickerDate> = _entitlementStartDate

    val entitlementHoursLiveData: LiveData<Double> = _entitlementHours

    val entitlementType: LiveData<PicklistEntry> = _entitlementType

    /**
     * Falls back to 0.0 when no time-off data has loaded yet.
     */
    fun getCarryOverHours(): Double {
        return myTimeOff.value?.getHoursForCarryover(entitlementType.value?.value) ?: 0.0
    }

    /**
     * Returns null when no time-off data has loaded yet.
     */
    fun getAvailableHours(): String? {
        return myTimeOff.value?.getHoursForEntitlement(entitlementType.value?.value)
    }

    /**
     * Tells getDateTimePickerDialog which of the four punch fields its callback writes.
     */
    enum class Punch {
        START_SHIFT, START_LUNCH, END_LUNCH, END_SHIFT
    }

    /**
     * NONE is the starting value. It makes validForSubmission return false and leaves
     * mapRequestValues with no type-specific fields.
     */
    enum class SelectedType(val description: String) {
        NONE("no type selected"),
        TIMECARD_EDIT("timecard edit type"),
        ENTITLEMENT("entitlement type")
    }

    companion object {
        private const val TAG = "NewTimecardEditViewModel"
        private const val BACK_END_REQUIRED_DATE_FORMAT_NO_ZONE = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        /**
         * Preference keys read by repopulateSavedLocation and repopulateSavedDepartment, both at
         * construction and when no previous request is set.
         */
        const val SAVED_USER_LOCATION_NUMBER = "saved_user_location_number"
        const val SAVED_USER_LOCATION_ID = "saved_user_location_id"
        const val SAVED_USER_LOCATION_NAME = "saved_user_location_name"
        const val SAVED_USER_DEPARTMENT_FIELD = "saved_user_department_field"
        const val SAVED_USER_DEPARTMENT_LABEL = "saved_user_department_label"
        private const val BACK_END_REQUIRED_Z = "Z"
        /**
         * Floor for the entitlement hours picker limit in getEntitlementHoursDialog.
         */
        private const val MAX_NONSPECIFIC_ENTITLEMENT_HOURS = 160
        private const val MINUTES_IN_AN_HOUR = 60.0
    }
}
