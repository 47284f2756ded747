/*
 * Renders the shift details tab and its modal bottom sheets, with a Hilt view model built around
 * the shared view model supplying every piece of state. The entry point shows a loading animation,
 * an error dialog, or a bottom-sheet layout over a scrolling shift list, in that order of
 * priority. One bottomSheet value drives both the sheet's content and, through an effect, its show
 * and hide animations, and it also switches the shared top bar flag off while a sheet is open.
 * Benefit shifts are grouped into one entitlement card, and each other shift is listed on its own
 * with hooks to offer it or open its store details.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.Keyboard
import com.soldavex.core.compose.keyboardAsState
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.Ms3PillStatus
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.reviewshiftoffer.Ms3BottomSheetTopBar
import com.soldavex.myschedule3.models.common.BottomSheetState
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.StoreDetails
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.ShiftDetailsViewModel
import kotlinx.coroutines.launch

@Composable
fun ShiftDetailsEntryPoint(sharedViewModel: SharedViewModel) {
    // The assisted factory gets sharedViewModel passed in, because Hilt cannot supply that
    // argument itself.
    val model = hiltViewModel<ShiftDetailsViewModel, ShiftDetailsViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }

    val dialog: HebDialogInformation by model.dialog.collectAsState()
    // Unlike the other values, isLoading comes from LiveData, so false is used until it first
    // emits.
    val isLoading: Boolean by model.isLoading.observeAsState(false)
    val selectedShiftToPost: ScheduleItem? by model.selectedShiftToPost.collectAsState()
    val scheduledItems: List<ScheduleItem> by model.scheduledItems.collectAsState()
    val controller = LocalSoftwareKeyboardController.current
    val keyboardState by keyboardAsState()
    val modalScrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val bottomSheet: BottomSheetState by model.bottomSheet.collectAsState()
    val bottomSheetStoreDetails by model.bottomSheetStoreDetails.collectAsState()

    // This reruns on every keyboard change and only acts on opening. It scrolls the offer sheet's
    // column to its end so the lower part of the sheet stays reachable above the keyboard.
    LaunchedEffect(keyboardState) {
        if (keyboardState == Keyboard.Opened) {
            scope.launch { modalScrollState.scrollTo(modalScrollState.maxValue) }
        }
    }

    // With skipHalfExpanded set, show() goes straight to full expansion instead of stopping at
    // half height.
    val modalSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // show() and hide() are suspending animations, so they run in a coroutine. Because it is
    // launched in the composition scope and not the effect's own scope, a running animation is not
    // cancelled when bottomSheet changes again.
    LaunchedEffect(bottomSheet) {
        scope.launch {
            when (bottomSheet) {

                // The keyboard is dismissed and the shared top bar is restored before the sheet
                // animates away.
                BottomSheetState.NONE -> {
                    controller?.hide()
                    sharedViewModel.showShiftDetailsTopBar.value = true
                    modalSheetState.hide()
                }

                // Both sheet states hide the shared top bar, because each sheet draws its own
                // Ms3BottomSheetTopBar.
                BottomSheetState.OFFER_SHIFT -> {
                    sharedViewModel.showShiftDetailsTopBar.value = false
                    modalSheetState.show()
                }

                BottomSheetState.STORE_DETAILS -> {
                    sharedViewModel.showShiftDetailsTopBar.value = false
                    modalSheetState.show()
                }
            }
        }
    }

    // UI STATES
    when {
        // The order matters: loading wins over a pending dialog, and the sheet layout is only
        // composed when neither applies.
        isLoading -> LoadingAnimation()

        // Any dialog other than NONE replaces the whole screen, including a sheet that is open.
        dialog !is HebDialogInformation.NONE -> ErrorDialog(dialog)

        else -> {
            // Sheet content is picked from the same bottomSheet value as the effect above, so NONE
            // leaves the sheet empty while it animates out.
            ModalBottomSheetLayout(
                sheetContent = {
                    when (bottomSheet) {
                        BottomSheetState.OFFER_SHIFT -> {
                            Scaffold(
                                topBar = {
                                    Ms3BottomSheetTopBar(
                                        onBackClick = { model.onShiftDeselectedToPost() },
                                        title = stringResource(R.string.offer_up_shift),
                                    )
                                },
                            ) { _ ->

                                Divider()

                                // This column scrolls with modalScrollState, the state the
                                // keyboard effect moves to its end.
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .verticalScroll(modalScrollState)
                                        .padding(16.dp)
                                ) {

                                    // With no shift selected to post, the column stays empty.
                                    // showCommentsSheet is true only here, not in the main list.
                                    selectedShiftToPost?.let { scheduleItem ->
                                        Ms3ShiftDetailsScreen(
                                            viewModel = model,
                                            day = hebStringResource(Day.getAbbreviatedDay(scheduleItem.day)),
                                            date = scheduleItem.date,
                                            shift = scheduleItem,
                                            onShiftSelectedToPost = { model.onShiftSelectedToPost(it) },
                                            showCommentsSheet = true,
                                        )
                                    }
                                }
                            }
                        }

                        // bottomSheetStoreDetails may be null, and then
                        // ShiftRequestDetailsBottomSheet draws nothing under the top bar.
                        BottomSheetState.STORE_DETAILS -> {
                            Scaffold(
                                topBar = {
                                    Ms3BottomSheetTopBar(
                                        onBackClick = { model.onDismissStoreDetailsBottomSheet() },
                                        title = stringResource(R.string.store_details),
                                    )
                                },
                            ) { _ ->
                                ShiftRequestDetailsBottomSheet(
                                    details = bottomSheetStoreDetails,
                                    onAddressClicked = model::onAddressClicked,
                                    onPhoneNumberClicked = model::onPhoneNumberClicked,
                                )
                            }
                        }

                        else -> {}
                    }
                },
                sheetState = modalSheetState
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState())
                ) {

                    // The flag is compared against true and false explicitly, so an item whose
                    // isBenefitShift is null matches neither filter and is not shown at all. The
                    // card and its spacer only appear when at least one benefit item exists.
                    scheduledItems
                        .filter { it.isBenefitShift == true }
                        .takeIf { it.isNotEmpty() }
                        ?.let { benefitItems ->
                            Ms3EntitlementCard(benefitItems)
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                    // index counts positions in this filtered list, not in scheduledItems. For
                    // [benefit, A, B], B gets index 1 here although it sits at 2 in
                    // scheduledItems. onShowStoreDetailsBottomSheet and shouldShowDivider both
                    // receive this filtered index.
                    scheduledItems
                        .filter { it.isBenefitShift == false }
                        .forEachIndexed { index, scheduleItem ->

                            Ms3ShiftDetailsScreen(
                                viewModel = model,
                                day = hebStringResource(Day.getAbbreviatedDay(scheduleItem.day)),
                                date = scheduleItem.date,
                                shift = scheduleItem,
                                onShiftSelectedToPost = { model.onShiftSelectedToPost(it) },
                                showCommentsSheet = false,
                                onStoreClick = {
                                    model.onShowStoreDetailsBottomSheet(
                                        scheduleItemIndex = index
                                    )
                                }
                            )

                            // The view model decides the separator from the same filtered index,
                            // so the divider and the 32dp gap follow its rule, not the list length
                            // seen here.
                            if (model.shouldShowDivider(index)) {
                                Divider()
                                Spacer(modifier = Modifier.height(32.dp))
                            }
                        }
                }
            }
        }
    }
}

/**
 * Lists the benefit shifts in one card, each with its task, its duration and a status pill.
 */
