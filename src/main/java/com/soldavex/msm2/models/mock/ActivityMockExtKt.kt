/*
 * Builds a sample ActivitySetting in which each field can be overridden, with quantity defaulting
 * to the string "2".
 */
package com.soldavex.msm2.models.mock

import com.soldavex.msm2.models.shiftsettings.ActivitySetting

fun ActivitySetting.Companion.mock(
  name: String = "mock",
  id: String = "mock",
  quantity: String = "2"
): ActivitySetting = ActivitySetting(name = name, id = id, quantity = quantity)
