/*
 * Names the value a stepper edits. Only Activity carries an id, which picks one configured
 * activity.
 */
package com.soldavex.msm2

sealed class StepperType {
    object Upcoming : StepperType()
    object Lunch : StepperType()
    object Break : StepperType()
    class Activity(val activityId: String) : StepperType()
}
