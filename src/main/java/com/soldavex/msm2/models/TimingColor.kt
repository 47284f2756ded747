/*
 * Names three colors that a TimeUntilNextShiftSegment can carry.
 */
package com.soldavex.msm2.models

enum class TimingColor{
    RED_VELVET,
    MEAL_SIMPLE_ORANGE,
    INTERACTION_BLUE
}
