package com.soldavex.myschedule3.compose.timeoff.tabs.requests

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBlack
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.appThemeColors
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.models.timeoffviewmodel.TimeOffRequestsViewModel

/**
 * Displays an individual card for the time off request composable
 *
 * @param cardInfo the data about the particular request to display
 * @param viewModel the view model containing request details
 */
@Composable
internal fun TimeOffRequestCard(cardInfo: TimeOffRequestsUIData, viewModel: TimeOffRequestsViewModel) {

    // only draw a border around the card in light mode
    val borderStroke = if (!isSystemInDarkTheme())
        // In dark mode the border is null and the card relies on its background alone; the light
        // mode border is one dp wide.
        BorderStroke(1.dp, DlsColor.lightGrey3)
    else
        null

    // Built inside the composable because appThemeColors is read at composition time, so the title
    // colour follows the current theme.
    val style: TextStyle = TextStyle(
        color = appThemeColors.primaryVariant,
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp,
    )

    // The outer column keeps the card and its trailing spacer together, so each list item carries
    // its own gap below it.
    Column {
        // Use a card background to hold the list
        DlsCard(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            border = borderStroke,
            shape = RoundedCornerShape(16.dp),
            onClick = {
                // Navigate to the details panel
                viewModel.navigateToTimeOffRequestDetails(cardInfo)
            }

        ) {
            // Place items in the card content base on a column
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //  The text for the request type
                Text(
                    text = hebStringResource(cardInfo.requestType),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = style
                )

                // The text for the review status
                Text(
                    text = hebStringResource(cardInfo.reviewStatus),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = dlsSubCaptionBlack()
                )

                // The dates the request spans
                Text(
                    text = cardInfo.dateMessage,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = dlsSubCaption().copy(
                        color = appThemeColors.secondaryVariant
                    )
                )

                // Last but not least the status pill
                Ms3PillStatus(scheme = cardInfo.status)
            }
        }

        // Place an empty spacer under each card
        Spacer(modifier = Modifier.height(16.dp))
    }
}
