/*
 * Builds the Compose screen where a user sets preferred weekly minimum and maximum hours. The
 * entry composable gets a PreferencesViewModel through a Hilt factory that takes the shared view
 * model, then hands it to the content composable. Depending on the view model's state, the content
 * shows a loading animation, an error dialog, or the form. The text fields and plus/minus buttons
 * send edits to the view model, whose flows feed the values back to the screen. The warning block
 * reruns validation whenever either value changes. Save passes both strings to updatePreference.
 */
package com.soldavex.myschedule3.compose.availability.preferences

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.R
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaptionBoldBlack
import com.soldavex.core.compose.styles.dlsFootnote
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel.PreferencesViewModel
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.R as AppR

@Composable
fun WorkPreferencesSelection(
    sharedViewModel: SharedViewModel
) {

    // The factory lambda passes sharedViewModel as the creation argument, so the preferences view
    // model is built around the same shared instance the caller holds.
    val viewModel = hiltViewModel<PreferencesViewModel, PreferencesViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }

    Ms3WorkPreferenceSelectionContent(viewModel)
}

@Composable
fun Ms3WorkPreferenceSelectionContent(
    viewModel: PreferencesViewModel
) {
    // The initial values let the first frame render before any emission: NONE means no dialog and
    // false means not loading, so the form shows at once.
    val dialogInfo by viewModel.dialogInfo.collectAsState(initial = HebDialogInformation.NONE)
    val isLoading: Boolean by viewModel.isLoading.observeAsState(initial = false)

    // Both values are nullable TextFieldValue, so every consumer below treats null as an empty
    // field.
    val minHours by viewModel.minHoursField.collectAsState()
    val maxHours by viewModel.maxHoursField.collectAsState()

    // Branch order sets priority: loading hides everything, including a pending dialog. A dialog
    // replaces the whole form until dialogInfo returns to NONE.
    when {
        isLoading -> LoadingAnimation()
        dialogInfo !is HebDialogInformation.NONE -> {
            ErrorDialog(dialogInfo)
        }

        else -> {
            Column (modifier = Modifier.padding(16.dp)) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(AppR.string.what_is_your_preferred_weekly_minimum_and_maximum_hours),
                    style = dlsBodyBold()
                )
                Spacer(modifier = Modifier.height(16.dp))

                MinimumHoursRow(value = minHours, model = viewModel)
                Spacer(modifier = Modifier.height(8.dp))
                WarningComponent(minHours, maxHours, viewModel)
                Spacer(modifier = Modifier.height(16.dp))
                MaximumHoursRow(value = maxHours, model = viewModel)

                Text(
                    text = stringResource(AppR.string.these_preferences_are_not_guaranteed_to_be_reflected_in_your_schedule),
                    modifier = Modifier.padding(16.dp),
                    style = dlsBody()
                )

                // The weighted spacer takes the column's leftover height, which pushes the Save
                // button to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // Enabled depends only on both fields holding text, and the warning flags play no
                // part. For example, min "8" with max "" stays disabled, while min "30" with max
                // "10" is enabled. The blank and empty checks agree for typed input because the
                // fields accept digits only.
                DlsButton(
                    text = stringResource(AppR.string.save),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !(maxHours?.text.isNullOrEmpty()) && !(minHours?.text.isNullOrBlank()),
                    onClick = {
                        val maxHoursString = maxHours?.text ?: ""
                        val minHoursString = minHours?.text ?: ""
                        viewModel.updatePreference(maxHoursString, minHoursString)
                    }
                )
            }
        }
    }
}

/**
 * Shows the view model's validation flags as warnings. This composable is also where validation is
 * triggered, so a screen that drops it would stop refreshing those flags.
 */
@Composable
fun WarningComponent(
    minHours: TextFieldValue?,
    maxHours: TextFieldValue?,
    viewModel: PreferencesViewModel
) {
    val minHoursGreaterThanMax by viewModel.minHoursGreaterThanMax.collectAsState()
    val valuesNotFourHoursApart by viewModel.valuesNotFourHoursApart.collectAsState()

    // Keyed on both values, so validateHours runs on first composition and again on every change.
    // TextFieldValue equality includes selection and composition, so moving the cursor also reruns
    // it, not just editing text.
    LaunchedEffect(minHours, maxHours) {
        viewModel.validateHours(minHours, maxHours)
    }

    // The two checks are independent, so both warnings can appear stacked at the same time.
    if (minHoursGreaterThanMax) {
        WarningText(warningText = stringResource(AppR.string.minimum_hours_cant_exceed_maximum_hours))
    }

    if (valuesNotFourHoursApart) {
        WarningText(warningText = stringResource(AppR.string.minimum_and_maximum_hours_must_be_at_least_4_hours_apart))
    }
}

