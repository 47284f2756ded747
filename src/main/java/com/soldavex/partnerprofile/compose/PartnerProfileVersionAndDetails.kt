/*
 * Renders one observed UI state as a scrolling list of label and value rows, followed by an update
 * button when an update is available. In that case the version row also gets an info icon, and
 * tapping it calls showToolTip. The tooltip is drawn whenever uiState.showToolTip is true and is
 * dismissed through dismissToolTip. The Play Store action itself is left to the caller's
 * onPlayStoreClick.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.extensions.hebClickable
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.compose.common.ToolTip
import com.soldavex.partnerprofile.models.VersionAndDetailsRowData
import com.soldavex.partnerprofile.models.VersionAndDetailsUiState
import com.soldavex.partnerprofile.models.VersionAndDetailsViewModel

/**
 * Version and details screen: app, device and company rows; when an update is available the version row
 * carries an info icon (tooltip) and an update button opens the Play Store.
 */
@Composable
fun PartnerProfileVersionAndDetails(viewModel: VersionAndDetailsViewModel, onPlayStoreClick: () -> Unit) {
    // Until the LiveData emits, a default VersionAndDetailsUiState is shown, so the rows render
    // with that class's default values.
    val uiState = viewModel.uiState.observeAsState(VersionAndDetailsUiState()).value
    // takeIf yields the showToolTip reference only when updateAvailable is true and null
    // otherwise; a null callback is what keeps the info icon off a row.
    val rows = listOf(
        VersionAndDetailsRowData("App version", uiState.appVersion, viewModel::showToolTip.takeIf { uiState.updateAvailable }),
        VersionAndDetailsRowData("Package", uiState.packageName),
        VersionAndDetailsRowData("Android version", uiState.androidVersion),
        VersionAndDetailsRowData("Device", uiState.device),
        VersionAndDetailsRowData("Company", uiState.company),
        VersionAndDetailsRowData("Department", uiState.department),
        VersionAndDetailsRowData("Biometric sign-in required", if (uiState.biometric) "Yes" else "No"),
    )
    // Padding comes before verticalScroll, so it stays fixed around the scrolled content instead
    // of scrolling with it.
    Column(
        modifier = Modifier
            .padding(horizontal = PADDINGS.paddingLarge, vertical = PADDINGS.paddingSmall)
            .verticalScroll(rememberScrollState())
    ) {
        rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = PADDINGS.paddingSmall),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the label all spare width, which pushes the value and any icon
                // to the right edge.
                Text(text = row.label, style = dlsBodyBold(), modifier = Modifier.weight(1f))
                Text(text = row.value, style = dlsBody())
                // Only the version row carries a callback here, and only when an update is
                // available.
                row.infoIconCallback?.let { callback ->
                    Image(
                        painter = painterResource(R.drawable.ic_tool_tip),
                        contentDescription = "Update information",
                        modifier = Modifier.padding(start = PADDINGS.paddingSmall).hebClickable { callback() }
                    )
                }
            }
        }
        if (uiState.updateAvailable) {
            Spacer(modifier = Modifier.height(24.dp))
            DlsButton(text = "Update in Play Store", modifier = Modifier.fillMaxWidth(), onClick = onPlayStoreClick)
        }
    }
    // The tooltip is composed outside the Column, so it is not part of the scrolled content.
    if (uiState.showToolTip) {
        ToolTip(
            title = "Update available",
            description = "A newer version of the app is available in the Play Store.",
            onDismissToolTip = viewModel::dismissToolTip
        )
    }
}
