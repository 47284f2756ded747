package com.soldavex.core.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * The design system text field: outlined, with an optional label (" (optional)" after it when
 * [optional]) and placeholder. With [maxCharacters] longer input is cut to that length and a
 * counter shows below the field.
 */
@Composable
fun DlsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
    optional: Boolean = false,
    maxCharacters: Int? = null,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    Column(modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = { text -> onValueChange(maxCharacters?.let { text.take(it) } ?: text) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = dlsBody(),
            label = label?.let { { Row { it(); if (optional) Text(" (optional)") } } },
            placeholder = placeholder,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = DlsColorV2.PrimaryBase.toComposeColor(),
                focusedLabelColor = DlsColorV2.PrimaryBase.toComposeColor()
            )
        )
        maxCharacters?.let { Text("${value.length}/$it", style = dlsSubCaption()) }
    }
}
