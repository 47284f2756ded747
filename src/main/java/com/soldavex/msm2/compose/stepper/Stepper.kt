/*
 * Renders a numeric stepper: a close icon and title, a large editable number between minus and
 * plus icons, a subtitle, a description and a save button. Stepper adapts a StepperState to
 * StepperContent, which holds no state of its own and reports every edit as a new StepperValue
 * through onChange; Stepper stores it back into state.value. The value is either
 * StepperValue.Number or StepperValue.Blank, and Blank disables both step buttons and the save
 * button. The minus and plus helpers work out their own enabled flag, tint and click handler from
 * the current value and its bound.
 */
package com.soldavex.msm2.compose.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldavex.core.R
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsTitle2
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.appThemeColors
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.StepperType
import com.soldavex.msm2.UseCaseUpdateSettings
import kotlin.math.max
import kotlin.math.min

/**
 * Passes each StepperState field through to StepperContent unchanged; writing state.value in
 * onChange is the only place edits are kept.
 */
@Composable
fun Stepper(
    state: StepperState,
    onSave: (save: StepperValue) -> Unit,
    onCancel: () -> Unit
) {
    StepperContent(
        title = state.title,
        subtitle = state.subtitle,
        stepperDescription = state.descr,
        stepperValue = state.value,
        interval = state.interval,
        minValue = state.minValue,
        maxValue = state.maxValue,
        onChange = { state.value = it },
        onSave = onSave,
        onCancel = onCancel,
        stepperType = state.stepperType
    )
}

@Composable
fun StepperContent(
    title: String,
    subtitle: String,
    stepperDescription: AnnotatedString,
    stepperValue: StepperValue,
    interval: Int,
    minValue: Int,
    maxValue: Int,
    onChange: (value: StepperValue) -> Unit,
    onSave: (value: StepperValue) -> Unit,
    onCancel: () -> Unit,
    stepperType: StepperType
){
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // A blank field disables saving, so the save button is only active while the value is a
    // Number.
    val saveButtonEnabled = stepperValue is StepperValue.Number
    // Blank shows as an empty text field rather than a placeholder number.
    val value = if (stepperValue is StepperValue.Number) stepperValue.value.toString() else ""
    // For the Upcoming type the description is rebuilt from the current value on every
    // recomposition, and the passed stepperDescription is ignored.
    val description = if (stepperType == StepperType.Upcoming) {
        UseCaseUpdateSettings.createDynamicUpdateBufferSettingsText(stepperValue, context)
    } else {
        stepperDescription
    }

    // Children stack top to bottom: header row, stepper row, subtitle, description, a 30dp gap and
    // the save row.
    Column(modifier = Modifier
        .padding(PADDINGS.paddingSmall)
        .background(composeSystemThemeColors.background)

    ) {
        //X button and Title
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ){
            // The header weights of 0.1, 0.8 and 0.1 keep the title centred between the close icon
            // and an equally wide empty box.
            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = Modifier
                    .weight(0.1f)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_dls_x_button),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(composeSystemThemeColors.primaryVariant),
                    modifier = Modifier.hebClickable(
                        onClick = onCancel
                    )
                )
            }
            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = Modifier
                    .weight(0.8f)) {
                Text(
                text = title,
                color = composeSystemThemeColors.primaryVariant,
                style = dlsBodyBold(),
                textAlign = TextAlign.Center
                )
            }
            // Empty on purpose: it mirrors the close icon's width so the title stays centred.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(0.1f)) {
            }
        }
        //minus button, value field and plus button
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Steps down by interval and clamps at minValue; for example 20 with interval 30 and
            // minValue 5 gives max(-10, 5) = 5. A Blank value stays Blank, although the button is
            // disabled in that case anyway.
            StepperMinusButton(
                this, stepperValue, minValue,
                onClick = {
                    onChange((stepperValue as? StepperValue.Number)?.let {
                        StepperValue.Number(max(it.value - interval, minValue))
                    } ?: run {
                        StepperValue.Blank
                    })
                }
            )
            // Its 0.6 weight sits between the 0.2-weight minus and plus boxes; the subtitle row
            // repeats this 0.2/0.6/0.2 split so the subtitle lines up under the number.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(0.6f)
            ) {
                // Each keystroke is parsed: text that is not an integer, including empty text,
                // becomes Blank, and values above maxValue are replaced by maxValue (typing 999
                // with maxValue 120 shows 120). Values below minValue are passed through as typed.
                TextField(
                    value = value,
                    onValueChange = {
                        val intVal = it.toIntOrNull()
                        if (intVal == null) {
                            onChange(StepperValue.Blank)
                        } else if (intVal > maxValue){
                            onChange(StepperValue.Number(maxValue))
                        } else {
                            onChange(StepperValue.Number(intVal))
                        }
                                    },
                    modifier = Modifier
                        .background(
                            color = Color.Transparent
                        ),
                    textStyle = TextStyle(
                        color = composeSystemThemeColors.primaryVariant,
                        fontSize = 64.sp,
                        fontWeight = FontWeight.W900,
                        fontStyle = FontStyle.Normal,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        }
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    )
                )
            }
            // Steps up by interval and clamps at maxValue; for example 100 with interval 30 and
            // maxValue 120 gives min(130, 120) = 120.
            StepperPlusButton(
                this, stepperValue, maxValue,
                onClick = {
                    onChange((stepperValue as? StepperValue.Number)?.let {
                        StepperValue.Number(min(it.value + interval, maxValue))
                    } ?: run {
                        StepperValue.Blank
                    })
                }
            )
        }
        // subtitle
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = -(PADDINGS.paddingLarge))
        ){
            // An empty spacer whose 0.2 weight matches the minus button box.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .weight(0.2f)) {
            }
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(0.6f)) {
                Text(
                    text = subtitle,
                    style = dlsTitle2(),
                    textAlign = TextAlign.Center
                )
            }
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .weight(0.2f)) {
            }
        }
        //description
        Row(verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth()) {
            // The description uses its own 0.1/0.8/0.1 split, which makes it wider than the
            // subtitle.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .weight(0.1f)) {
            }
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(0.8f)) {
                Text(
                    text = description,
                    style = dlsCaptionBold(),
                    textAlign = TextAlign.Center,
                )
            }
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .weight(0.1f)) {
            }
        }
        // gap
        Spacer(modifier = Modifier.height(30.dp))
        // save button
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = PADDINGS.paddingLarge, end = PADDINGS.paddingLarge)
        ) {
            // Hands over the value currently shown, which is a Number whenever the button is
            // enabled.
            DlsButton(
                text = stringResource(id = R.string.save),
                modifier = Modifier.fillMaxWidth(),
                enabled = saveButtonEnabled,
                onClick = { onSave(stepperValue) }
            )
        }
    }
}

