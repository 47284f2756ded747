/*
 * Keeps the editing state for two time-range sliders as LiveData: both ranges as (start, end)
 * minute pairs, whether the second range is on, and two warning flags. setInitialTimes seeds the
 * state from an AvailableTimes, and after that the slider callbacks pass proposed ranges through
 * checkSlidersOverlapForSlider1 and checkSlidersOverlapForSlider2. These clamp the ranges so range
 * 1 ends at least 15 minutes before range 2 starts, set the overlap warning, store the result and
 * return it for the slider to show. Turning on the second range is refused when range 1 ends at or
 * after 1410 minutes, which raises the not-enough-time warning instead.
 */
package com.soldavex.myschedule2.requests.availability.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.soldavex.core.utils.DateUtils2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

@HiltViewModel
class AvailableTimesViewModel @Inject constructor() : ViewModel() {
    /**
     * Both ranges hold 0 to 0, not null, until setInitialTimes runs.
     */
    private val _time1 = MutableLiveData(Pair(0, 0))
    private val _time2 = MutableLiveData(Pair(0, 0))
    val time1: LiveData<Pair<Int, Int>> get() = _time1
    val time2: LiveData<Pair<Int, Int>> get() = _time2

    private val _secondRangeIsEnabled = MutableLiveData<Boolean>()
    val secondRangeIsEnabled: LiveData<Boolean> get() = _secondRangeIsEnabled

    private val _overlapWarningIsEnabled = MutableLiveData<Boolean>()
    val overlapWarningIsEnabled: LiveData<Boolean> get() = _overlapWarningIsEnabled

    private val _notEnoughTimeWarningIsEnabled = MutableLiveData<Boolean>()
    val notEnoughTimeWarningIsEnabled: LiveData<Boolean> get() = _notEnoughTimeWarningIsEnabled

    companion object {
        private const val TAG = "AvailableTimesViewModel"

        val defaultTime2 = AvailableTimes.INITIAL_TIME_2_MINUTES_START to
                AvailableTimes.INITIAL_TIME_2_MINUTES_END

        const val MIN_MINUTES_BETWEEN_SLIDERS = 15
        const val ELEVEN_THIRTY_PM_MINUTES = 23 * 60 + 30
    }

    /**
     * This uses value rather than postValue, so it must run on the main thread, and it leaves both
     * warning flags as they were.
     */
    fun setInitialTimes(availableTimes: AvailableTimes) {
        _time1.value = availableTimes.time1Start to availableTimes.time1End
        _time2.value = availableTimes.time2Start to availableTimes.time2End
        _secondRangeIsEnabled.value = availableTimes.secondAvailability
    }

    /**
     * postValue delivers later on the main thread, so time1.value read right after this call can
     * still give the old pair, and an unchanged pair is not posted at all.
     */
    fun setTimeRange1(minutes: Pair<Int, Int>?) {
        if (_time1.value != minutes) {
            _time1.postValue(minutes)
        }
    }

    fun setTimeRange2(minutes: Pair<Int, Int>) {
        if (_time2.value != minutes) {
            _time2.postValue(minutes)
        }
    }

    // adjusts time range 2 if necessary to not overlap with time range 1
    private fun setTimeRange2WithoutOverlappingTimeRange1(minutes: Pair<Int, Int>) {
        var adjustedMinutes = minutes
        setOverlapWarningEnabled(false)
        if (time1.value != null) {
            // Worked case: range 1 ends at 720 and the proposed range 2 is 700 to 800, so the
            // start moves to 735 and the end stays 800, while a proposed end of 730 would not
            // exceed 735 and becomes 750.
            if (minutes.first <= time1.value!!.second) { // overlap case
                adjustedMinutes = (time1.value!!.second + MIN_MINUTES_BETWEEN_SLIDERS) to minutes.second
                if (adjustedMinutes.second <= adjustedMinutes.first)
                    adjustedMinutes =
                        adjustedMinutes.first to adjustedMinutes.first + MIN_MINUTES_BETWEEN_SLIDERS
                setOverlapWarningEnabled(true)
            }
        }
        // The range is set directly rather than posted, so the adjusted pair is readable as soon
        // as this returns.
        _time2.value = adjustedMinutes
    }

