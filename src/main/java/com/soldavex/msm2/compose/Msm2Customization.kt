/*
 * Shows a settings list of highlights, each drawn as a colored circle, an editable name and an
 * Edit/Reset text button, and sends name overrides to the settings view model. Msm2Customization
 * observes LiveData from both view models and shows a loading animation while either one loads;
 * otherwise it draws the title and one row per highlight. Each row keeps its own remembered state
 * for the name, the button mode and whether editing is on. Pressing EDIT turns on editing and
 * focuses the field, the keyboard Done action saves the typed name, and RESET restores the
 * original name and sends a null override.
 */
package com.soldavex.msm2.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.R
import com.soldavex.msm2.models.MSM2SettingsViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.shiftsettings.Highlight
import com.soldavex.msm2.models.shiftsettings.HighlightUpdate

@Composable
fun Msm2Customization(
    sharedViewModel: MSM2ViewModel,
    settingsViewModel: MSM2SettingsViewModel
) {
    // While this state is null and nothing is loading, the else branch's let skips everything, so
    // the screen stays empty.
    val settingsState = settingsViewModel.settings.observeAsState()

    val loadingState = sharedViewModel.isLoading().observeAsState()
    val settingsLoadingState = settingsViewModel.isLoading().observeAsState()

    // Only an explicit true from either loading LiveData shows the animation; a null value, as
    // before its first emission, counts as not loading.
    if (loadingState.value == true || settingsLoadingState.value == true) {
        LoadingAnimation()
    } else settingsState.value?.let { setting ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .imePadding()
                .fillMaxSize()
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Msm2HighlightTitle()

            // Each highlight gets its own row followed by a divider, so an empty list leaves only
            // the title and the bottom spacer.
            setting.highlights.forEach { highlight ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The save goes through only when the location, its id, the single staff group
                    // and that group's id are all non-null; if any is missing, the edit stays on
                    // screen but nothing is sent. A null name from the row means reset.
                    Msm2HighlightItem(highlight) { id, name ->
                        sharedViewModel.location.value?.let { selectedLoc ->
                            selectedLoc.id?.let {
                                sharedViewModel.selectedStaffGroups.value?.singleStaffGroup?.let { group ->
                                    group.id?.let { staffId ->
                                        settingsViewModel.updateHighlightSettings(
                                            locationId = it,
                                            staffGroupId = staffId,
                                            highlightUpdate = HighlightUpdate(
                                                id = id,
                                                overrideName = name
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                Divider(color = DlsColor.lightGrey3)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Composable
fun Msm2HighlightTitle() {
    val themeColors = composeSystemThemeColors
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.padding(PADDINGS.paddingMedium),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = stringResource(id = R.string.msm2_settings_customization_section_title),
                color = themeColors.primaryVariant,
                textAlign = TextAlign.End,
                style = dlsTitle3()
            )
        }
    }
    // Sits outside the Row so the line spans below the title and separates it from the first
    // highlight row.
    Divider(color = DlsColor.lightGrey3)
}

@Composable
fun RowScope.Msm2HighlightItem(highlight: Highlight, highlightOnSave: (String, String?) -> Unit) {
    // The remember has no key, so the name is read from the highlight only on first composition;
    // later changes to the highlight do not replace the text held here.
    val nameState = remember { mutableStateOf(highlight.getName()) }
    val focusManager = LocalFocusManager.current
    // The button starts as EDIT and toggles between EDIT and RESET on each press, or returns to
    // EDIT after Done.
    val buttonState = remember { mutableStateOf(HighlightActionButton.EDIT) }
    val editingState = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val themeColors = composeSystemThemeColors

    // Keyed on the editing flag, the effect runs again on each toggle and asks for focus only when
    // editing turns on, after the composition that enabled the field; the empty onDispose is
    // required by the API.
    DisposableEffect(editingState.value) {
        if (editingState.value)
            focusRequester.requestFocus()
        onDispose { }
    }

    // The weights 0.2, 0.6 and 0.2 split the row width into circle, name and button columns.
    Box(modifier = Modifier.weight(.2f), contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .size(32.dp)
        ) {
            drawCircle(
                color = Color(highlight.getComposeColorValue())
            )
        }
    }

    Box(modifier = Modifier.weight(.6f), contentAlignment = Alignment.CenterStart) {
        // Done sends the current text, even if it is empty, ends editing, sets the button back to
        // EDIT and clears focus, which ends the field's focus.
        TextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = Modifier
                .onFocusChanged { fs ->
                    if (fs.isFocused)
                        // Gaining focus clears the text, so entering edit mode starts from an
                        // empty field that shows the placeholder, even before anything is typed.
                        nameState.value = ""
                }
                .focusable(true, interactionSource)
                .focusRequester(focusRequester),
            enabled = editingState.value,
            readOnly = false,
            textStyle = dlsBodyBold().copy(color = themeColors.secondaryVariant),
            placeholder = {
                Text("Highlight Name", style = dlsBodyBold().copy(color = themeColors.onSecondary))
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                highlightOnSave(highlight.id, nameState.value)
                editingState.value = false
                buttonState.value = HighlightActionButton.EDIT
                focusManager.clearFocus()
            }),
            singleLine = false,
            colors = TextFieldDefaults.textFieldColors(
                textColor = themeColors.primaryVariant,
                disabledTextColor = Color.Transparent,
                backgroundColor = themeColors.background,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }

    Box(modifier = Modifier.weight(.2f), contentAlignment = Alignment.Center) {
        Text(
            text = buttonState.value.asString,
            modifier = Modifier.hebClickable {
                // Example: on a row whose button shows EDIT, one press enables the field and shows
                // RESET; a second press without Done disables it, puts originalName back into the
                // text and sends a null override.
                when (buttonState.value) {
                    HighlightActionButton.EDIT -> {
                        // Setting the flag re-keys the effect above, which moves focus into the
                        // field and so clears its text.
                        editingState.value = true
                        buttonState.value = HighlightActionButton.RESET
                    }
                    HighlightActionButton.RESET -> {
                        editingState.value = false
                        nameState.value = highlight.originalName
                        buttonState.value = HighlightActionButton.EDIT
                        // Unlike Done, reset sends null instead of the current text.
                        highlightOnSave(highlight.id, null)
                    }
                }
            },
            color = DlsColor.interactionBlue,
            textAlign = TextAlign.End,
            style = dlsCaptionBold()
        )
    }
}

/**
 * Only the section title is previewed, since the full screen needs both view models.
 */
@Preview
@Composable
fun DefaultPreview() {
    Msm2HighlightTitle()
}
