/*
 * Shows a partner's editable "About Me" section. AboutMeScreen hands the given profile to the view
 * model and shows a loading animation while the state is loading. Once loaded, it passes the state
 * and the view-model callbacks to AboutMeContent. AboutMeContent keeps no field values of its own:
 * it draws everything from AboutMeUiState and reports each edit, toggle and save back through
 * lambdas. PublicProfileText puts a tappable link on the "Public Profile" words that opens the URL
 * from the state.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldavex.partnerprofile.R
import com.soldavex.core.compose.DlsTextField
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.partnerprofile.compose.common.PartnerProfileToast
import com.soldavex.partnerprofile.models.AboutMeUiState
import com.soldavex.partnerprofile.models.AboutMeViewModel
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AboutMeScreen(
    partnerProfile: PartnerProfile,
    modifier: Modifier = Modifier,
    model: AboutMeViewModel = hiltViewModel()
) {
    val uiState = model.uiState
    // Keyed on partnerProfile, so initState runs again only when an unequal profile is passed in;
    // recompositions with the same profile leave the user's unsaved edits alone.
    LaunchedEffect(key1 = partnerProfile) {
        model.initState(partnerProfile)
    }
    when (uiState.loading) {
        true -> LoadingAnimation()
        // isSaveButtonEnabled is read from the view model during composition, so it is worked out
        // again on each recomposition of this screen.
        false -> AboutMeContent(
            uiState = uiState,
            modifier = modifier,
            onRoleChange = model::updateRole,
            onFavoriteOwnBrandChange = model::updateFavoriteOwnBrandProduct,
            onAboutMeChange = model::updateAboutMe,
            onEditClick = model::updateEditable,
            onSaveClick = model::submitAboutMeFields,
            onToastExpired = model::onToastExpired,
            isSaveButtonEnabled = model.isSaveButtonEnabled()
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AboutMeContent(
    uiState: AboutMeUiState,
    modifier: Modifier = Modifier,
    onRoleChange: (String) -> Unit,
    onFavoriteOwnBrandChange: (String) -> Unit,
    onAboutMeChange: (String) -> Unit,
    onEditClick: () -> Unit,
    onSaveClick: () -> Unit,
    onToastExpired: () -> Unit,
    isSaveButtonEnabled: Boolean
) {
    // Assigned exactly once in each branch, which lets it be a val.
    val editButtonText: String
    if (uiState.editable) {
        editButtonText = stringResource(id = R.string.partnerprofile_aboutme_cancel_button_label)
    } else {
        // In read-only mode focus is cleared on every composition, so a field that had focus loses
        // it once editable turns false after Cancel or Save.
        val focusManager = LocalFocusManager.current
        focusManager.clearFocus()
        editButtonText = stringResource(id = R.string.partnerprofile_aboutme_edit_button_label)
    }
    // Keyed on Unit, so the 3500 ms timer starts each time AboutMeContent enters composition.
    // Because loading removes this composable, each return from loading starts a new timer that
    // then calls onToastExpired.
    LaunchedEffect(key1 = Unit) {
        delay(3500)
        onToastExpired()
    }
    // Remembered so the same requester stays attached to the About Me field across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Gives the non-suspending focus callback a scope in which to launch the suspending
    // bringIntoView call.
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier
        .fillMaxSize()
        .padding(
            horizontal = PADDINGS.paddingLarge,
            vertical = PADDINGS.paddingSmall
        )) {
        // weight(1f, false) lets the scrolling area use the leftover height without being forced
        // to fill it, which keeps the Save button below it on screen. imePadding makes room for
        // the keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState(), true)
                .weight(1f, false)
                .imePadding()
        ) {
            PublicProfileText(publicProfileUrl = uiState.publicProfileUrl)
            // The label switches between Edit and Cancel with uiState.editable. The 20 dp offset
            // moves the button right, past the column's end edge.
            DlsButtonSecondary(
                text = editButtonText,
                modifier = modifier
                    .align(Alignment.End)
                    .offset(x = 20.dp),
                onClick = onEditClick
            )
            Box(modifier = modifier.fillMaxWidth()) {
                // All three fields are disabled unless uiState.editable is true, so the Edit
                // button is what unlocks input.
                DlsTextField(
                    value = uiState.role,
                    onValueChange = onRoleChange,
                    modifier = modifier.fillMaxWidth(),
                    enabled = uiState.editable,
                    label = { Text("Role") },
                    optional = true,
                    maxCharacters = 80
                )
            }
            Spacer(Modifier.height(10.dp))
            DlsTextField(
                value = uiState.favoriteOwnBrandProduct,
                onValueChange = onFavoriteOwnBrandChange,
                modifier = modifier.fillMaxWidth(),
                enabled = uiState.editable,
                label = { Text("Favorite Own Brand Product") },
                optional = true,
                maxCharacters = 80
            )
            Spacer(Modifier.height(10.dp))
            // The only field with a 1000-character limit; the other two pass 80.
            DlsTextField(
                value = uiState.aboutMe,
                onValueChange = onAboutMeChange,
                modifier = modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { focusState ->
                        // keep the multi-line field visible above the keyboard while editing
                        if (focusState.isFocused) {
                            // bringIntoView suspends, so it is launched rather than called
                            // straight from the focus callback.
                            coroutineScope.launch {
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    },
                enabled = uiState.editable,
                label = { Text("About Me") },
                optional = true,
                maxCharacters = 1000
            )
        }
        // Whether Save is enabled is decided by the view model, not here.
        DlsButton(
            text = stringResource(id = R.string.partnerprofile_mypreferences_save_button_label),
            modifier = Modifier.fillMaxWidth(),
            enabled = isSaveButtonEnabled,
            onClick = onSaveClick,
        )
        // Drawn below the Save button. The timer above tells the view model when the toast has
        // expired.
        PartnerProfileToast(toastType = uiState.toastType)
    }
}

@Composable
fun PublicProfileText(publicProfileUrl: String) {
    val uriHandler = LocalUriHandler.current
    val text =
        "Tell us a bit about yourself! This will show on your Public Profile"
    val annotatedText = buildAnnotatedString {
        // The phrase appears once, as the end of the literal. It starts at 53, so end is 53 + 14 =
        // 67, the string's length, and the span covers exactly the final words.
        val matchString = text.indexOf("Public Profile")
        val start = matchString
        val end = start + "Public Profile".length
        append(text)
        addStyle(
            style = SpanStyle(
                color = colorResource(id = com.soldavex.core.R.color.dls_interaction_blue),
                textDecoration = TextDecoration.Underline
            ), start, end
        )
        // The tag "URL" must match the tag used in the click lookup below, or taps find nothing.
        addStringAnnotation(
            "URL",
            publicProfileUrl,
            start,
            end
        )
    }
    // A tap gives a character offset, and the range offset..offset returns only annotations that
    // cover that character. A tap on an offset below 53 gets an empty list and opens nothing.
    ClickableText(
        text = annotatedText,
        style = dlsBody(),
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "URL",
                start = offset,
                end = offset
            ).firstOrNull()
                ?.let { annotatedStr ->
                    uriHandler.openUri(annotatedStr.item)
                }
        }
    )
}
