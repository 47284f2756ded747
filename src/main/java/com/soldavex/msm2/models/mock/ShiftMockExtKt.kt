/*
 * Builds a sample Shift, filling both its ShiftData and the Shift wrapper from one set of
 * arguments. The segments default to five, and the staff group, the displayed staff group and the
 * current segment id are all derived from the segment list, so passing custom segments changes
 * those too. Person, unit and duration fields are fixed.
 */
package com.soldavex.msm2.models.mock

import com.soldavex.msm2.ShiftTimeCalculator
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.shiftsResponse.ActivityType
import com.soldavex.msm2.models.shiftsResponse.ShiftData
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment
import com.soldavex.msm2.models.shiftsettings.Settings

/**
 * With startTime 420, the default segments begin at 420, 480, 495, 555 and 585; changing startTime
 * shifts all five by the same amount.
 */
fun Shift.Companion.mock(
  shiftId: String = "7-2230-43-07-3",
  segments: List<ShiftsSegment>? = null,
  startDate: String? = null,
  startTime: Int = 420,
  currentSegmentIndex: Int? = null,
  settings: Settings? = null,
  isRemoved: Boolean = false,
  hidden: Boolean = false,
  activityId: String = "1",
  activityName: String = "Checker",
  shiftTimeCalculator: ShiftTimeCalculator? = null,
  filteredLocationIn: Location? = null,
  filteredStaffGroupsIn: List<StaffGroup>? = null,
): Shift {
  // When no location is passed, the shift's store falls back to the default, while unitId stays
  // "00099A".
  val location = filteredLocationIn ?: Location("Kerville", "00770A")
  // Segment start times are minute offsets from the shift start
  val segmentList = segments ?: listOf(
    ShiftsSegment.mock("7-2230-43-1769-0", ActivityType.TASK, "Daytime Stocker", startTime),
    ShiftsSegment.mock("7-2230-43-1769-1", ActivityType.BREAK, "Rest Period", startTime + 60),
    ShiftsSegment.mock("7-2230-43-1769-2", ActivityType.TASK, "Checker", startTime + 75),
    ShiftsSegment.mock("7-2230-43-1769-3", ActivityType.LUNCH, "Lunch Period", startTime + 135),
    ShiftsSegment.mock("7-2230-43-1769-4", ActivityType.TASK, "Bagger", startTime + 165),
  )
  // This is taken from the first segment, so an empty segments list throws NoSuchElementException
  // here. This group is always the displayed one, even when filteredStaffGroupsIn is given.
  val staffGroup = StaffGroup(segmentList.first().staffGroupName, segmentList.first().staffGroupId)
  val staffGroupList = filteredStaffGroupsIn ?: listOf(staffGroup)
  // A null or out-of-range index gives a null current segment. With the default segments, index 3
  // picks "7-2230-43-1769-3", the lunch segment starting at startTime + 135.
  val segmentId = currentSegmentIndex?.let { segmentList.getOrNull(it)?.id }

  // The duration stays fixed, so changing startTime from 420 does not change the 90 minutes.
  val shiftData = ShiftData(
    id = shiftId,
    weekInd = null,
    unitSkey = null,
    unitId = "00099A",
    iterationType = null,
    genShiftId = null,
    startDate = startDate ?: "2022-04-16",
    startTime = startTime,
    duration = 90,
    actualStartDate = null,
    actualStartTime = null,
    actualEndDate = null,
    actualEndTime = null,
    employeeId = 101001,
    assignedToPersonId = 175575,
    lastName = "Rivera",
    firstName = "Alex",
    profileImageUrl = "https://profiles.example/profilephoto/sample",
    currentSegmentId = segmentId,
    removed = isRemoved,
    hidden = hidden,
    shiftNotes = null,
    highlightId = null,
    highlightName = null,
    highlightCode = null,
    activityId = activityId,
    activityName = activityName,
    shiftSegments = segmentList,
    shiftTags = listOf(),
    staffGroupName = segmentList.first().staffGroupName,
    staffGroupId = segmentList.first().staffGroupId,
    storeId = location.id,
    storeName = location.name
  )

  // settings and shiftTimeCalculator pass through unchanged and are null unless given.
  return Shift(
    shiftData = shiftData,
    filteredLocation = location,
    filteredStaffGroups = staffGroupList,
    displayStaffGroup = staffGroup,
    settings = settings,
    shiftTimeCalculator = shiftTimeCalculator
  )
}