    fun setSecondRangeIsEnabled(enabled: Boolean) {
        // A repeated value returns early, which also leaves any current warning untouched.
        if (secondRangeIsEnabled.value == enabled) return
        setNotEnoughTimeWarningEnabled(false)
        if (enabled) {
            if (notEnoughTimeRemainingForSecondTimeSlot()) {
                setNotEnoughTimeWarningEnabled(true)
                _secondRangeIsEnabled.value = false
                return
            }
            // defaultTime2 is used only when time2 holds null, and the initial 0 to 0 pair is
            // non-null, so it is pushed past range 1 as a 15-minute range.
            setTimeRange2WithoutOverlappingTimeRange1(time2.value ?: defaultTime2)
            _secondRangeIsEnabled.value = true
        } else {
            _secondRangeIsEnabled.value = enabled
        }
    }

    fun checkSlidersOverlapForSlider1(
        time1Values: ClosedFloatingPointRange<Float>,
        time2Values: Pair<Int, Int>?,
    ): ClosedFloatingPointRange<Float> {
        // The conversion truncates the floats, so 359.9 becomes 359.
        var newTime1Values = time1Values.start.toInt() to time1Values.endInclusive.toInt()
        // This throws NullPointerException when time2Values is null, even while the second range
        // is off.
        time2Values!!
        setOverlapWarningEnabled(false)
        // Clamping applies only while the second range is on, e.g. with range 2 starting at 735,
        // any end of 735 or more becomes 720.
        if (secondRangeIsEnabled.value == true && newTime1Values.second >= time2Values.first) {
            setOverlapWarningEnabled(true)
            // update slider1 data to not overlap with slider2
            newTime1Values = newTime1Values.first to time2Values.first - MIN_MINUTES_BETWEEN_SLIDERS
        }
        setTimeRange1(newTime1Values)
        return newTime1Values.first.toFloat()..newTime1Values.second.toFloat()
    }

    fun checkSlidersOverlapForSlider2(
        time1Values: Pair<Int, Int>?,
        time2Values: ClosedFloatingPointRange<Float>,
    ): ClosedFloatingPointRange<Float> {
        time1Values!!
        var newTime2Values = time2Values.start.toInt() to time2Values.endInclusive.toInt()
        setOverlapWarningEnabled(false)
        // Unlike the slider 1 check, this runs whether or not the second range is enabled.
        if (newTime2Values.first <= time1Values.second) {
            setOverlapWarningEnabled(true)
            // update slider2 data to not overlap with slider1
            newTime2Values = time1Values.second + MIN_MINUTES_BETWEEN_SLIDERS to newTime2Values.second
            if (newTime2Values.second <= newTime2Values.first)
                newTime2Values = newTime2Values.first to newTime2Values.first + MIN_MINUTES_BETWEEN_SLIDERS
        }
        setTimeRange2(newTime2Values)
        return newTime2Values.first.toFloat()..newTime2Values.second.toFloat()
    }

    private fun setOverlapWarningEnabled(enabled: Boolean) {
        if (_overlapWarningIsEnabled.value != enabled) {
            _overlapWarningIsEnabled.value = enabled
        }
    }

    private fun setNotEnoughTimeWarningEnabled(enabled: Boolean) {
        if (_notEnoughTimeWarningIsEnabled.value != enabled) {
            _notEnoughTimeWarningIsEnabled.value = enabled
        }
    }

    private fun notEnoughTimeRemainingForSecondTimeSlot(): Boolean {
        // The result is true when range 1 ends at or after 1410 minutes, and false while time1
        // holds null.
        return time1.value != null && time1.value!!.second >= ELEVEN_THIRTY_PM_MINUTES
    }

    fun timeLabel(minutes: Pair<Int, Int>) =
        "${DateUtils2.minutesTo12hour(minutes.first)} - ${DateUtils2.minutesTo12hour(minutes.second)}"

    fun timeLabelWithRounding(startTime: Float, endTime: Float): String {
        // Each value snaps to the nearest multiple of 15, e.g. 367 gives 24.47, which rounds to 24
        // and yields 360, while 368 gives 24.53, which rounds to 25 and yields 375. Only the label
        // is rounded, not the stored ranges.
        val roundPart1 = (startTime / 15).roundToInt() * 15
        val roundPart2 = (endTime / 15).roundToInt() * 15
        return "${DateUtils2.minutesTo12hour(roundPart1)} - ${DateUtils2.minutesTo12hour(roundPart2)}"
    }
}
