/*
 * Renders an availability picker with one range slider for a first time slot and, when a switch is
 * on, a second slider, with labels and warnings driven by AvailableTimesViewModel.
 * SelectAvailableTimes turns the view model's second-range LiveData into a boolean and passes it
 * to AvailableTimesLayout. AvailableTimesLayout keeps its own Compose state for each slider's
 * range, its label and its last thumb positions. While a thumb moves, the local range and label
 * update and the thumbs are held 15 apart; when the drag ends, the view model's overlap check for
 * that slider replaces the range and the label is rebuilt. The switch writes both the local state
 * and the view model.
 */
package com.soldavex.myschedule2.requests.availability.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldavex.core.R
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.myschedule2.requests.availability.models.AvailableTimesViewModel

@Composable
fun SelectAvailableTimes(viewModel: AvailableTimesViewModel) {
	val secondRangeIsEnabledState = viewModel.secondRangeIsEnabled.observeAsState()
	// A null LiveData value, such as before anything is posted, is treated as the second range
	// being off.
	val secondRangeIsEnabled = secondRangeIsEnabledState.value ?: false
	AvailableTimesLayout(viewModel, secondRangeIsEnabled)

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AvailableTimesLayout(viewModel: AvailableTimesViewModel, secondRangeIsEnabled: Boolean) {
	// Seeded only on first composition, so later values of the parameter are not copied in; after
	// that, the switch state is held here and pushed to the view model in onCheckedChange.
	val secondRangeIsEnabledState = remember { mutableStateOf(secondRangeIsEnabled) }
	// The view model must already hold a first range at this point, or the non-null assertion
	// throws.
	val time1 = viewModel.time1.value!!
	val time1ValueState = remember { mutableStateOf(time1.first.toFloat()..time1.second.toFloat()) }
	val timeSlot1LabelState = remember { mutableStateOf(viewModel.timeLabel(time1)) }
	// The previous start and end let onValueChange1 tell which thumb moved, since RangeSlider
	// reports only the whole new range.
	val prevNewValueStart1State = remember { mutableStateOf(time1ValueState.value.start) }
	val prevNewValueEnd1State = remember { mutableStateOf(time1ValueState.value.endInclusive) }
	// Keyed on viewModel so the same lambda is reused across recompositions; it captures only
	// remembered state holders, so it reads their current values.
	val onValueChange1 = remember(viewModel) {
		{ newValue: ClosedFloatingPointRange<Float> ->
			time1ValueState.value = newValue
			// The label is built from the raw range before the 15-gap correction below, so it can
			// briefly show a zero-length slot.
			timeSlot1LabelState.value = viewModel.timeLabelWithRounding(newValue.start, newValue.endInclusive)
			// Keep the thumbs 15 apart when one is dragged onto the other
			if (prevNewValueStart1State.value != newValue.start && newValue.start >= newValue.endInclusive) {
				// Example: previous 300..600 and the start is dragged to 600, giving 600..600; the
				// start changed and reached the end, so the range becomes 585..600. The start
				// branch is checked first, so it wins if both thumbs changed.
				time1ValueState.value = newValue.endInclusive - 15..newValue.endInclusive
			} else if (prevNewValueEnd1State.value != newValue.endInclusive && newValue.endInclusive <= newValue.start) {
				// Example: previous 300..600 and the end is dragged down to 300, giving 300..300,
				// which becomes 300..315.
				time1ValueState.value = newValue.start..newValue.start + 15
			}
			// Stored after the correction, so the next event is compared against what the slider
			// actually shows.
			prevNewValueStart1State.value = time1ValueState.value.start
			prevNewValueEnd1State.value = time1ValueState.value.endInclusive
		}
	}
	// Runs when a drag ends. The view model's check for slider 1 gets the second slot's current,
	// possibly null, value, and its result becomes the slider range.
	val onValueChangeFinished1 = remember(viewModel) {
		{
			time1ValueState.value = viewModel.checkSlidersOverlapForSlider1(time1ValueState.value.start..time1ValueState.value.endInclusive, viewModel.time2.value)
			timeSlot1LabelState.value = viewModel.timeLabelWithRounding(time1ValueState.value.start, time1ValueState.value.endInclusive)
		}
	}
	Column(Modifier, Arrangement.Top, Alignment.Start) {
		Text(stringResource(R.string.availability_i_am_available), Modifier.padding(vertical = PADDINGS.paddingSmall), style = TextStyle(color = colorResource(com.soldavex.core.R.color.heb_medium_grey), fontSize = 20.sp))
		Text(stringResource(R.string.availability_first_time_slot), Modifier.padding(PADDINGS.paddingSmall, 0.dp, 0.dp, PADDINGS.paddingLarge))
		Text(timeSlot1LabelState.value, Modifier.align(Alignment.CenterHorizontally), fontSize = 25.sp)
		// A range of 0..1440 with 95 steps gives 96 intervals of 15, so the thumbs snap to
		// multiples of 15, which matches the gap kept in onValueChange1.
		RangeSlider(value = time1ValueState.value,
			onValueChange = onValueChange1,
			modifier = Modifier.padding(PADDINGS.paddingLarge, 0.dp, PADDINGS.paddingLarge, PADDINGS.paddingLarge),
			valueRange = 0f..1440f,
			steps = 95,
			onValueChangeFinished = onValueChangeFinished1,
			colors = SliderDefaults.colors(thumbColor = colorResource(com.soldavex.core.R.color.heb_red), activeTrackColor = colorResource(com.soldavex.core.R.color.heb_red), inactiveTrackColor = Color.LightGray, activeTickColor = colorResource(com.soldavex.core.R.color.heb_red), inactiveTickColor = Color.LightGray,
		))
		Text(stringResource(R.string.availability_split_availability), Modifier, style = TextStyle(color = colorResource(com.soldavex.core.R.color.heb_medium_grey), fontSize = 20.sp))
		Row(Modifier.padding(0.dp, 0.dp, 0.dp, PADDINGS.paddingLarge), Arrangement.Start, Alignment.Top) {
			Text(stringResource(R.string.availability_second), Modifier.align(Alignment.CenterVertically).padding(PADDINGS.paddingSmall, 0.dp, 0.dp, 0.dp))
			Spacer(Modifier.weight(1f))
			val onCheckedChange = remember(viewModel) {
				{ checked: Boolean ->
					secondRangeIsEnabledState.value = checked
					// The local state changes first so the switch redraws at once; the view model
					// call then records the choice.
					viewModel.setSecondRangeIsEnabled(checked)
				}
			}
			Switch(checked = secondRangeIsEnabledState.value, onCheckedChange = onCheckedChange, Modifier.align(Alignment.CenterVertically), colors = SwitchDefaults.colors(colorResource(com.soldavex.core.R.color.heb_red), colorResource(com.soldavex.core.R.color.heb_red),
				))
		}
		if (secondRangeIsEnabledState.value) {
			// This reads the LiveData's current value rather than observing it, so the branch is
			// chosen only when something else causes a recomposition.
			if (viewModel.notEnoughTimeWarningIsEnabled.value == true) {
				Text(stringResource(com.soldavex.myschedule2.R.string.ms2_availability_warning_no_time_left), Modifier.align(Alignment.CenterHorizontally), style = TextStyle(color = colorResource(com.soldavex.core.R.color.heb_red)))
			} else {
				// This branch needs a second range in the view model. Its remembered states exist
				// only while the branch is shown, and they are seeded again from time2 each time
				// the switch brings it back.
				val time2 = viewModel.time2.value!!
				val time2ValueState = remember { mutableStateOf(time2.first.toFloat()..time2.second.toFloat()) }
				val timeSlot2LabelState = remember { mutableStateOf(viewModel.timeLabel(time2)) }
				val prevNewValueStart2State = remember { mutableStateOf(time2ValueState.value.start) }
				val prevNewValueEnd2State = remember { mutableStateOf(time2ValueState.value.endInclusive) }
				Text(stringResource(R.string.availability_also_available), Modifier.padding(0.dp, 0.dp, 0.dp, PADDINGS.paddingSmall), style = TextStyle(color = colorResource(com.soldavex.core.R.color.heb_medium_grey), fontSize = 20.sp))
				Text(stringResource(R.string.availability_second_time_slot), Modifier.padding(PADDINGS.paddingSmall, 0.dp, 0.dp, PADDINGS.paddingLarge))
				Text(timeSlot2LabelState.value, Modifier.align(Alignment.CenterHorizontally), fontSize = 25.sp)
				// Uses the same thumb-separation logic as onValueChange1, applied to the second
				// slot's states.
				val onValueChange2 = remember(viewModel) {
					{ newValue: ClosedFloatingPointRange<Float> ->
						time2ValueState.value = newValue
						val time = viewModel.timeLabelWithRounding(newValue.start, newValue.endInclusive)
						timeSlot2LabelState.value = time
						// Keep the thumbs 15 apart when one is dragged onto the other
						if (prevNewValueStart2State.value != newValue.start && newValue.start >= newValue.endInclusive) {
							time2ValueState.value = newValue.endInclusive - 15..newValue.endInclusive
						} else if (prevNewValueEnd2State.value != newValue.endInclusive && newValue.endInclusive <= newValue.start) {
							time2ValueState.value = newValue.start..newValue.start + 15
						}
						prevNewValueStart2State.value = time2ValueState.value.start
						prevNewValueEnd2State.value = time2ValueState.value.endInclusive
					}
				}
				val onValueChangeFinished2 = remember(viewModel) {
					{
						// Passes the view model's time1 value, not the first slider's local state,
						// as the other range to check against.
						time2ValueState.value = viewModel.checkSlidersOverlapForSlider2(viewModel.time1.value, time2ValueState.value.start..time2ValueState.value.endInclusive)
						timeSlot2LabelState.value = viewModel.timeLabelWithRounding(time2ValueState.value.start, time2ValueState.value.endInclusive)
					}
				}
				RangeSlider(value = time2ValueState.value, onValueChange = onValueChange2, modifier = Modifier.padding(PADDINGS.paddingLarge, 0.dp, PADDINGS.paddingLarge, PADDINGS.paddingLarge), valueRange = 0f..1440f, steps = 95, onValueChangeFinished = onValueChangeFinished2, colors = SliderDefaults.colors(thumbColor = colorResource(com.soldavex.core.R.color.heb_red), activeTrackColor = colorResource(com.soldavex.core.R.color.heb_red), inactiveTrackColor = Color.LightGray, activeTickColor = colorResource(com.soldavex.core.R.color.heb_red), inactiveTickColor = Color.LightGray,
				))
				// Observed, so a change in the view model's overlap flag recomposes this part and
				// shows or hides the warning.
				if (viewModel.overlapWarningIsEnabled.observeAsState().value == true) {
					Text(stringResource(com.soldavex.myschedule2.R.string.ms2_availability_warning_overlap), Modifier.align(Alignment.CenterHorizontally), style = TextStyle(color = colorResource(com.soldavex.core.R.color.heb_red)))
				}
			}
		}
	}
}
