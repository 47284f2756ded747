package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.reviewshiftoffer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.shiftsviewmodel.ShiftDetailsViewModel

import kotlinx.coroutines.launch

/**
 * Comments text field and action button in the modal bottom sheet.
 * @param viewModel View model associated with the shift screen.
 * @param shift the shift being posted.
 */
@Composable
fun ModalBottomSheetCommentsAndActionButton(viewModel: ShiftDetailsViewModel, shift: ScheduleItem) {
    // Holds the comment typed so far. It starts empty and is only replaced by edits of at most 500
    // characters, so the text passed to postShift never exceeds that length.
    var commentText by remember { mutableStateOf("") }
    // Mirrors commentText.length for the counter below. Both are set together in onValueChange, so
    // they stay in step; typing "Swap?" gives 5 and the counter shows 5/500.
    var commentLength by remember { mutableIntStateOf(0) }
    // Scope tied to this composable, needed to run the suspending scrollTo call from the
    // non-suspending onValueChange callback.
    val scope = rememberCoroutineScope()

    // Stacks the label, the bordered input, the character counter and the post button from top to
    // bottom, aligned to the start edge.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.comments_optional),
            modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
            style = dlsCaptionBold()
        )
        // The border, and the background inside the card, choose their colors from the system dark
        // theme setting each time this recomposes.
        val borderColor = if (isSystemInDarkTheme()) {
            DlsColor.mediumGrey2
        } else {
            DlsColor.lightGrey2
        }
        Card(border = BorderStroke(1.dp, borderColor)) {
            // The same color is given to every indicator color of the TextField, so its underline
            // blends into the field and only the card border shows.
            val backgroundColor = if (isSystemInDarkTheme()) {
                DlsColor.surface
            } else {
                DlsColor.white
            }
            // The Box has a fixed 100 dp height, so once the text grows taller than that, this
            // state scrolls the content inside it.
            val scrollState = rememberScrollState()
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .height(100.dp)
                    .verticalScroll(scrollState)
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // An edit that would make the text longer than 500 characters is dropped whole,
                // not cut, so a paste past the limit leaves the earlier text unchanged.
                TextField(
                    value = commentText,
                    onValueChange = { newText ->
                        if (newText.length <= 500) { // Limit comments to 500 in length.
                            commentText = newText
                            commentLength = newText.length
                            // After each accepted edit, this scrolls to the current maxValue of
                            // the scroll state, so the end of the text tends to stay in sight as
                            // it grows.
                            scope.launch {
                                scrollState.scrollTo(scrollState.maxValue)
                            }
                        }
                    },
                    textStyle = dlsBody(),
                    placeholder = {
                        Text(
                            text = stringResource(R.string.accept_shift_offer)
                        )
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = backgroundColor,
                        cursorColor = DlsColor.black,
                        focusedIndicatorColor = backgroundColor,
                        unfocusedIndicatorColor = backgroundColor,
                        disabledIndicatorColor = backgroundColor,
                        errorIndicatorColor = backgroundColor,
                        placeholderColor = DlsColor.lightGrey2
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                )
            }
        }
        // Shows the current length against the 500-character cap, for example "120/500", aligned
        // to the end edge under the card.
        Text(
            text = "$commentLength/500",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            textAlign = TextAlign.End,
            style = dlsCaption()
        )
        // Each tap hands the shift and the current comment to the view model. The comment may be
        // empty, since the field is optional.
        DlsButton(
            text = stringResource(R.string.post_to_available_shifts),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            onClick = { viewModel.postShift(shift, commentText) },
            style = dlsBody(),
        )
    }
}
