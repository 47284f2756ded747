/*
 * Holds a punch's title and time text, with an optional type id and LocalTime, both null by
 * default.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import java.time.LocalTime

data class PunchDataUI(
    val title: String,
    val time: String,
    val punchTypeId: Int? = null,
    val localTime: LocalTime? = null
)
