/*
 * Renders a full-width, 56dp banner that reports the outcome of a profile update.
 * PartnerProfileToast maps each ToastType to an accent color, an icon and a fixed message, and
 * passes them to CustomToast. CustomToast lays them out in one bordered row. The same color fills
 * the leading stripe and tints the icon, so each outcome reads as one color.
 */
package com.soldavex.partnerprofile.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.ToastType

@Composable
fun PartnerProfileToast(toastType: ToastType) {
    when (toastType) {
        ToastType.SUCCESS -> {
            CustomToast(DlsColor.PrimoPickGreen, R.drawable.ic_toast_success, "Your profile has been updated!")
        }
        ToastType.FAILURE -> {
            CustomToast(DlsColor.RedVelvet, R.drawable.ic_toast_failure, "An error has occurred. Please try again.")
        }
        // NONE emits nothing, so no banner takes up space in the layout.
        ToastType.NONE -> Unit
    }
}

@Composable
fun CustomToast(color: Color, drawableRes: Int, text: String) {
    // The children share the width by weight, out of a total of 0.36. That gives the stripe about
    // 2.8%, the icon box about 13.9% and the text about 83.3%. On a 360dp-wide row, that is
    // roughly 10dp, 50dp and 300dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(BorderStroke(1.dp, DlsColor.LightGrey2)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Thin colored stripe on the leading edge
        Box(
            modifier = Modifier
                .weight(0.01f)
                .background(color)
                .fillMaxWidth()
                .fillMaxHeight()
        )
        // The padding comes after the weight, so the box keeps its full share of the width. The
        // icon is then inset by 10dp on every side inside that share.
        Box(
            modifier = Modifier
                .weight(0.05f, true)
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color),
            )
        }
        // The text has no padding of its own, so it starts right at the edge of the icon box.
        Text(
            modifier = Modifier
                .weight(0.3f),
            text = text,
            style = dlsCaptionBold()
        )
    }
}

@Preview
@Composable
fun PartnerProfileToastPreview() {
    // The preview shows only the success variant.
    PartnerProfileToast(ToastType.SUCCESS)
}
