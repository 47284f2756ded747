/*
 * Draws a pill-shaped, single-line search field in two forms. The first is driven by a
 * caller-owned String and a change callback. The second is deprecated and reads and writes a
 * caller-owned MutableState<TextFieldValue>. Both keep two local flags, focus and whether the last
 * edit left text, which together pick the border colour and decide whether the clear icon appears.
 * Edits flow from the TextField through the remembered onValueChange into the caller's state and
 * the hasText flag. Pressing the keyboard's Done action clears focus, which turns the border grey
 * and hides the clear icon.
 */
package com.soldavex.core.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.soldavex.core.R
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.extensions.hebClickable

/**
 * Composable function for a DLS Search Bar
 *
 *  ```
 *  var searchText by remember { mutableStateOf("")  }
 *  DlsSearchBar(modifier = Modifier.padding(16.dp), text = searchText, onTextChange = {
 *      searchText = it
 *  })
 *  ```
 *
 *  @param modifier container for the composable
 *  @param text String value of the text shown
 *  @param onTextChange closure to trigger when the value of text changes
 */
@Composable
fun DlsSearchBar(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    placeholder: String = "Search",
    rootModifier: Modifier = Modifier
) {
    val roundShape = CircleShape
    val focusManager = LocalFocusManager.current
    val composeThemeColors = composeSystemThemeColors
    val isFocused = remember { mutableStateOf(false) }
    // Runs on every composition, not only when focus changes, so the caller receives the current
    // flag (false on the first pass) and may see the same value several times in a row.
    onFocusChange.invoke(isFocused.value)
    // Set only by edits and by the clear icon, never from the incoming text, so a non-empty text
    // passed in from outside leaves it false and the clear icon hidden until the user types.
    val hasText = remember { mutableStateOf(false) }
    // Both colours are transparent, which hides the selection handles and highlight inside the
    // SelectionContainer below.
    val textSelectionColors = TextSelectionColors(
        handleColor = Color.Transparent,
        backgroundColor = Color.Transparent
    )

    // Focus alone picks the 1dp border colour: blue while focused, light grey otherwise. The
    // border uses the same CircleShape as the field, so the outline follows its rounded ends.
    val borderStroke: BorderStroke = if (isFocused.value) {
        BorderStroke(1.dp, DlsColor.interactionBlue)
    } else {
        BorderStroke(1.dp, DlsColor.lightGrey3)
    }

    // Clear / IC_X icon
    val icon: (@Composable () -> Unit)? = if (hasText.value && isFocused.value) {
        {
            // Appears only when the field has focus and the last edit left text; for example,
            // typing "ab" while focused shows it, and pressing Done hides it again as focus
            // clears.
            Icon(
                painter = painterResource(id = R.drawable.ic_dls_searchbar_clear),
                contentDescription = "clear",
                modifier = Modifier.hebClickable(onClick = remember(onTextChange) {
                    {
                        // Clearing goes through the caller's callback with an empty string.
                        // hasText is reset here directly because the TextField does not call
                        // onValueChange when its value is changed from outside.
                        onTextChange.invoke("")
                        hasText.value = false
                    }
                }),
                tint = DlsColor.interactionBlue
            )
        }
    } else {
        // A null trailingIcon leaves the trailing slot of the TextField empty.
        null
    }

    val getSemantics: SemanticsPropertyReceiver.() -> Unit = {
        this.contentDescription = SEARCH_BAR_CONTENT_DESCRIPTION
    }

    // Semantics go on rootModifier, which wraps the whole SelectionContainer, while modifier
    // styles only the TextField, so the content description is attached to the outer container.
    val modifierWithSemantics: Modifier =
        rootModifier
            .semantics(properties = getSemantics)

    SelectionContainer(modifier = modifierWithSemantics) {
        CompositionLocalProvider(
            LocalTextSelectionColors provides textSelectionColors
        ) {
            // The field keeps its own cursor and selection for the caller's text, so a mid-text
            // cursor or a selection the user makes stays through the next change.
            TextField(
                value = text,
                onValueChange = remember(onTextChange) {
                    { newText: String ->
                        onTextChange(newText)
                        // The handler is keyed on onTextChange, so a new caller lambda rebuilds
                        // it. The flag follows each edit; for example, deleting the last character
                        // sets it false and hides the clear icon.
                        hasText.value = newText.isNotEmpty()
                    }
                },
                modifier = modifier
                    .border(
                        border = borderStroke,
                        shape = roundShape
                    )
                    .onFocusChanged(
                        remember {
                            { f -> isFocused.value = f.isFocused }
                        }
                    ),
                textStyle = dlsBodyBold(),
                placeholder = { Text(placeholder) },
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    backgroundColor = composeThemeColors.background,
                    textColor = composeThemeColors.primaryVariant,
                    disabledTextColor = Color.Transparent,
                    cursorColor = composeThemeColors.primaryVariant,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                leadingIcon = {
                    Icon(
                        Icons.Filled.Search,
                        null,
                        tint = DlsColor.interactionBlue
                    )
                },
                trailingIcon = icon,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true,
                shape = roundShape,
            )
        }
    }
}

