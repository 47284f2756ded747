/*
 * Marks a staff group's next segment as absent, the current one, or a specific ShiftsSegment.
 */
package com.soldavex.msm2.models.shiftsResponse

sealed class NextSegmentInStaffGroup {
    class None() : NextSegmentInStaffGroup()
    class Current() : NextSegmentInStaffGroup()
    class Segment(val shiftSegment: ShiftsSegment) : NextSegmentInStaffGroup()
}
