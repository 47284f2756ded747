package com.soldavex.myschedule3.analytics

import com.soldavex.core.extensions.UnexpectedDataError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.zip.Deflater

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import timber.log.Timber

/**
 * Interaction History
 *
 * This is used to track user interactions with the request forms on a granular level.
 *
 */
class InteractionHistory {

    /**
     * ADAPTER and DAY_TOGGLE_CODES are shared by every instance, so the adapter is built once
     * rather than per serialization.
     */
    companion object {
        /**
         * Limits the length of the compressed Base64 String to this many characters
         */
        const val CHAR_LIMIT = 1024

        /**
         * Moshi json converter that will change elements to a json string
         */
        @OptIn(ExperimentalStdlibApi::class)
        val ADAPTER: JsonAdapter<List<InteractionHistoryElement<Any?>>> =
            Moshi.Builder().build().adapter<List<InteractionHistoryElement<Any?>>>()

        /**
         * Amplitude interaction history codes for toggling days of the week
         */
        val DAY_TOGGLE_CODES =
            mapOf(
                "Mon" to "tglMon",
                "Tue" to "tglTues",
                "Wed" to "tglWed",
                "Thu" to "tglThu",
                "Fri" to "tglFri",
                "Sat" to "tglSat",
                "Sun" to "tglSun",
            )
    }

    /**
     * Interaction history elements being tracked and used to track the user interaction
     */
    internal val elements = mutableListOf<InteractionHistoryElement<Any?>>()

    /**
     * The number of user interactions on the spinner input that are ongoing and have not resulted in
     * a new selection.
     */
    private var spinnerInteractionCount = 0

    /**
     * Record turning the day on or off
     */
    fun addDayToggle(dayStringMapKey: String, enabled: Boolean) {
        // A day key missing from DAY_TOGGLE_CODES is logged and still recorded with an empty code,
        // so the toggle value is kept even when its code is lost.
        elements.add(
            InteractionHistoryElement(
                code = if (DAY_TOGGLE_CODES[dayStringMapKey] == null) {
                    Timber.e(
                        UnexpectedDataError(
                            message = "Was expecting object of type String, but was null instead",
                        ),
                    )
                    ""
                } else {
                    // The cast cannot fail because the null case was handled in the branch above.
                    DAY_TOGGLE_CODES[dayStringMapKey] as String
                },
                value = enabled,
            ),
        )
    }

    /**
     * Click the button to set the times in the time picker
     */
    fun addTimeButton(initialTimes: Pair<LocalTime, LocalTime>?) {
        // A null pair is stored as a null value, meaning no times were set yet.
        elements.add(InteractionHistoryElement(code = "btnTime", value = formatTimeRange(initialTimes)))
    }

    /**
     * Click the set to open availability button
     */
    fun addSetToOpenAvailability() {
        // Flushing first puts the spinner count element ahead of the action that ended the
        // spinning, so the history reads in the order the user acted.
        trackAndResetTimeSpinnerCount()
        elements.add(InteractionHistoryElement(code = "openAvail", value = null))
    }

    /**
     * Add changing the spinner value
     */
    fun addSpinnerInteraction() {
        // Spinner changes are only counted here; nothing is recorded until a later button or tab
        // flushes the total.
        spinnerInteractionCount++
    }

    /**
     * Click the next button
     */
    fun addNextButton() {
        trackAndResetTimeSpinnerCount()
        elements.add(InteractionHistoryElement(code = "btnNext", value = null))
    }

    /**
     * Click the save button in the time picker
     */
    fun addSaveButton(selectedTimes: Pair<LocalTime, LocalTime>?) {
        trackAndResetTimeSpinnerCount()
        elements.add(InteractionHistoryElement(code = "btnSave", value = formatTimeRange(selectedTimes)))
    }

    /**
     * Click the cancel button in the time picker
     */
    fun addCancelButton(selectedTimes: Pair<LocalTime, LocalTime>?) {
        trackAndResetTimeSpinnerCount()
        elements.add(InteractionHistoryElement(code = "btnCancel", value = formatTimeRange(selectedTimes)))
    }

    /**
     * Clicking the plus sign in the time picker (used to add a duration)
     */
    fun addPlusSign() {
        elements.add(InteractionHistoryElement(code = "btnTimeAdd", value = null))
    }

    /**
     * Clicking the trashcan in the time picker
     */
    fun addTrashCan(trashedTimes: Pair<LocalTime, LocalTime>?) {
        elements.add(InteractionHistoryElement(code = "btnTimeDelete", value = formatTimeRange(trashedTimes)))
    }

    /**
     * Adds clicking on the time picker start tab
     */
    fun addTimePickerStartTab() {
        trackAndResetTimeSpinnerCount()
        elements.add(InteractionHistoryElement(code = "tabStart", value = null))
    }

    /**
     * Adds clicking on the time picker end tab
     */
    fun addTimePickerEndTab() {
        trackAndResetTimeSpinnerCount()
        elements.add(InteractionHistoryElement(code = "tabEnd", value = null))
    }

