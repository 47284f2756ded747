/*
 * Wraps one shift's raw data together with the location, staff groups, settings and optional lane
 * assignment it is displayed with, and exposes the values the shift views read. Most properties
 * forward straight to the wrapped ShiftData, while action, task, time display and department
 * filtering are passed to the UseCase helpers, which receive this Shift. The current and next
 * segments are resolved once, at construction, from currentSegmentId. The segment-based properties
 * (isStarted, isInactive, nextSegmentInCurrentStaffGroup and the action sheet text) all build on
 * that stored pair. Setting shiftNotes writes through to the wrapped ShiftData.
 */
package com.soldavex.msm2.models

import android.content.Context
import android.graphics.Color
import com.soldavex.core.utils.DateUtils
import com.soldavex.msm2.ShiftTimeCalculator
import com.soldavex.msm2.UseCaseActionSheetActions
import com.soldavex.msm2.UseCaseShiftActions
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.UseCaseShiftTask
import com.soldavex.msm2.UseCaseShiftTimeCalculations
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.shiftsResponse.NextSegmentInStaffGroup
import com.soldavex.msm2.models.shiftsResponse.ShiftData
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.models.shiftsettings.Tag
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Wrapper around [ShiftData] that adds the location, staff groups and [Settings]
 * the shift is shown with.
 */
