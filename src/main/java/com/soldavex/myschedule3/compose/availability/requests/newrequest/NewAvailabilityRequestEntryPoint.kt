/*
 * Builds the first step of a new availability request. The view model is created through a Hilt
 * factory that receives the caller's shared view model, and the screen redraws from that view
 * model's state. A loading flag takes priority, then any pending dialog, and only otherwise the
 * form is shown. Each control sends user input straight back to the view model through a handler
 * and reads its shown selection back from the matching flow, so the composable keeps no form state
 * of its own apart from scroll position and the derived comment length.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.CommentsBox
import com.soldavex.myschedule3.compose.common.LabeledDropdownMenu
import com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel.NewAvailabilityRequestViewModel
import com.soldavex.myschedule3.models.data.requests.newrequest.RequestTypeSelection
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

@Composable
fun NewAvailabilityRequestEntryPoint(
    sharedViewModel: SharedViewModel
) {
    // The factory lambda hands the caller's shared view model to the assisted create call.
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse it rather than building a new one.
    val model = hiltViewModel<NewAvailabilityRequestViewModel, NewAvailabilityRequestViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }

    // isLoading is LiveData, and observeAsState yields null until a value has been emitted. The
    // when block below treats that null as not loading.
    val isLoading by model.isLoading.observeAsState()
    // These getters are collected with the no-argument collectAsState, so each is a StateFlow
    // whose current value is read immediately, with no initial placeholder.
    val dialogInfo by model.getDialogInfo().collectAsState()
    val requestSelection by model.getRequestSelection().collectAsState()
    val startingWeekSelection by model.getStartingWeekSelection().collectAsState()
    val endingWeekSelection by model.getEndingWeekSelection().collectAsState()
    val requestCodeUiInfo by model.getRequestCodeUiInfo().collectAsState()
    val reasonSelection by model.getReasonSelection().collectAsState()
    val startingWeeksUiInfo by model.getStartingWeeksUiInfo().collectAsState()
    val endingWeeksUiInfo by model.getEndingWeeksUiInfo().collectAsState()
    val comments by model.getComments().collectAsState()
    // Recomputes only when comments changes, and readers recompose only if the length differs. For
    // example, going from "ab" to "abc" moves it from 2 to 3.
    val commentsLength by remember {
        derivedStateOf {
            comments.length
        }
    }
    val continueEnabled by model.continueEnabled.collectAsState()
    val controller = LocalSoftwareKeyboardController.current

    // Branch order matters: a dialog set while loading appears only after loading ends. The form
    // appears only when dialogInfo is NONE.
    when {
        isLoading ?: false -> LoadingAnimation()
        dialogInfo !is HebDialogInformation.NONE -> ErrorDialog(dialogInfo)
        else -> {
            Column(
                modifier = Modifier
                    .background(DlsColorV2.SurfaceTwo.toComposeColor())
                    .fillMaxWidth()
                    .padding(horizontal = PADDINGS.paddingLarge, vertical = 24.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(id = R.string.what_do_you_want_to_request),
                    style = dlsBodyBold()
                )

                // Adds one radio row per RequestTypeSelection entry, in declaration order. A
                // button shows as selected only when requestSelection, emitted by the view model,
                // equals its entry, so a click has no visible effect until the model emits the new
                // value.
                RequestTypeSelection.values().forEach { types ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = types == requestSelection,
                            onClick = {
                                model.onRequestTypeSelected(types)
                            },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = DlsColorV2.PrimaryBase.toComposeColor(),
                                unselectedColor = DlsColorV2.BorderTwo.toComposeColor(),
                            )
                        )
                        // The label comes from each entry's asString through hebStringResource,
                        // not the stringResource used for the other texts.
                        Text(
                            text = hebStringResource(types.asString),
                            style = dlsBody().copy(color = DlsColorV2.InkOne.toComposeColor())
                        )
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))

                // This handler forwards both the index and the chosen value. The ending-week and
                // reason handlers below pass only the value.
                LabeledDropdownMenu(
                    title = stringResource(id = R.string.starting_week_of),
                    placeholderText = stringResource(id = R.string.select_the_first_week_to_take_effect),
                    options = startingWeeksUiInfo,
                    onOptionChanged = { index, value ->
                        model.onStartingWeekChanged(index = index, updatedWeek = value)
                    },
                    selectedOption = startingWeekSelection
                )

                // The ending-week dropdown is composed only for TEMPORARY requests.
                // endingWeekSelection is still collected for other types but is not shown.
                if (requestSelection == RequestTypeSelection.TEMPORARY) {
                    LabeledDropdownMenu(
                        title = stringResource(id = R.string.ending_week_of),
                        placeholderText = stringResource(id = R.string.select_the_last_week_to_be_in_effect),
                        options = endingWeeksUiInfo,
                        onOptionChanged = { index, value ->
                            model.onEndingWeekChanged(updatedWeek = value)
                        },
                        selectedOption = endingWeekSelection
                    )
                }

                // Options come from requestCodeUiInfo, while the shown choice comes from the
                // separate reasonSelection flow.
                LabeledDropdownMenu(
                    title = stringResource(id = R.string.reason),
                    placeholderText = stringResource(id = R.string.select_a_reason),
                    options = requestCodeUiInfo,
                    onOptionChanged = { index, value ->
                        model.onReasonSelected(value)
                    },
                    selectedOption = reasonSelection
                )

                // The box receives the text, its derived length and a limit of 500. Every edit
                // goes to onCommentsChanged, and the shown text changes only when getComments
                // emits it.
                CommentsBox(
                    title = stringResource(id =R.string.comments_to_manager),
                    value = comments,
                    current = commentsLength,
                    maxLength = 500,
                    onValueChanged = model::onCommentsChanged
                )

                // Enabled state follows continueEnabled. On click, the soft keyboard is hidden
                // first, and the safe call skips this when no controller is present. Navigation is
                // then requested.
                DlsButton(
                    text = stringResource(id = R.string.continue_text),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = continueEnabled,
                    onClick = {
                        controller?.hide()
                        model.navigateToAvailabilitySelections()
                    }
                )
            }
        }
    }
}
