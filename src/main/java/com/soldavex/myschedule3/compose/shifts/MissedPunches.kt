/*
 * Lists the days that still need punches fixed under a danger banner and opens a day's details on
 * tap. A TimesheetsViewModel built around the shared view model supplies the grouped days, a
 * loading flag and its own error dialog. The shared view model's dialog is drawn separately, so
 * its prompt can sit over whatever the body shows. MissedPunchesTopBar is the matching bar, and
 * the caller decides what its onBack does.
 */
package com.soldavex.myschedule3.compose.shifts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.GroupedLazyColumn
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.compose.common.TimesheetdetailsEntryFrom
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.Ms3ExistingTimesheetAndEntitlements
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsList
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsViewModel

/**
 * Shown when the shifts tab finds missed punches: the days with missing punches, by week. Tapping
 * a day opens its timesheet details, entered from here, so a submitted fix returns to this list. Its close
 * button asks (the shared view model's dialog) before leaving for Shifts.
 */
@Composable
fun MissedPunches(sharedViewModel: SharedViewModel) {
    // The assisted Factory is how this screen's sharedViewModel reaches TimesheetsViewModel.
    val viewModel = hiltViewModel<TimesheetsViewModel, TimesheetsViewModel.Factory> { it.create(sharedViewModel) }
    val missedPunches by viewModel.timesheetsMissedPunches.collectAsState()
    // isLoading is LiveData; until it first emits, observeAsState(false) lets the list show
    // instead of the spinner.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val dialogInfo by viewModel.dialog.collectAsState()
    // The shared view model's dialog: the exit prompt of this screen's close button
    val exitDialog by sharedViewModel.dialog.collectAsState()
    // Drawn before and outside the when, so the exit prompt appears whether the body is loading,
    // showing an error or listing days.
    if (exitDialog !is HebDialogInformation.NONE) ErrorDialog(exitDialog)
    // Order matters: loading wins over an error, and the list is shown only when neither is
    // active.
    when {
        isLoading -> LoadingAnimation()
        dialogInfo !is HebDialogInformation.NONE -> ErrorDialog(dialogInfo)
        else -> Column {
            Ms3AlertBanner(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.you_have_missed_punches_that_will_impact_your_paycheck__managing_these_as_soon_as_possible_will_help_us_make_sure_youre_paid_correctly_),
                scheme = AlertScheme.DANGER
            )
            // mapValues keeps every section key but keeps only ExistingTimesheetAndEntitlements
            // entries inside it; since both header and empty layouts are blank, a section with
            // nothing left draws nothing.
            GroupedLazyColumn(
                sections = missedPunches.mapValues { (_, days) ->
                    days.filterIsInstance<TimesheetsList.ExistingTimesheetAndEntitlements>()
                },
                sectionHeaderLayout = {},
                emptySectionLayout = {},
                itemLayout = { day ->
                    Ms3ExistingTimesheetAndEntitlements(day) {
                        // it is the value the card hands back on tap; the MISSED_PUNCHES tag goes
                        // with it so the details screen knows its origin.
                        viewModel.navigateToTimesheetDetails(it, TimesheetdetailsEntryFrom.MISSED_PUNCHES)
                    }
                    Spacer(Modifier.height(16.dp))
                }
            )
        }
    }
}

/** Top bar of [MissedPunches]: a close button (onBack) and the title. */
@Composable
fun MissedPunchesTopBar(onBack: () -> Unit, title: String) {
    // The close icon is missedPunchesBackIcon, passed straight to IconButton as its content.
    CenterAlignedTopAppBar(
        title = { Text(text = title, style = dlsSubtitle1Black()) },
        navigationIcon = { IconButton(onClick = onBack, content = missedPunchesBackIcon) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = composeSystemThemeColors.background)
    )
}
