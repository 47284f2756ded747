/*
 * Wraps OutlinedTextField and an optional character counter in a custom Layout, so the two measure
 * as one. The field is measured first, then the counter, no wider than the field, is stacked
 * directly below it. onValueChange truncates before calling the caller, so the value never grows
 * past maxCharacters, whether the text is typed or pasted.
 */
package com.soldavex.core.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * The design system text field: outlined, with an optional label (" (optional)" after it when
 * [optional]) and placeholder. With [maxCharacters] longer input is cut to that length and a
 * counter shows below the field. The caller's [modifier] sets the width (fillMaxWidth, weight, width);
 * without one the field is as wide as its text, not OutlinedTextField's 280dp minimum, so a label or
 * switch beside it in a row keeps its room.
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
    Layout(modifier = modifier, content = {
        OutlinedTextField(
            value = value,
            onValueChange = { text -> onValueChange(maxCharacters?.let { text.take(it) } ?: text) },
            // a minimum of its own turns off OutlinedTextField's 280dp one; a width the caller sets still wins
            modifier = Modifier.widthIn(min = 1.dp),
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
    }) { measurables, constraints ->
        // the field gets the caller's constraints as they are, so a width the caller fixes is filled (a Column drops that minimum)
        val field = measurables[0].measure(constraints)
        // getOrNull(1) is null when there is no counter, so the height is the field's alone. With
        // a counter, a 56px field and a 16px counter give 72px.
        val counter = measurables.getOrNull(1)?.measure(Constraints(maxWidth = field.width))
        layout(field.width, field.height + (counter?.height ?: 0)) {
            field.place(0, 0)
            counter?.place(0, field.height)
        }
    }
}
