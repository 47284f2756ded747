/*
 * Represents one punch read from JSON; all three fields are nullable, so missing keys become null.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Punch(
	@Json(name = "roundedPunchTime")
	val roundedPunchTime: String?,
	@Json(name = "punchTypeId")
	val punchTypeId: Int?,
	@Json(name = "punchType")
	val punchType: String?)
