/*
 * Holds the employee's scheduled shifts and builds the week and day lists the schedule screens
 * observe. refreshSchedule loads the store list and home store first, then fetches shifts into
 * schedule. generateDisplayedSchedule and generateDisplayedDaySchedule read schedule and publish
 * lists in which each entry's charge store is a display string. postShift and cancelPostedShift
 * call the repository and reload the shifts. Every coroutine is launched with the same
 * exceptionHandler, which is built from networkResult, and is registered with loadingUtil so
 * isLoading covers it.
 */
package com.soldavex.myschedule2.schedule.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.bids.UseCaseMS2Bids
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeSchedule
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.network.LocationsResponse
import com.soldavex.myschedule2.preferences.UseCaseShiftsInOtherLocations
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository
import com.soldavex.myschedule2.schedule.repository.MyScheduleRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

class ScheduledShiftsViewModel @Inject constructor(
    private val repository: MyScheduleRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val userProfileRepository: UserProfileRepository,
    private val preferencesRepository: PreferencesRepository,
    private val debugToolPreferences: DebugToolPreferences
) : BaseMyScheduleViewModel() {

    /**
     * Stays null until the first refreshSchedule completes; addAwayAndHomeStoreShiftInfo compares
     * each shift's charge store against it.
     */
    private var employeeHomeStoreNumber: String? = null
    private var employeeHomeStoreDescription: String? = null
    val isLoading
        get() = loadingUtil.isLoading

    companion object {
        private const val TAG = "ScheduledShiftsViewModel"
    }

    val networkResult = SingleLiveEvent<Result<String>>()
    private val exceptionHandler = LogileWebService.logileAPIExceptionHandler(networkResult)
    val postShiftResponse: SingleLiveEvent<EmployeeRequest> = SingleLiveEvent()
    private val _schedule: MutableLiveData<List<EmployeeSchedule>> = MutableLiveData()
    val schedule: LiveData<List<EmployeeSchedule>> = _schedule
    private val _displayedWeekSchedule: MutableLiveData<List<EmployeeSchedule>?> = MutableLiveData()
    val displayedWeekSchedule: LiveData<List<EmployeeSchedule>?> = _displayedWeekSchedule
    private val _displayedDaySchedule: MutableLiveData<List<EmployeeSchedule>?> = MutableLiveData()
    val displayedDaySchedule: LiveData<List<EmployeeSchedule>?> = _displayedDaySchedule
    /**
     * Filled by refreshSchedule and used to turn charge store numbers into display strings.
     */
    private var storesList: List<LocationsResponse> = listOf()


    /**
     * Must finish before the display lists are built, because addAwayAndHomeStoreShiftInfo reads
     * all three values it sets.
     */
    private suspend fun getEmployeeHomeStoreAndStoresList() {
        storesList = repository.getLocationsList()
        employeeHomeStoreNumber =
            UseCaseShiftsInOtherLocations.getEmployeeHomeStore(debugToolPreferences, preferencesRepository, userProfileRepository)
        employeeHomeStoreDescription =
            UseCaseMS2Bids.getHomeStoreDescription(storesList, employeeHomeStoreNumber)
    }

    fun refreshSchedule() {
        // The stores and home store load before the shifts, so schedule is updated only after all
        // of them succeed.
        viewModelScope.launch(context = exceptionHandler) {
            getEmployeeHomeStoreAndStoresList()
            val response: List<EmployeeSchedule> = repository.refreshScheduledShifts()
            _schedule.value = response
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun postShift(shift: EmployeeSchedule, comment: String?) {
        viewModelScope.launch(context = exceptionHandler) {
            // The response may be null, and that null is published to postShiftResponse unchanged.
            val response: EmployeeRequest? = repository.postShift(shift, comment)
            postShiftResponse.value = response
            // Starts its own coroutine, which loadingUtil tracks separately, and also reloads the
            // home store and stores list.
            refreshSchedule()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun cancelPostedShift(requestId: Int?) {
        // A null id fails at once through networkResult, with no repository call.
        if (requestId == null) {
            networkResult.value = Result.failure(Error("Missing post requestId"))
        } else {
            viewModelScope.launch(context = exceptionHandler) {
                // Only the shifts are reloaded here; the stores list and home store keep their
                // earlier values.
                repository.cancelPostedShift(requestId)
                val list = repository.refreshScheduledShifts()
                _schedule.postValue(list)
            }.addToLoadingUtilUntilComplete(loadingUtil)
        }
    }

    fun generateDisplayedSchedule() {
        // Nothing is published while schedule has no value yet.
        val weekSchedule = schedule.value?.filter {
            it.isShiftWithinWeek(displayedWeekStartDate, displayedWeekEndDate)
        }

        weekSchedule?.let { week ->
            val displayedSchedule = transformMultipleShiftEntries(week).toMutableList()

            // A week with no shifts gets no filler entries, and a week with seven or more entries
            // needs none. For example, three entries lead to the missing days being filled in.
            if (displayedSchedule.size in 1..6) {
                // some days of the week have no shift, so 'no shift' entries
                // are generated for them and included in the displayed schedule
                displayedSchedule.addAll(generateNoShiftDayEntries(displayedSchedule))
            }
            // Entries without a start date compare as equal and stay where they are.
            displayedSchedule.sortWith { first, second ->
                first.shiftStartDate?.compareTo(second.shiftStartDate) ?: 0
            }
            val finalDisplayedSchedule = addAwayAndHomeStoreShiftInfo(displayedSchedule)
            _displayedWeekSchedule.value = finalDisplayedSchedule
        }
    }

    /**
     * Works on copies, so schedule keeps raw store numbers while the displayed lists get a
     * description: the home store description for home shifts, and the lookup string from
     * storesList for other shifts.
     */
    private fun addAwayAndHomeStoreShiftInfo(displayedSchedule: List<EmployeeSchedule>): List<EmployeeSchedule> {
        return displayedSchedule.map { schedule ->
            val shiftInHomeStore = UseCaseMS2Bids.isShiftInHomeStore(employeeHomeStoreNumber, schedule.chargeStoreNumber)
            schedule.copy(
                chargeStoreNumber = if (shiftInHomeStore)
                    employeeHomeStoreDescription
                else UseCaseMS2Bids.getChargeStoreString(storesList, schedule.chargeStoreNumber),
                isShiftInHomeStore = shiftInHomeStore
            )
        }
    }

    /**
     * A null string, or one that does not parse as yyyy-MM-dd, leaves displayedDaySchedule
     * unchanged.
     */
    fun generateDisplayedDaySchedule(dateString: String?) {
        dateString?.let { date ->
            DateUtils.parseToDate("yyyy-MM-dd", date)?.let { dDate ->
                val dDaySchedule = schedule.value?.filter {
                    it.isShiftWithinDay(dDate)
                }?.sortedWith { first, second ->
                    first.shiftStartDate?.compareTo(second.shiftStartDate) ?: 0
                }

                dDaySchedule?.let { daySchedule ->
                    val finalDisplayedSchedule = addAwayAndHomeStoreShiftInfo(daySchedule.toMutableList())
                    _displayedDaySchedule.postValue(finalDisplayedSchedule)
                }
            }
        }
    }

    /**
     * Handles cases where an employee has more than one schedule entry for the same shift or day.
     * Entries sharing a master schedule id are replaced by one combined entry, and entries
     * sharing a start date are replaced by one combined same-day entry, so that the week
     * screen shows them as a single item.
     *
     * @param schedule the shifts of the displayed week
     * @return the remaining single entries plus the combined entries, sorted by shift start time
     */
    private fun transformMultipleShiftEntries(schedule: List<EmployeeSchedule>): List<EmployeeSchedule> {
        // An empty week returns early, so firstEntry is never null below.
        val firstEntry = schedule.firstOrNull() ?: return listOf()

        // Despite its name, this holds masterScheduleId values that occur more than once. The
        // same-date grouping is done only on entries outside those ids.
        val dateWithMultipleShiftEntries =
            schedule.groupingBy { it.masterScheduleId }.eachCount().filter { it.value > 1 }.keys
        val scheduleMinusMultipleSamedayEntries = schedule.filter {
            !dateWithMultipleShiftEntries.contains(it.masterScheduleId)
        }
        // Example: A and B share id 5 on Monday, C (id 7) and D (id 8) both start Tuesday, and E
        // (id 9) is on Wednesday. The id set is {5}, the date set is {Tuesday}, and the result is
        // E, one id-5 entry and one Tuesday entry.
        val datesWithMultipleShiftEntries =
            scheduleMinusMultipleSamedayEntries.groupingBy { it.shiftStartDate }
                .eachCount().filter { it.value > 1 }.keys

        /**
         * If a shift has multiple sections the master schedule id is the same in each of the sections,
         * so each such id becomes one combined entry.
         */
        val multipleEntryTransformed = dateWithMultipleShiftEntries.map { id ->
            val first = schedule.first { it.masterScheduleId == id }
            // The combined entry counts as posted if any section with that id is posted.
            val hasPostedShift = schedule.any { it.isPosted == true && it.masterScheduleId == id }
            EmployeeSchedule.default(
                first.employeeId,
                first.firstName,
                first.lastName,
                first.shiftStartDate ?: Date(),
                hasPostedShift,
                false,
                true,
                false
            )
        }

        val sameDayCombined = datesWithMultipleShiftEntries.map { theDay ->
            val hasPostedShift =
                schedule.any {
                    // This search runs over the whole week, including entries already folded into
                    // an id group, so their posted flag can mark the date entry too.
                    it.isPosted == true && it.shiftStartDate?.compareTo(theDay) == 0
                }
            // Takes the employee fields from the week's first entry, not from an entry on that
            // day.
            EmployeeSchedule.default(
                firstEntry.employeeId,
                firstEntry.firstName,
                firstEntry.lastName,
                theDay ?: Date(),
                hasPostedShift,
                multiShift = true,
                noShift = false
            )
        }

        return (scheduleMinusMultipleSamedayEntries.filter {
            // Keeps only the entries that were not folded into either kind of combined entry.
            it.shiftStartDate !in datesWithMultipleShiftEntries && it.masterScheduleId !in dateWithMultipleShiftEntries
        } + multipleEntryTransformed + sameDayCombined)
            .sortedBy {
                it.shiftStartTime
            }
    }

    /**
     * Creates 'no shift' entries for the days of the displayed week that have no shift.
     */
    private fun generateNoShiftDayEntries(schedule: List<EmployeeSchedule>): List<EmployeeSchedule> {
        val list = mutableListOf<EmployeeSchedule>()
        // The calendar uses the Central time zone so the day offsets are added in that zone.
        val calendar = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE).apply {
            time = displayedWeekStartDate
            firstDayOfWeek = Calendar.MONDAY
        }

        (0 until 7).forEach { offset ->
            calendar.time = displayedWeekStartDate
            calendar.add(Calendar.DAY_OF_YEAR, offset)
            val calDate = calendar.time

            // A day counts as covered only when some start date equals the calendar date exactly.
            // For example, a Monday week start with shifts dated Monday and Wednesday yields five
            // no-shift entries.
            val exists = schedule.any { it.shiftStartDate?.compareTo(calDate) == 0 }
            if (!exists) {
                list.add(
                    EmployeeSchedule.default(
                        0,
                        "",
                        "",
                        calDate,
                        noShift = true,
                    )
                )
            }
        }
        return list
    }
}
