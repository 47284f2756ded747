/*
 * Draws a centered feedback button and, for lit or unlit LED states, a tappable lightbulb icon at
 * the right edge. Tapping the lit bulb calls litToUnlitCallback, and tapping the unlit bulb calls
 * unlitToLitCallback. The composable holds no state, so the icon changes only when the caller
 * recomposes it with a new status. The preview shows the lit, unlit and NoLed states.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.myproducts.R
import com.soldavex.myproducts.models.myproductsitemdetails.LedLightStatus

@Composable
fun FeedbackButtonAndLed(
    feedbackButtonCallback: () -> Unit,
    ledLightStatus: LedLightStatus
) {
    // IntrinsicSize.Max sizes the Box to its tallest child, so both children share one vertical
    // band, and fillMaxWidth lets CenterEnd reach the row's right edge.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
    ) {
        // The button is aligned on its own, so adding or removing the bulb never shifts it.
        DlsButtonSecondary(
            modifier = Modifier.align(Alignment.Center),
            text = "Give Feedback",
            onClick = feedbackButtonCallback
        )

        // The is-check smart-casts the parameter, which makes litToUnlitCallback reachable inside
        // the click lambda.
        if (ledLightStatus is LedLightStatus.Lit) {
            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 36.dp)
                    .clickable {
                        ledLightStatus.litToUnlitCallback()
                    },
                painter = painterResource(id = R.drawable.ic_lit_lightbulb),
                contentDescription = ""
            )
        } else if (ledLightStatus is LedLightStatus.Unlit) {
            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 36.dp)
                    .clickable {
                        ledLightStatus.unlitToLitCallback()
                    },
                painter = painterResource(id = R.drawable.ic_unlit_lightbulb),
                contentDescription = ""
            )
        }
    }

}

/*
 **************** COMPOSABLE PREVIEWS ****************
 */

@Preview(showBackground = true)
@Composable
fun FeedbackAndLedRowPreview() {
    MaterialTheme {
        // Stacks all three status variants with 16dp gaps so they can be compared in one preview.
        Column {
            FeedbackButtonAndLed(
                feedbackButtonCallback = {},
                ledLightStatus = LedLightStatus.Lit(
                    litToUnlitCallback = {}
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            FeedbackButtonAndLed(
                feedbackButtonCallback = {},
                ledLightStatus = LedLightStatus.Unlit(
                    unlitToLitCallback = {}
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            FeedbackButtonAndLed(
                feedbackButtonCallback = {},
                ledLightStatus = LedLightStatus.NoLed
            )
        }
    }
}
