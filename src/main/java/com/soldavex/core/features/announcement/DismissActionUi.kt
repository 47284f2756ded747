/*
 * Dismiss button for display: a non-null label plus a callback taking one string.
 */
package com.soldavex.core.features.announcement

data class DismissActionUi(
    val buttonText: String,
    val onDismissPressed: (String) -> Unit
)