@Composable
fun Ms3EntitlementCard(
    benefitItems: List<ScheduleItem>,
) {

    // In dark theme the card has no border, leaving only the 2dp elevation to set it apart.
    val borderStroke =
        if (isSystemInDarkTheme()) null else BorderStroke(width = 1.dp, color = DlsColor.lightGrey3)

    // onClick is an empty lambda, so tapping the card does nothing.
    DlsCard(
        border = borderStroke,
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp,
        onClick = {},
        content = {

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {

                // Each benefit item shows its task text, then its duration. A null duration still
                // renders an empty line with its bottom padding.
                benefitItems.forEachIndexed { index, scheduleItem ->
                    Text(
                        modifier = Modifier
                            .padding(
                                bottom = 8.dp
                            ),
                        text = hebStringResource(scheduleItem.task),
                        style = dlsSubCaptionBold()
                    )

                    Text(
                        modifier = Modifier
                            .padding(
                                bottom = 8.dp
                            ),
                        text = scheduleItem.benefitDurationForShift ?: "",
                        style = dlsSubCaption()
                    )

                    // The pill always reads approved, whatever the item holds.
                    Ms3PillStatus(
                        scheme = PillStatusScheme.createSuccess(stringResource(R.string.approved)),
                    )

                    // Dividers go only between items. With three items, dividers follow index 0
                    // and 1, but not the last item at index 2.
                    if (index != benefitItems.size - 1) {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 8.dp,
                                    end = 4.dp,
                                    bottom = 8.dp,
                                )
                                .fillMaxWidth()
                        )
                    }
                }
            }
        },
    )
}

/**
 * Shows a store's name, code, address and phone in a card, with the address and phone lines
 * clickable.
 */
@Composable
fun ShiftRequestDetailsBottomSheet(
    details: StoreDetails?,
    onAddressClicked: () -> Unit,
    onPhoneNumberClicked: () -> Unit
) {
    // A null details argument renders nothing, so the sheet body stays blank.
    details?.let {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 14.dp,
                    vertical = 0.dp
                )
        ) {

            DlsCard {

                Column(modifier = Modifier.padding(16.dp)) {

                    Text(
                        text = details.storeName,
                        style = dlsBodyBold()
                    )

                    Text(
                        text = details.storeAbbreviationAndNumber,
                        style = dlsBody()
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The street line and the city line both call onAddressClicked, so a tap on
                    // either one fires the same action.
                    Text(
                        modifier = Modifier.hebClickable(onClick = { onAddressClicked() }),
                        text = details.address,
                        style = dlsCaption().copy(color = DlsColorV2.PrimaryBase.toComposeColor())
                    )

                    Text(
                        modifier = Modifier.hebClickable(onClick = { onAddressClicked() }),
                        text = details.cityAndState,
                        style = dlsCaption().copy(color = DlsColorV2.PrimaryBase.toComposeColor())
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Only the phone line calls onPhoneNumberClicked. All three clickable lines
                    // share the PrimaryBase caption colour that marks them as tappable.
                    Text(
                        modifier = Modifier.hebClickable(onClick = { onPhoneNumberClicked() }),
                        text = details.phoneNumber,
                        style = dlsCaption().copy(color = DlsColorV2.PrimaryBase.toComposeColor())
                    )
                }

            }
        }
    }
}
