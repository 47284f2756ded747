/*
 * Provides thin wrappers over Compose `clickable` and `combinedClickable` that pass their
 * arguments straight through. Both are composable because the default indication is read from
 * `LocalIndication` during composition.
 */
package com.soldavex.core.extensions

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Callers may supply their own indication and interaction source. With a null source, Compose
 * handles interactions internally.
 */
@Composable
fun Modifier.hebClickable(
    focusIndication: Indication = LocalIndication.current,
    focusInteractionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier{
    return clickable(
        interactionSource = focusInteractionSource,
        indication = focusIndication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}

/**
 * Unlike `hebClickable`, this wrapper gives callers no way to set the indication or the
 * interaction source.
 */
@Composable
fun Modifier.hebCombinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    hapticFeedbackEnabled: Boolean = true,
    onClick: () -> Unit
): Modifier{
    // Read from the composition each time, so the indication follows whatever `LocalIndication` is
    // provided above this point.
    val indication = LocalIndication.current
    return combinedClickable(
        indication = indication,
        interactionSource = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onLongClickLabel = onLongClickLabel,
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick,
        hapticFeedbackEnabled = hapticFeedbackEnabled,
        onClick = onClick
    )
}
