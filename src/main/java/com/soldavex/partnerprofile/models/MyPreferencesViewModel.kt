/*
 * Keeps the preferences screen state in a Compose state holder and moves it through load, edit and
 * save. initState must run first, because it fills the language choices from a locale-to-label map
 * and records a baseline snapshot. Each later language change is compared with that baseline to
 * decide whether saving is allowed. submitPreferences sends the chosen locale key to the
 * repository and resets the baseline only when the save succeeds.
 */
package com.soldavex.partnerprofile.models

import android.app.Application

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import com.soldavex.partnerprofile.repository.PartnerProfileRepository

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

class MyPreferencesViewModel @Inject constructor(
    val app: Application,
    private val partnerProfileRepository: PartnerProfileRepository,
    private val webContentUtil: WebContentUtil

) : AndroidViewModel(app) {

    /**
     * Maps the locale keys stored on the user to display labels. The UI shows and stores labels,
     * and mapPreferenceFields reverses this lookup when saving; insertion order sets the order of
     * the language options.
     */
    private val languagePreferenceMap = mapOf(
        "en_US" to app.applicationContext.getString(R.string.partnerprofile_mypreferences_english_label),
        "es" to app.applicationContext.getString(R.string.partnerprofile_mypreferences_spanish_label)
    )

    /**
     * Compose state, so composables that read uiState recompose on each change; every update
     * replaces the whole state through copy instead of mutating fields.
     */
    private val uiStateHolder = mutableStateOf(MyPreferencesUiState())

    val uiState: MyPreferencesUiState
        get() = uiStateHolder.value

    private fun setUiState(state: MyPreferencesUiState) {
        uiStateHolder.value = state
    }

    /**
     * Baseline for change detection. Because it is lateinit, calling updateLanguage before
     * initState throws, and it is reassigned after each successful save.
     */
    lateinit var initialUiState: MyPreferencesUiState
    fun initState(profile: PartnerProfile){
        val privacyMessage = getPrivacyMessage()

        val languageOptionsInit = languagePreferenceMap.values.toList()
        // A null or unmapped locale key falls back to the English label, so "es" gives the Spanish
        // label while "fr" or a missing user gives English.
        val languagePreferenceInit =
            languagePreferenceMap[profile.user?.languageLocaleKey] ?: app.applicationContext.getString(R.string.partnerprofile_mypreferences_english_label)

        setUiState(uiState.copy(
            languageOptions = languageOptionsInit,
            languagePreference = languagePreferenceInit,
            privacyText = privacyMessage))

        // Taken after the copy above, so the baseline already holds the loaded preference.
        initialUiState = uiState
    }

    fun updateLanguage(language: String) {
        // Example: with a Spanish baseline, choosing English sets the flag true, and choosing
        // Spanish again sets it back to false, so switching back turns saving off.
        setUiState(uiState.copy(
            languagePreference = language,
            hasLanguagePreferencesChanged = hasSettingsChanged(
                initSelection = initialUiState.languagePreference,
                currentSelection = language
            )
        ))
    }

    private fun hasSettingsChanged(initSelection: String, currentSelection: String) = initSelection != currentSelection

    /**
     * True while either change flag is set.
     */
    fun isSaveButtonEnabled(): Boolean {
        return uiState.hasLanguagePreferencesChanged || uiState.hasPrivacySettingsChanged
    }

    fun updateEditable(){
        // Flips the current value rather than setting it, so each call toggles edit mode.
        setUiState(uiState.copy(editable = !uiState.editable))
    }

    fun submitPreferences(){
        // Loading is set and the request body is built before the coroutine starts, so the value
        // sent is the preference at the moment of the call.
        setUiState(uiState.copy(loading = true))
        val content = mapPreferenceFields(uiState.languagePreference)

        viewModelScope.launch {
            when(partnerProfileRepository.updateUserObjectFields(content)){
                is NetworkResult.Success -> {
                    // On success, edit mode ends, both change flags clear and a success toast is
                    // requested.
                    setUiState(uiState.copy(
                        editable = false,
                        loading = false,
                        toastType = ToastType.SUCCESS,
                        hasLanguagePreferencesChanged = false,
                        hasPrivacySettingsChanged = false
                    ))

                    // The saved state becomes the new baseline, so later edits are compared with
                    // what was saved.
                    initialUiState = uiState
                }
                is NetworkResult.Failure -> {
                    // On failure, the edits and change flags are kept and edit mode stays on, so
                    // the user can retry with save still enabled.
                    setUiState(uiState.copy(
                        editable = true,
                        loading = false,
                        toastType = ToastType.FAILURE
                    ))
                }
            }
        }
    }

    /**
     * Function to design and build the direct link for the user to navigate to their profile page on PartnerNet to change
     * their settings.
     * Specifies the location of the link in the text with underline styling
     */
    private fun getPrivacyMessage(): AnnotatedString {
        val normalText = "You can update your preferences to show or hide your service anniversary and/or your birthday celebrations. Visit "
        val clickableText = "your profile on PartnerNet"
        val normalTextSuffix = " to make updates."

        // Builds the notice from three parts, and only the middle part carries a link annotation,
        // underlined in the primary color. Tapping it runs the listener, which opens the profile
        // page in an external browser.
        return buildAnnotatedString {
            append(normalText)

            // Start linking
            withLink(
                LinkAnnotation.Url(
                    url = clickableText,
                    styles = TextLinkStyles(
                    style = SpanStyle(
                        color = DlsColorV2.PrimaryBase.toComposeColor(),
                        textDecoration = TextDecoration.Underline
                    )
                )) {
                    // Opens the profile page in an external browser.
                    webContentUtil.startExternalBrowser(
                        context = app.applicationContext,
                        url = PREFERENCES_UPDATE_URL
                    )
                }
            ) {
                append(clickableText)
            }

            // Finish with normal styling
            append(normalTextSuffix)
        }
    }

    /**
     * Function to map the objects as needed to build the request to the BE endpoint for updating the corresponding values
     * associated to the end user whose credentials are used to make the call.
     */
    private fun mapPreferenceFields(languagePreference: String) : Map<String, String>{
        val map: MutableMap<String, String> = HashMap()
        // Reverse lookup from label to locale key. languagePreference must equal one of the
        // labels, because first() throws on an empty result; with duplicate labels, the first key
        // in map order wins.
        val fieldMap = languagePreferenceMap.filter { (_, v) -> languagePreference == v }
        // Example: the Spanish label yields a body of "LanguageLocaleKey" to "es".
        map["LanguageLocaleKey"]  = fieldMap.keys.first()

        return map
    }

    fun onToastExpired() {
        // Returns toastType to NONE, so the state asks for no toast until the next save result.
        setUiState(uiState.copy(toastType = ToastType.NONE))
    }

    companion object {
        const val PREFERENCES_UPDATE_URL = "https://partner-portal.example/apex/partnernet#/profile"
    }
}
