package com.soldavex.msm2

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.soldavex.msm2.models.TimeUntilNextShiftSegment

interface ShiftTimeCalculator {
    /**
     * The text that displays the amount of time until the next activity assigned to the progressing shift. That activity
     * can be either the shift's assigned activity, lunch, or break. An empty string will be returned if no activity times
     * have been configured.
     */
    fun getNextSegmentDisplayTime(context: Context): String

    /**
     * The start time of the shift, in military format (without colon separator, this is just adding padding to the hour portion when
     * necessary).
     */
    val startTime: String

    /**
     * The end time of the shift, in military format (without colon separator, this is just adding padding to the hour portion when
     * necessary).
     */
    val endTime: String

    /**
     * The color of the text that displays the next segment time.
     */
    val nextSegmentTimeColor: Color

    /**
     * The category/type of time until the next segment
     */
    val timeUntilNextSegment: TimeUntilNextShiftSegment?

    /**
     * Whether or not [this] shift should be displayed as upcoming, based on the configured upcoming buffer time
     *
     * @param upcomingBufferTime - the configured buffer time the user can set for the upcoming shift notification
     */
    fun shouldDisplayUpcomingShift(upcomingBufferTime: Int): Boolean
}
