/*
 * Draws a full-width action button whose style depends on the string key it is given. The exact
 * key "SUBMIT" gets the design-system button, and any other key gets a Material button with
 * surface-colored fill and primary-colored text. Both resolve the key through hebStringResource
 * for the label and pass onClick straight through.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.theme.DlsColorV2

@Composable
fun RequestActionButton(modifier: Modifier = Modifier, s: String = "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON", onClick: () -> Unit) {
    if (s == "SUBMIT") {
        DlsButton(
            text = hebStringResource(s),
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onClick
        )
    } else {
        // The caller's modifier is chained after fillMaxWidth. The 50 in RoundedCornerShape is a
        // percentage of the smaller side, so the ends are fully rounded.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(containerColor = DlsColorV2.SurfaceThree.toComposeColor())
        ) {
            Text(text = hebStringResource(s), color = DlsColorV2.PrimaryBase.toComposeColor())
        }
    }

}

@Preview
@Composable
fun RequestActionButtonPreview() {
    Column {
        // Only the "SUBMIT" branch is previewed.
        RequestActionButton(s = "SUBMIT", onClick = {  })
    }
}
