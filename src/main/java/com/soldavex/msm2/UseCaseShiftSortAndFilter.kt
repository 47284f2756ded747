/*
 * Sorts and filters lists of Shift for the shift, upcoming, tags, hidden, activity and lane views,
 * and maps sort choices to icons, parsed values and search state. Most filters rest on
 * isShownOnlyInHiddenView, which combines the removed and hidden flags, isOutsideStoreOrDepartment
 * and a check for a remaining segment in the display staff group. The normal lists drop those
 * shifts and sortAndFilterHidden keeps only them, so with the same inputs each shift lands on
 * exactly one side. Every sort returns a new list, and shifts with equal keys are ordered by first
 * name and then last name.
 */
package com.soldavex.msm2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.soldavex.msm2.models.ActionText
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.ShiftRowType
import com.soldavex.msm2.models.TagViewFilters
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import java.time.LocalDate

object UseCaseShiftSortAndFilter {

    /**
     * sortText is the display label. getSortEnumValueFromSortString matches the constant name
     * instead, so renaming a constant changes which strings it parses.
     */
    enum class ShiftSorts(val sortText: String) {
        START_TIME_SORT("Shift Start Time"),
        END_TIME_SORT("Shift End Time"),
        UPCOMING_TIME_SORT("Upcoming Time"),
        PARTNER_NAME_SORT("Partner Name")
    }

