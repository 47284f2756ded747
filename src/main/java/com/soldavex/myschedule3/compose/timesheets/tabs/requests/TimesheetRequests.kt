/*
 * Shows a user's timesheet requests as a pull-to-refresh list of tappable cards, backed by
 * TimeSheetsRequestsViewModel. The screen reads three view-model streams: the request sections as
 * a collected flow, the loading flag as LiveData that defaults to false, and the error dialog as a
 * flow that defaults to HebDialogInformation.NONE. The screen shows the loading animation, the
 * error dialog or the list, in that priority. Pulling down calls loadTimesheetRequests(true), and
 * tapping a card passes that card's info to navigateToTimesheetRequest.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.requests

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBlack
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.appThemeColors
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimeSheetsRequestsViewModel

/**
 * Loading is checked before the error, so an error dialog set during a reload stays hidden until
 * isLoading turns false. Section headers and empty sections render nothing, so only the cards are
 * visible.
 */
@Composable
fun TimesheetRequests(
    viewModel: TimeSheetsRequestsViewModel,
){
    // Get the current list of timesheet requests
    val timesheetRequests by viewModel.timesheetRequests.collectAsState()
    // Get whether or not the screen is currently loading
    val isLoading by viewModel.isLoading.observeAsState(false)
    // Get the current error dialog
    val errorDialog by viewModel.errorDialog.collectAsState(HebDialogInformation.NONE)

    // Set the pull to refresh state
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = { viewModel.loadTimesheetRequests(true) }
    )

    // Report the list as viewed whenever the requests change.
    LaunchedEffect(timesheetRequests){
        // The key is compared by equality. This runs on first composition and again only when a
        // new, unequal list arrives, so a refresh that yields an equal list sends no second
        // report.
        viewModel.sendTimesheetRequestsListViewed()
    }

    when{
        // If still loading display loading animation.
        isLoading -> LoadingAnimation()

        // If there is an error dialog, display it.
        errorDialog !is HebDialogInformation.NONE -> ErrorDialog(errorDialog)

        // Else, display the timesheet requests.
        else -> {
            // Box to hold the content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ){
                // Add in the timesheet request cards.
                GroupedLazyColumn(
                    modifier = Modifier.fillMaxHeight().pullRefresh(pullRefreshState),
                    sections = timesheetRequests,
                    sectionHeaderLayout = { },
                    emptySectionLayout = { },
                    itemLayout = { TimesheetRequestCard(
                        it,
                        { viewModel.navigateToTimesheetRequest(it) }) }
                )
            }
        }
    }
}

/**
 * Draws one request as a rounded card with a title, review status, date and status pill, followed
 * by a 16dp gap. Tapping anywhere on the card calls onClick.
 */
@Composable
fun TimesheetRequestCard(
    cardInfo: TimesheetRequestsCardInfo,
    onClick: () -> Unit
){
    // Set the border to null if in dark theme.
    val border = if(!isSystemInDarkTheme()){
        // In light theme the card gets a 1dp outline in the design system's secondary border
        // colour.
        BorderStroke(1.dp, DlsColorV2.BorderTwo.toComposeColor())
    }else{
        // In dark theme no stroke is supplied to DlsCard.
        null
    }

    // Text style for the card title
    val textStyle = TextStyle(
        color = appThemeColors.primaryVariant,
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp,
    )

    // Display the card that is clickable
    Column(){
        // The modifier makes the card clickable and gives it 16dp horizontal and 24dp vertical
        // padding. It is drawn with 16dp rounded corners.
        DlsCard(
            modifier = Modifier
                .hebClickable(onClick = { onClick() })
                .padding(horizontal = 16.dp, vertical = 24.dp),
            border = border,
            shape = RoundedCornerShape(16.dp)
        ) {
            // Content of the card
            Column() {
                // Each of the three texts resolves a field of cardInfo through hebStringResource
                // and keeps 8dp of space below it.
                Text(
                    text = hebStringResource(cardInfo.requestType),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = textStyle
                )
                // The review status uses the black sub-caption style, unlike the date below it.
                Text(
                    text = hebStringResource(cardInfo.reviewStatus),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = dlsSubCaptionBlack()
                )
                // The first positional argument of TextStyle.copy is color, so the date keeps the
                // sub-caption style but takes the theme's secondary variant colour.
                Text(
                    text = hebStringResource(cardInfo.date),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = dlsSubCaption().copy(appThemeColors.secondaryVariant)
                )
                // The pill's look comes entirely from the statusPill scheme that cardInfo
                // supplies.
                Ms3PillStatus(scheme = cardInfo.statusPill)
            }
        }

        // The spacer sits outside the card but inside this Column, so consecutive cards in the
        // lazy list are 16dp apart.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
