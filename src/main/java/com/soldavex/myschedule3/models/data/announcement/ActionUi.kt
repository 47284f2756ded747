/*
 * Display-ready action: non-null text and url plus a callback taking two strings.
 */
package com.soldavex.myschedule3.models.data.announcement

data class ActionUi(
    val buttonText: String,
    val url: String,
    val onActionPressed: (String, String) -> Unit,
)
