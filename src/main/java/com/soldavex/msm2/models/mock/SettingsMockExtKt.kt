/*
 * Builds a sample Settings in which every argument has a default. The tag, highlight and activity
 * lists each hold one item from that type's own mock, and all three buffer minute values are 1.
 */
package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.shiftsettings.ActivitySetting
import com.soldavex.msm2.models.shiftsettings.Highlight
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.models.shiftsettings.Tag

/**
 * Passing an empty list for any of the three lists replaces its one-item default.
 */
fun Settings.Companion.mock(
  unitId: String = "mock",
  tags: List<Tag> = listOf(Tag.mock()),
  staffGroupId: String = "mock",
  id: String = "mock",
  highlights: List<Highlight> = listOf(Highlight.mock()),
  bufferUpcomingMinutes: Int = 1,
  bufferLunchMinutes: Int = 1,
  bufferBreakMinutes: Int = 1,
  activities: List<ActivitySetting> = listOf(ActivitySetting.mock()),
): Settings = Settings(
  unitId = unitId,
  tags = tags,
  staffGroupId = staffGroupId,
  id = id,
  highlights = highlights,
  bufferUpcomingMinutes = bufferUpcomingMinutes,
  bufferLunchMinutes = bufferLunchMinutes,
  bufferBreakMinutes = bufferBreakMinutes,
  activities = activities
)