/**
 * The label column sits at the start, the weighted spacer pushes the field and buttons to the end,
 * and the field shows an empty value with a "0" placeholder when the model holds null.
 */
@Composable
fun MinimumHoursRow(
    value: TextFieldValue?,
    model: PreferencesViewModel
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(AppR.string.minimum),
                style = dlsCaptionBoldBlack()
            )
            Text(
                text = stringResource(AppR.string.cant_be_less_than_4_hours),
                style = dlsFootnote()
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        TextField(value = value ?: TextFieldValue(),
            onValueChange = { newText ->
                if (newText.text.length <= 2 && TextUtils.isDigitsOnly(newText.text)) {
                    model.updateMinHoursField(newText)
                }
            },
            modifier = Modifier
                .width(80.dp)
                .border(
                    width = 1.dp,
                    color = DlsColor.darkGrey,
                    shape = RoundedCornerShape(8.dp)
                )
                .height(48.dp),
            textStyle = dlsSubCaption().copy(
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            ),
            placeholder = { Text(text = "0", style = dlsSubCaption()) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ))
        Spacer(modifier = Modifier.width(16.dp))
        PlusMinusComponent(
            onPlusClick = { model.onMinimumHoursPlusClick() },
            onMinusClick = { model.onMinimumHoursMinusClick() }
        )
    }
}

/**
 * Mirrors the minimum row, but reads and writes the maximum field and wires the maximum plus/minus
 * handlers.
 */
@Composable
fun MaximumHoursRow(
    value: TextFieldValue?,
    model: PreferencesViewModel
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(AppR.string.maximum),
                style = dlsCaptionBoldBlack()
            )
            Text(
                text = stringResource(AppR.string.cant_be_more_than_40_hours),
                style = dlsFootnote()
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        TextField(value = value ?: TextFieldValue(),
            onValueChange = { newText ->
                if (newText.text.length <= 2 && TextUtils.isDigitsOnly(newText.text)) {
                    model.updateMaxHoursField(newText)
                }
            },
            modifier = Modifier
                .width(80.dp)
                .border(
                    width = 1.dp,
                    color = DlsColor.darkGrey,
                    shape = RoundedCornerShape(8.dp)
                )
                .height(48.dp),
            textStyle = dlsSubCaption().copy(
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            ),
            placeholder = { Text(text = "0", style = dlsSubCaption()) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ))
        Spacer(modifier = Modifier.width(16.dp))
        PlusMinusComponent(
            onPlusClick = { model.onMaximumHoursPlusClick() },
            onMinusClick = { model.onMaximumHoursMinusClick() }
        )
    }
}

/**
 * Draws a rounded grey pill split into two equal tap areas, minus on the left and plus on the
 * right, with the caller deciding what each tap changes.
 */
@Composable
fun PlusMinusComponent(
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit
) {
    // clip comes before background so the grey fill follows the rounded corners. The two weighted
    // boxes share the 112 dp width left after the 1 dp divider.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .width(112.dp)
            .height(40.dp)
            .background(Color(0xFFEFEFEF)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .hebClickable(onClick = onMinusClick)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The minus glyph is an en dash character rather than a hyphen.
            Text(
                text = "–",
                color = Color.Black,
                fontSize = 24.sp
            )
        }
        // The fixed 1 by 20 dp size and the grey background turn this divider into a short
        // vertical separator between the two tap areas.
        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(20.dp)
                .background(Color.Gray)
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .hebClickable(onClick = onPlusClick)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "+",
                color = Color.Black,
                fontSize = 24.sp
            )
        }
    }
}

/**
 * Shows one warning line aligned to the end of the available width, with a danger icon and text in
 * the same red on a pale red background.
 */
@Composable
fun WarningText(
    warningText: String
) {

    // fillMaxWidth combined with CenterEnd alignment pushes the warning row to the end edge,
    // however short the message is.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(
            modifier = Modifier.background(Color(0xFFFDF2F2)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //Warning Icon
            Icon(
                painter = painterResource(R.drawable.ic_alert_warning_danger),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color(0xFFC11F32)
            )
            // Only the text carries the message for accessibility, because the icon above has a
            // null contentDescription and is treated as decorative.
            Text(
                text = warningText,
                modifier = Modifier.padding(4.dp),
                style = dlsSubCaption().copy(color = Color(0xFFC11F32))
            )
        }
    }
}