/**
 * Takes the RowScope explicitly so that scope.run can apply weight(0.2f) to its box. It is enabled
 * only for a Number strictly above minValue, so at the lower bound or when blank it turns grey and
 * ignores clicks.
 */
@Composable
private fun StepperMinusButton(
    scope: RowScope,
    stepperValue: StepperValue,
    minValue: Int,
    onClick: () -> Unit
) {
    val isButtonEnabled = (stepperValue as? StepperValue.Number)?.let { it.value > minValue } ?: false
    val buttonTint = getStepperButtonTint(isButtonEnabled)
    scope.run {
        Box(
            contentAlignment = Alignment.CenterEnd,
            modifier = Modifier
                .weight(0.2f)
        ){
            Image(
                painter = painterResource(id = R.drawable.ic_dls_minus_button),
                contentDescription = "",
                colorFilter = ColorFilter.tint(buttonTint),
                modifier = Modifier.hebClickable(
                    onClick = getUpdatedStepperOnClick(isButtonEnabled, onClick)
                )
            )
        }
    }
}

/**
 * Mirrors the minus button: it is enabled only for a Number strictly below maxValue and uses the
 * same tint and click gating.
 */
@Composable
private fun StepperPlusButton(
    scope: RowScope,
    stepperValue: StepperValue,
    maxValue: Int,
    onClick: () -> Unit
) {
    val isButtonEnabled = (stepperValue as? StepperValue.Number)?.let { it.value < maxValue } ?: false
    val buttonTint = getStepperButtonTint(isButtonEnabled)
    scope.run {
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier
                .weight(0.2f)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_dls_plus_button),
                contentDescription = "",
                colorFilter = ColorFilter.tint(buttonTint),
                modifier = Modifier.hebClickable(
                    onClick = getUpdatedStepperOnClick(isButtonEnabled, onClick)
                )
            )
        }
    }
}

/**
 * Enabled buttons use the theme's primaryVariant; disabled ones fall back to a fixed grey.
 */
private fun getStepperButtonTint(isButtonEnabled: Boolean): Color {
    return if (isButtonEnabled) appThemeColors.primaryVariant else DlsColor.mediumGrey1
}

/**
 * A disabled button keeps its clickable modifier but gets an empty lambda, so taps do nothing.
 */
private fun getUpdatedStepperOnClick(isButtonEnabled: Boolean, onClick: () -> Unit): () -> Unit {
    return if (isButtonEnabled) onClick else {{}}
}

/**
 * The Upcoming type makes the preview show the text built by UseCaseUpdateSettings instead of the
 * long test description.
 */
@Preview
@Composable
fun StepperPreview() {
    val description = androidx.compose.ui.text.AnnotatedString("Just a test description that is very long. Just a test description that is very long. Just a test description that is very long.")
    val stepperState = StepperState(
        StepperType.Upcoming,
        title = "Test Title",
        subtitle = "Minutes",
        descr = description,
        interval = 30,
        maxValue = 0,
        minValue = 5,
        stepperType = StepperType.Upcoming)
    AppTheme {
        Stepper(
            state = stepperState,
            onSave = {},
            onCancel = {}
        )
    }
}
