package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.soldavex.myschedule3.R

/**
 * Composable singletons: reused lambda instances.
 *
 * These are stored as singleton properties so the same lambda instance is used
 * across recompositions.
 */
internal val shiftDetailsTopAppBarBackIcon: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_ms3_back_arrow), "Back")
}
