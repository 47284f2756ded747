package com.soldavex.msm2.compose.shifteditor

import com.soldavex.core.utils.DateUtils
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.round

internal const val MAX_TIMELINE_LENGTH_MINUTES = 1440

private const val MAX_SCHEDULE_LENGTH_MINUTES = 960
private const val SEGMENT_MIN_DURATION_MINUTES = 15
private val timezone = DateUtils.CENTRAL_TIME_ZONE

private const val DEFAULT_BREAK_MINUTES = 15
private const val DEFAULT_LUNCH_MINUTES = 30

internal fun Date.isToday(): Boolean {
    return android.text.format.DateUtils.isToday(this.time)
}

internal fun Date.isYesterday(): Boolean {
    // A date is yesterday when adding one day makes it today.
    return android.text.format.DateUtils.isToday(this.time + android.text.format.DateUtils.DAY_IN_MILLIS)
}

/**
 * Returns the number of minutes since MIDNIGHT. If start date is yesterday, we will add the minutes
 * for a full 24 hour period. Otherwise, we would always have a negative number, since we are
 * there are no negative protections in the way current minute is set.
 */
internal fun currentMinutes(startDate: Date): Int{
    val currentTime = Calendar.getInstance(timezone)
    val minutes = currentTime.get(Calendar.HOUR_OF_DAY) * 60 + currentTime.get(Calendar.MINUTE)
    // Adding a full day keeps the current minute on the same axis as a shift that began yesterday,
    // e.g. 1:30 becomes 90 + 1440 = 1530.
    return if (startDate.isYesterday()) minutes + MAX_TIMELINE_LENGTH_MINUTES else minutes
}

internal fun currentTimeFormatted(): String {
    val date = Date()
    val formatter = SimpleDateFormat("h:mm:ss", Locale.US)
    formatter.timeZone = timezone
    return formatter.format(date)
}

object UseCaseShiftEditor {
    private fun roundToNearestInterval(minutes: Int): Int {
        // Float division then rounding snaps to the closest multiple of snapInterval, e.g. 62
        // becomes 60 and 63 becomes 65.
        val nearestF = round(minutes.toFloat() / snapInterval)
        return (nearestF * snapInterval).toInt()
    }

    private const val snapInterval = 5

    /**
     * @return The minute of the day used for the timeline start: the whole hour one hour before the first segment's
     * start hour, or three hours before while editing. Returns 0 if no segment is supplied.
     */
    fun calculateTimeLineStart(firstSegment: ShiftsSegment?, isEditing: Boolean = false): Int {
        if (firstSegment == null) return 0

        // How far back the timeline starts from the schedule start, in hours.
        val hoursBeforeShift = if(isEditing) {
            3
        } else {
            1
        }
        // Integer division drops the minutes, so a segment starting at 550 (9:10) gives (9 - 1) *
        // 60 = 480 when not editing, or 360 while editing.
        val startMinute = ((firstSegment.startTime / 60) - hoursBeforeShift)*60

        // The timeline never starts before midnight.
        return startMinute.coerceAtLeast(0)
    }

    /**
     * Moves the selected segment by deltaMinutes. The previous segment's end time and the next segment's start time
     * are shifted by the same amount. Returns oldState if the change is not allowed.
     */
    fun calculateAndValidateShiftTimesRelativeToSegment(
        oldState: List<ShiftsSegment>,
        startDate: Date,
        timeLineStartMinutes: Int,
        deltaMinutes: Int,
        index: Int,
        isStartTimeControl: Boolean = true,
        isStartTimeOnly: Boolean = false,
    ): List<ShiftsSegment> {
        val tempList = mutableListOf<ShiftsSegment>()
        tempList.addAll(oldState)

        val segment = oldState[index]

        val currentMinutes = roundToNearestInterval(currentMinutes(startDate))

        // If rounding lands before the current time, move up to the next interval so edits never start in the past.
        val minimumEditTime = if (currentMinutes < currentMinutes(startDate)) {
            currentMinutes + snapInterval
        } else {
            currentMinutes
        }

        if (isStartTimeControl) {
            val newStartTime = segment.startTime + deltaMinutes

            // Don't allow time updates beyond beginning range
            if (newStartTime <= timeLineStartMinutes ||
                newStartTime < 0 ||
                (segment.isStarted() && newStartTime <= minimumEditTime) ||
                (!segment.isStarted() && segment.startTime >= minimumEditTime && newStartTime <= minimumEditTime) ) {
                return oldState
            }

            // With isStartTimeOnly the end stays put, so the segment grows or shrinks instead of
            // moving.
            val newEndTime = if (isStartTimeOnly) {
                segment.endTime
            } else {
                segment.endTime + deltaMinutes
            }

            // Don't allow time updates that would make the segment smaller than 15 minutes
            if (!segment.isRemoved && newEndTime - newStartTime < SEGMENT_MIN_DURATION_MINUTES) {
                return oldState
            }

            val previousSegment = oldState.getOrNull(index - 1)
            val previousNewEndTime = previousSegment?.let {
                // The previous segment's end follows the moved start so the two stay adjacent
                // without a gap or overlap.
                val potentialEndTime = it.endTime + deltaMinutes
                // Don't allow segments to have less than SEGMENT_MIN_DURATION_MINUTES minutes
                if ((potentialEndTime - previousSegment.startTime) < SEGMENT_MIN_DURATION_MINUTES) {
                    return oldState
                } else {
                    potentialEndTime
                }
            }

            // When only the start moves the end is fixed, so the next segment is left untouched.
            val nextSegment = if (isStartTimeOnly) null else oldState.getOrNull(index + 1)
            val nextNewStartTime = nextSegment?.let {
                val potentialStartTime = it.startTime + deltaMinutes
                // Don't allow segments to have less than SEGMENT_MIN_DURATION_MINUTES minutes
                if ((it.endTime - potentialStartTime) < SEGMENT_MIN_DURATION_MINUTES) {
                    return oldState
                } else {
                    potentialStartTime
                }
            }

            tempList[index] = segment.copy(
                startTime = newStartTime,
                endTime = newEndTime
            )
            if (previousSegment != null) {
                tempList[index - 1] = previousSegment.copy(
                    endTime = previousNewEndTime!!
                )
            }
            if (nextSegment != null) {
                tempList[index + 1] = nextSegment.copy(
                    startTime = nextNewStartTime!!
                )
            }
        } else {
            // The end control changes only this segment; later segments are not shifted here.
            val newEndTime = segment.endTime + deltaMinutes
            if ((newEndTime - segment.startTime) < SEGMENT_MIN_DURATION_MINUTES) {
                return oldState
            }

            tempList[index] = segment.copy(
                endTime = newEndTime
            )
        }

        // Measured from the first start to the last end after the edit; anything over 960 minutes
        // (16 hours) is rejected whole.
        val scheduleLength = tempList.last().endTime - tempList.first().startTime
        if (scheduleLength > MAX_SCHEDULE_LENGTH_MINUTES) {
            return oldState
        }

        return tempList
    }

