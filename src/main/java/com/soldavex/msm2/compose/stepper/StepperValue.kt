/*
 * A stepper's value is either Blank, holding nothing, or a Number holding an Int.
 */
package com.soldavex.msm2.compose.stepper

sealed class StepperValue {
    object Blank : StepperValue()
    class Number(val value: Int) : StepperValue()
}
