/*
 * Tests the Schedule Manager's pure rules on mock shifts. The day list drops hidden and removed
 * shifts and sorts by start minute; the hidden list keeps exactly those two; a search for "Alex"
 * keeps all four mocks. The row action follows the current segment index. Action-sheet choices map
 * to API action ids, and choices that change no segment map to null.
 */
package com.soldavex.msm2

import com.soldavex.msm2.UseCaseActionSheetActions.ShiftActionSheetAction
import com.soldavex.msm2.models.ActionId
import com.soldavex.msm2.models.ActionText
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.mock.mock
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
    // 420 comes before 600; 300 and 360 are earlier but are dropped as hidden and removed.
    assertEquals(listOf("early", "late"), UseCaseShiftSortAndFilter.sortAndFilterByStartTime(shifts).map { it.id })
    // Sorted here because the order of the hidden list is not checked.
    assertEquals(listOf("hidden", "removed"), UseCaseShiftSortAndFilter.sortAndFilterHidden(shifts).map { it.id }.sorted())
    assertEquals(4, UseCaseShiftSortAndFilter.filterShiftsListWithSearch("Alex", shifts).size)
  }

  @Test
  fun rowActionFollowsTheShiftsSegments() {
    // mock segments: task, break, task, lunch, task
    assertEquals(ActionText.StartShift, UseCaseShiftActions.getAction(Shift.mock()))
    // At index 0, the first task, the next segment is a break, so the row offers Start Break.
    assertEquals(ActionText.StartBreak, UseCaseShiftActions.getAction(Shift.mock(currentSegmentIndex = 0)))
    assertEquals(ActionText.EndBreak, UseCaseShiftActions.getAction(Shift.mock(currentSegmentIndex = 1)))
    // Index 4 is the last task, so only End Shift remains.
    assertEquals(ActionText.EndShift, UseCaseShiftActions.getAction(Shift.mock(currentSegmentIndex = 4)))
  }

  @Test
  fun actionSheetSendsProgressRegressOrRestart() {
    assertEquals(ActionId.PROGRESS_SHIFT, UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(ShiftActionSheetAction.START_BREAK))
    assertEquals(ActionId.REGRESS_SHIFT, UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(ShiftActionSheetAction.BACKUP))
    assertEquals(ActionId.RESTART_BREAK, UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(ShiftActionSheetAction.RESTART))
    // Tagging changes no segment, so no API action id applies.
    assertNull(UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(ShiftActionSheetAction.TAG_SHIFT))
  }
}