    /**
     * Rounds the start and end times of all segments to the minimum intervals required
     */
    fun roundToMinimumIntervals(oldState: List<ShiftsSegment>): List<ShiftsSegment> {
        val newSegments = oldState.map { segment ->
            segment.copy(
                startTime = roundToNearestInterval(segment.startTime),
                endTime = roundToNearestInterval(segment.endTime)
            )
        }
        // Rounding each time on its own can leave gaps, so the later segments are rechained from
        // the first segment's end.
        return calculateShiftTimesRelativeToFirstSegment(newSegments)
    }

    /**
     * Break segments can be toggled as deleted. This will remove them from the list of blocks and update segment start and end
     * times accordingly
     */
    fun toggleSegmentEnabled(oldState: List<ShiftsSegment>, segment: ShiftsSegment): List<ShiftsSegment> {
        val tempBlocks = mutableListOf<ShiftsSegment>()
        tempBlocks.addAll(oldState)

        // Looked up by id; a segment absent from oldState gives -1 and tempBlocks[-1] throws.
        val index = oldState.indexOfFirst { it.id == segment.id }
        val previousSegment = oldState.getOrNull(index - 1)

        val updatedSegmentStartEndTime = if (segment.isRemoved) {
            // When restoring, if placing the segment before its end would leave the previous one
            // under 15 minutes, it is placed right after the previous end instead.
            val newEndTime = if ((previousSegment != null && (segment.endTime - segment.duration.toInt() - previousSegment.startTime) < SEGMENT_MIN_DURATION_MINUTES)) {
                previousSegment.endTime + segment.duration.toInt()
            } else {
                segment.endTime
            }
            segment.copy(
                isRemoved = false,
                startTime = newEndTime - segment.duration.toInt(),
                endTime = newEndTime
            )
        } else {
            // Removing collapses the segment to zero length at its old end.
            segment.copy(
                isRemoved = true,
                startTime = segment.endTime
            )
        }
        tempBlocks[index] = updatedSegmentStartEndTime
        previousSegment?.let { previous ->
            if (updatedSegmentStartEndTime.duration.toInt() < SEGMENT_MIN_DURATION_MINUTES && segment.isBreak()) {
                // The previous segment is stretched to the toggled segment's new start so no gap
                // remains.
                tempBlocks[index - 1] = previous.copy(endTime = updatedSegmentStartEndTime.startTime)
            } else {
                tempBlocks[index - 1] = previous.copy(endTime = updatedSegmentStartEndTime.startTime)
            }
        }
        return calculateShiftTimesRelativeToFirstSegment(tempBlocks)
    }

    fun isSegmentTimeEditAllowed(segment: ShiftsSegment, isLastSegment: Boolean): Boolean =
        !segment.isStarted() || (isLastSegment && segment.actualEndTime == null)

    /**
     * Calculates the updated start and end times for all segments relative to the end time of the first segment
     */
    private fun calculateShiftTimesRelativeToFirstSegment(
        oldState: List<ShiftsSegment>,
    ): List<ShiftsSegment> {
        val tempBlocks = mutableListOf<ShiftsSegment>()
        tempBlocks.addAll(oldState)

        if (tempBlocks.isNotEmpty()) {
            // The first segment is the anchor; only the segments after it are moved.
            var startTime = oldState.first().endTime

            oldState.forEachIndexed { index, segment ->
                if (index > 0) {
                    val duration = segment.endTime - segment.startTime
                    val newStartTime = startTime
                    // A removed segment takes zero length, so the next one starts where it sits.
                    val newEndTime = if (segment.isRemoved) {
                        newStartTime
                    } else {
                        newStartTime + duration
                    }
                    tempBlocks[index] = segment.copy(startTime = newStartTime, endTime = newEndTime)
                    startTime = newEndTime
                }
            }
        }

        return tempBlocks
    }
}
