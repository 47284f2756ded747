/*
 * Draws a centered top app bar with the select-dates title and a back-arrow button whose clicks go
 * straight to the caller's onBackClick callback.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

@Composable
fun SetupAvailabilityTopBar(
    onBackClick: () -> Unit
) {
    // Theme colors are read here so the bar's container uses the theme background; every other bar
    // color stays at the topAppBarColors defaults.
    val colors = composeSystemThemeColors
    CenterAlignedTopAppBar(
        title = { Text(stringResource(R.string.select_dates)) },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(id = R.string.back),
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.background
        )
    )
}
