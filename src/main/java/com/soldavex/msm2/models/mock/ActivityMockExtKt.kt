package com.soldavex.msm2.models.mock

import com.soldavex.core.sharedmodels.mock.mock
import com.soldavex.core.sharedmodels.mock.mockIntAsString
import com.soldavex.msm2.models.shiftsettings.ActivitySetting

/**
 * Quantity defaults to a numeric string because the model keeps it as a String.
 */
fun ActivitySetting.Companion.mock(
  name: String = String.mock(),
  id: String = String.mock(),
  quantity: String = String.mockIntAsString()
): ActivitySetting = ActivitySetting(name = name, id = id, quantity = quantity)
