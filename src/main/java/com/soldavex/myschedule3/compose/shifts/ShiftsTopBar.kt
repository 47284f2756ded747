/*
 * Builds the shared top app bar for the bottom-tab screens from three click callbacks and two
 * strings. It keeps no state, so callers decide what exit, survey and settings actually do. The
 * survey button's presence and its accessibility label both come from surveyIcon.
 */
package com.soldavex.myschedule3.compose.shifts

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

/**
 * Top bar of every MS3 bottom-tab screen: exit on the left, then the tab's title; on the right the
 * rating survey (only while app settings give a survey icon) and settings.
 */
@Composable
fun ShiftsTopBar(
    onExitClick: () -> Unit,
    onOverallRatingSurvey: () -> Unit,
    onSettings: () -> Unit,
    title: String,
    surveyIcon: String?,
) {
    CenterAlignedTopAppBar(
        title = { Text(text = title, style = dlsSubtitle1Black()) },
        navigationIcon = {
            IconButton(onClick = onExitClick) {
                Icon(painterResource(R.drawable.ic_ms3_exit), contentDescription = stringResource(R.string.exit))
            }
        },
        actions = {
            if (!surveyIcon.isNullOrBlank()) {
                // A null, empty or whitespace-only surveyIcon removes the survey button, leaving
                // settings alone on the right.
                IconButton(onClick = onOverallRatingSurvey) {
                    // The drawable is fixed; surveyIcon is used only as the content description
                    // that screen readers announce.
                    Icon(painterResource(R.drawable.ic_ms3_feedback), contentDescription = surveyIcon)
                }
            }
            IconButton(onClick = onSettings) {
                Icon(painterResource(R.drawable.ic_ms3_settings), contentDescription = stringResource(R.string.settings))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = composeSystemThemeColors.background)
    )
}
