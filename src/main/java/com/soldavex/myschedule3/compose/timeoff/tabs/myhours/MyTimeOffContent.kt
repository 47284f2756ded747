/*
 * Renders a scrollable time-off summary from a MyTimeOffUiState, with an optional last-updated
 * header and alert, then available-hours and used-hours label/value lists, and a closing
 * paid-time-off message. MyTimeOffContent builds every section in one Column and hands the header
 * line to TimeOffSummaryText and each list row to LabelAndFieldItem. The preview wraps it in
 * AppTheme with sample state.
 */
package com.soldavex.myschedule3.compose.timeoff.tabs.myhours

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.features.mytimeoff.compose.LabelAndFieldItem
import com.soldavex.core.features.mytimeoff.models.MyTimeOffUiState
import com.soldavex.myschedule3.R

@Composable
fun MyTimeOffContent(modifier: Modifier = Modifier, uiState: MyTimeOffUiState)
{
    // The caller's modifier is chained after the built-in horizontal padding and vertical scroll
    // rather than replacing them, so those two always apply.
    Column(
        modifier = Modifier
            .padding(horizontal = PADDINGS.paddingLarge)
            .verticalScroll(rememberScrollState())
            .then(modifier)
    ) {
        Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))

        // The header and the alert message appear or hide together, keyed only on the date: an
        // empty or whitespace-only date hides both, even when alertMessage has text.
        if (uiState.timeOffSummaryDate.isNotBlank()) {
            TimeOffSummaryText(uiState.timeOffSummaryDate)
            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = uiState.alertMessage,
                style = dlsBody().copy(color = DlsColorV2.InkOne.toComposeColor())
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.available_hours),
            style = dlsBodyBold()
        )

        Spacer(modifier = Modifier.height(12.dp))
        // Each Pair is passed as first to the label and second to the value, in list order, with
        // false as the third argument for every row; an empty list leaves the heading with no rows
        // under it.
        uiState.availableVacationTypeList.forEach {
            LabelAndFieldItem(
                it.first,
                it.second,
                false
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.used_hours),
            style = dlsBodyBold()
        )

        Spacer(modifier = Modifier.height(12.dp))
        // Rows for used hours are built the same way as for available hours, so both sections stay
        // consistent if either is changed.
        uiState.takenVacationTypeList.forEach {
            LabelAndFieldItem(
                it.first,
                it.second,
                false
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = uiState.paidTimeOffMessage,
            style = dlsBody()
        )
        // The paid-time-off message is always shown, even when empty, followed by 64dp of trailing
        // space inside the scrolled area.
        Spacer(modifier = Modifier.height(64.dp))
    }
}

@Composable
fun TimeOffSummaryText(date: String) {
    // The date string is appended as is after the resource text and a single space, with no
    // formatting, so the preview's date shows exactly as "JULY 15, 2024 3:28PM".
    Text(
        text = stringResource(R.string.last_updated) + " " + date,
        color = DlsColorV2.InkOne.toComposeColor(),
        style = dlsTitle3()
    )
}

@Composable
@Preview(
    name = "Partner profile my time off preview",
    showSystemUi = true
)
/**
 * The sample state gives a non-blank date, so the header and alert show, and four rows in each
 * list.
 */
fun PartnerProfileMyTimeOffPreview() {
    AppTheme {
        MyTimeOffContent(
            uiState = MyTimeOffUiState(
                timeOffSummaryDate = "JULY 15, 2024 3:28PM",
                alertMessage = AnnotatedString("Partner Time Off Hours"),
                availableVacationTypeList = listOf(
                    Pair(AnnotatedString("Sick Pay/Paid Sick Pay (PSL)"), "2"),
                    Pair(AnnotatedString("Personal Day"), "2"),
                    Pair(AnnotatedString("Vacation 2"), "0"),
                    Pair(AnnotatedString("Vacation"), "4"),
                ),
                takenVacationTypeList = listOf(
                    Pair(AnnotatedString("Sick Pay/Paid Sick Pay (PSL)"), "0"),
                    Pair(AnnotatedString("Personal Day"), "0"),
                    Pair(AnnotatedString("Vacation 2"), "0"),
                    Pair(AnnotatedString("Vacation"), "0"),
                ),
                paidTimeOffMessage = AnnotatedString("You will be compensated for your paid hours Apr 14-27, 2024")
            )
        )
    }
}
