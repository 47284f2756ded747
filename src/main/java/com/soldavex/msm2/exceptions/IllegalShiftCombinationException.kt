/*
 * Thrown when two shift segments' activity types form no known combination. Either segment may be
 * null, and the message then shows null.
 */
package com.soldavex.msm2.exceptions

import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

class IllegalShiftCombinationException(
    currentShiftSegment: ShiftsSegment?,
    nextShiftSegment: ShiftsSegment?
) : IllegalStateException("Unknown shift combination ${currentShiftSegment?.activityType?.typeAsString} " +
    "${nextShiftSegment?.activityType?.typeAsString}")