    /**
     * Add clicking on the request type
     */
    fun addRequestType(name: String) {
        elements.add(InteractionHistoryElement(code = "btnType", value = name))
    }

    /**
     * Add clicking on the reason
     */
    fun addReason(name: String) {
        elements.add(InteractionHistoryElement(code = "btnReason", value = name))
    }

    /**
     * Add clicking on the date box in the single date request form
     */
    fun addDateBoxClicked() {
        elements.add(InteractionHistoryElement(code = "btnDate", value = null))
    }

    /**
     * Add clicking on a calendar
     */
    fun addDateSelected(date: String) {
        elements.add(InteractionHistoryElement(code = "btnDateIn", value = date))
    }

    /**
     * Add clicking the cancel button in the date range picker
     */
    fun addDateRangeCancel(startDate: String, endDate: String) {
        // The separator here is an en dash, unlike the hyphen used by formatTimeRange, so date
        // ranges and time ranges can be told apart.
        elements.add(InteractionHistoryElement(code = "btnCancel", value = "$startDate" + "–" + "$endDate"))
    }

    /**
     * Add clicking the save button after choosing the dates
     */
    fun addDateRangeSave(date: String) {
        elements.add(InteractionHistoryElement(code = "btnSave", value = date))
    }

    /**
     * Add clicking on the ATO button in single date request form
     */
    fun addAtoButton() {
        elements.add(InteractionHistoryElement(code = "btnAto", value = null))
    }

    /**
     * Add clicking on the Hrs button in the single date request form
     */
    fun addHoursButton() {
        elements.add(InteractionHistoryElement(code = "btnHrs", value = null))
    }

    /**
     * Add clicking on the save button after choosing hours and minutes in the single date request form
     */
    fun addHoursSaveButton(hours: Int, minutes: Int) {
        // Flushes under the hours key so hours form spinning is kept apart from time picker
        // spinning.
        trackAndResetHoursSpinnerCount()
        elements.add(InteractionHistoryElement(code = "btnSave", value = formatDuration(hours, minutes)))
    }

    /**
     * Add clicking on the cancel button after choosing hours and minutes in the single date request form
     */
    fun addHoursCancelButton(hours: Int, minutes: Int) {
        trackAndResetHoursSpinnerCount()
        elements.add(InteractionHistoryElement(code = "btnCancel", value = formatDuration(hours, minutes)))
    }

    /**
     * Add clicking on comments box
     */
    fun addCommentsEngaged() {
        elements.add(InteractionHistoryElement(code = "commentsEngaged", value = null))
    }

    /**
     * Returns a json string of elements that have then been compressed and encoded to only allow
     * one character per byte, and limited to the specified CHAR_LIMIT (currently 1024)
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun toCompressedJson(): String {
        // Level 5 trades speed for size, and nowrap = true emits raw DEFLATE data with no zlib
        // header or trailer, so a reader must inflate it with nowrap as well.
        val deflater = Deflater(5, true)
        val json = ADAPTER.toJson(elements)
        val jsonBuffer = json.toByteArray()
        // A single deflate call only writes as much as fits, so output that would exceed this
        // buffer is cut off and count stops at the buffer size, leaving the encoded string
        // incomplete.
        val compressBuffer = ByteArray(jsonBuffer.size + 8) // +8 ensures room for compression overhead
        deflater.setInput(jsonBuffer)
        deflater.finish()
        // Only the first count bytes are valid output; the rest of compressBuffer stays zero and
        // is excluded by endIndex below.
        val count = deflater.deflate(compressBuffer)

        // Make string use only one character per byte, too.
        return Base64.encode(compressBuffer, endIndex = count).take(CHAR_LIMIT)
    }

    /**
     * Record the number of spinner interactions in the element and reset the count.
     */
    private fun trackAndResetTimeSpinnerCount() {
        // Actions in the time picker flush under this key and the hours form under the next, but
        // both share one counter, so spinning in one and flushing from the other credits the other
        // key.
        trackAndResetSpinnerCount(key = "spnCnt")
    }

    /**
     * Record the number of spinner interactions in the element and reset the count.
     */
    private fun trackAndResetHoursSpinnerCount() {
        trackAndResetSpinnerCount(key = "hrsSpnCnt")
    }

    /**
     * Record the number of spinner interactions in the element and reset the count.
     */
    private fun trackAndResetSpinnerCount(key: String) {
        // A count of zero is still recorded, so every flushing action leaves a spinner element
        // even when no spinning happened.
        elements.add(InteractionHistoryElement(code = key, value = spinnerInteractionCount))
        spinnerInteractionCount = 0
    }

    /**
     * Formats the times in a useable format
     */
    private fun formatTimeRange(range: Pair<LocalTime, LocalTime>?): String? = range?.let {
        // Gives 24 hour, zero padded times, for example 09:05 to 17:30 becomes "09:05-17:30".
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        "${formatter.format(it.first)}-${formatter.format(it.second)}"
    }

    /**
     * Formats the duration of a request
     */
    private fun formatDuration(hours: Int, minutes: Int) = "${hours}h${minutes}m"
}
