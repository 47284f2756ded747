/*
 * Draws a centered top app bar for the new-request page. Its title is the create-new-request
 * string, and its navigation slot holds a text cancel action in the primary colour. Tapping cancel
 * hides the soft keyboard and then calls onBackClick. The bar's container colour is the background
 * of the system theme colours.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import androidx.compose.material.Colors
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource

import com.soldavex.core.R
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.extensions.hebClickable

/**
 * The top bar for the new request page
 *
 * @param onBackClick the lambda for when the cancel button is clicked
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvailabilityNewRequestTopBar(
    onBackClick: () -> Unit,
) {
    val themeColors: Colors = composeSystemThemeColors
    // There may be no keyboard controller in this composition, so it is nullable and hide() is
    // called with a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // The click lambda is remembered with the keyboard controller and onBackClick as keys. It is
    // rebuilt only when one of them changes, so hebClickable gets the same instance across
    // recompositions.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = stringResource(id = com.soldavex.myschedule3.R.string.create_new_request),
            )
        },
        navigationIcon = {
            val itemStyle = dlsBody().copy(
                color = DlsColorV2.PrimaryBase.toComposeColor(),
            )

            val itemText = stringResource(id = R.string.cancel)

            val onClick = remember(softwareKeyboardController, onBackClick) {
                {
                    // The keyboard is hidden before the callback runs, so it is dismissed whatever
                    // onBackClick then does.
                    softwareKeyboardController?.hide()
                    onBackClick.invoke()
                }
            }

            Text(
                text = itemText,
                modifier = Modifier
                    .hebClickable(onClick = onClick),
                style = itemStyle,
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = themeColors.background),
    )
}
