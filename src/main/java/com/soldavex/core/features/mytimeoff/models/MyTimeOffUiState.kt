/*
 * Immutable snapshot of a time-off screen: a summary date, available and taken lists pairing
 * styled labels with text, the selected tab index, flags, and messages.
 */
package com.soldavex.core.features.mytimeoff.models

import androidx.compose.ui.text.AnnotatedString

/**
 * Every field has a default, so a no-argument call yields an empty, non-loading state on tab 0.
 */
data class MyTimeOffUiState(
    val timeOffSummaryDate: String = "",
    val availableVacationTypeList: List<Pair<AnnotatedString, String>> = emptyList(),
    val takenVacationTypeList: List<Pair<AnnotatedString, String>> = emptyList(),
    val tabSelected: Int = 0,
    val isLoading: Boolean = false,
    val alertMessage: AnnotatedString = AnnotatedString(""),
    val networkError: Boolean = false,
    val carryOverExpiration: String = "",
    val paidTimeOffMessage: AnnotatedString = AnnotatedString("")
)
