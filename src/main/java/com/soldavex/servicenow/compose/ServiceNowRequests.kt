/*
 * Shows a pull-to-refresh list of service requests, or a centered message when the list is empty.
 * ServiceNowRequestsList holds the refresh state and the optional add button. On each
 * recomposition it chooses between InitializeRequestsList and EmptyRequestsMessage based on the
 * list it receives. Data comes in only through parameters: pulling down calls getRequests, and new
 * rows appear only when the caller recomposes with a new list. Row taps and add-button taps go
 * back out through the callbacks.
 */
package com.soldavex.servicenow.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsSubCaptionBlack
import com.soldavex.core.compose.styles.dlsSubCaptionBlackSemiBold
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.styles.dlsTitle3Grey
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.servicenow.R
import com.soldavex.servicenow.models.ServiceNowResponseItem

/**
 * Every element of requestsList must be a ServiceNowIncident, because each row casts to that type.
 * showAddButton alone decides whether the button is drawn. If onAddClick is null, the button still
 * appears but taps do nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceNowRequestsList(
    requestsList: List<ServiceNowResponseItem>,
    getRequests: () -> Unit,
    onItemClickListener: (ServiceNowResponseItem) -> Unit,
    showAddButton: Boolean,
    onAddClick: (() -> Unit)?,
    emptyListMessage: String
) {
    // The refresh flag is remembered across recompositions and read once into isRefreshingValue.
    // This way the pull state and the indicator below see the same value within one composition.
    val isRefreshing = remember { mutableStateOf(false) }
    val isRefreshingValue = isRefreshing.value
    // onRefresh is getRequests itself, so a completed pull gesture calls it directly and changes
    // no state here.
    val state = rememberPullRefreshState(
        refreshing = isRefreshingValue,
        onRefresh = getRequests
    )

    // The outer box carries the pullRefresh modifier, which reacts to nested scroll from a
    // scrollable child. That child is the LazyColumn, or the scrolling empty message when there
    // are no items. Without one of them, pulling would not trigger a refresh.
    Box(
        modifier = Modifier
            .pullRefresh(state)
            .fillMaxSize()
            .background(color = composeSystemThemeColors.background),
        contentAlignment = Alignment.TopStart
    ) {

        Box(modifier = Modifier.fillMaxSize()) {

            if (requestsList.isNotEmpty()) {

                InitializeRequestsList(
                    requestsList = requestsList,
                    onItemClickListener = onItemClickListener
                )

            } else {

                EmptyRequestsMessage(emptyListMessage = emptyListMessage)

            }

            if (showAddButton) {

                // Aligned to the bottom-end of the inner box, so the button floats over the list
                // instead of taking space in the layout.
                FloatingActionButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(PADDINGS.paddingMedium),
                    backgroundColor = DlsColor.redVelvet,
                    onClick = { onAddClick?.invoke() }
                ) {

                    Icon(
                        tint = Color.Unspecified,
                        painter = painterResource(id = com.soldavex.core.R.drawable.ic_add),
                        contentDescription = null
                    )

                }

            }

        }

        // Declared after the content box so it draws on top of the list, centered on the top edge.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            refreshing = isRefreshingValue,
            state = state
        )

    }

}

@Composable
fun InitializeRequestsList(
    requestsList: List<ServiceNowResponseItem>,
    onItemClickListener: (ServiceNowResponseItem) -> Unit
) = Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {

    // A fixed 16dp gap above the lazy list. It sits outside the list, so it stays put while rows
    // scroll.
    Spacer(modifier = Modifier.height(16.dp))

    LazyColumn {
        // Each item is cast to ServiceNowIncident. Any other ServiceNowResponseItem subtype throws
        // ClassCastException during composition.
        items(requestsList) { requestedItem ->

            val serviceNowIncidentsList = requestedItem as ServiceNowResponseItem.ServiceNowIncident
            // The click handler receives the original item rather than the cast value, matching
            // the callback's declared type.
            Column(
                modifier = Modifier.hebClickable { onItemClickListener(requestedItem) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null number, date, status or description each render as an empty string,
                    // so every row keeps the same set of text slots.
                    Text(
                        modifier = Modifier.padding(
                            start = PADDINGS.paddingMedium,
                            top = PADDINGS.paddingSmall,
                            bottom = PADDINGS.paddingSmall
                        ),
                        text = serviceNowIncidentsList.number ?: "",
                        style = dlsSubtitle1Black()
                    )

                    // This weighted spacer takes all leftover row width. That pushes the date
                    // against the end edge while the number stays at the start.
                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        modifier = Modifier.padding(
                            top = PADDINGS.paddingSmall,
                            bottom = PADDINGS.paddingSmall,
                            end = PADDINGS.paddingMedium
                        ),
                        text = serviceNowIncidentsList.getReadableDate() ?: "",
                        style = dlsSubtitle1Black()
                    )

                }

                Text(
                    modifier = Modifier.padding(
                        start = PADDINGS.paddingMedium,
                        bottom = PADDINGS.paddingSmall
                    ),
                    text = serviceNowIncidentsList.status ?: "",
                    style = dlsSubCaptionBlackSemiBold()
                )

                // Capped at one line with an ellipsis, so a long description never makes its row
                // taller than the others.
                Text(
                    modifier = Modifier.padding(
                        start = PADDINGS.paddingMedium,
                        end = PADDINGS.paddingMedium,
                        bottom = PADDINGS.paddingMedium
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    text = serviceNowIncidentsList.description ?: "",
                    style = dlsSubCaptionBlack()
                )

                // Drawn at the bottom of every row, including the last one.
                Divider(color = DlsColor.lightGrey3)

            }

        }

    }

}

/**
 * Shown in place of the list when requestsList is empty.
 */
@Composable
fun EmptyRequestsMessage(emptyListMessage: String) = Box(
    modifier = Modifier
        .fillMaxSize()
        .verticalScroll(
            rememberScrollState()
        ), contentAlignment = Alignment.Center
) {

    // Only horizontal padding is applied. textAlign centers each line of the message within that
    // padded width.
    Text(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = PADDINGS.paddingLarge,
                end = PADDINGS.paddingLarge
            ),
        text = emptyListMessage,
        textAlign = TextAlign.Center,
        style = dlsTitle3Grey()
    )

}
