/*
 * Enumerates three clock-in states: none, on the clock, or lunch.
 */
package com.soldavex.myschedule3.models.data.employeeschedule

enum class ClockInStatus {NONE, ON_THE_CLOCK , LUNCH}
