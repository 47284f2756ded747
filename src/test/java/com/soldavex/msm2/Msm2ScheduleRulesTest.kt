/*
 * Unit tests for the schedule rules, built on mock shifts and segments. The tests cover filtering
 * and ordering the day's shift list, choosing a row's action from the current segment index,
 * mapping action-sheet actions to API action ids, and timing a rest period that crosses midnight
 * against a pinned Joda clock.
 */
package com.soldavex.msm2

import com.soldavex.msm2.UseCaseActionSheetActions.ShiftActionSheetAction
import com.soldavex.msm2.models.ActionId
import com.soldavex.msm2.models.ActionText
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.mock.minutes
import com.soldavex.msm2.models.mock.mock
import com.soldavex.msm2.models.shiftsResponse.ActivityType
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class Msm2ScheduleRulesTest {
  @Test
  fun dayListDropsHiddenAndRemovedShiftsAndOrdersByStart() {
    val shifts = listOf(
      Shift.mock(shiftId = "late", startTime = 600),
      Shift.mock(shiftId = "hidden", startTime = 300, hidden = true),
      Shift.mock(shiftId = "early", startTime = 420),
      Shift.mock(shiftId = "removed", startTime = 360, isRemoved = true),
    )
    // Hidden and removed shifts are dropped, and the rest are ordered by startTime, so 420 comes
    // before 600.
    assertEquals(listOf("early", "late"), UseCaseShiftSortAndFilter.sortAndFilterByStartTime(shifts).map { it.id })
    // The ids are sorted before comparing, so only which shifts are kept is checked, not their
    // order.
    assertEquals(listOf("hidden", "removed"), UseCaseShiftSortAndFilter.sortAndFilterHidden(shifts).map { it.id }.sorted())
    // All four mocks match "Alex", hidden and removed included, so the search keeps every one of
    // them.
    assertEquals(4, UseCaseShiftSortAndFilter.filterShiftsListWithSearch("Alex", shifts).size)
  }

  @Test
  fun rowActionFollowsTheShiftsSegments() {
    // mock segments: task, break, task, lunch, task
    assertEquals(ActionText.StartShift, UseCaseShiftActions.getAction(Shift.mock()))
    // Index 0 is a task, so a break can start next. Index 1 is the break, so it can end. Index 4
    // is the last task, so the shift can end. A mock with no index given expects StartShift.
    assertEquals(ActionText.StartBreak, UseCaseShiftActions.getAction(Shift.mock(currentSegmentIndex = 0)))
    assertEquals(ActionText.EndBreak, UseCaseShiftActions.getAction(Shift.mock(currentSegmentIndex = 1)))
    assertEquals(ActionText.EndShift, UseCaseShiftActions.getAction(Shift.mock(currentSegmentIndex = 4)))
  }

  @Test
  fun actionSheetSendsProgressRegressOrRestart() {
    assertEquals(ActionId.PROGRESS_SHIFT, UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(ShiftActionSheetAction.START_BREAK))
    assertEquals(ActionId.REGRESS_SHIFT, UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(ShiftActionSheetAction.BACKUP))
    assertEquals(ActionId.RESTART_BREAK, UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(ShiftActionSheetAction.RESTART))
    // TAG_SHIFT has no API action id and yields null.
    assertNull(UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(ShiftActionSheetAction.TAG_SHIFT))
  }

  @Test
  fun restEndingAfterMidnightCountsFromTheShiftDate() {
    // an overnight shift of March 5 on lunch since 00:20 (24:20), due back at 00:50; it is 00:30 on March 6
    DateTimeUtils.setCurrentMillisFixed(DateTime(2024, 3, 6, 0, 30, DateAndTimeMathUtil.dateTimeZone).millis)
    try {
      // Times past midnight are written as hours beyond 24 on the shift's start date, for example
      // minutes(24, 20).
      val shift = Shift.mock(
        startDate = "2024-03-05", startTime = minutes(22), currentSegmentIndex = 1, segments = listOf(
          ShiftsSegment.mock("1", ActivityType.TASK, "Stocker", minutes(22), minutes(22), minutes(24)),
          ShiftsSegment.mock("2", ActivityType.LUNCH, "Lunch", minutes(24), minutes(24, 20), minutes(24, 30)),
          ShiftsSegment.mock("3", ActivityType.TASK, "Stocker", minutes(24, 30), endTime = minutes(30)),
        )
      )
      // timeUntilNextSegment is nullable, so a missing result fails against 20L rather than
      // throwing.
      assertEquals(20L, UseCaseShiftTimeCalculations(shift).timeUntilNextSegment?.minutes)
    } finally {
      DateTimeUtils.setCurrentMillisSystem()
    }
  }
}
