/*
 * Renders a scrollable item details screen from a view model's LiveData, wrapped in a modal bottom
 * sheet that shows detailed location information. The top-level composable observes the item state
 * and error dialog state. It shows an error dialog when one is set, and otherwise shows the loaded
 * layout. It creates the sheet state once and passes it down, so the loaded layout can open and
 * close the sheet. That layout also reports each hide back through the state's dismiss callback.
 */
package com.soldavex.myproducts.view.compose.itemdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.theme.getComposeSystemThemeColors
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myproducts.models.myproductsitemdetails.ItemDetailsBottomSheetState
import com.soldavex.myproducts.models.myproductsitemdetails.ItemDetailsUiState
import com.soldavex.myproducts.models.myproductsitemdetails.MyProductsItemDetailsComposeViewModel
import com.soldavex.myproducts.view.compose.itemdetails.components.Barcode
import com.soldavex.myproducts.view.compose.itemdetails.components.DepartmentAndCapacity
import com.soldavex.myproducts.view.compose.itemdetails.components.FeedbackButton
import com.soldavex.myproducts.view.compose.itemdetails.components.InStockCard
import com.soldavex.myproducts.view.compose.itemdetails.components.InStockTitle
import com.soldavex.myproducts.view.compose.itemdetails.components.ItemData
import com.soldavex.myproducts.view.compose.itemdetails.components.LocationAndViewAll
import com.soldavex.myproducts.view.compose.itemdetails.components.ShelfLocationList
import com.soldavex.myproducts.view.compose.itemdetails.components.UpcAndChevron
import com.soldavex.myproducts.view.compose.itemdetails.components.detailedLocationBottomSheet.DetailedLocationBottomSheet

/**
 * A full screen sized Composable presenting information for a given item
 *
 * @param viewModel The view model that sll state flows into and states are published from
 *
 */
@Composable
fun MyProductsItemDetails(viewModel: MyProductsItemDetailsComposeViewModel) {
    // With no initial value this is null until the LiveData emits, and the screen body stays empty
    // until then.
    val uiState = viewModel.uiState.observeAsState()
    // Defaults to NONE, so no dialog appears before the first emission.
    val errorDialogInformation by viewModel.errorDialog.observeAsState(HebDialogInformation.NONE)
    // The sheet starts hidden, and with half expansion skipped it moves only between hidden and
    // fully expanded.
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // The sheet content reads the current state on each recomposition, so before the first
    // emission it receives null for both the sheet state and the close callback.
    ModalBottomSheetLayout(
        sheetContent = {
            DetailedLocationBottomSheet(
                sheetState = uiState.value?.bottomSheetState,
                closeSheet = uiState.value?.bottomSheetDismissCallback
            )
        },
        sheetBackgroundColor = getComposeSystemThemeColors().background,
        sheetState = modalBottomSheetState,
        scrimColor = Color.Unspecified
    ) {
        // Any dialog information other than NONE replaces the item content entirely, though the
        // sheet layout still wraps it.
        if (errorDialogInformation !is HebDialogInformation.NONE) {
            ErrorDialog(hebDialogInformation = errorDialogInformation)
        } else {
            uiState.value?.let { itemState ->
                val onFeedbackButtonClick =
                    remember(viewModel) { { viewModel.provideFeedbackCallback() } }
                MyProductsItemDetailsLoadedState(
                    uiState = itemState,
                    feedbackButtonCallback = onFeedbackButtonClick,
                    modalBottomSheetState = modalBottomSheetState
                )
            }
        }
    }
}

@Composable
fun MyProductsItemDetailsLoadedState(
    uiState: ItemDetailsUiState,
    feedbackButtonCallback: () -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    // Each branch's effect is keyed on Unit, so it runs when its branch enters composition.
    // Switching between Visible and Invisible therefore shows or hides the sheet once per switch.
    // Repeated states of the same kind do not relaunch it.
    when (uiState.bottomSheetState) {
        is ItemDetailsBottomSheetState.Visible -> {
            LaunchedEffect(Unit) { modalBottomSheetState.show() }
        }
        is ItemDetailsBottomSheetState.Invisible -> {
            LaunchedEffect(Unit) { modalBottomSheetState.hide() }
        }
    }
    // Report a dismissal whenever the sheet becomes hidden
    LaunchedEffect(modalBottomSheetState) {
        // snapshotFlow emits the current value first, so the initially hidden sheet reports false
        // at once. The dismiss callback therefore runs on first composition as well as on every
        // later hide. Because the effect is keyed only on the sheet state, the callback used is
        // the one from the state present when the effect started.
        snapshotFlow { modalBottomSheetState.isVisible }
            .collect { isVisible ->
                if (!isVisible) {
                    uiState.bottomSheetDismissCallback.invoke()
                }
            }
    }
    // The column fills the screen and scrolls vertically, so every section below remains reachable
    // on short screens.
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().verticalScroll(rememberScrollState())
    ) {
        ItemData(
            imageUrl = uiState.imageData.photoUrl,
            price = uiState.imageData.price,
            description = uiState.imageData.name,
            isWic = uiState.wicEligible,
            isSnap = uiState.snapEligible
        )

        FeedbackButton(feedbackButtonCallback)

        // The same chevron status goes to both this row and the barcode below, so the two always
        // reflect one value.
        UpcAndChevron(upc = uiState.upc, chevronStatus = uiState.chevronStatus)

        Barcode(chevronStatus = uiState.chevronStatus, bitmap = uiState.upcBitmap)

        Spacer(Modifier.height(16.dp))

        InStockTitle()

        InStockCard(
            nearbyStoreOnClick = uiState.checkNearbyStoreCallback, instockField = uiState.unitsOnHandAmount
        )

        Spacer(Modifier.height(16.dp))

        // The same location information feeds both this header and the shelf list at the end.
        LocationAndViewAll(locationInformation = uiState.locationInformation, viewAllCallback = uiState.viewAllCallback)

        Spacer(Modifier.height(16.dp))

        DepartmentAndCapacity(deptField = uiState.deptField, capacityField = uiState.totalCapacity)

        ShelfLocationList(
            locationInformation = uiState.locationInformation, onClick = uiState.onLocationInformationCardCallback
        )
    }
}

/**
 * Preview composable for the [MyProductsItemDetails] view
 */
@Composable
@Preview
@Suppress("Unused", "UnusedPrivateMember")
fun MyProductsItemDetailsPrev() {
    // Shows only placeholder text, so the preview needs no view model.
    MaterialTheme {
        Text("Hello World!")
    }
}
