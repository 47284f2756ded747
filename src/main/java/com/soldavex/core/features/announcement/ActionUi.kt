/*
 * Pairs a non-null button label and url with a callback taking two strings.
 */
package com.soldavex.core.features.announcement

data class ActionUi(
    val buttonText: String,
    val url: String,
    val onActionPressed: (String, String) -> Unit
)
