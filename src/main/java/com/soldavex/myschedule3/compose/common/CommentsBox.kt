/*
 * Draws a bold title, an optional red required marker, a fixed-height outlined text field, and a
 * right-aligned counter below the field. The caller owns value and current and receives proposed
 * edits through onValueChanged. The counter shows current rather than value.length, so the caller
 * must keep the two in step.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * A reusable comments box with a title, a length limit and a character counter
 */
@Composable
fun CommentsBox(
    title: String = "",
    value: String,
    current: Int,
    maxLength: Int,
    onValueChanged: (String) -> Unit,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    required: Boolean = false
) {
    // Captured here so that the keyboard's Done action can clear focus and dismiss the keyboard.
    val focusManager = LocalFocusManager.current

    // These children are emitted with no wrapping Column, so they stack only if the caller places
    // CommentsBox inside a vertical layout.
    Text(
        text = buildAnnotatedString {
            // The asterisk gets its own danger-colored span, so only the marker turns red and the
            // title keeps the default bold color.
            if (required) {
                withStyle(dlsBodyBold().copy(color = DlsColorV2.DangerBase.toComposeColor()).toSpanStyle()) {
                    append("* ")
                }
            }
            withStyle(dlsBodyBold().toSpanStyle()) {
                append(title)
            }
        },
        style = dlsBodyBold()
    )

    Spacer(modifier = Modifier.height(8.dp))

    // An edit longer than maxLength is dropped whole, not truncated. For example, with maxLength
    // 10 and 9 characters, pasting 3 more leaves the text unchanged rather than clipping it to 10.
    // A null onFocusChanged makes focus changes a no-op.
    OutlinedTextField(
        value = value,
        onValueChange = {if (it.length <= maxLength) onValueChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .onFocusChanged { onFocusChanged?.invoke(it.isFocused) },
        textStyle = dlsBody(),
        placeholder = { Text(text = "Add a comment", style = dlsBody()) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = DlsColorV2.InkOne.toComposeColor(),
            focusedBorderColor = DlsColorV2.PrimaryBase.toComposeColor(),
            unfocusedBorderColor = DlsColorV2.BorderTwo.toComposeColor()
        )
    )

    Spacer(modifier = Modifier.height(8.dp))
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Shows, for example, 42/250. The value is not clamped, so a current above maxLength is
        // shown as given.
        Text(
            text = "$current/$maxLength",
            style = dlsCaption()
        )
    }

    Spacer(modifier = Modifier.height(20.dp))

}
