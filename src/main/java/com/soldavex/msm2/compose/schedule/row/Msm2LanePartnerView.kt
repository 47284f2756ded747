/*
 * Shows a lane partner as a centred, clickable column, with the partner's name in bold above an
 * avatar drawn by ProfileImageView. The caller's modifier gets the click handler added to it, so
 * the caller decides the size and placement.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.models.LanePartner

@Composable
fun LanePartnerView(
    lanePartner: LanePartner,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The shared sub-caption style is copied with only the colour changed to grey, and the name
    // text below also sets its own weight.
    val textStyle = dlsSubCaption().copy(color = DlsColor.MediumGrey2)
    Column(
        modifier = modifier
            .hebClickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // maxLines = 1 keeps the name on one line, so a long name cannot push the avatar down.
        Text(
            fontWeight = FontWeight.ExtraBold,
            text = lanePartner.firstNameLastInitial,
            maxLines = 1,
            style = textStyle
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            ProfileImageView(
                lanePartner.firstName,
                lanePartner.lastName,
                lanePartner.profileImageURL
            )
        }
    }
}
