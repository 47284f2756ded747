/*
 * Renders a debug row where a tester can turn on an in-app announcement employee override and type
 * the override ID. Both values are read from the view model as state, and every edit goes back
 * through its setters, so the row shows whatever the model emits next and keeps no local copy. The
 * switch gates the text field, which is disabled while the override is off.
 */
package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.DlsTextField
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.partnernet.features.debugtools.models.InAppAnnouncementsViewModel

/**
 * The model defaults to the Hilt instance scoped to the nearest ViewModelStoreOwner, and a caller
 * may pass one instead.
 */
@Composable
fun InAppAnnouncementsDebug(
        model : InAppAnnouncementsViewModel = hiltViewModel<InAppAnnouncementsViewModel>()
        ){
    // The focus manager is captured here so the Done key action can hide the keyboard by clearing
    // focus.
    val focusManager = LocalFocusManager.current

    // Reading these values during composition subscribes the row, so each new emission from the
    // model recomposes it.
    val isEmployeeOverrideEnable = model.isEmployeeOverrideEnabled.collectAsState()
    val overrideId = model.employeeOverrideId.collectAsState()

    // Bottom alignment lines the switch up with the text field rather than with the title above
    // it.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = PADDINGS.paddingLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom

    ) {
        Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
        ) {
            Row(            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top) {
                Text("In App Announcement Override", style = dlsBody())
            }

            // KeyboardType.Number only chooses the keyboard and does not filter the text that
            // reaches setEmployeeOverrideId.
            DlsTextField(
                    value = overrideId.value,
                    onValueChange = { model.setEmployeeOverrideId(it) },
                    modifier = Modifier.background(Color.LightGray),
                    enabled = isEmployeeOverrideEnable.value,
                    keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true
            )
        }

        androidx.compose.material.Switch(
                checked = isEmployeeOverrideEnable.value,
                onCheckedChange = { model.setEmployeeOverrideEnable(it) },
                colors = androidx.compose.material.SwitchDefaults.colors(DlsColor.RedVelvet)
        )
    }

}
