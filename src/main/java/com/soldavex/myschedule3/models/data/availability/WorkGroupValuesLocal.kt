/*
 * Holds three string fields, weekly day and hour bounds, and a list of paired min and max Double
 * values.
 */
package com.soldavex.myschedule3.models.data.availability

data class WorkGroupValuesLocal(
        val hoursPerShift: String,
        val hoursPerWeek: String,
        val daysPerWeek: String,
        val weeklyMinDays: Int,
        val weeklyMaxDays: Int,
        val weeklyMinHours: Double,
        val weeklyMaxHours: Double,
        val minMaxPairsList: List<Pair<Double, Double>>
)
