/*
 * Shows a full-width secondary "Give Feedback" button and hands each click to the caller's
 * callback. The preview function draws it inside MaterialTheme with a callback that does nothing.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary

@Composable
fun FeedbackButton(
    feedbackButtonCallback: () -> Unit,
) {
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        DlsButtonSecondary(
            text = "Give Feedback",
            modifier = Modifier.align(Alignment.Center),
            onClick = feedbackButtonCallback,
        )
    }
}

@Composable
fun FeedbackRowPreview() {
    MaterialTheme {
        FeedbackButton { }
    }
}
