/*
 * Shows a required-field header (a red asterisk plus the bold label), an outlined text field under
 * it, and a gap below. When an onClick is given and the field is enabled, a tap gesture on the
 * field calls onClick, and the field turns read-only so it serves as a picker. The header, field
 * and spacers are emitted with no wrapping container, so the caller's layout (a Column in the
 * preview) stacks them.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColorV2

/** Text field with a field header. */
@Composable
fun LabeledTextField(
	label: String,
	value: String,
	placeholder: String,
	onValueChange: (String) -> Unit,
	enabled: Boolean = true,
	onClick: (() -> Unit)? = null,
	key: Any? = null,
	singleLine: Boolean = false
) {
	// Both spans use the bold body style; only the asterisk also changes color.
	val labelWithAsterisk = buildAnnotatedString {
		withStyle(style = dlsBodyBold().copy(color = DlsColorV2.DangerBase.toComposeColor()).toSpanStyle()) {
			append("* ")
		}
		withStyle(style = dlsBodyBold().toSpanStyle()) {
			append(label)
		}
	}
	
	Text(text = labelWithAsterisk, style = dlsBodyBold())
	Spacer(Modifier.height(8.dp))
	
	// Taps are observed in the initial pass so they reach onClick before the text field handles them
	val modifier = if (onClick != null && enabled) {
		Modifier
			.fillMaxWidth()
			.pointerInput(key) {
				awaitEachGesture {
					awaitFirstDown(pass = PointerEventPass.Initial)
					// Null means the gesture was cancelled, so no onClick; events are not
					// consumed, so the text field still receives them.
					if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null)
						onClick()
				}
			}
	} else Modifier.fillMaxWidth()
	
	// readOnly follows onClick: a field with onClick takes no typing and acts as a picker,
	// while a disabled one is neither editable nor clickable.
	OutlinedTextField(
		value = value,
		onValueChange = onValueChange,
		modifier = modifier,
		enabled = enabled,
		readOnly = onClick != null,
		textStyle = dlsBody().copy(color = DlsColorV2.Dark.toComposeColor()),
		placeholder = {
			Text(text = placeholder, style = dlsBody().copy(color = DlsColorV2.InkThree.toComposeColor()))
		},
		singleLine = singleLine,
		shape = RoundedCornerShape(8.dp),
		colors = OutlinedTextFieldDefaults.colors(
			focusedBorderColor = DlsColorV2.PrimaryBase.toComposeColor(),
			unfocusedBorderColor = DlsColorV2.BorderTwo.toComposeColor(),
		)
	)
	
	// This trailing gap separates one field from the next when several are stacked.
	Spacer(Modifier.height(32.dp))
}

@Preview
@Composable
fun LabeledTextFieldPreview() {
	Column {
		// An empty value makes the placeholder show; the second call shows filled text.
		LabeledTextField("Favorite color", "", "Select a favorite color", {})
		LabeledTextField("Favorite food", "Miso soup", "Select a favorite food", {})
	}
}
