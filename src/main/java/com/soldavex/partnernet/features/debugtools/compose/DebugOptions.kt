/*
 * Builds a Compose debug-settings screen whose state lives entirely in DebugToolsViewModel.
 * DebugOptions sets up a small NavHost, and DebugTopMenu is its start screen. DebugTopMenu turns
 * the view model's LiveData into state with observeAsState and draws it as text fields, switches
 * and radio buttons. Each user change goes back through a view-model setter, and the control only
 * redraws when the LiveData emits. Two rows navigate within the same controller, while Network
 * Playground hands control to a callback from the caller.
 */
package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.datadog.android.compose.NavigationViewTrackingEffect
import com.soldavex.core.R
import com.soldavex.core.compose.DlsTextField
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.constants.LogileEnv
import com.soldavex.core.extensions.hebClickable
import com.soldavex.partnernet.features.debugtools.compose.servicenow.ServiceNowServerRow
import com.soldavex.partnernet.features.debugtools.models.DebugToolsViewModel

@Composable
fun DebugOptions(
    viewModel: DebugToolsViewModel,
    networkPlayGroundOnClick: () -> Unit
) {

    // The controller is remembered so the back stack survives recomposition; the same instance
    // must go to the tracking effect, the NavHost and DebugTopMenu, or navigation calls would
    // target a graph that is not shown.
    val controller = rememberNavController()
    // Reports this controller's destination changes to Datadog as view events, so each debug
    // sub-screen is tracked under its route.
    NavigationViewTrackingEffect(navController = controller)
    NavHost(
        navController = controller,
        startDestination = DebugOptionsNavigationItem.Top.route
    ) {
        // Routes come from DebugOptionsNavigationItem, and DebugTopMenu navigates with the same
        // constants, so a destination registered here is reachable only if a row navigates to that
        // exact route string.
        composable(DebugOptionsNavigationItem.Top.route) {
            DebugTopMenu(controller, viewModel, networkPlayGroundOnClick)
        }
        composable(DebugOptionsNavigationItem.PartnerProfile.route) {
            PartnerProfileDebug(viewModel)
        }
        composable(DebugOptionsNavigationItem.InAppAnnouncement.route) {
            // This destination gets no view model, unlike the partner profile screen, which shares
            // the top menu's instance.
            InAppAnnouncementsDebug()
        }
    }
}

@Composable
fun DebugTopMenu(
    navController: NavHostController,
    viewModel: DebugToolsViewModel,
    networkPlayGroundOnClick: () -> Unit
) {
    // Without an initial value, observeAsState yields null until the LiveData first emits; the
    // controls below map null to false or to an empty string, while this value reaches
    // DebugSwitchRow unchanged.
    val updateAvailable = viewModel.updateAvailable.observeAsState().value
    // An initial value of true means the production server shows as selected until the view model
    // emits.
    val isProdServiceNow = viewModel.isProdServiceNowServer.observeAsState(initial = true).value
    val zalbetiaOverrideEnabled = viewModel.zalbetiaOverrideEnabled.observeAsState(initial = false).value
    val msmEmployeeId = viewModel.msmEmployeeId.observeAsState().value
    val msm2JsonViewEnabled = viewModel.isMSM2JsonViewEnabled.observeAsState().value
    val msmOverrideEnabled = viewModel.isMsmOverrideEnabled.observeAsState().value
    val selectedLogileEnvironmentIndex = viewModel.selectedLogileEnvironmentIndex.observeAsState().value
    val logileEmployeeIdOverrideEnabled = viewModel.isLogileEmployeeIdOverrideEnabled.observeAsState().value
    val logileEmployeeId = viewModel.logileEmployeeId.observeAsState().value
    // Unlike the other override flags, this one starts as false rather than null, so the row gets
    // a non-null value from the first frame.
    val mobileClockInLocationOverrideEnabled = viewModel.isMobileClockInLocationOverrideEnabled.observeAsState(false).value

    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            "Logile Employee ID Override",
            style = dlsBody()
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The field is controlled: it shows only what the view model's LiveData emits back,
            // and it stays disabled until the override switch beside it is on.
            DlsTextField(
                value = logileEmployeeId.orEmpty(),
                onValueChange = { viewModel.setLogileEmployeeId(it) },
                enabled = logileEmployeeIdOverrideEnabled ?: false,
                modifier = Modifier.weight(1f).background(color = Color.LightGray),
                label = { Text("Employee ID") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {  }),
                singleLine = true,
            )

            // A null flag is drawn as off; toggling writes straight to the view model, which in
            // turn enables or disables the field.
            Switch(
                checked = logileEmployeeIdOverrideEnabled ?: false, onCheckedChange = {
                    viewModel.setLogileEmployeeIdOverrideEnabled(it)
                },
                colors = SwitchDefaults.colors(checkedThumbColor = DlsColor.RedVelvet)
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            "Msm Employee Override",
            style = dlsBody()
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This works the same way as the Logile row but reads and writes the MSM employee ID
            // and its override flag.
            DlsTextField(
                value = msmEmployeeId.orEmpty(),
                onValueChange = { viewModel.setMsmEmployeeId(it) },
                enabled = msmOverrideEnabled ?: false,
                modifier = Modifier.weight(1f).background(color = Color.LightGray),
                label = { Text("Employee ID") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {  }),
                singleLine = true,
            )

            Switch(
                checked = msmOverrideEnabled ?: false, onCheckedChange = {
                    viewModel.setMsmEmployeeIdEnabled(it)
                },
                colors = SwitchDefaults.colors(checkedThumbColor = DlsColor.RedVelvet)
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            "Logile Environment",
            style = dlsBody()
        )

        Column {
            // Each LogileEnv entry gets one radio button in declaration order, and selection is
            // stored as a position, not the enum. For example, index 0 selects the first entry, so
            // reordering the enum changes which environment a saved index means. A null index
            // selects none.
            LogileEnv.entries.forEachIndexed { index, logileEnv ->
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = selectedLogileEnvironmentIndex == index,
                        onClick = { viewModel.onLogileEnvironmentClicked(index) },
                        colors = RadioButtonDefaults.colors(selectedColor = DlsColor.RedVelvet)
                    )
                    Text(
                        text = logileEnv.name,
                        style = dlsBody()
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Msm Schedule JSON",
                modifier = Modifier.weight(.63f),
                style = dlsBody()
            )
            Switch(
                checked = msm2JsonViewEnabled ?: false, onCheckedChange = {
                    viewModel.setMSM2JsonViewEnabled(it)
                },
                modifier = Modifier.weight(.37f),
                colors = SwitchDefaults.colors(checkedThumbColor = DlsColor.RedVelvet)
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // This row observes its own LiveData inside its own composable, so only that row
        // recomposes when its values change.
        FeatureFlagEmployeeIdRow(viewModel)

        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())
        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())

        // This navigates within the nested NavHost, so system back returns to this menu.
        ClickableRow(text = "Partner Profile",
            onClick = { navController.navigate(DebugOptionsNavigationItem.PartnerProfile.route) })

        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())

        // This row does not use the local controller and calls the callback supplied to
        // DebugOptions.
        ClickableRow(
            text = "Network Playground",
            onClick = networkPlayGroundOnClick
        )

        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())

        ClickableRow(
            text = "In App Announcement",
            onClick = { navController.navigate(DebugOptionsNavigationItem.InAppAnnouncement.route) })

        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())

        // Title and caption come from the core module's string resources; the switch writes
        // through a method reference to the view model.
        DebugSwitchRow(
            title = stringResource(id = R.string.debug_tools_update_available_switch_title),
            caption = stringResource(id = R.string.debug_tools_update_available_switch_description),
            checked = updateAvailable,
            onSwitchChanged = viewModel::setUpdateAvailable
        )

        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())

        // The selected flag is true for the production ServiceNow server; the chosen value is
        // passed to setServiceNowServer.
        ServiceNowServerRow(onClick = viewModel::setServiceNowServer, selected = isProdServiceNow)

        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())

        // The trailing lambda receives the new switch state and forwards it unchanged.
        ZalbetiaSurveyOverrideRow(zalbetiaOverrideEnabled) {
            viewModel.setZalbetiaOverrideOn(it)
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())

        // The value given here is never null because of the initial value supplied above.
        MobileClockInLocationOverrideRow(mobileClockInLocationOverrideEnabled) {
            viewModel.setMobileClockInLocationOverrideEnabled(it)
        }
    }
}

