/*
 * Renders a health-benefits eligibility card from one HealthBenefits model. BenefitsEligibility
 * stacks a heading, a three-column row of hours worked, hours needed and status, a rounded
 * progress bar, and a two-line description. The model already supplies the hour values, status and
 * fraction as strings, so the only lookups here are the heading text and the colour strings, which
 * UseCaseGetEligibilityColor turns into the colours of the bar and the status pill.
 * NullHealthBenefits is a separate full-screen placeholder. No state is kept; each composable only
 * reads its parameters.
 */
package com.soldavex.partnerprofile.compose.healthbenefits.benefitseligibility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.healthbenefits.HealthBenefits

@Composable
fun BenefitsEligibility(healthBenefits: HealthBenefits) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PADDINGS.paddingMedium),
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading comes from UseCaseGetFormattedText, built from the eligible year, required
        // hours and lookback period, and is drawn in the default Text style.
        Text(text = UseCaseGetFormattedText.getEligabilityText(
            healthBenefits.benefitsEligibleYear,
            healthBenefits.requiredHours,
            healthBenefits.lookbackPeriod
        ))
        HoursWorkedNeededStatusRow(
            healthBenefits.hoursWorked,
            healthBenefits.hoursNeeded,
            healthBenefits.benefitsEligabilityStatus,
            healthBenefits.benefitsEligabilityStatusColor
        )
        // The fill comes straight from eligabilityProgress, and its colour comes from
        // progressColor, a different field from benefitsEligabilityStatusColor, so the bar and the
        // status pill can be coloured differently.
        LinearProgressIndicator(
            progress = healthBenefits.eligabilityProgress,
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth(),
            color = UseCaseGetEligibilityColor.getEligibilityColor(
                (healthBenefits.progressColor)),
            strokeCap = StrokeCap.Round
        )

        // HoursWorkedDescription emits two Rows with no wrapper of their own, so inside this
        // Column they stack below the progress bar.
        HoursWorkedDescription(healthBenefits.elgibilityFractionalText)
    }
}

@Composable
fun HoursWorkedNeededStatusRow(
    hoursWorked: String,
    hoursNeeded: String,
    eligibilityStatus: String,
    eligibilityBackgroundColor: String
) {
    Row(modifier = Modifier
        .padding(vertical = PADDINGS.paddingMedium)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Compose shares weights in proportion to their sum, so three columns of 0.3f each get a
        // third of the row width apiece, not 30%. That leaves no free space for SpaceEvenly to
        // spread.
        Column(modifier = Modifier.weight(weight = 0.3f), horizontalAlignment
        = Alignment.CenterHorizontally) {
            Text(stringResource(id = R.string.benefits_eligibility_hours_worked),
                style = dlsCaption())
            Text(hoursWorked,
                textAlign = TextAlign.Center,
                style = dlsTitle3())
        }
        Column(modifier = Modifier.weight(weight = 0.3f), horizontalAlignment
        = Alignment.CenterHorizontally) {
            Text(stringResource(id = R.string.benefits_eligibility_hours_needed),
                style = dlsCaption())
            Text(
                hoursNeeded,
                textAlign = TextAlign.Center,
                style = dlsTitle3()
            )
        }
        Column(modifier = Modifier.weight(weight = 0.3f), horizontalAlignment
        = Alignment.CenterHorizontally) {
            Text(
                text = "Status",
                style = dlsCaption()
            )
            // The 50 in RoundedCornerShape is a percentage, which rounds the ends fully into a
            // pill. The padding comes after background, so it adds coloured space around the
            // status text; placed before it, the padding would leave an uncoloured margin instead.
            Box(modifier = Modifier
                .background(
                    color = UseCaseGetEligibilityColor.getEligibilityColor(eligibilityBackgroundColor),
                    shape = RoundedCornerShape(50)
                )

                .padding(horizontal = PADDINGS.paddingSmall),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false

            ) {
                // align(Alignment.Center) on this child overrides the Box's TopStart
                // contentAlignment.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = eligibilityStatus,
                    style = dlsSubCaptionBold(),
                )
            }
        }
    }
}

/**
 * The caller's layout decides how the two sibling Rows are arranged, since this function adds no
 * container around them.
 */
@Composable
fun HoursWorkedDescription(elgibilityFractionalText: String) {
    Row(
        modifier = Modifier
            .padding(vertical = PADDINGS.paddingSmall)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top

    )
    {
        // stringResource puts elgibilityFractionalText into the format placeholder of the string
        // resource.
        Text(
            text = stringResource(
                id = R.string.benefits_eligibility_hours_worked_description,
                elgibilityFractionalText),
            textAlign = TextAlign.Center,
            style = dlsCaptionBold()
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "Hours are updated weekly",
            textAlign = TextAlign.Center,
            style = dlsSubCaption()
        )
    }
}

/**
 * The placeholder fills all the space it is given and centres a single message.
 */
@Composable
fun NullHealthBenefits() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // copy keeps the dlsBody typography and replaces only its colour with mediumGrey2.
        Text("No health benefits information.", style = dlsBody()
            .copy(color = DlsColor.mediumGrey2))
    }
}
