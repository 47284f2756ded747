/*
 * Lays out a week header in a ConstraintLayout: a horizontally centred week-state block with a
 * 48dp chevron image on each side. A WeekStateUiInformation supplies the two texts and each
 * chevron's visibility, and each chevron gets its own click callback. Nothing is remembered here,
 * so any change on screen must arrive as a new WeekStateUiInformation.
 */
package com.soldavex.msm2.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.soldavex.core.compose.ImageVisibility
import com.soldavex.msm2.models.partnerWeekSchedule.uimodels.WeekStateUiInformation

@Composable
fun Msm2PartnerDetailsWeekInformation(
    weekStateUiInformation: WeekStateUiInformation,
    leftChevronOnClick: () -> Unit,
    rightChevronOnClick: () -> Unit
) {
    ConstraintLayout {

        // The chevrons link to weekState before that block is emitted, which works because
        // createRefs hands out all three references up front.
        val (leftChevron, rightChevron, weekState) = createRefs()
        ImageVisibility(
            painterResource(com.soldavex.core.R.drawable.ic_dls_chevron_left),
            Modifier
                .constrainAs(leftChevron) {
                    // Each child links only its top to the parent, so all three share a top edge
                    // rather than being vertically centred.
                    top.linkTo(parent.top)
                    // With no start constraint, the chevron follows the block's left edge whatever
                    // the text width.
                    end.linkTo(weekState.start)
                }
                .width(48.dp)
                .height(48.dp),
            null,
            weekStateUiInformation.leftChevronVisibility,
            leftChevronOnClick
        )

        Msm2PartnerDetailsWeekState(
            weekStateText = weekStateUiInformation.weekStateText,
            weekDateRangeText = weekStateUiInformation.weekDateRangeText,
            modifier = Modifier.constrainAs(weekState) {
                top.linkTo(parent.top)
                // Linking both sides to the parent centres the block, and the chevrons move with
                // it.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        ImageVisibility(
            painterResource(com.soldavex.core.R.drawable.ic_dls_chevron_right),
            Modifier
                .constrainAs(rightChevron) {
                    top.linkTo(parent.top)
                    // Mirrors the left chevron: its start follows the block's right edge.
                    start.linkTo(weekState.end)
                }
                .width(48.dp)
                .height(48.dp),
            null,
            weekStateUiInformation.rightChevronVisibility,
            rightChevronOnClick
        )
    }
}
