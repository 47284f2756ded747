/*
 * A search field composable that shows text owned by the caller and reports every edit upward
 * through onTextChange, keeping only focus and has-text flags in local state. Focus picks the
 * border colour and fires the analytics callback whenever focus is gained. Focus and the has-text
 * flag together decide whether the clear icon appears. Selection handles and highlight are made
 * transparent, and the Done key clears focus.
 */
package com.soldavex.myschedule3.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.soldavex.core.R
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.getComposeSystemThemeColors
import com.soldavex.core.extensions.hebClickable

/**
 * The field displays only the text parameter, so the caller must pass the updated value back after
 * onTextChange or typed characters will not show.
 */
@Composable
fun Ms3SearchBar(
    text: String,
    placeHolderText: String,
    onTextChange: (String) -> Unit,
    sendSearchBarAmplitudeAnalytics: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    val focusManager = LocalFocusManager.current
    val composeSystemThemeColors = getComposeSystemThemeColors()
    val focused = remember { mutableStateOf(false) }
    // This flag is set only by edits made in this field and by the clear button, never from the
    // text parameter itself, and it starts false on first composition.
    val hasText = remember { mutableStateOf(false) }
    // Transparent handle and background colours hide the selection visuals; they reach the
    // TextField through the CompositionLocalProvider below.
    val customTextSelectionColors =
        TextSelectionColors(
            handleColor = Color.Transparent,
            backgroundColor = Color.Transparent,
        )
    // This is recomputed on each recomposition, so a change to the focused state switches the
    // border between blue and grey.
    val border =
        if (focused.value) {
            BorderStroke(1.dp, DlsColor.InteractionBlue)
        } else {
            BorderStroke(1.dp, DlsColor.LightGrey3)
        }

    // The clear button is only shown while the field is focused and holds text
    val trailingIcon: @Composable (() -> Unit)? = if (hasText.value && focused.value) {
        {
                Icon(
                painter = painterResource(id = R.drawable.ic_dls_searchbar_clear),
                contentDescription = "clear",
                tint = DlsColor.InteractionBlue,
                modifier = Modifier.hebClickable {
                    // Reporting an empty string lets the caller clear the query, and resetting the
                    // flag makes trailingIcon null on the next recomposition, which hides the
                    // icon.
                    onTextChange("")
                    hasText.value = false
                }
                    )
        }
    } else {
        // With null, TextField draws no trailing icon, so the clear button disappears.
        null
    }

    SelectionContainer {
        CompositionLocalProvider(value = LocalTextSelectionColors provides customTextSelectionColors) {
            // The indicator colours are transparent so that the rounded border modifier is the
            // only outline drawn.
            TextField(
                modifier =
                    Modifier
                    .fillMaxWidth()
                    .border(border, shape)
                    .onFocusChanged {
                        // This callback also runs when focus is lost, which sets the flag back to
                        // false.
                        focused.value = it.isFocused
                        // Analytics are sent only when focus is gained: tapping in, pressing Done
                        // and tapping in again sends two events.
                        if (it.isFocused) {
                            sendSearchBarAmplitudeAnalytics()
                        }
                    },
                value = text,
                textStyle = dlsBody(),
                onValueChange = {
                    onTextChange(it)
                    hasText.value = it.isNotEmpty()
                },
                placeholder = {
                    Text(placeHolderText, color = DlsColorV2.InkOne.toComposeColor())
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = null,
                    )
                },
                singleLine = true,
                trailingIcon = trailingIcon,
                shape = shape,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                colors =
                    TextFieldDefaults.textFieldColors(
                        textColor = DlsColorV2.InkOne.toComposeColor(),
                        disabledTextColor = Color.Transparent,
                        backgroundColor = DlsColorV2.SurfaceThree.toComposeColor(),
                        cursorColor = composeSystemThemeColors.primaryVariant,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
            )
        }
    }
}
