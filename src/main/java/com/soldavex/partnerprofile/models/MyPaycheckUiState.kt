/*
 * Immutable paycheck screen state: pay date, label-to-amount rows, loading and error flags, and
 * linked alert text.
 */
package com.soldavex.partnerprofile.models

import androidx.compose.ui.text.AnnotatedString

data class MyPaycheckUiState(
    val payDate: String = "",
    val payTypeList: List<Pair<String, String>> = listOf(),
    val isLoading: Boolean = false,
    val networkError: Boolean = false,
    val alertMessage: AnnotatedString = AnnotatedString(""),
)
