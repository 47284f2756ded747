/*
 * Dismiss button ready for display: a non-null label and a callback taking a String.
 */
package com.soldavex.myschedule3.models.data.announcement

data class DismissActionUi(
    val buttonText: String,
    val onDismissPressed: (String) -> Unit
)
