/*
 * Immutable snapshot of the preferences screen state, holding the language choices and current
 * pick, the edit and loading flags, the toast to show, the unsaved-change flags and the styled
 * privacy text.
 */
package com.soldavex.partnerprofile.models

import androidx.compose.ui.text.AnnotatedString

data class MyPreferencesUiState(
    val languageOptions: List<String> = listOf(),
    val languagePreference: String = "",
    val editable: Boolean = false,
    val loading: Boolean = false,
    val toastType: ToastType = ToastType.NONE,
    val hasLanguagePreferencesChanged: Boolean = false,
    val hasPrivacySettingsChanged: Boolean = false,
    val privacyText: AnnotatedString = AnnotatedString("")
)
