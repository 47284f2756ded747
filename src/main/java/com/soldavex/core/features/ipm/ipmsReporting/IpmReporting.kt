/*
 * Draws an IPM reporting screen in Jetpack Compose from LiveData held by IpmReportingViewModel.
 * The stateful IpmReporting observes loading, error and UI state, and shows exactly one of them.
 * The stateless overload lays out a title, a line graph of the selected plot, a sortable header, a
 * scrolling partner list and a store summary row. Taps go back to the view model as callbacks
 * carrying a partner id, a store selection or a sort category. Pulling down calls
 * getIpmUiInformation again, and a preview renders the layout with sample data.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.soldavex.core.features.ipm.ipmsReporting

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.R
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.features.ipm.ipmgraph.color.LinearGraphColors
import com.soldavex.core.features.ipm.ipmgraph.composables.LineGraph
import com.soldavex.core.features.ipm.ipmgraph.data.GraphData
import com.soldavex.core.features.ipm.ipmgraph.style.LineGraphStyle
import com.soldavex.core.features.ipm.ipmgraph.style.LinearGraphVisibility
import com.soldavex.core.features.ipm.ipmgraph.style.YValueRange
import com.soldavex.core.features.ipm.models.IpmUiInformation
import com.soldavex.core.features.ipm.models.PartnerIpmDetails
import com.soldavex.core.features.ipm.models.PartnerIpmDetailsListInfo
import com.soldavex.core.features.ipm.models.SelectedGraphPlot
import com.soldavex.core.features.ipm.models.StoreIpmDetails
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel
import com.soldavex.core.features.ipm.models.viewModels.usecases.onclick.UseCaseSortIpm

/**
 * The first true branch of the when wins, so loading hides an error and an error hides content.
 * When ipmUiInformation is null, nothing is loading and no error is set, this composable draws
 * nothing.
 */
@Composable
fun IpmReporting(viewModel: IpmReportingViewModel) {
    var ipmUiInformation = viewModel.ipmUiInformation.observeAsState().value
    var isLoading = viewModel.isLoading.observeAsState(initial = false).value
    val errorDialog = viewModel.errorDialog.observeAsState(HebDialogInformation.NONE).value

    // The refresh state is remembered unconditionally, before the branch, so it keeps its slot in
    // the composition while the screen switches between loading, error and content. isLoading
    // feeds its refreshing flag.
    val pullRefreshState = rememberPullRefreshState(refreshing = isLoading, onRefresh = {
        viewModel.getIpmUiInformation()
    })

    when {
        isLoading -> LoadingAnimation()

        // NONE is the "no error" marker, and it is also the initial value passed to
        // observeAsState. Any other dialog value replaces the whole screen with ErrorDialog.
        errorDialog !is HebDialogInformation.NONE -> ErrorDialog(hebDialogInformation = errorDialog)

        // Store selection carries no id, unlike partner selection, which passes the tapped
        // partner's peoplesoftId.
        ipmUiInformation != null -> IpmReporting(
            ipmUiInformation = ipmUiInformation,
            onPartnerSelected = { partnerPeoplesoftId ->
                viewModel.onPartnerSelected(partnerPeoplesoftId)
            },
            onStoreSelected = {
                viewModel.onStoreSelected()
            },
            onSortSelected = { sortCategory ->
                viewModel.sortByCategory(sortCategory)
            },
            pullRefreshState = pullRefreshState
        )
    }
}

@Composable
fun IpmReporting(
    ipmUiInformation: IpmUiInformation,
    onPartnerSelected: (String) -> Unit,
    onStoreSelected: () -> Unit,
    onSortSelected: (UseCaseSortIpm.Category) -> Unit,
    pullRefreshState: PullRefreshState
) {
    // pullRefresh sits on the outer Box, so it receives the nested scroll of the list inside it. The
    // Box also lets the indicator draw on top of the Column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The spacers, title, header and store row take fixed or intrinsic heights. The graph Box
        // (weight 0.5) and the list (weight 0.8) share whatever height is left in a 5:8 ratio.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(13.dp))

            StoreNameOrPartnerName(ipmUiInformation.title)

            // Worked example: with 650dp left after the fixed items, the graph gets 650 × 0.5 /
            // 1.3 = 250dp and the list gets 650 × 0.8 / 1.3 = 400dp.
            Box(
                modifier = Modifier.weight(0.5F),
                contentAlignment = Alignment.TopStart
            ) {
                IpmGraph(ipmUiInformation.selectedGraphPlot)
            }

            Spacer(modifier = Modifier.height(16.dp))

            IpmListHeader(onSortSelected)

            Spacer(modifier = Modifier.height(16.dp))

            IpmListBody(ipmUiInformation.partnerIpmDetailsListInfo.detailsList, onPartnerSelected)

            IpmListStore(ipmUiInformation.storeIpmDetails, onStoreSelected)
        }

        // refreshing is fixed at false here. While a reload runs, the stateful overload swaps the
        // whole screen to LoadingAnimation instead of drawing this content.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Splits the plot into two parallel lists in the plot's own iteration order, so index i of
 * xAxisValues and index i of yAxisValues describe the same point. It then draws the line graph
 * only when there is something to plot.
 */
