package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import com.soldavex.core.features.common.MobileFlags

/**
 * Whether the review button can be enabled: either the partner preferences V2 flag is off,
 * or both a days selection and a time range selection are present.
 */

internal suspend fun reviewButtonEnabled(
    flags: MobileFlags?,
    selectedDays: String,
    selectedTimeRange: String
): Boolean =
    (flags != null && !flags.ms3PartnerPreferencesV2) || (selectedDays.isNotEmpty() && selectedTimeRange.isNotEmpty())
