/*
 * Shows a theme picker with three radio rows for light, dark and device theme, whose selected
 * marks come from the view model's LiveData. A click on a row does two things in order: it saves
 * the theme value through the view model, then applies the matching AppCompat night mode at once.
 * The radio marks change only when the view model publishes new values, since the click does not
 * set them. SwitchRow lays out one label-and-radio row.
 */
package com.soldavex.partnerprofile.compose

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.soldavex.core.R
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBlack
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.partnerprofile.models.PartnerProfileViewModel

@Composable
fun PartnerProfileThemeSettings(
    viewModel: PartnerProfileViewModel,
    navigateBack: () -> Unit,
) {
    // observeAsState without an initial value gives null until the LiveData emits, which is why
    // each row falls back to false and can show no row selected at first.
    val isDarkModeChecked by viewModel.isDarkModeChecked.observeAsState()
    val isLightModeChecked by viewModel.isLightModeChecked.observeAsState()
    val isDeviceThemeSettingsChecked by viewModel.isDeviceThemeSettingsChecked.observeAsState()


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        //switch rows setup
        SwitchRow(
            text = "Light Mode",
            checked = isLightModeChecked ?: false,
            onClick = {
                viewModel.setAppTheme(DebugToolPreferences.AppTheme.LIGHT_THEME.themeValue)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        )

        // Any of these three rows can read as selected at once if the view model sets more than
        // one flag, because nothing here makes them exclusive.
        SwitchRow(
            text = "Dark Mode",
            checked = isDarkModeChecked ?: false,
            onClick = {
                viewModel.setAppTheme(DebugToolPreferences.AppTheme.DARK_THEME.themeValue)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        )

        // MODE_NIGHT_FOLLOW_SYSTEM leaves the light or dark choice to the device's own setting.
        SwitchRow(
            text = "Use Device Settings",
            checked = isDeviceThemeSettingsChecked ?: false,
            onClick = {
                viewModel.setAppTheme(DebugToolPreferences.AppTheme.SYSTEM_THEME.themeValue)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        )

    }


}

@Composable
fun SwitchRow(
    text: String, checked: Boolean, onClick: () -> Unit,
) {

    // With fillMaxWidth, SpaceBetween puts the label at the start and the radio button at the end
    // of the row.
    Row(
        modifier = Modifier
            .padding(horizontal = PADDINGS.paddingLarge, vertical = PADDINGS.paddingSmall)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(text = text, style = dlsCaptionBlack())


        // The button is fully controlled: selected reflects only the checked argument, so a click
        // does nothing visible unless onClick leads to new state.
        RadioButton(
            selected = checked ,
            onClick = { onClick() },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.dls_interaction_blue),
                unselectedColor = colorResource(id = R.color.dls_cold_brew_900)
            )

        )

    }

}
