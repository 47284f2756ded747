/*
 * Holds a stepper's fixed configuration and its current value. The value is Compose state, so
 * assigning it recomposes anything that reads it. It starts as a Number holding initialValue.
 */
package com.soldavex.msm2.compose.stepper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import com.soldavex.msm2.StepperType

class StepperState(
    val type: StepperType,
    val title: String,
    val subtitle: String,
    val descr: AnnotatedString,
    val initialValue: Int = 0,
    val minValue: Int = 0,
    val maxValue: Int = 99,
    val interval: Int = 1,
    val stepperType: StepperType,
) {
    var value by mutableStateOf<StepperValue>(StepperValue.Number(initialValue))
}
