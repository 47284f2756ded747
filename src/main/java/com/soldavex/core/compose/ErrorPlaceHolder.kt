/*
 * Shows a fixed error message as plain text.
 */
package com.soldavex.core.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ErrorPlaceHolder() {
    Text("Some Error occurred")
}