/**
 * Older form in which the caller's MutableState holds the whole TextFieldValue, so cursor and
 * selection live in caller state. It has no focus callback, a fixed placeholder, no semantics
 * wrapper and no cursorColor override.
 */
@Composable
@Deprecated("")
fun DlsSearchBar(
    modifier: Modifier = Modifier,
    searchState: MutableState<TextFieldValue>
) {
    val roundShape = CircleShape
    val focusManager = LocalFocusManager.current
    val composeThemeColors = composeSystemThemeColors
    val isFocused = remember { mutableStateOf(false) }
    val hasText = remember { mutableStateOf(false) }

    val borderStroke: BorderStroke = if (isFocused.value) {
        BorderStroke(1.dp, DlsColor.interactionBlue)
    } else {
        BorderStroke(1.dp, DlsColor.lightGrey3)
    }

    // Clear / IC_X icon
    val icon: (@Composable () -> Unit)? = if (hasText.value && isFocused.value) {
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_dls_searchbar_clear),
                contentDescription = "clear",
                modifier = Modifier.hebClickable(onClick = remember(searchState) {
                    {
                        // TextFieldValue() gives empty text with the cursor at 0. Writing it
                        // straight into searchState does not go through onValueChange, so hasText
                        // is reset by hand.
                        searchState.value = TextFieldValue()
                        hasText.value = false
                    }
                }),
                tint = DlsColor.interactionBlue
            )
        }
    } else {
        null
    }

    TextField(
        value = searchState.value,
        onValueChange = remember(searchState) {
            { newText ->
                searchState.value = newText
                // The whole TextFieldValue, selection included, is stored, but only its text
                // decides hasText.
                hasText.value = newText.text.isNotEmpty()
            }
        },
        modifier = modifier
            .border(
                border = borderStroke,
                shape = roundShape
            )
            .onFocusChanged(
                remember {
                    {
                        // An unkeyed remember is enough here because isFocused is itself a
                        // remembered state object that stays the same across recompositions.
                        isFocused.value = it.isFocused
                    }
                }
            ),
        textStyle = dlsBodyBold(),
        placeholder = { Text("Search") },
        colors = TextFieldDefaults.textFieldColors(
            focusedIndicatorColor = Color.Transparent,
            backgroundColor = composeThemeColors.background,
            textColor = composeThemeColors.primaryVariant,
            disabledTextColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        leadingIcon = { Icon(Icons.Filled.Search, null, tint = DlsColor.interactionBlue) },
        trailingIcon = icon,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        shape = roundShape
    )
}

/**
 * Used as the content description on the root modifier of the String-based search bar.
 */
const val SEARCH_BAR_CONTENT_DESCRIPTION = "Search Bar"
