/*
 * Shows a benefits enrollment banner with an icon on the left and the banner's title and body
 * stacked on the right, followed by a full-width "Enroll Now" button. The button hands the
 * banner's link to the caller's onClick, so navigation stays with the caller.
 */
package com.soldavex.partnerprofile.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.healthbenefits.EnrollmentBanner

@Composable
fun BenefitsEnrollmentBannerAndButton(showBanner: Boolean, banner: EnrollmentBanner?, onClick: (String) -> Unit) {
    // Both conditions must hold, or nothing is emitted, not even the button. The null check also
    // smart-casts banner so that its title, body and link can be read below.
    if (showBanner && banner != null) {
        Row (
            modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // This padding is the only spacing between the icon and the text, since the text
            // column has no padding of its own.
            Column(
                modifier = Modifier.padding(PADDINGS.paddingLarge), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_benefits_enrollment_icon),
                    contentDescription = "Benefits Enrollment Icon"
                )
            }
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = banner.title, style = dlsBodyBold()
                )
                Text(
                    text = banner.body, style = dlsCaption()
                )
            }
        }
        // The button is a sibling of the Row, so the caller's layout decides where it sits. The
        // link is passed on as is.
        DlsButton("Enroll Now", modifier = Modifier.fillMaxWidth(), onClick = { onClick.invoke(banner.link) })
    }
}

@Preview("Benefits Enrollment Banner")
@Composable
fun BenefitsEnrollmentBannerPreview() {

}
