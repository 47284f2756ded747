package com.soldavex.myschedule3.models.data.employeeschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents IndivEjc list record
 */
@JsonClass(generateAdapter = true)
data class IndivEjcList (
        @Json(name = "indivScheduleId")
        val indivScheduleId: Int,
        @Json(name = "indivEjcId")
        val indivEjcId: Int,
        @Json(name = "scheduleDayCalId")
        val scheduleDayCalId: Int,
        @Json(name = "startTime")
        val startTime: String? = null,
        @Json(name = "endTime")
        val endTime: String? = null,
        @Json(name = "startOffset")
        val startOffset: Int,
        @Json(name = "endOffset")
        val endOffset: Int,
        @Json(name = "subDeptId")
        val subDeptId: Int,
        @Json(name = "subDeptName")
        val subDeptName: String?,
        @Json(name = "chargeStoreNumber")
        val chargeStoreNumber: String?,
        @Json(name = "chargeDeptNumber")
        val chargeDeptNumber: String?,
        @Json(name = "chargeDeptName")
        val chargeDeptName: String?,
        @Json(name = "isEmptyShift")
        val isEmptyShift: Boolean,
        @Json(name = "isBenefitShift")
        val isBenefitShift: Boolean,
        @Json(name = "taskId")
        val taskId: Int? = null,
        @Json(name = "taskName")
        val taskName: String?,
        @Json(name = "jobCodeId")
        val jobCodeId: Int? = null,
        @Json(name = "jobCodeName")
        val jobCodeName: String,
        @Json(name = "payTypeId")
        val payTypeId: Int,
        @Json(name = "payTypeName")
        val payTypeName: String,
        @Json(name = "isBidOn")
        val isBidOn: Boolean? = false,
)
