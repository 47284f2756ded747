/*
 * Validates an edited list of shift segments and turns those edits into segment overrides.
 * validate runs three checks in a fixed order and returns only the first failure: segment starts
 * out of order (blocking, red), a break or lunch shorter than the minimum (non-blocking, orange),
 * then a last segment that does not end after it starts (blocking, red). A null result means every
 * check passed. mapToOverrides pairs each edited segment with the original at the same position
 * and builds one override per pair, carrying an end time only for the last segment when it
 * changed.
 */
package com.soldavex.msm2

import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.msm2.models.schedule.SegmentOverride
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

object UseCaseScheduleOverrides {
    private const val maximumShiftHours = 16
    private const val minimumBreakMinutes = 15
    private const val maximumShiftMinutes = 60 * maximumShiftHours

    /**
     * Each result from validate fills at most one of segmentsWithInvalidStartTime,
     * segmentsWithInvalidLength or invalidShiftEnd, which tells the caller what to highlight.
     */
    data class ScheduleOverrideValidation(
        val message: String = "",
        val isBlockingError: Boolean = false,
        val color: ULong = DlsColor.redVelvet.value,
        val segmentsWithInvalidStartTime: List<ShiftsSegment>? = null,
        val segmentsWithInvalidLength: List<ShiftsSegment>? = null,
        val invalidShiftEnd: Boolean = false

    )

    /**
     * The list must not be empty: once the first two checks pass, segments.last() throws
     * NoSuchElementException on an empty list.
     */
    fun validate(segments: List<ShiftsSegment>): ScheduleOverrideValidation? {
        findInvalidSegmentStartTimes(segments)?.let {
            return ScheduleOverrideValidation(
                message = "Shift segments are not in chronological order",
                isBlockingError = true,
                color = DlsColor.redVelvet.value,
                segmentsWithInvalidStartTime = it
            )
        }

        findInvalidBreakLengths(segments)?.let {
            return ScheduleOverrideValidation(
                message = "Break is less than 15 minutes",
                isBlockingError = false,
                color = DlsColor.mealSimpleOrange.value,
                segmentsWithInvalidLength = it
            )
        }

        /**
         * Only the last segment's end time is checked here, and an end equal to the start also
         * fails.
         */
        segments.last().let { lastSegment ->
            if (lastSegment.endTime <= lastSegment.startTime) {
                return ScheduleOverrideValidation(
                    message = "Shift cannot end before last segment starts",
                    isBlockingError = true,
                    color = DlsColor.redVelvet.value,
                    invalidShiftEnd = true
                )
            }
        }

        return null
    }

    private fun findInvalidSegmentStartTimes(segments: List<ShiftsSegment>) : List<ShiftsSegment>? {
        var previousSegment: ShiftsSegment? = null
        for(currentSegment in segments) {
            // Only neighbouring starts are compared, and equal starts pass; starts of 600 then 540
            // return that pair in that order. Removed segments are compared too.
            if(previousSegment != null && currentSegment.startTime < previousSegment.startTime) {
                return listOf(previousSegment, currentSegment)
            }

            previousSegment = currentSegment
        }
        return null
    }

    private fun findInvalidBreakLengths(segments: List<ShiftsSegment>) : List<ShiftsSegment>? {
        // A break or lunch counts only while it is not removed, and one in the last position has
        // no next segment, so it is never flagged. A break at 720 followed by a segment at 730 is
        // 10 apart, under 15, and is returned together with that segment.
        segments.forEachIndexed { index, shiftsSegment ->
            if((shiftsSegment.isBreak() || shiftsSegment.isLunch()) && !shiftsSegment.isRemoved) {
                segments.getOrNull(index + 1)?.let { nextSegment ->
                    //if the next segment starts < 15 minutes from break start, not a valid
                    if((nextSegment.startTime - shiftsSegment.startTime < minimumBreakMinutes)) {
                        return listOf(shiftsSegment, nextSegment)
                    }
                }
            }
        }

        return null
    }

    //Map to a list of segment overrides
    fun mapToOverrides(
        originalSegments: List<ShiftsSegment>,
        newSegments: List<ShiftsSegment>
    ): List<SegmentOverride> {
        // zip stops at the shorter list, so extra segments in either list produce no override.
        // endTimeChanged is true only for the pair whose original shares the last original's id
        // and whose end time differs.
        return newSegments.zip(originalSegments).mapNotNull { (newSegment, originalSegment) ->
            val endTimeChanged = originalSegments.last().id == originalSegment.id && newSegment.endTime != originalSegment.endTime
            createOverride(newSegment, endTimeChanged)
        }
    }

    private fun createOverride(shiftsSegment: ShiftsSegment, endTimeChanged: Boolean): SegmentOverride? {
        // Task or training segments send their task id and name and leave isRemoved null, while
        // all other segments send isRemoved and no task fields. The start time is always sent, but
        // the end time only when endTimeChanged.
        val taskId = if (shiftsSegment.isTaskOrTraining()) shiftsSegment.taskId.toString() else null
        val taskName = if (shiftsSegment.isTaskOrTraining()) shiftsSegment.taskName.toString() else null
        val isRemoved = if (shiftsSegment.isTaskOrTraining()) null else shiftsSegment.isRemoved
        val segId = shiftsSegment.id
        val startTime = shiftsSegment.startTime
        val endTime = if (endTimeChanged) shiftsSegment.endTime else null

        return SegmentOverride(segId, startTime, endTime, isRemoved, taskId, taskName)
    }
}
