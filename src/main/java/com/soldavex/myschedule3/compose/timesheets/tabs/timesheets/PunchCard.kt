package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.CommentsBox
import com.soldavex.myschedule3.compose.common.LabeledDropdownMenu
import com.soldavex.myschedule3.compose.common.LabeledTextField
import com.soldavex.myschedule3.models.common.PunchCardData
import com.soldavex.myschedule3.models.data.LocalConfigurationItem

import timber.log.Timber

/**
 * Composable used to render a card for entering a new or missed punch
 * @param punchCardData data that is needed to display in the card
 * @param punchTypes list of punch types used to display in the drop down menus in the card
 * @param onPunchTypeSelected event that is triggered when a punch type option has been selected
 * @param cardCount count of the number of cards that is currently being displayed
 * @param onDateClicked event that is triggered when the user needs to select a date
 * @param onSelectTimeRowClicked event that is triggered when the user needs to select a time
 * @param removePunchCardAtIndex event that is triggered when a card needs to be deleted
 * @param onLocationEntryClicked event that is triggered when the location entry is clicked
 * @param onDepartmentEntryClicked event that is triggered when the department entry is clicked
 * @param onCommentsChanged event that is triggered when the comments box text has changed
 */
@Composable
fun PunchCard(
    punchType: PunchTypeFlow,
    punchCardData: PunchCardData,
    punchTypes: List<LocalConfigurationItem>,
    onPunchTypeSelected: (LocalConfigurationItem, Int) -> Unit,
    cardCount: Int,
    onDateClicked: (Int) -> Unit,
    onSelectTimeRowClicked: (Int) -> Unit,
    removePunchCardAtIndex: (Int) -> Unit,
    onLocationEntryClicked: (Int) -> Unit,
    selectedLocation: String,
    onDepartmentEntryClicked: (Int) -> Unit,
    selectedDepartment: String,
    comments: String,
    onCommentsChanged: (String, Int) -> Unit,
) {

    // The comments text is seeded from the parameter again whenever the caller's comments change
    // (a Delete moves the next card into this one's place), so the box shows this card's comment.
    val commentsState = remember(comments) { mutableStateOf(comments) }

    // In light theme the card gets a one dp border; in dark theme no border is drawn.
    DlsCard(
        border = if (!isSystemInDarkTheme()) {
            BorderStroke(1.dp, DlsColorV2.BorderTwo.toLightMode())
        } else {
            null
        },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (punchType == PunchTypeFlow.NEW_PUNCH) {
                Text(
                    text = stringResource(R.string.new_punch_number, punchCardData.cardCount),
                    style = dlsTitle3(),
                )
            } else {
                // Missed punch titles number from one by adding one to the zero-based card index,
                // so index 0 shows as 1; new punch titles use cardCount from the card data
                // instead.
                Text(
                    text = "${stringResource(R.string.missed_punch)} ${punchCardData.cardIndex + 1}",
                    style = dlsTitle3(),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            LabeledDropdownMenu(
                title = stringResource(R.string.type_of_punch),
                placeholderText = stringResource(R.string.select_a_type),
                options = punchTypes.map { it.formattedDescription },
                onOptionChanged = { index, _ -> onPunchTypeSelected(punchTypes[index], punchCardData.cardIndex) },
                selectedOption = hebStringResource(
                    punchCardData.selectedPunchType ?: run {
                        // A missing punch type is logged as unexpected and falls back to an empty
                        // key rather than failing, so the dropdown still renders.
                        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                        ""
                    }
                ),
            )

            LabeledTextField(
                label = stringResource(R.string.location),
                value = selectedLocation,
                placeholder = stringResource(R.string.select_a_location),
                onValueChange = { },
                onClick = { onLocationEntryClicked(punchCardData.cardIndex) },
                enabled = true,
            )

            LabeledTextField(
                label = stringResource(R.string.subdepartment),
                value = selectedDepartment,
                placeholder = stringResource(R.string.select_a_subdepartment),
                onValueChange = { },
                onClick = { onDepartmentEntryClicked(punchCardData.cardIndex) },
                enabled = true,
            )

            LabeledTextField(
                label = stringResource(R.string.date),
                value = punchCardData.selectedPunchDate ?: run {
                    // A missing date is logged and shown as empty text so the placeholder prompts
                    // the user to pick one.
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    ""
                },
                placeholder = stringResource(R.string.please_select_a_date),
                onValueChange = { },
                onClick = { onDateClicked(punchCardData.cardIndex) },
            )

            // Unlike the date, a missing time is treated as normal and is not logged.
            LabeledTextField(
                label = stringResource(R.string.time),
                value = punchCardData.selectedPunchTime.orEmpty(),
                placeholder = stringResource(R.string.please_select_a_time),
                onValueChange = { },
                onClick = { onSelectTimeRowClicked(punchCardData.cardIndex) },
            )


            CommentsBox(
                title = stringResource(R.string.comments),
                value = commentsState.value,
                current = commentsState.value.length,
                maxLength = 500,
                onValueChanged = {
                    commentsState.value = it
                    onCommentsChanged(it, punchCardData.cardIndex)
                },
            )

            // Delete is offered only for new punches and only while more than one card exists, so
            // the last remaining card can never be removed from here.
            if (cardCount > 1 && punchType == PunchTypeFlow.NEW_PUNCH) {
                Text(
                    text = stringResource(R.string.delete),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .hebClickable { removePunchCardAtIndex(punchCardData.cardIndex) },
                    color = DlsColorV2.RedBase.toLightMode(),
                    textAlign = TextAlign.Center,
                    style = dlsCaption(),
                )
            }
        }
    }

    // This spacer sits outside the card so consecutive cards in a list are separated by 24 dp.
    Spacer(modifier = Modifier.height(24.dp))
}