/**
 * Draws a full-width tappable row with a label and a gray right chevron. The label's weight of 1
 * pushes the icon to the far edge, and the click area covers the whole padded row.
 */
@Composable
fun ClickableRow(
    text: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .hebClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = dlsBody()
        )
        Icon(
            painter = painterResource(id = R.drawable.dls_chevron_right),
            contentDescription = "chevron right",
            tint = Color.Gray,
        )
    }

}

/**
 * Draws the feature-flag employee ID override, a label and text field on the left with a switch on
 * the right, reading its own state from the view model. The text field is enabled only while the
 * override flag is true, and null flags count as off. Done on the keyboard clears focus through
 * the local focus manager, which dismisses the keyboard.
 */
@Composable
fun FeatureFlagEmployeeIdRow(viewModel: DebugToolsViewModel) {
    val manager = LocalFocusManager.current
    val overrideEnabled = viewModel.isFeatureFlagOverrideEnabled.observeAsState().value
    val employeeId = viewModel.featureFlagEmployeeId.observeAsState().value

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The label and field stack in a column that takes 63% of the width; the outer row's
        // bottom alignment keeps the switch level with the field rather than the label.
        Column(modifier = Modifier.weight(.63f), verticalArrangement = Arrangement.Center) {
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                Text("Feature Flag Override", style = dlsBody())
            }

            DlsTextField(
                value = employeeId.orEmpty(),
                onValueChange = { viewModel.setFeatureFlagEmployeeId(it) },
                enabled = overrideEnabled ?: false,
                modifier = Modifier.background(color = Color.LightGray),
                label = { Text("Employee ID") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { manager.clearFocus() }),
                singleLine = true,
            )
        }

        Switch(
            checked = overrideEnabled ?: false,
            onCheckedChange = { viewModel.setFeatureFlagEmployeeIdOverrideEnabled(it) },
            modifier = Modifier.weight(.37f),
            colors = SwitchDefaults.colors(checkedThumbColor = DlsColor.RedVelvet)
        )
    }
}

/**
 * This preview wraps DebugOptions in MaterialTheme and Surface, gets the view model through
 * hiltViewModel, and uses a no-op Network Playground callback.
 */
@Preview(showBackground = true)
@Composable
fun DebugOptionsPreview() {
    val model = hiltViewModel<DebugToolsViewModel>()

    MaterialTheme {
        Surface {
            DebugOptions(
                viewModel = model,
                networkPlayGroundOnClick = {}
            )
        }
    }
}
