/*
 * Holds a countdown length in minutes, its display text and color.
 */
package com.soldavex.msm2.models

class TimeUntilNextShiftSegment(
    val minutes: Long,
    val displayTime: String,
    val color: TimingColor
)