    fun sortAndFilterForShiftsTabByStartTime(shifts: List<Shift>, filterDate: LocalDate?): List<Shift> {
        var filteredShifts = shifts
        // Shifts that belong only in the hidden view are removed only when filterDate is today.
        // For any other date they stay in the list and are just sorted.
        if (DateAndTimeMathUtil.isToday(filterDate)) {
            filteredShifts = filteredShifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }
        }
        // compareBy compares the keys in order through compareValues, so a null key sorts before
        // any non-null value.
        return filteredShifts.sortedWith(
            compareBy(
                { shift -> shift.startTime },
                { shift -> shift.firstName },
                { shift -> shift.lastName })
        )
    }

    fun sortAndFilterForShiftsTabByEndTime(shifts: List<Shift>, filterDate: LocalDate?): List<Shift> {
        var filteredShifts = shifts
        if (DateAndTimeMathUtil.isToday(filterDate)) {
            filteredShifts = filteredShifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }
        }
        // End time is descending while the name keys stay ascending. Ends at 17:00 and 15:00 put
        // the 17:00 shift first, and two shifts ending at 17:00 are ordered by first name.
        return filteredShifts.sortedWith(
            compareByDescending<Shift> { shift -> shift.endTime }
                .thenBy { shift -> shift.firstName }
                .thenBy { shift -> shift.lastName }
        )
    }

    fun sortAndFilterForShiftsTabByPartnerName(shifts: List<Shift>, filterDate: LocalDate?): List<Shift> {
        var filteredShifts = shifts
        if (DateAndTimeMathUtil.isToday(filterDate)) {
            filteredShifts = filteredShifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }
        }
        return filteredShifts.sortedWith(
            compareBy(
                { shift -> shift.firstName },
                { shift -> shift.lastName }
            )
        )
    }

    fun sortAndFilterForShiftsTabByUpcomingTime(shifts: List<Shift>, filterDate: LocalDate?): List<Shift> {
        var filteredShifts = shifts
        if (DateAndTimeMathUtil.isToday(filterDate)) {
            filteredShifts = filteredShifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }
        }
        // Minutes until the next segment come first, and a null sorts before every number. Boolean
        // keys order false before true, so on equal minutes EndShift comes first, then StartShift,
        // EndLunch, EndBreak, StartLunch, StartBreak, any StartTask, then every other action.
        // Example: two shifts both 5 minutes out, one with StartBreak and one with EndShift, put
        // the EndShift shift first.
        return filteredShifts.sortedWith(
            compareBy(
                { it.displayTime.timeUntilNextSegment?.minutes },
                { it.action != ActionText.EndShift },
                { it.action != ActionText.StartShift },
                { it.action != ActionText.EndLunch },
                { it.action != ActionText.EndBreak },
                { it.action != ActionText.StartLunch },
                { it.action != ActionText.StartBreak },
                { it.action !is ActionText.StartTask },
                { it.firstName },
                { it.lastName }))
    }

    /**
     * Same ordering as the shifts-tab start-time sort, but hidden-view shifts are removed whatever
     * the date.
     */
    fun sortAndFilterByStartTime(shifts : List<Shift>): List<Shift> {
        return shifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }.sortedWith(
            compareBy(
                { shift -> shift.startTime },
                { shift -> shift.firstName },
                { shift -> shift.lastName })
        )
    }

    fun sortAndFilterByEndTime(shifts: List<Shift>): List<Shift> {
        return shifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }.sortedWith(
            compareByDescending<Shift> { shift -> shift.endTime }
                .thenBy { shift -> shift.firstName }
                .thenBy { shift -> shift.lastName }
        )
    }

    fun sortAndFilterByPartnerName(shifts: List<Shift>): List<Shift> {
        return shifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }.sortedWith(
            compareBy(
                { shift -> shift.firstName },
                { shift -> shift.lastName }
            )
        )
    }

    /**
     * The key list matches sortAndFilterForShiftsTabByUpcomingTime, so changing one ordering
     * without the other makes the two views disagree.
     */
    fun sortAndFilterUpcoming(shifts: List<Shift>): List<Shift> {
        return shifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }.sortedWith(
            compareBy(
            { it.displayTime.timeUntilNextSegment?.minutes },
            { it.action != ActionText.EndShift },
            { it.action != ActionText.StartShift },
            { it.action != ActionText.EndLunch },
            { it.action != ActionText.EndBreak },
            { it.action != ActionText.StartLunch },
            { it.action != ActionText.StartBreak },
            { it.action !is ActionText.StartTask },
            { it.firstName },
            { it.lastName }))
    }

    fun sortAndFilterTags(shifts: List<Shift>): List<Shift> {
        return shifts.filterNot { shift -> isShownOnlyInHiddenView(shift) }.sortedWith(
            compareBy(
                { it.firstName },
                { it.lastName }))
    }

    /**
     * Keeps only the shifts the other lists drop, ordered by start time.
     */
    fun sortAndFilterHidden(shifts: List<Shift>): List<Shift> {
        return shifts.filter { shift -> isShownOnlyInHiddenView(shift) }.sortedWith(
            compareBy(
                { it.startTime },
                { it.firstName },
                { it.lastName }))
    }

    /**
     * Keeps active shifts whose activityName is null or blank, ordered by firstNameLastInitial.
     */
    fun sortAndFilterForActivities(shifts: List<Shift>): List<Shift> {
        return shifts
            .filter { shift -> isActive(shift) && shift.activityName.isNullOrBlank() }
            .sortedBy { shift -> shift.firstNameLastInitial }
    }

    /**
     * Only filters; active shifts keep their input order.
     */
    fun sortAndFilterForLaneAssignments(shifts: List<Shift>): List<Shift> {
        return shifts
            .filter { shift -> isActive(shift) }
    }

    /**
     * The decision is delegated to each shift's displayTime with the given buffer.
     */
    fun filterForUpcomingBufferTime(shifts: List<Shift>, upcomingBufferTime: Int): List<Shift> {
        return shifts.filter { shift -> shift.displayTime.shouldDisplayUpcomingShift(upcomingBufferTime) }
    }

    fun filterForTagsView(shifts: List<Shift>, tagViewFilters: TagViewFilters): List<Shift> {
        // With no filters selected, the input list itself is returned.
        if (tagViewFilters.isEmpty) return shifts
        // A shift passes if any of its tags has the id of a selected tag filter, or if its
        // highlightCode equals the colorCode of any selected highlight filter, so matching either
        // set is enough.
        return shifts.filter { shift ->
            shift.shiftTags.any { tag -> tagViewFilters.selectedTagFilters.any { filter -> tag.id == filter.id } } ||
                    tagViewFilters.selectedHiliteFilters.any { filter -> filter.colorCode == shift.highlightCode }
        }
    }

    fun sortForLanePlanning(shifts: List<Shift>) : List<Shift> {
        return shifts.sortedBy { it.firstNameLastInitial }
    }

    private fun isActive(shift : Shift): Boolean {
        // A shift whose action is StartShift or ShiftOver, or which belongs only to the hidden
        // view, is not active.
        return shift.action != ActionText.StartShift && shift.action != ActionText.ShiftOver && !isShownOnlyInHiddenView(shift)
    }

    // Removed, hidden, out-of-scope shifts and shifts with no remaining segment in their display staff group
    private fun isShownOnlyInHiddenView(shift: Shift): Boolean {
        // The checks short-circuit left to right, so the segment scan runs only for shifts that
        // are neither removed, hidden nor out of scope.
        return shift.removed || shift.hidden || isOutsideStoreOrDepartment(shift) || !hasFutureOrCurrentSegmentInDefaultStaffGroup(shift)
    }

    private fun hasFutureOrCurrentSegmentInDefaultStaffGroup(shift: Shift): Boolean {
        // If the current segment isn't found, indexOf gives -1 and the scan starts at 0 over every
        // segment. With segments [A, B, C] and current B, only B and C are checked against
        // displayStaffGroup.id. An empty segment list gives false, so the shift is hidden.
        val currentSegmentIndex = shift.shiftSegments.indexOf(shift.currentShiftSegment).takeIf { it != -1 } ?: 0
        return shift.shiftSegments
            .slice(currentSegmentIndex until shift.shiftSegments.size)
            .any { segment -> segment.staffGroupId == shift.displayStaffGroup.id }
    }

    fun filterShiftsListWithSearch(search: String, shiftsList: List<Shift>): List<Shift> {
        // An empty search returns a copy of the list. The search term is lowercased too, so the
        // match ignores case.
        if (search.isEmpty()) {
            return shiftsList.toList()
        }

        // Each name is matched separately as a substring, and a null name never matches. So "ann"
        // finds "Joanna", but "ann lee" finds no one named Ann Lee.
        return shiftsList.filter { shift ->
            (shift.firstName?.lowercase()?.contains(search.lowercase()) == true) || (shift.lastName?.lowercase()?.contains(search.lowercase()) == true)
        }
    }

    fun sortAndFilterOutsideStoreOrDepartment(shifts: List<Shift>): List<Shift> {
        return shifts.filter { shift -> isOutsideStoreOrDepartment(shift) }
    }

    fun isOutsideStoreOrDepartment(shift: Shift): Boolean {
        val selectedStore = shift.filteredLocation.id
        val staffGroups = shift.filteredStaffGroups.map { it.id }
        val isOutsideStoreOrDepartment: Boolean =
            shift.shiftSegments.none { it.storeId == selectedStore && staffGroups.contains(it.staffGroupId) }
        return isOutsideStoreOrDepartment
    }

    /**
     * The when covers every constant without else, so adding a ShiftSorts value stops compilation
     * until an icon is added here and in getSortIcons.
     */
    fun getSelectedSortIcon(selectedSort: ShiftSorts): Int {
        return when (selectedSort) {
            ShiftSorts.START_TIME_SORT -> R.drawable.ic_sort_start_time
            ShiftSorts.END_TIME_SORT -> R.drawable.ic_sort_end_time
            ShiftSorts.UPCOMING_TIME_SORT -> R.drawable.ic_sort_upcoming_time
            ShiftSorts.PARTNER_NAME_SORT -> R.drawable.ic_sort_partner_name
        }
    }

    fun getSortIcons(sort: ShiftSorts): Int {
        return when (sort) {
            ShiftSorts.START_TIME_SORT -> R.drawable.ic_start_time
            ShiftSorts.END_TIME_SORT -> R.drawable.ic_end_time
            ShiftSorts.UPCOMING_TIME_SORT -> R.drawable.ic_upcoming_time
            ShiftSorts.PARTNER_NAME_SORT -> R.drawable.ic_partner_name
        }
    }

    fun getSortEnumValueFromSortString(sortString: String?): ShiftSorts? {
        // Only constant names match: "PARTNER_NAME_SORT" gives PARTNER_NAME_SORT, while "Partner
        // Name", an unknown string or null gives null.
        return when (sortString) {
            ShiftSorts.UPCOMING_TIME_SORT.name -> ShiftSorts.UPCOMING_TIME_SORT
            ShiftSorts.PARTNER_NAME_SORT.name -> ShiftSorts.PARTNER_NAME_SORT
            ShiftSorts.START_TIME_SORT.name -> ShiftSorts.START_TIME_SORT
            ShiftSorts.END_TIME_SORT.name -> ShiftSorts.END_TIME_SORT
            else -> null
        }
    }

    fun filterShiftsListWithPartnerSearch(shiftRowType: ShiftRowType, shifts: List<Shift>, upcomingSearch: String, shiftsSearch: String, tagsSearch: String): List<Shift> {
        // Each row type uses its own search text. Any other row type gets the input list back
        // unfiltered.
        return when(shiftRowType) {
            ShiftRowType.SHIFTS -> filterShiftsListWithSearch(shiftsSearch, shifts)
            ShiftRowType.UPCOMING -> filterShiftsListWithSearch(upcomingSearch, shifts)
            ShiftRowType.TAGS -> filterShiftsListWithSearch(tagsSearch, shifts)
            else -> shifts
        }
    }

    fun searchBarAndSearchState(shiftRowType: ShiftRowType, viewModel: MSM2ViewModel, upcomingSearchState: MutableState<TextFieldValue>, shiftsSearchState: MutableState<TextFieldValue>, tagsSearchState: MutableState<TextFieldValue>): Pair<Boolean, MutableState<TextFieldValue>?> {
        // The Boolean says whether to show a search bar, and the state is the one it edits. The
        // shifts and upcoming rows get one only under the partner-name sort, the tags row always,
        // and everything else gets false with null.
        return when {
            shiftRowType == ShiftRowType.SHIFTS && viewModel.shiftsTabSortType.value == ShiftSorts.PARTNER_NAME_SORT -> Pair(true, shiftsSearchState)
            shiftRowType == ShiftRowType.UPCOMING && viewModel.upcomingTabSortType.value == ShiftSorts.PARTNER_NAME_SORT -> Pair(true, upcomingSearchState)
            shiftRowType == ShiftRowType.TAGS -> Pair(true, tagsSearchState)
            else -> Pair(false, null)
        }
    }
}
