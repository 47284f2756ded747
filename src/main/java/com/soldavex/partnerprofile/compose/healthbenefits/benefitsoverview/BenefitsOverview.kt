/*
 * Renders a scrollable summary of health benefits: a coverage-through header with the date in a
 * rounded badge, then one section for each plan that is present (medical, dental, vision), then a
 * full-width button for the benefits website. BenefitsOverview passes the fields of HealthBenefits
 * to CoverageThroughRow, which lays out the whole list. MedicalPlanRowItem builds each plan
 * section from two ExternalLinkRowItem rows and closes it with HealthBenefitsDivider. Nothing here
 * opens a URL: every link and the button hand their URL string to the one urlClicked callback the
 * caller supplies, and null plans add no section at all.
 */
package com.soldavex.partnerprofile.compose.healthbenefits.benefitsoverview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.healthbenefits.DentalPlan
import com.soldavex.partnerprofile.models.healthbenefits.HealthBenefits
import com.soldavex.partnerprofile.models.healthbenefits.MedicalPlan
import com.soldavex.partnerprofile.models.healthbenefits.VisionPlan

/**
 * Forwards each field of benefits unchanged. Padding comes before verticalScroll, so the padding
 * frames a fixed viewport and the content scrolls inside it.
 */
@Composable
fun BenefitsOverview(
    benefits: HealthBenefits,
    urlClicked: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PADDINGS.paddingMedium)
            .verticalScroll(rememberScrollState())
    ) {
        // CoverageThroughRow emits several sibling nodes, and they stack vertically only because
        // this Column hosts them.
        CoverageThroughRow(
            coverageThroughDate = benefits.coverageThroughDate,
            urlClicked = urlClicked,
            medicalPlan = benefits.medicalPlan,
            dentalPlan = benefits.dentalPlan,
            visionPlan = benefits.visionPlan,
            benefitsWebSiteUrl = benefits.benefitsWebSiteUrl
        )
    }
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_7_PRO
)
@Composable
fun BenefitsOverviewPreview() {
}

/**
 * Has no container of its own and emits the header Row, a divider, up to three plan sections and
 * the button straight into the calling layout, so it relies on a vertical parent. For example,
 * with dentalPlan null the output is header, divider, medical section, vision section, then
 * button.
 */
@Composable
fun CoverageThroughRow(
    coverageThroughDate: String,
    urlClicked: (String) -> Unit,
    medicalPlan: MedicalPlan?,
    dentalPlan: DentalPlan?,
    visionPlan: VisionPlan?,
    benefitsWebSiteUrl: String,
) {
    // SpaceBetween puts the label at the start of the row and the date badge at the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(R.string.benefits_overview_coverage_through),
                style = dlsBodyBold()
            )
        }
        Column {
            Box(
                modifier = Modifier
                    .background(
                        color = Color(0xFFC2F0C2),
                        shape = RoundedCornerShape(50)
                    )
                    .padding(PADDINGS.paddingSmall)
            ) {
                // Centres the date inside the padded badge box.
                Text(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    text = coverageThroughDate,
                    style = dlsSubCaptionBold().copy(color = DlsColor.DarkGrey)
                )
            }
        }
    }
    HealthBenefitsDivider()
    // Each plan reuses MedicalPlanRowItem. The first link is always coverage details, and the
    // second is that plan's own provider-search URL.
    medicalPlan?.let {
        MedicalPlanRowItem(
            stringResource(R.string.medical_plan_title),
            it.type,
            stringResource(R.string.coverage_details_link_description),
            it.coverageDetailsUrl,
            stringResource(R.string.find_doctor_link_description),
            it.doctorUrl,
            onLinkClicked = urlClicked
        )
    }

    dentalPlan?.let {
        MedicalPlanRowItem(
            stringResource(R.string.dental_plan_title),
            it.type,
            stringResource(R.string.coverage_details_link_description),
            it.coverageDetailsUrl,
            stringResource(R.string.find_dentist_link_description),
            it.dentistUrl,
            onLinkClicked = urlClicked
        )
    }

    visionPlan?.let {
        MedicalPlanRowItem(
            stringResource(R.string.vision_plan_title),
            it.type,
            stringResource(R.string.coverage_details_link_description),
            it.coverageDetailsUrl,
            stringResource(R.string.find_eye_doctor_link_description),
            it.eyeDoctorUrl,
            onLinkClicked = urlClicked
        )
    }

    // Goes through the same callback as the plan links, so the caller handles all navigation in
    // one place.
    DlsButton(
        text = stringResource(R.string.benefits_website_button_text),
        modifier = Modifier.fillMaxWidth(),
        onClick = { urlClicked(benefitsWebSiteUrl) }
    )
}

/**
 * Emits its children without a container, like CoverageThroughRow, and ends with a divider.
 * Together with the divider under the header, this puts a line between every pair of sections.
 */
@Composable
fun MedicalPlanRowItem(
    medicalPlanTitle: String,
    medicalPlanType: String,
    linkOneTitle: String,
    linkOneUrl: String,
    linkTwoTitle: String,
    linkTwoUrl: String,
    onLinkClicked: (String) -> Unit
) {
    Text(text = medicalPlanTitle, style = dlsBodyBold())
    Spacer(Modifier.height(PADDINGS.paddingSmall))
    Text(text = medicalPlanType, style = dlsCaption())
    Spacer(Modifier.height(PADDINGS.paddingSmall))
    // Both rows share onLinkClicked, and each row passes only its own URL to it.
    ExternalLinkRowItem(linkOneTitle, linkOneUrl, onLinkClicked)
    ExternalLinkRowItem(linkTwoTitle, linkTwoUrl, onLinkClicked)
    HealthBenefitsDivider()
}

/**
 * The clickable modifier is on the whole Row, so a tap on the title or on the icon sends the same
 * url to onClick.
 */
@Composable
fun ExternalLinkRowItem(title: String, url: String, onClick: (String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .hebClickable(onClick = {
                onClick(url)
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = dlsCaption().copy(color = DlsColor.CurbSideBlue500)
        )
        // A fixed 16 dp gap keeps the icon next to the title, because Arrangement.Start does not
        // spread the children across the row.
        Spacer(modifier = Modifier.width(16.dp))
        Image(
            painter = painterResource(R.drawable.ic_external_link),
            contentDescription = "Link to external sight",
            modifier = Modifier.size(16.dp)
        )
    }
    // This spacer sits outside the Row, below it, so it separates consecutive links vertically and
    // is not part of the tap target.
    Spacer(Modifier.height(PADDINGS.paddingLarge))
}

/**
 * Places the same small spacing above and below a 1 dp full-width line, so content on either side
 * sits the same distance from the divider.
 */
@Composable
fun HealthBenefitsDivider() {
    Spacer(Modifier.height(PADDINGS.paddingSmall))
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = colorResource(com.soldavex.core.R.color.dls_medium_grey_1)
    )
    Spacer(Modifier.height(PADDINGS.paddingSmall))
}