class Shift(
        private val shiftData: ShiftData,
        val filteredLocation: Location,
        val filteredStaffGroups: List<StaffGroup>,
        val displayStaffGroup: StaffGroup,
        val settings: Settings?,
        val profileImageUrl: String? = null,
        val laneAssignment: LaneAssignment? = null,
        val partnerLaneIds: List<Int>? = null,
        private val shiftTimeCalculator: ShiftTimeCalculator? = null,
) {

    companion object

    /**
     * Computed once when the Shift is created, so it reflects the segment list and
     * currentSegmentId as they were at that moment.
     */
    val currentAndNextShiftSegments = getCurrentAndNextSegment()

    val displayTime: ShiftTimeCalculator
        get() = shiftTimeCalculator ?: UseCaseShiftTimeCalculations(this)

    val action: ActionText
        get() = UseCaseShiftActions.getAction(this)

    val task: String
        get() = UseCaseShiftTask.getTask(this) ?: "ERROR"

    val id: String
        get() = shiftData.id

    val lastUpdateId: String
        get() = shiftData.lastUpdateId ?: "0"

    val unitSkey: Int?
        get() = shiftData.unitSkey

    val unitId: String
        get() = shiftData.unitId

    val storeId: String
        get() = shiftData.storeId

    val storeName: String?
        get() = shiftData.storeName

    val staffGroupName: String?
        get() = this.displayStaffGroup.name

    val staffGroupId: String
        get() = displayStaffGroup.id

    val isOutOfDepartmentShift: Boolean
        get() = UseCaseShiftSortAndFilter.isOutsideStoreOrDepartment(this)

    val startDate: String
        get() = shiftData.startDate

    val startDateAsDate: Date?
        get() = DateUtils.parseToDate("yyyy-MM-dd", startDate)

    val startTime: Int?
        get() = shiftData.startTime

    val actualStartTime: Int?
        get() = shiftData.actualStartTime

    val endTime: Int
        get() = getShiftEndTime()

    val actualEndTime: Int?
        get() = shiftData.actualEndTime

    val duration: Int
        get() = shiftData.duration

    val employeeId: Int?
        get() = shiftData.employeeId

    val lastName: String?
        get() = shiftData.lastName

    val firstName: String?
        get() = shiftData.firstName

    val removed: Boolean
        get() = shiftData.removed

    val hidden: Boolean
        get() = shiftData.hidden

    var shiftNotes: String?
        get() = shiftData.shiftNotes
        set(value) {
            // This changes the wrapped ShiftData itself, so anything else holding that object sees
            // the new notes.
            shiftData.shiftNotes = value
        }

    val highlightCode: String?
        get() = shiftData.highlightCode

    val shiftTags: List<Tag>
        get() = shiftData.shiftTags

    val shiftSegments
        get() = shiftData.shiftSegments

    val currentShiftSegment: ShiftsSegment?
        get() = currentAndNextShiftSegments.first

    val nextShiftSegment: ShiftsSegment?
        get() = currentAndNextShiftSegments.second

    val isStarted: Boolean
        get() = currentShiftSegment?.let { true }
                ?: false

    val isOnLastSegment: Boolean
        get() = isStarted && !isEnded && currentShiftSegment?.id == shiftSegments.last().id

    val isEnded: Boolean
        get() = actualEndTime?.let { true } ?: false

    val firstNameLastInitial: String
        get() {
            // With lastName "Smith" and firstName "Ann" this gives "Ann S."; a missing last name
            // leaves just the trailing period.
            val lastInitial = shiftData.lastName?.firstOrNull() ?: ""
            return "$firstName $lastInitial."
        }

    val fullName: String
        get() = "$firstName $lastName"

    val initials: String
        get() {
            // Missing names contribute nothing, so a shift with neither name yields an empty
            // string.
            val firstInitial = shiftData.firstName?.firstOrNull() ?: ""
            val lastInitial = shiftData.lastName?.firstOrNull() ?: ""
            return "$firstInitial${lastInitial}"
        }

    // A shift without a current segment counts as inactive.
    val isInactive: Boolean
        get() = currentShiftSegment?.let {
            // With a current segment, any one of these conditions makes the shift inactive; for
            // example, a segment on lunch does so even when the shift is visible and not removed.
            hidden || removed || it.isOver() ||
                    it.isBreak() || it.isLunch() || !it.isStarted() || isCurrentSegmentOutOfStaffGroup
        } ?: true

    val highlightColor: Int
        get() = try {
            val colorString = highlightCode
            if (colorString != null)
                Color.parseColor(colorString)
            else
                0
        } catch (e: Exception) {
            // Can be thrown if highlightCode returns a nonhex string. We do not care.
            0
        }

    val leftTags
        get() = shiftTagPair(0)

    val rightTags
        get() = shiftTagPair(2)

    val activityName: String?
        get() = shiftData.activityName ?: this.laneAssignment?.let { "Lane ${it.laneId}" }

    /**
     * Whether the current segment lies outside the displayed staff group.
     */
    private val isCurrentSegmentOutOfStaffGroup: Boolean
        get() = currentShiftSegment?.isOutSideStaffGroup(displayStaffGroup) ?: false

    fun getTextForActionSheetAction(action: UseCaseActionSheetActions.ShiftActionSheetAction): String {
        // Passes the stored current and next segments and the staff group name, so the text
        // follows the segment state from construction time.
        return UseCaseActionSheetActions.getTextForActionSheetAction(
                currentShiftSegment,
                nextShiftSegment,
                action,
                staffGroupName
        )
    }

    fun getActionString(context: Context): String {
        // Reads action once, because each read of the property calls the helper again.
        val shiftAction = action
        return UseCaseShiftActions.getActionString(context, displayStaffGroup, shiftAction)
    }

    fun getActionStringForUpcomingRow(context: Context): String {
        val shiftAction = action
        return UseCaseShiftActions.getActionStringForUpcomingRow(context, displayStaffGroup, shiftAction)
    }

    val actionIconResourceId: Int?
        get() = UseCaseShiftActions.getActionIconResourceId(action)

    private fun getSegmentsAfterCurrentShiftSegment(): List<ShiftsSegment> {
        // With no current segment indexOf returns -1, so the sublist starts at 0 and covers every
        // segment.
        val currentIndex = shiftData.shiftSegments.indexOf(currentShiftSegment)
        return shiftData.shiftSegments.subList(currentIndex + 1, shiftData.shiftSegments.size)
    }

    val nextSegmentInCurrentStaffGroup: NextSegmentInStaffGroup
        get() {
            // Finds the first later segment in the displayed staff group; removed segments are not
            // skipped here.
            val currentGroupUpcoming = getSegmentsAfterCurrentShiftSegment().find { segment ->
                segment.staffGroupId == displayStaffGroup.id
            }
            return when {
                // Being in the group now wins over any later segment in it; only when neither case
                // applies is None returned.
                currentShiftSegment?.staffGroupId == displayStaffGroup.id -> NextSegmentInStaffGroup.Current()
                currentGroupUpcoming != null -> NextSegmentInStaffGroup.Segment(currentGroupUpcoming)
                else -> NextSegmentInStaffGroup.None()
            }
        }

    fun hasFutureSegmentInCurrentStaffGroup(): Boolean {
        // Unlike nextSegmentInCurrentStaffGroup, this ignores whether the current segment itself
        // is in the group.
        val currentGroupUpcoming = getSegmentsAfterCurrentShiftSegment()
        for (segment in currentGroupUpcoming) {
            if (segment.staffGroupId == displayStaffGroup.id) return true
        }
        return false
    }

    override fun toString(): String {
        // Builds a new Moshi on every call and prints the raw ShiftData as tab-indented JSON,
        // without the wrapper's extra fields.
        val moshi: Moshi = Moshi.Builder().build()
        val adapter =  moshi.adapter(ShiftData::class.java).indent("\t")
        return adapter.toJson(shiftData)
    }

    /**
     * Returns the tags at [index] and [index] + 1, with null where the tag list has none.
     */
    private fun shiftTagPair(index: Int): Pair<Tag?, Tag?> {
        return Pair(
                shiftTags.getOrNull(index),
                shiftTags.getOrNull(index + 1)
        )
    }

    private fun getCurrentAndNextSegment(): Pair<ShiftsSegment?, ShiftsSegment?> {
        // Segments are matched by id against currentSegmentId; -1 means no segment matched.
        var currentSegInd = shiftData.shiftSegments.indexOfFirst { shiftData.currentSegmentId == it.id }
        val currentShiftSegment = if (currentSegInd != -1) shiftData.shiftSegments[currentSegInd] else null
        // We need to handle the case in which we don't have a cur segid paired with a segment in the list
        val itemAfterCurrentSegment = if (currentSegInd == -1) {
            // With no matched current segment, the next segment is the first non-removed one in
            // the whole list.
            shiftData.shiftSegments.firstOrNull { !it.isRemoved }
        } else {
            // Skips past the current segment: for [A, removed B, C] with current A, the search
            // starts at B and returns C.
            ++currentSegInd
            if (currentSegInd < shiftData.shiftSegments.size) {
                shiftData.shiftSegments.subList(currentSegInd, shiftData.shiftSegments.size).firstOrNull { !it.isRemoved }
            } else {
                // No seg after
                null
            }
        }
        return Pair(currentShiftSegment, itemAfterCurrentSegment)
    }

    private fun getShiftEndTime(): Int {
        // The last segment belonging to the displayed staff group supplies the end time; if the
        // group has no segment, the result is 0.
        val shiftSegment = shiftSegments.findLast { displayStaffGroup.id == it.staffGroupId }
        return shiftSegment?.endTime ?: 0
    }
}
