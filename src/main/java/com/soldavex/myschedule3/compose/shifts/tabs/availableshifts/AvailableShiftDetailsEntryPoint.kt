/*
 * Shows the details of an available shift that an employee can bid on, driven by an
 * AvailableShiftDetailsViewModel built around the SharedViewModel.
 * Ms3AvailableShiftDetailsEntryPoint collects the view model's loading, dialog, shift and
 * selected-shift state, then shows a loading animation, an error dialog, or the details page with
 * a modal review sheet. Ms3AvailableShiftDetails draws one shift and is used twice: on the page
 * with showLegalNotice false and inside the review sheet with it true, which changes the banner
 * and the action button. Every user action is passed to view model methods, and the screen redraws
 * from the state it collects back.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.utils.DateUtils2
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.ShiftNotesCard
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.ShiftRequestDetailsBottomSheet
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.ShiftSegments
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.TotalShiftTimeCard
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.reviewshiftoffer.Ms3BottomSheetTopBar
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftDetailsViewModel

import kotlinx.coroutines.launch

@ExperimentalComposeUiApi
@Composable
fun Ms3AvailableShiftDetailsEntryPoint(sharedViewModel: SharedViewModel) {

    // Hilt builds the view model through its assisted Factory so it can hold the sharedViewModel;
    // the creation callback runs only when no instance exists yet in the current
    // ViewModelStoreOwner.
    val viewModel: AvailableShiftDetailsViewModel = hiltViewModel(
        creationCallback = { factory: AvailableShiftDetailsViewModel.Factory ->
            factory.create(sharedViewModel)
        }
    )

    // The dialog and loading values come from LiveData, so they need initial values; NONE and
    // false let the details render until something else arrives.
    val dialog by viewModel.dialog.observeAsState(HebDialogInformation.NONE)
    val isLoading by viewModel.isLoading.observeAsState(false)
    // These two are StateFlows, read with collectAsState; a null availableShift leaves the page
    // body empty.
    val availableShift by viewModel.availableShift.collectAsState()
    val selectedShiftToBidOn by viewModel.selectedShiftToBidOn.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The sheet state is remembered outside the when branch, so it keeps its value while the
    // loading or dialog branch temporarily replaces the layout.
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()

    // Restarts on every change of selectedShiftToBidOn: null hides the review sheet, and any shift
    // opens it. The animation runs in the remembered composition scope, so a quick change of the
    // key does not cancel an animation already started.
    LaunchedEffect(selectedShiftToBidOn) {
        val shouldHideBottomSheet = selectedShiftToBidOn == null
        scope.launch {
            if (shouldHideBottomSheet) {
                modalBottomSheetState.hide()
            } else {
                // Hides the software keyboard before the sheet animates open.
                keyboardController?.hide()
                modalBottomSheetState.show()
            }
        }
    }

    when {
        // Loading takes precedence over a pending dialog; the details layout is only composed when
        // neither applies.
        isLoading -> {
            LoadingAnimation()
        }
        dialog !is HebDialogInformation.NONE -> {
            ErrorDialog(dialog)
        }
        else -> {
            // With sheetGestures disabled, the review sheet cannot be dragged shut. It closes only
            // through the top bar's back action (onShiftDeselectedToPost) or when
            // selectedShiftToBidOn becomes null.
            ModalBottomSheetLayout(
                sheetContent = {
                    Scaffold(topBar = { Ms3BottomSheetTopBar({ viewModel.onShiftDeselectedToPost() }, stringResource(R.string.review_bid)) },
                    ) {
                        Divider()
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(16.dp),
                        ) {
                            selectedShiftToBidOn?.let {
                                // Inside the sheet showLegalNotice is true, so the banner, legal
                                // text and the submit button are shown for the selected shift.
                                Ms3AvailableShiftDetails(shift = it, onShiftSelectedToBidOn = { shift -> viewModel.onShiftSelectedToPost(shift) }, showLegalNotice = true, viewModel = viewModel)
                            }
                        }
                    }
                },
                sheetState = modalBottomSheetState,
                sheetGesturesEnabled = false,
            ) {
                // The page body passes showLegalNotice false, so its button is either Cancel bid
                // (when the shift already has a bid) or Bid on shift, which routes the shift to
                // onShiftSelectedToPost.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState()),
                ) {
                    availableShift?.let { shift ->
                        Ms3AvailableShiftDetails(shift = shift, onShiftSelectedToBidOn = { onShift -> viewModel.onShiftSelectedToPost(onShift) }, showLegalNotice = false, viewModel = viewModel)
                    }
                }
            }

        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Ms3AvailableShiftDetails(
    shift: AvailableShiftItem,
    onShiftSelectedToBidOn: (AvailableShiftItem) -> Unit,
    showLegalNotice: Boolean,
    viewModel: AvailableShiftDetailsViewModel
) {
    // True while the store-details sheet should be shown; set and cleared only through the view
    // model.
    val showStoreDetails by viewModel.showStoreDetailsBottomSheet.collectAsState()
    // Remembered on every composition, not only while the sheet is visible, so the sheet state
    // survives showStoreDetails toggling.
    val sharedSheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The hours banner appears in the review sheet and for shifts already bid on, but not for a
    // fresh shift on the main page.
    if (showLegalNotice || shift.hasBid) {
        TotalScheduledHoursAlertBanner(shift)
        Spacer(modifier = Modifier.height(16.dp))
    }
    DlsCard(
        shape = RoundedCornerShape(16.dp),
        border = if (isSystemInDarkTheme()) null else BorderStroke(1.dp, DlsColor.lightGrey3),
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ProfileImageView(shift.partnerImage, 56.dp)
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = shift.employeeName,
                    style = dlsCaption(),
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Divider(thickness = 1.dp)
            Spacer(modifier = Modifier.height(16.dp))
            AvailableShiftDetails(shift = shift)
            Spacer(modifier = Modifier.height(16.dp))
            TotalShiftTimeCard(totalShiftDuration = shift.totalShiftDuration)
            Spacer(modifier = Modifier.height(16.dp))
            ShiftSegments(segmentsList = shift.segmentsList)
            Spacer(modifier = Modifier.height(8.dp))
            ShiftNotesCard(notes = shift.managerComments)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp)
                    .hebClickable {
                        // Tapping anywhere in this row asks the view model to open the
                        // store-details sheet read at the top of this function.
                        viewModel.onShowStoreDetailsBottomSheet()
                    },
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    painter = painterResource(id = R.drawable.ic_store_details),
                    contentDescription = "Store details icon",
                )
                Spacer(modifier = Modifier.width(4.dp))
                androidx.compose.material3.Text(text = stringResource(R.string.view_store_details), style = dlsBody().copy(color = DlsColorV2.PrimaryBase.toComposeColor()))
            }
        }
    }
    Spacer(modifier = Modifier.height(32.dp))
    Text(text = stringResource(R.string.comments_from_partner), style = dlsBodyBold())
    Spacer(modifier = Modifier.height(4.dp))
    // Null and empty partner comments both fall back to the no_comments string.
    val commentsFromPartner = if (shift.partnerComments != null && shift.partnerComments.length > 0) {
        shift.partnerComments
    } else {
        stringResource(R.string.no_comments)
    }
    Text(text = commentsFromPartner, style = dlsCaption())
    Spacer(modifier = Modifier.height(32.dp))

    // The sheet closes through onDismissStoreDetailsBottomSheet both on outside dismissal and from
    // the top bar's back button, so the flag stays in step with what is shown.
    if (showStoreDetails) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.onDismissStoreDetailsBottomSheet() },
            modifier = Modifier.fillMaxSize(),
            sheetState = sharedSheetState,
        ) {
            Scaffold(
                topBar = {
                    Ms3BottomSheetTopBar(
                        onBackClick = { viewModel.onDismissStoreDetailsBottomSheet() },
                        title = stringResource(R.string.store_details),
                    )
                },
            ) {
                // Receives the shift's location plus view model callbacks for address and phone
                // taps.
                ShiftRequestDetailsBottomSheet(
                    shift.location,
                    viewModel::onAddressClicked,
                    viewModel::onPhoneNumberClicked,
                )
            }
        }
    }

    // Button choice is ordered: showLegalNotice wins over hasBid, so inside the review sheet a
    // shift is always offered Submit bid on shift even if hasBid is true.
    if (showLegalNotice) {
        Text(
            text = stringResource(R.string.legal_notice),
            style = dlsBodyBold(),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.by_submitting_this_bid_you_acknowledge_that_you_have_volunteered_to_work_this_shift_which_may_result_in_working_more_than_six_consecutive_days),
            style = dlsCaption(),
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Logs the press with isSubmitRequest true before posting the bid by postId; the bid goes
        // out only from here.
        DlsButton(
            text = stringResource(R.string.submit_bid_on_shift),
            modifier = Modifier.fillMaxWidth(),
            style = dlsBody(),
            onClick = {
                viewModel.sendBidOnAvailableShiftPressed(shift, isSubmitRequest = true)
                viewModel.postBid(postId = shift.postId)
            },
        )
    } else if (shift.hasBid) {
        // Logs the cancellation first, then cancels by bidRequestId, not postId.
        Button(
            onClick = {
                viewModel.logBidCancelled(shift)
                viewModel.cancelBid(shift.bidRequestId)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(backgroundColor = if (isSystemInDarkTheme()) DlsColor.darkGrey else DlsColor.lightGrey2),
        ) {
            Text(text = stringResource(R.string.cancel_bid))
        }
    } else {
        // Logs with isSubmitRequest false and then hands the shift to the caller's callback, which
        // the entry point routes to onShiftSelectedToPost; no bid is posted at this step.
        DlsButton(
            text = stringResource(R.string.bid_on_shift),
            modifier = Modifier.fillMaxWidth(),
            style = dlsBody(),
            onClick = {
                viewModel.sendBidOnAvailableShiftPressed(shift, isSubmitRequest = false)
                onShiftSelectedToBidOn(shift)
            },
        )
    }
}

@ExperimentalMaterial3Api
@Composable
fun AvailableShiftDetails(shift: AvailableShiftItem) {
    // A coloured day-and-date box on the left, then a text column with the location, task and time
    // range.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(DlsColorV2.PrimaryBase.toComposeColor()),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
            ) {
                // The shift's day goes through Day.getAbbreviatedDay and is resolved by
                // hebStringResource into the short label shown above the date.
                val shiftDay = hebStringResource(Day.getAbbreviatedDay(shift.day))

                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = shiftDay,
                    style = dlsSubCaptionBold().copy(color = DlsColor.white),
                )
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = shift.date,
                    style = dlsSubCaptionBold().copy(color = DlsColor.white),
                    textAlign = TextAlign.Center,
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The only weighted child in this Row, so it takes all the width left after the date box
        // and the 16dp spacer.
        Column(
            modifier = Modifier
                .weight(.8f)
                .padding(vertical = 4.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            val textColor = if (isSystemInDarkMode()) Color(0x99EBEBF5) else DlsColor.darkGrey
            // An empty storeLocation drops the line entirely, so the task text moves up; long
            // locations are cut to one line with an ellipsis.
            if (shift.storeLocation.isNotEmpty()) {
                androidx.compose.material3.Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = shift.storeLocation,
                    style = dlsSubCaptionBold(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = shift.task,
                style = dlsCaption().copy(color = textColor),
            )
            // Start and end times are joined by an em dash with no spaces.
            Text(
                text = "${shift.startTime}—${shift.endTime}",
                style = dlsCaption().copy(color = textColor),
            )
        }
    }
}

@Composable
fun TotalScheduledHoursAlertBanner(shift: AvailableShiftItem) {
    // Adds the week's already scheduled total to this shift's length, both in minutes; for example
    // 2280 plus 180 gives 2460.
    val totalScheduledHoursMinutes: Int = shift.weekTotalHoursDuration + shift.totalShiftDurationInt
    val formattedTotalTime = DateUtils2.formatDuration(totalScheduledHoursMinutes)

    // The resource sentence and the formatted total are joined with one space.
    val text = "${stringResource(R.string.if_your_bid_is_approved_it_will_bring_your_weekly_scheduled_hours_to)} $formattedTotalTime"

    when {
        // The comparison is strict: 2460 minutes picks DANGER, while exactly 2400 falls to
        // PRIMARY. Only the scheme differs between the branches; text and icon are the same.
        totalScheduledHoursMinutes > 2400 -> {   // 40 hours, 2400 minutes
            Ms3AlertBanner(
                text = text,
                scheme = AlertScheme.DANGER,
                iconResource = R.drawable.ic_ms3_alert,
            )
        }
        else -> {
            Ms3AlertBanner(
                text = text,
                scheme = AlertScheme.PRIMARY,
                iconResource = R.drawable.ic_ms3_alert,
            )
        }
    }
}