@Composable
fun IpmGraph(selectedGraphPlot: SelectedGraphPlot) {
    val xAxisValues = arrayListOf<String>()
    val yAxisValues = arrayListOf<Number?>()

    // Each entry destructures into a category label and its IPM value. The value may be null,
    // which is why the y list holds Number?.
    selectedGraphPlot.plotPoints.forEach { (category, ipm) ->
        xAxisValues.add(category)
        yAxisValues.add(ipm)
    }

    var graphVisibility = LinearGraphVisibility(
        point = true,
        pointLabel = true
    )

    val linearGraphColors = LinearGraphColors(
        lineColor = DlsColor.curbSideBlue500,
        pointColor = DlsColor.redVelvet,
        pointLabelColor = DlsColor.curbSideBlue500,
        axisValuesColor = DlsColor.curbSideBlue500,
    )

    val lineGraphStyle = LineGraphStyle(
        visibility = graphVisibility,
        colors = linearGraphColors,
        isAnimated = true
    )

    // With the preview plot, the labels are "2/18" to "2/22" and the values are 1, 1, 4, 2, 1, so
    // the graph is drawn. If every label were empty or every value null, nothing would be drawn
    // and the weighted Box above would stay blank.
    if (selectedGraphPlotsHaveValidData(xAxisValues, yAxisValues)) {
        // Each label is wrapped as GraphData.String for the x axis. The y range comes from the
        // plot rather than from the values themselves.
        LineGraph(
            style = lineGraphStyle,
            graphData = xAxisValues.map { GraphData.String(it) },
            seriesPlots = yAxisValues,
            isScrollable = true,
            yAxisRange = selectedGraphPlot.yValueRange
        )
    }
}

// The graph is drawn only when there is at least one label and one value to plot.
fun selectedGraphPlotsHaveValidData(
    xAxisValues: List<String>,
    yAxisValues: List<Number?>
) = xAxisValues.any { value -> value.isNotEmpty() }
        && yAxisValues.any { it != null }

@Composable
fun StoreNameOrPartnerName(name: String) {
    // A full-width Row with centred arrangement keeps the title centred horizontally, whatever its
    // length.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = name,
            textAlign = TextAlign.Center,
            style = dlsBodyBold()
        )
    }
}

/**
 * Four header cells each take weight 0.25, the same split used by the body and store rows, so the
 * column headings line up with the values beneath them. Each cell only reports its category; the
 * sorting itself happens in the view model.
 */
@Composable
fun IpmListHeader(onClick: (UseCaseSortIpm.Category) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        IpmListHeaderItem("Name") {
            onClick(UseCaseSortIpm.Category.NAME)
        }

        IpmListHeaderItem("Today") {
            onClick(UseCaseSortIpm.Category.TODAY)
        }

        IpmListHeaderItem("WTD") {
            onClick(UseCaseSortIpm.Category.WTD)
        }

        IpmListHeaderItem("LCW") {
            onClick(UseCaseSortIpm.Category.LCW)
        }
    }
}

/**
 * The click modifier is on the whole weighted cell, so tapping either the label or the arrow icon
 * triggers the sort.
 */
@Composable()
fun RowScope.IpmListHeaderItem(headerName: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .weight(0.25F)
            .hebClickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = headerName,
            style = dlsCaptionBold()
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The Box centres the sorting arrow vertically against the caption text in the Row.
        Box(modifier = Modifier.align(Alignment.CenterVertically), Alignment.TopStart) {
            Image(
                painter = painterResource(R.drawable.ic_sorting_arrows),
                contentDescription = "Click to sort by this column",
            )
        }
    }
}

/**
 * A ColumnScope extension so that the list can claim weight 0.8 of the parent Column. That lets
 * the list scroll inside its share instead of pushing the store row off screen. Each partner gets
 * one 28dp row, and a selected partner is shown with an interactionBlue background and bold text
 * in all four cells.
 */
