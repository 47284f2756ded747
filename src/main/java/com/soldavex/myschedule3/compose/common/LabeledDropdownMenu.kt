/*
 * Renders two labeled pickers, each a read-only text field that opens a menu of string options.
 * Neither composable holds the chosen value. The field always shows the caller's selectedOption,
 * and tapping a menu item only reports its index and text through onOptionChanged, then closes the
 * menu. The caller must therefore pass the new value back in. Only the open or closed flag is kept
 * locally. Each picker emits its label, spacer and field as separate siblings, so the caller's
 * layout arranges them.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * Full-size variant. The label gets a red asterisk, the field is the stock outlined text field
 * with its trailing arrow icon, and a 32dp gap follows the whole block.
 */
@Composable
public fun LabeledDropdownMenu(
    title: String,
    placeholderText: String,
    options: List<String>,
    onOptionChanged: (index: Int, value: String) -> Unit,
    selectedOption: String,
    enabled: Boolean = true
) {
    // One style is shared by the field text and every menu item so both read the same.
    val optionTextStyle = dlsBody().copy(
        color = DlsColorV2.Dark.toComposeColor()
    )
    // This flag is remembered per call site, so it starts closed again if this composable leaves
    // composition and returns.
    var expanded by remember { mutableStateOf(false) }
    Text(
        text = buildAnnotatedString {
            // The asterisk and the title are separate spans so only the marker takes the danger
            // color.
            withStyle(dlsBodyBold().copy(color = DlsColorV2.DangerBase.toComposeColor()).toSpanStyle()) {
                append("* ")
            }
            withStyle(dlsBodyBold().toSpanStyle()) {
                append(title)
            }
        },
        style = dlsBodyBold()
    )
    Spacer(modifier = Modifier.height(8.dp))
    // When enabled is false the box ignores expand requests, so the menu cannot open. The text
    // field here is not given enabled, so it still looks active.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            if (enabled) expanded = it
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        val colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = DlsColorV2.PrimaryBase.toComposeColor(),
            unfocusedBorderColor = DlsColorV2.BorderTwo.toComposeColor()
        )
        // With onValueChange empty and readOnly set, the text changes only when the caller passes
        // a new selectedOption. That value is shown exactly as passed, while menu items go through
        // hebStringResource.
        OutlinedTextField(
            value = selectedOption,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            textStyle = optionTextStyle,
            placeholder = {
                Text(
                    text = placeholderText,
                    style = dlsBody().copy(color = DlsColorV2.InkThree.toComposeColor())
                )
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded, onIconClick = {})
            },
            shape = RoundedCornerShape(8.dp),
            colors = colors,
        )
        // Tapping outside the menu closes it without calling onOptionChanged.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // With options Adventure, FPS, Platform, RPG, tapping FPS calls onOptionChanged(1,
            // "FPS") and then closes the menu. An empty list opens an empty menu.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    onClick = {
                        onOptionChanged(index, option)
                        expanded = false
                    }
                ) {
                    Text(
                        text = hebStringResource(option),
                        style = optionTextStyle
                    )
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Compact variant. It has a plain label with no asterisk, no trailing icon and no gap after it.
 * The field is built from BasicTextField so its vertical padding can be set to 8dp.
 */
@Composable
public fun CompactLabeledDropdownMenu(
    title: String,
    placeholderText: String,
    options: List<String>,
    onOptionChanged: (index: Int, value: String) -> Unit,
    selectedOption: String,
    enabled: Boolean = true
) {
    val optionTextStyle = dlsBody().copy(
        color = DlsColorV2.Dark.toComposeColor()
    )
    var expanded by remember { mutableStateOf(false) }
    Text(
        text = title,
        style = dlsBodyBold()
    )
    Spacer(modifier = Modifier.height(8.dp))
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            if (enabled) expanded = it
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        // One interaction source is handed to the field, its decoration box and its container, so
        // focus on the field drives the focused border color.
        val interactionSource = remember { MutableInteractionSource() }
        val colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = DlsColorV2.PrimaryBase.toComposeColor(),
            unfocusedBorderColor = DlsColorV2.BorderTwo.toComposeColor()
        )
        // Unlike the full-size variant, enabled also reaches the field and its decoration, so
        // disabling greys out the field as well as blocking the menu.
        BasicTextField(
            value = selectedOption,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = true,
            textStyle = optionTextStyle,
            singleLine = true,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = selectedOption,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    placeholder = {
                        Text(
                            text = placeholderText,
                            style = dlsBody().copy(color = DlsColorV2.InkThree.toComposeColor())
                        )
                    },
                    colors = colors,
                    contentPadding = OutlinedTextFieldDefaults.contentPadding(
                        top = 8.dp,
                        bottom = 8.dp
                    ),
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = RoundedCornerShape(8.dp)
                        )
                    }
                )
            }
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Selection works as in LabeledDropdownMenu: the index and text are reported, then the
            // menu closes.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    onClick = {
                        onOptionChanged(index, option)
                        expanded = false
                    }
                ) {
                    Text(
                        text = hebStringResource(option),
                        style = optionTextStyle
                    )
                }
            }
        }
    }
}

/**
 * Shows both variants stacked in a Column, since each emits several siblings. The callbacks do
 * nothing, so the shown selections never change.
 */
@Preview
@Composable
public fun LabeledDropdownMenuPreview() {
    Column {
        LabeledDropdownMenu(
            title = "Genre",
            placeholderText = "Select a genre",
            options = listOf(
                "Adventure",
                "FPS",
                "Platform",
                "RPG"
            ),
            onOptionChanged = { _, _ -> },
            selectedOption = "RPG"
        )
        CompactLabeledDropdownMenu(
            title = "Console",
            placeholderText = "Select a console",
            options = listOf(
                "NES",
                "SNES",
                "Genesis",
                "PlayStation"
            ),
            onOptionChanged = { _, _ -> },
            selectedOption = "SNES",
            enabled = true
        )
    }
}
