/*
 * Switches on the view model's reports-tab state: either a picker list whose taps call the
 * matching view-model selector, or the single chosen report. Four report kinds are plain web pages
 * loaded by URL. IPM first loads its data into a separate view model, and then its own screen
 * draws it. A null state draws nothing and triggers a reset.
 */
package com.soldavex.msm2.compose.reportstab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.features.ipm.ipmsReporting.IpmReporting
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.reports.ReportType
import com.soldavex.msm2.models.reports.ReportsTabState

/**
 * The Reports tab: the list of reports this manager may see, or the chosen report (a web page,
 * or IPM for the selected location).
 */
@Composable
fun Msm2Reports(viewModel: MSM2ViewModel, ipmViewModel: IpmReportingViewModel) {
    val state = viewModel.reportsTabState.observeAsState().value
    when (state) {
        // Keyed on Unit, the reset runs once while the state stays null, not on every
        // recomposition.
        null -> LaunchedEffect(Unit) { viewModel.resetReportsTab() }
        is ReportsTabState.ReportsPicker -> LazyColumn {
            items(state.reportsToDisplay) { report ->
                Text(
                    report.displayName,
                    style = dlsBodyBold(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .hebClickable { onReportSelected(viewModel, report) }
                        .padding(PADDINGS.paddingLarge)
                )
                Divider()
            }
        }
        is ReportsTabState.Ipm -> {
            // Keyed on the location, the IPM fetch runs again only when a different location
            // arrives, not on every recomposition.
            LaunchedEffect(state.msm2Location) { ipmViewModel.getIpmUiInformation(state.msm2Location) }
            IpmReporting(ipmViewModel)
        }
        is ReportsTabState.Pt -> ReportsWebView(state.url)
        is ReportsTabState.Sipt -> ReportsWebView(state.url)
        is ReportsTabState.Eipt -> ReportsWebView(state.url)
        is ReportsTabState.HoursWorked -> ReportsWebView(state.url)
    }
}

/**
 * The when is the function's expression body, so it must be exhaustive: a new ReportType does not
 * compile until it has a selector here.
 */
private fun onReportSelected(viewModel: MSM2ViewModel, report: ReportType) = when (report) {
    ReportType.PT -> viewModel.onPtSelected()
    ReportType.SIPT -> viewModel.onSiptSelected()
    ReportType.EIPT -> viewModel.onEiptSelected()
    ReportType.IPM -> viewModel.onIpmSelected()
    ReportType.HoursWorked -> viewModel.onHoursWorkedSelected()
}
