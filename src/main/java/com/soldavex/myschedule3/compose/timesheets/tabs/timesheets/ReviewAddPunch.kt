/*
 * Builds the screen where a user reviews the punches they are adding before they submit them. It
 * gets a SubmitPunchViewModel that is built around the shared view model. It then merges the
 * shared add-punch data with the collected punch cards into one review model. Depending on state,
 * it shows a loading animation, an error dialog, or the punch list with comments and a submit
 * button. Each list item is drawn by ExistingPunchRow or NewPunchRow, chosen by its PunchData
 * subtype.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsFootnote
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.PunchData
import com.soldavex.myschedule3.models.timesheetsviewmodel.SubmitPunchViewModel
import com.soldavex.myschedule3.R

@Composable
fun ReviewAddPunch(
    sharedViewModel: SharedViewModel
) {
    // The creation callback hands the shared view model to the factory, so this view model works
    // on the same data that earlier steps filled in.
    val submitPunchViewModel: SubmitPunchViewModel = hiltViewModel(
        creationCallback = { factory: SubmitPunchViewModel.Factory ->
            factory.create(sharedViewModel = sharedViewModel)
        }
    )

    val dialog by submitPunchViewModel.dialog.collectAsState()
    val isLoading by submitPunchViewModel.isLoading.observeAsState(false)
    val punchCardData by sharedViewModel.punchCardsData.collectAsState()
    // This is not remembered, so it is recomputed on every recomposition, for example each time
    // punchCardsData emits. The list, the comments text and the submit payload all come from this
    // one value.
    val reviewPunchModel = submitPunchViewModel.combinePunchDataToReviewAndSubmit(
        addPunchOrEntitlementTimesheetsData = sharedViewModel.addPunchOrEntitlementTimesheetsData,
        addPunchCardData = punchCardData
    )
    // Keyed on Unit, this runs once when the screen enters composition. It sends the review model
    // as it was at that moment, and later recompositions do not send it again.
    LaunchedEffect(key1 = Unit, block = {
        submitPunchViewModel.sendReviewAddPunchPressed(punchData = reviewPunchModel)
    })

    // Branch order matters: loading takes priority over a dialog, and the content shows only when
    // neither applies.
    when {
        isLoading -> {
            LoadingAnimation()
        }
        // Any dialog state other than NONE replaces the whole content with the error dialog.
        dialog !is HebDialogInformation.NONE -> {
            ErrorDialog(dialog)
        }
        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = stringResource(R.string.punches), style = dlsTitle3())
                Spacer(modifier = Modifier.height(24.dp))
                // Each item is drawn according to its PunchData subtype: existing punches as a
                // single line, and punches to submit with a pill plus a location and department
                // line.
                LazyColumn(
                    content = {
                        items(reviewPunchModel.punchList) { punchList: PunchData ->
                            when(punchList) {
                                is PunchData.PunchDataUI -> {
                                    ExistingPunchRow(punchDate = punchList)
                                }
                                is PunchData.PunchDataToSubmit -> {
                                    NewPunchRow(punchDate = punchList)
                                }
                            }
                        }
                    }
                )
                HorizontalDivider()
                Spacer(modifier = Modifier.height(24.dp))
                Text(text = stringResource(R.string.comments_to_manager), style = dlsBodyBold())
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = reviewPunchModel.comments, style = dlsCaption())
                Spacer(modifier = Modifier.height(32.dp))
                // The click sends the review model from the current composition. The isLoading and
                // dialog values read above then decide what this screen shows next.
                DlsButton(
                    text = stringResource(R.string.submit),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        submitPunchViewModel.submitAddPunchRequest(addPunchData = reviewPunchModel)
                    }
                )
            }
        }
    }
}

/**
 * Shows one line per existing punch: title and date are resolved through hebStringResource, while
 * time is shown as given. The trailing spacer separates this row from the next item.
 */
@Composable
fun ExistingPunchRow(
    punchDate: PunchData.PunchDataUI
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(text = hebStringResource(punchDate.title), style = dlsCaption())
        Spacer(modifier = Modifier.width(8.dp))
        Text(text =  hebStringResource(punchDate.date), style = dlsCaption())
        // The weighted spacer takes the leftover width of the full-width Row, which pushes the
        // time to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(text = punchDate.time, style = dlsCaption())
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Shows a punch to be submitted on two lines: title, display date, a pill and time on the first,
 * and location and department on the second. Unlike ExistingPunchRow, its first Row sets no
 * fillMaxWidth.
 */
@Composable
fun NewPunchRow(
    punchDate: PunchData.PunchDataToSubmit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = hebStringResource(punchDate.title), style = dlsCaption())
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = hebStringResource(punchDate.displayDate), style = dlsCaption())
        Spacer(modifier = Modifier.width(8.dp))
        // Every new punch gets the same pill, whose text comes from the new_punch string resource.
        Ms3PillStatus(
            scheme = PillStatusScheme.createNewPunch(text = stringResource(R.string.new_punch))
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(text = punchDate.time, style = dlsCaption())
    }
    Spacer(modifier = Modifier.height(4.dp))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
            // Location gets 8dp at the start and 16dp at the end, which keeps it apart from the
            // department text.
            Text(
                text = punchDate.location,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 16.dp
                ),
                style = dlsFootnote()
            )
        Text(text = punchDate.department, style = dlsFootnote())
    }
    Spacer(modifier = Modifier.height(16.dp))
}
