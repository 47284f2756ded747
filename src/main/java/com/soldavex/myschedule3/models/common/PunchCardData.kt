/*
 * Holds one punch card's chosen values, its position among cardCount cards, and the chosen date in
 * the form the backend expects.
 */
package com.soldavex.myschedule3.models.common

import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class PunchCardData (
    var cardIndex: Int,
    var cardCount: Int,
    var selectedPunchType: String? = "",
    var selectedPunchDate: String? = "",
    var selectedPunchTime: String? = "",
    var selectedStore: String = "",
    var selectedDept: String = "",
    var comments: String = "",
    var selectedDeptId: Int? = null,
    var selectedPunchTypeId: Int? = null,
    val selectedPunchTypeDescription: String? = "",
    var selectedTimeLocalTime: LocalTime? = null,
    val existingRequestId: Int? = null
) {
    /**
     * Turns an M/d/yyyy date into yyyy-MM-dd, padding month and day with zeros; null or empty
     * gives "", and any other format makes parse throw DateTimeParseException.
     */
    val selectedPunchDateLogileFormat: String
        get() = if (selectedPunchDate.isNullOrEmpty()) {
            ""
        } else {
            val selectedUserDate = DateTimeFormatter.ofPattern("M/d/yyyy").parse(selectedPunchDate)
            val backendTargetPattern = "yyyy-MM-dd"
            DateTimeFormatter.ofPattern(backendTargetPattern).format(selectedUserDate)
        }
}