@Composable
fun ColumnScope.IpmListBody(
    partnerDetailsList: List<PartnerIpmDetails>,
    onPartnerSelected: (String) -> Unit
) {
    // The theme's background colour is used for rows that are not selected.
    var lazyColColors = composeSystemThemeColors

    LazyColumn(
        modifier = Modifier.weight(0.8f)
    ) {
        itemsIndexed(
            items = partnerDetailsList,
            itemContent = { _, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .hebClickable {
                            // Selection is reported by peoplesoftId, not by list index, so it
                            // stays correct after the list is re-sorted.
                            onPartnerSelected(item.peoplesoftId)
                        }
                        .background(
                            if (item.isSelected) DlsColor.interactionBlue else lazyColColors.background
                        )
                        .height(28.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IpmListBodyItem(
                        itemText = item.partnerName,
                        isBold = item.isSelected
                    )

                    IpmListBodyItem(
                        itemText = item.todayIpm,
                        isBold = item.isSelected
                    )

                    IpmListBodyItem(
                        itemText = item.wtdIpm,
                        isBold = item.isSelected
                    )

                    // lcwIpm is the only nullable column, and it falls back to an empty cell.
                    IpmListBodyItem(
                        itemText = item.lcwIpm ?: "",
                        isBold = item.isSelected
                    )
                }
            }
        )
    }
}

/**
 * A weight of 0.25 on each of the four cells splits the row evenly, matching the header cells.
 */
@Composable
fun RowScope.IpmListBodyItem(itemText: String, isBold: Boolean) {
    Row(
        modifier = Modifier
            .weight(0.25f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = itemText,
            textAlign = TextAlign.Center,
            style = if (isBold) dlsSubCaptionBold() else dlsSubCaption()
        )
    }
}

/**
 * Draws a 40dp summary row on a medium grey background. When the store is selected its 1dp border
 * is interactionBlue; otherwise the border is transparent, so the row is drawn the same size in
 * both states. The border is applied after height, so it outlines the 40dp box.
 */
@Composable
fun IpmListStore(storeDetails: StoreIpmDetails, onStoreSelected: () -> Unit) {
    val selectionBorderStyle =
        BorderStroke(1.dp, if (storeDetails.isSelected) DlsColor.interactionBlue else Color.Transparent)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .hebClickable { onStoreSelected() }
            .background(DlsColor.mediumGrey2)
            .height(40.dp)
            .border(selectionBorderStyle),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The store name is always bold; the three IPM values never are.
        IpmListStoreItem(
            itemText = storeDetails.storeName,
            isBold = true
        )

        IpmListStoreItem(
            itemText = storeDetails.todayIpm,
            isBold = false
        )

        IpmListStoreItem(
            itemText = storeDetails.wtdIpm,
            isBold = false
        )

        IpmListStoreItem(
            itemText = storeDetails.lcwIpm,
            isBold = false
        )
    }
}

/**
 * Copies the base caption styles with white text so the values read against the grey background of
 * the store row.
 */
@Composable
fun RowScope.IpmListStoreItem(itemText: String, isBold: Boolean) {
    Row(
        modifier = Modifier
            .weight(0.25f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = itemText,
            textAlign = TextAlign.Center,
            style = if (isBold) dlsSubCaptionBold()
                .copy(color = Color.White) else dlsSubCaption().copy(color = Color.White)
        )
    }
}

/**
 * Renders the stateless overload inside AppTheme with no-op callbacks and a refresh state that is
 * not refreshing, so no view model is needed.
 */
@Preview
@Composable
fun PartnerProfilePersonalInfoPreview() {
    val storeName = "Store 32"
    // linkedMapOf keeps insertion order, so the five labels reach the graph in the order written
    // here.
    val plot = linkedMapOf("2/18" to 1, "2/19" to 1, "2/20" to 4, "2/21" to 2, "2/22" to 1)
    // List(5) yields indices 0 to 4, so index % 2 == 0 is true for 0, 2 and 4. "1234$index" gives
    // "12340" to "12344".
    val partnerDetailsList = List(5) { index ->
        PartnerIpmDetails("John Doe", "0.0%", "0.0%", "0.0%", index % 2 == 0, false, "1234$index", plot)
    }

    AppTheme {
        Column(Modifier.fillMaxSize()) {
            IpmReporting(
                IpmUiInformation(
                    title = storeName,
                    partnerIpmDetailsListInfo = PartnerIpmDetailsListInfo(
                        partnerDetailsList,
                        UseCaseSortIpm.IpmSort(UseCaseSortIpm.Category.NAME, UseCaseSortIpm.SortType.ASCENDING)
                    ),
                    storeIpmDetails = StoreIpmDetails(storeName, "0.0%", "0.0%", "0.0%", true, plot),
                    selectedGraphPlot = SelectedGraphPlot(plot, YValueRange(0, 10, 2))
                ),
                onPartnerSelected = { },
                onStoreSelected = { },
                onSortSelected = { },
                pullRefreshState = rememberPullRefreshState(false, {})
            )
        }
    }
}
