/*
 * Holds one scheduled shift as an immutable value, keeping text fields such as startTime next to
 * raw counterparts such as rawStartTime, along with segments, request state and location.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

import com.soldavex.core.features.storeLocations.models.Location

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two items with
 * the same shiftId but different lists or request state are unequal. isBidOn is the only defaulted
 * property and becomes false when omitted.
 */
data class ScheduleItem(
    val shiftId: Int,
    val transitionScheduleId: Int,
    val task: String,
    val startTime: String,
    val endTime: String,
    val storeLocation: Location?,
    val storeLocationFormatted: String?,
    val totalShiftDuration: String,
    val lunchesList: List<String>,
    val breaksList: List<String>,
    val totalBreaksAndLunches: Int,
    val comment: String?,
    val segmentsList: List<ShiftSegment>,
    val hasRequest: Boolean,
    val isPosted: Boolean?,
    val request: RequestStatus?,
    val payTypeId: Int,
    val requestId: Int?,
    val payLocation: String,
    val isHomeDept: Boolean,
    val rawStartTime: String,
    val rawEndTime: String,
    val rawDuration: Int,
    val leadTimeDays: Int,
    val chargeStoreNumber: String?,
    val chargeDeptNumber: String?,
    val subDeptName: String?,
    val date: String,
    val day: Day,
    val profileImageRowUi: PartnerProfileImageRowUi?,
    val isBenefitShift: Boolean?,
    val benefitDurationForShift: String?,
    val isBidOn: Boolean = false,
    val isShiftInHomeStore: Boolean,
    val requestCommentToManager: String,
)
