/*
 * Renders a form for choosing minimum and maximum hours, backed by PreferencesViewModel. The view
 * model's loading and dialog LiveData decide whether a spinner, an error dialog or the form is
 * shown. Both hour values live in local MutableState holders that MinAndMaxHourRows edits, through
 * typing or the plus/minus buttons. Each recomposition re-reads the two values to show range
 * warnings. Save passes both strings and the navigation callback to updatePreference.
 */
package com.soldavex.myschedule2.preferences.compose

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel

@Composable
fun Ms2WorkPreferenceSelection(
    viewModel: PreferencesViewModel,
    navigateToWorkPreferences : () -> Unit
) {

    // HebDialogInformation.NONE is both the initial value and the marker for "no dialog". Until
    // the view model emits something else, the form is shown.
    val dialog by viewModel.dialog.observeAsState(HebDialogInformation.NONE)

    val isLoading by viewModel.isLoading.observeAsState(false)

    // Null means the user has not touched the field yet, and the field then shows its placeholder.
    // These holders are created outside the if/else, so the typed values survive while the loading
    // or dialog branch is shown. They do not survive a configuration change, because this is
    // remember rather than rememberSaveable.
    val hoursField = remember { mutableStateOf<TextFieldValue?>(null) }
    val maxHoursField = remember { mutableStateOf<TextFieldValue?>(null) }

    // Loading takes priority over a pending dialog, and either one hides the form entirely.
    if (isLoading) {
        LoadingAnimation()
    } else if (dialog !is HebDialogInformation.NONE) {
        ErrorDialog(dialog)
    } else {
        Column(modifier = Modifier.padding(16.dp)) {
            Column{
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = stringResource(R.string.ms2_hour_preferences_question),
                    style = dlsBodyBold()
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The "4" here is only placeholder text, not a value. The state stays null, so
                // Save stays disabled until the user types or taps plus.
                MinAndMaxHourRows(
                    hoursField,
                    stringResource(R.string.ms2_minimum_hours),
                    stringResource(R.string.ms2_less_than_four_hours_text),
                    "4"
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The warnings are only evaluated when both fields hold text. An untouched or
                // cleared field shows no warning.
                val hours= hoursField.value?.text
                val maxHours= maxHoursField.value?.text
                if(!hours.isNullOrEmpty() && !maxHours.isNullOrEmpty()) {
                    // toInt does not throw here, because the emptiness check above has passed and
                    // both writers only store digit strings: the text-field filter and the
                    // plus/minus handlers.
                    val currentHours = (hours).toInt()
                    val currentMaxHours = (maxHours).toInt()
                    // The two checks are independent and can both show. For example, min 20 and
                    // max 10 triggers both (10 - 20 = -10 < 4). Min 10 and max 12 triggers only
                    // the second, because the gap is 2.
                    if(currentHours > currentMaxHours) {
                        WarningText(
                            stringResource(R.string.ms2_minimum_hours_can_not_exceed_max_hours)
                        )
                    }
                    if(currentMaxHours-currentHours < 4) {
                        WarningText(
                            stringResource(R.string.ms2_minimum_hours_maximum_hours_warning_text)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                MinAndMaxHourRows(
                    maxHoursField, stringResource(R.string.ms2_maximum_hours),
                    stringResource(R.string.ms2_more_than_forty_hours_text),
                    "40"
                )
            }
            Text(text = stringResource(R.string.ms2_preferences_description), modifier = Modifier.padding(16.dp), style = dlsBody())
            // The weighted spacer takes the leftover height in the Column, which places the
            // description above and the Save button at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Save is enabled only when both fields are non-empty. The warnings above do not
            // affect it. The click hands over the raw strings with the maximum first and the
            // minimum second, and the view model is given navigateToWorkPreferences to call
            // itself.
            DlsButton(
                stringResource(R.string.ms2_save),
                modifier = Modifier.fillMaxWidth(),
                enabled = maxHoursField.value?.text.isNullOrEmpty().not() && hoursField.value?.text.isNullOrBlank().not(),
                onClick = {
                    val maxHours = maxHoursField.value?.text ?: ""
                    val currentHour = hoursField.value?.text ?: ""
                    viewModel.updatePreference(navigateToWorkPreferences, maxHours, currentHour)
                }
            )
        }
    }
}

/**
 * Shows one labelled hour input: a title with explanation text, a narrow numeric TextField and a
 * plus/minus control. All of them read and write the same caller-owned MutableState. Because the
 * state is hoisted to Ms2WorkPreferenceSelection, every accepted edit recomposes the parent, and
 * the parent updates its warnings and the Save button's enabled flag. Typed input is limited to at
 * most two digits. The buttons step by one, floor at zero and have no upper limit.
 */
@Composable
fun MinAndMaxHourRows(hoursField: MutableState<TextFieldValue?>, titleText: String, explanationText: String, placeHolderText: String) {
    Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Column {
            Text(text = titleText,
                style = dlsCaptionBoldBlack()
            )
            Text(text = explanationText,
                style = dlsFootnote()
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        TextField(
            value = hoursField.value ?: TextFieldValue(""),
            onValueChange = {
                if(it.text.length <= 2 && TextUtils.isDigitsOnly(it.text)) {
                    // An edit is stored only when the whole new text passes the filter. For
                    // example, "123" or "1a" is dropped and the field keeps its previous value. An
                    // empty string passes isDigitsOnly, so clearing the field is allowed.
                    hoursField.value=it
                }
            },
            modifier = Modifier
                .width(80.dp)
                .border(1.dp, DlsColor.darkGrey, RoundedCornerShape(8.dp))
                .height(48.dp),
            placeholder = {
                Box(modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center) {
                    Text(
                        text = placeHolderText,
                        style = dlsSubCaption().copy(color = DlsColor.mediumGrey1)
                    )
                }
            },
            textStyle = dlsSubCaption().copy(fontSize = 14.sp, textAlign = TextAlign.Center),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            shape = RoundedCornerShape(8.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Plus has no upper bound, so 99 becomes 100. That is a three-digit value the typing
        // filter would not have accepted.
        PlusMinusComponent(
            onPlusClick = {
                // A missing or empty value counts as 0
                val currentHour = hoursField.value?.text?.toIntOrNull() ?: 0
                hoursField.value = TextFieldValue((currentHour + 1).toString())
            },
            onMinusClick = {
                val currentHour = hoursField.value?.text?.toIntOrNull() ?: 0
                if (currentHour > 0) {
                    // Minus stops at 0. On an empty field the parsed value is 0, so nothing is
                    // written and the field stays empty. Each write replaces the whole
                    // TextFieldValue, which drops the previous selection and cursor position.
                    hoursField.value = TextFieldValue((currentHour - 1).toString())
                }
            }
        )
    }
}

/**
 * Draws a rounded 112 by 40 dp pill split into two equal-weight tap areas, minus on the left and
 * plus on the right, with a thin divider between them. It only forwards taps to the callbacks it
 * is given. It holds no state and does no bounds checking.
 */
@Composable
fun PlusMinusComponent(onPlusClick: () -> Unit, onMinusClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .width(112.dp)
            .height(40.dp)
            .background(Color(0xFFEFEFEF)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .hebClickable(onClick = onMinusClick)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "\u2013", color = Color.Black, fontSize = 24.sp)
        }

        Divider(modifier = Modifier
            .width(1.dp)
            .height(20.dp)
            .background(Color.Gray))

        Box(
            modifier = Modifier
                .weight(1f)
                .hebClickable(onClick = onPlusClick)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "+", color = Color.Black, fontSize = 24.sp)
        }
    }
}
/**
 * Shows a warning icon and text in a tinted row that is right-aligned across the full width. The 4
 * dp bottom padding spaces out stacked warnings when both range checks show at once.
 */
@Composable
fun WarningText(warningText: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(Color(0xFFFDF2F2)),
        ){
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_round),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color(0xFFC11F32),
            )
            Text(
                text = warningText,
                modifier = Modifier.padding(4.dp),
                style = dlsSubCaption().copy(color = Color(0xFFC11F32))
            )
        }
    }
}
