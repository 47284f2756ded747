/*
 * Renders a health-benefits section as a service-center phone link followed by up to five tappable
 * rows, in a fixed order. Each row appears only when its flag on the HealthBenefits model is true,
 * and a tap on it calls that row's own callback. RowItem draws the label, a trailing chevron and a
 * divider below, or emits nothing when hidden. A preview shows a single row, and a separate
 * rounded progress bar changes color once it is full.
 */
package com.soldavex.partnerprofile.compose.healthbenefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.extensions.hebClickable
import com.soldavex.partnerprofile.compose.common.ContactType
import com.soldavex.partnerprofile.compose.common.PartnerServiceCenterPhoneLink
import com.soldavex.partnerprofile.models.healthbenefits.HealthBenefits

@Composable
fun HealthBenefits(
    healthBenefits: HealthBenefits,
    phoneListener: (second: String) -> Unit,
    moreResourcesCallback: () -> Unit,
    onBenefitsOverviewClicked: () -> Unit,
    onHealthCareFsaClicked: () -> Unit,
    onBenefitsEligibilityClicked: () -> Unit,
    onDayCareEligibilityClicked: () -> Unit,
) {
    // Minimum 72.dp height holds the phone link; the Column grows to fit the stacked rows below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
            .padding(horizontal = PADDINGS.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PartnerServiceCenterPhoneLink(phoneListener, ContactType.HEALTH_BENEFITS)
        // Each row pairs a display flag from the model with one callback, so hiding a row also
        // makes its callback unreachable from this screen.
        RowItem(
            "Benefits summary",
            healthBenefits.displayBenefitsOverview,
            onBenefitsOverviewClicked
        )
        RowItem(
            "Benefits eligibility",
            healthBenefits.displayBenefitsEligability,
            onBenefitsEligibilityClicked
        )
        RowItem(
            "Health Care FSA",
            healthBenefits.displayHealthCareFsa,
            onHealthCareFsaClicked
        )
        RowItem(
            "Day Care FSA",
            healthBenefits.displayDependentCareFsa,
            onDayCareEligibilityClicked
        )
        // The Resources row is shown when moreResourcesItems holds at least one entry; an empty
        // list hides the row.
        RowItem(
            "Resources", !healthBenefits.moreResourcesItems.isEmpty(), moreResourcesCallback
        )
    }
}

@Composable
private fun RowItem(text: String, isDisplay: Boolean, onClick: () -> Unit) {
    // When isDisplay is false, nothing is emitted, neither the row nor its divider, so a hidden
    // row takes up no space in the parent Column.
    if (isDisplay) {
        // SpaceBetween puts the label at the start and the chevron at the end. The click modifier
        // is on the full-width Row, so the whole width is tappable, not only the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .hebClickable { onClick.invoke() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = dlsBodyBold(),
                modifier = Modifier.padding(vertical = PADDINGS.paddingLarge)
            )
            Icon(
                painter = painterResource(id = com.soldavex.core.R.drawable.dls_chevron_right),
                contentDescription = "Chevron icon",
                tint = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_900)
            )
        }

        // A divider follows every visible row, including the last, so the section always ends with
        // a divider line.
        Divider(color = colorResource(id = com.soldavex.core.R.color.dls_cold_brew_100), thickness = 1.dp)
    }
}

@Preview
@Composable
fun HealthBenefitsPreview() {
    // Previews only one bare row, which needs no HealthBenefits model or callbacks.
    RowItem(text = "Test String", isDisplay = true) {}
}

@Composable
fun ProgressBarComposable(progress: Float) {
    val shape = RoundedCornerShape(16.dp)
    // Color is picked by comparison. For example, 0.5f gives Yellow, while 1.0f or 1.3f gives
    // Green.
    val progressColor = if (progress >= 1.0f) Color.Green else Color.Yellow
    // The Box's rounded background and clip round the bar's corners. The indicator's own
    // backgroundColor matches the Box's LightGray, so the unfilled part of the track blends into
    // the Box.
    Box(
        modifier = Modifier
            .background(Color.LightGray, shape)
            .clip(shape),
        contentAlignment = Alignment.TopStart
    ) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp),
            color = progressColor,
            backgroundColor = Color.LightGray
        )
    }
}
