package com.soldavex.myschedule3.models.data.employeeschedule

/**
 * Groups three display strings: a title, a time and a task.
 */
data class ShiftSegment(
    val title: String,
    val time: String,
    val task: String
)
