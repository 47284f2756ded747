/*
 * Holds one day's editable availability: time ranges kept in step with their display strings,
 * where a null range appears only as an UNAVAILABLE string. It also holds a preferred shift length
 * stored as decimal hours, as display text and as a no-preference toggle.
 */
package com.soldavex.myschedule3.models.data.availability

import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class SelectionsDay(
    val day: String,
    val enabled: Boolean,
    val fullDay: String = ""
) {
    var preferredShiftLengthValue: Double? = null
    var preferredShiftSwitchToggle: Boolean = false
    /**
     * Kept private so that ranges change only through the add, set and remove methods, which keep
     * them aligned with the display strings.
     */
    private var _startAndEndTimes: MutableList<Pair<LocalTime, LocalTime>> = mutableListOf()
    val startAndEndTimes: List<Pair<LocalTime, LocalTime>> get() = _startAndEndTimes
    private var _timesUiFormatted: MutableList<String> = mutableListOf()
    val timesUiFormatted: List<String> get() = _timesUiFormatted
    var preferredShiftLengthTime: String = ""
    var errorMessage: ErrorMessage = ErrorMessage.None()

    /**
     * A null item adds "UNAVAILABLE" to the strings but nothing to the times, so after that the
     * two lists differ in length; display indexes are mapped to time indexes by timeIndex.
     */
    fun addStartAndEndTime(item: Pair<LocalTime, LocalTime>?) {
        item?.let { _startAndEndTimes.add(it) }
        _timesUiFormatted.add(convertToUiFormat(item))
    }

    fun setStartAndEndTime(index: Int, item: Pair<LocalTime, LocalTime>) {
        // An UNAVAILABLE row has no stored range, so the new range is inserted at the mapped
        // position; any other row's existing range is overwritten.
        if (_timesUiFormatted[index] == "UNAVAILABLE") _startAndEndTimes.add(timeIndex(index), item)
        else _startAndEndTimes[timeIndex(index)] = item
        _timesUiFormatted[index] = convertToUiFormat(item)
    }

    fun setPreferredShiftLength(item: Pair<Int, Int>?) {
        item?.let { hoursAndMins ->
            this.preferredShiftLengthValue = hoursAndMins.first.toDouble() + (hoursAndMins.second.toDouble() / 60)
            this.preferredShiftLengthTime = convertPreferredShiftLengthToUiFormat(hoursAndMins)
            this.preferredShiftSwitchToggle = false
        } ?: run {
            this.preferredShiftLengthValue = null
            this.preferredShiftLengthTime = "NO_PREFERENCE"
            this.preferredShiftSwitchToggle = true
        }
    }

    fun removeStartAndEndTime(index: Int) {
        // The UNAVAILABLE check must read the string before it is removed on the next line; only
        // non-UNAVAILABLE rows own a stored range.
        if (_timesUiFormatted[index] != "UNAVAILABLE") _startAndEndTimes.removeAt(timeIndex(index))
        _timesUiFormatted.removeAt(index)
    }

    /**
     * For example, with strings ["9:00am-5:00pm", "UNAVAILABLE", "1:00pm-3:00pm"], display index 2
     * maps to range index 1.
     */
    private fun timeIndex(displayIndex: Int): Int =
        _timesUiFormatted.take(displayIndex).count { it != "UNAVAILABLE" }

    /**
     * For example, 9:00 to 17:30 gives "9:00am-5:30pm", because lowercase also lowers the AM/PM
     * marker.
     */
    fun convertToUiFormat(startAndEndTimes: Pair<LocalTime, LocalTime>?): String {
        return startAndEndTimes?.let { times ->
            "${times.first.format(DateTimeFormatter.ofPattern("h:mma")).lowercase()}-" +
            times.second.format(DateTimeFormatter.ofPattern("h:mma")).lowercase()
        } ?: "UNAVAILABLE"
    }

    fun convertPreferredShiftLengthToUiFormat(item: Pair<Int, Int>): String {
        return if (item.second == 0) {
            "${item.first} hr"
        }
        else {
            "${item.first} hr ${item.second} min"
        }
    }
}
