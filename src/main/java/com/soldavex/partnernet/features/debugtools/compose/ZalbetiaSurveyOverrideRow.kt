/*
 * Wraps the shared debug switch row with fixed Zalbetia test-survey wording, passing the checked
 * state in and each toggle out to the caller.
 */
package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.runtime.Composable

@Composable
fun ZalbetiaSurveyOverrideRow(checked: Boolean, onSwitchChanged: (Boolean) -> Unit) =
    DebugSwitchRow(
        title = "Use TEST Zalbetia surveys",
        caption = "If checked, all Zalbetia surveys will use the TEST variants defined in the Zalbetia Command Center",
        checked = checked,
        onSwitchChanged = { onSwitchChanged(it) }
    )
