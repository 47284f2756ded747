/*
 * Builds the settings screen in Compose. Ms3Settings gets a SettingsViewModel through Hilt's
 * assisted factory, handing it the shared view model, then draws a divider and the content below
 * it. SettingsContent watches the view model's gigOrgsList and shows either a single clickable
 * card that opens the network locations list or a centered message. Ms3SettingsTopBar is a
 * separate top bar with a title and a back button, and the caller supplies what the back button
 * does.
 */
package com.soldavex.myschedule3.compose.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.settingsviewmodel.SettingsViewModel
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

@Composable
fun Ms3Settings(sharedViewModel: SharedViewModel){
    // The factory overload is how sharedViewModel reaches the view model at creation, and
    // hiltViewModel ties the instance to the current ViewModelStoreOwner so recompositions reuse
    // it.
    val settingsViewModel: SettingsViewModel = hiltViewModel<SettingsViewModel, SettingsViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }
    Divider()
    SettingsContent(settingsViewModel = settingsViewModel)
}

@Composable
fun SettingsContent(settingsViewModel: SettingsViewModel){
    // Reading the collected state's value subscribes this composable, so each new list emitted by
    // the view model recomposes it.
    val gigOrgLocationsList = settingsViewModel.gigOrgsList.collectAsState().value

    // A null list and an empty list both fall through to the message branch.
    if (!gigOrgLocationsList.isNullOrEmpty()){
        NetWorkLocationsCard(settingsViewModel)
    } else {
        Text(
            text = stringResource(id = R.string.no_settings_are_currently_available_for_your_account_or_work_location),
            modifier = Modifier.padding(16.dp),
            style = dlsTitle3().copy(
                color = DlsColorV2.InkThree.toComposeColor(),
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun NetWorkLocationsCard(settingsViewModel: SettingsViewModel) {
    // The outline appears only in the light theme; in the dark theme border is null and the card
    // has no stroke.
    val border = if (!isSystemInDarkTheme()) BorderStroke(1.dp, DlsColorV2.InkThree.toComposeColor()) else null
    Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
    ) {
        // A tap does not navigate here directly; it calls the view model's
        // navigateToNetWorkLocationsList.
        DlsCard(
                modifier = Modifier
                    .padding(16.dp),
                border = border,
                shape = RoundedCornerShape(16.dp),
                onClick = {
                    settingsViewModel.navigateToNetWorkLocationsList()
                }
        ) {
            Text(text = stringResource(R.string.add_or_change_networking_locations), modifier = Modifier.padding(16.dp), style = dlsTitle3())
        }
    }
}

@Composable
fun Ms3SettingsTopBar(onBackClick: () -> Unit, title: String) {
    CenterAlignedTopAppBar(
            title = { Text(text = title, style = dlsTitle3()) },
            navigationIcon = {
                IconButton(onClick = { onBackClick() }){
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "")
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = composeSystemThemeColors.background)
    )
}
