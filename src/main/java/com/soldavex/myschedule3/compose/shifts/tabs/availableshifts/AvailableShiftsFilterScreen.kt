/*
 * Shows the filter form for available shifts. The outer composable gets an
 * AvailableShiftsFilterViewModel from Hilt, built through its assisted Factory with the given
 * SharedViewModel. It reads the view model's LiveData loading flag and its StateFlows as Compose
 * state, then shows either a loading animation or the stateless overload. The stateless overload
 * draws two switches, task chips, day circles, an optional networking-locations button and a
 * filter button. Each toggle only reports an index and the new value upward, and the screen
 * changes only after the view model publishes new state.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftsFilterViewModel

/**
 * Screen to show the filters for available shifts.
 *
 */
@Composable
fun AvailableShiftsFilterScreen(sharedViewModel: SharedViewModel) {
    // Hilt calls this lambda with the Factory when it builds the view model, so sharedViewModel
    // reaches the view model through Factory.create rather than through injection.
    val viewModel = hiltViewModel<AvailableShiftsFilterViewModel, AvailableShiftsFilterViewModel.Factory> {
            factory -> factory.create(sharedViewModel)
    }

    // isLoading is LiveData, so observeAsState needs a starting value. With false, the form
    // renders until the first emission says otherwise.
    val isLoading = viewModel.isLoading.observeAsState(false).value

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // .value here makes this composable recompose whenever any of these flows changes.
    val onlyHomeStore = viewModel.onlyHomeStore.collectAsStateWithLifecycle().value

    val onlyInsideAvailability = viewModel.onlyInsideAvailability.collectAsStateWithLifecycle().value

    val assignedTasks = viewModel.assignedTasks.collectAsStateWithLifecycle().value

    val selectedDays = viewModel.selectedDays.collectAsStateWithLifecycle().value

    val isNetworkingLocationsEnabled = viewModel.isNetworkingLocationsEnabled.collectAsStateWithLifecycle().value

    if (isLoading) {
        // show a loading animation while waiting for the model data to be available
        LoadingAnimation()
    } else {
        // Every callback forwards to the view model, so the overload below never holds a view
        // model reference and the preview can render it with plain values.
        AvailableShiftsFilterScreen(
            tasks = assignedTasks,
            onTaskCheckedChange = { index, checked ->
                viewModel.setTaskChecked(index, checked)
            },
            selectedDays = selectedDays,
            onDayCheckedChange = { index, checked ->
                viewModel.setDayChecked(index, checked)
            },
            onlyHomeStore = onlyHomeStore,
            onlyHomeStoreCheckedChange = { checked ->
                viewModel.setOnlyHomeStore(checked)
            },
            onlyInsideAvailability = onlyInsideAvailability,
            onlyInsideAvailabilityCheckedChange = { checked ->
                viewModel.setOnlyInsideAvailability(checked)
            },
            onClickApplyFilters = { tasks, selectedDays, onlyHomeStore, onlyInsideAvailability ->
                viewModel.applyFilters(
                    tasks,
                    selectedDays,
                    onlyHomeStore,
                    onlyInsideAvailability
                )
            },
            isNetworkingLocationsEnabled = isNetworkingLocationsEnabled,
            onNetWorkingLocationsClick = {
                viewModel.navigateToNetworkingLocations()
            }
        )
    }
}

/**
 * Stateless form. It keeps no state of its own, so a tap on a switch, chip or day shows nothing
 * new until the caller passes updated values back in.
 */
@Composable
fun AvailableShiftsFilterScreen(
    tasks: List<TaskUi>,
    onTaskCheckedChange: (Int, Boolean) -> Unit,
    selectedDays: List<Boolean>,
    onDayCheckedChange: (Int, Boolean) -> Unit,
    onlyHomeStore: Boolean,
    onlyHomeStoreCheckedChange: (Boolean) -> Unit,
    onlyInsideAvailability: Boolean,
    onlyInsideAvailabilityCheckedChange: (Boolean) -> Unit,
    onClickApplyFilters: (List<TaskUi>, List<Boolean>, Boolean, Boolean) -> Unit,
    isNetworkingLocationsEnabled: Boolean,
    onNetWorkingLocationsClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The Column's spacedBy(16.dp) also adds a gap after this spacer, so the first switch sits
        // 16 + 16 = 32dp below the top edge.
        Spacer(Modifier.height(16.dp))
        SwitchRow(
            text = stringResource(R.string.only_home_store),
            checked = onlyHomeStore,
            onCheckedChange = { checked ->
                onlyHomeStoreCheckedChange(checked)
            })

        SwitchRow(
            text = stringResource(R.string.only_inside_my_availability),
            checked = onlyInsideAvailability,
            onCheckedChange = { checked ->
                onlyInsideAvailabilityCheckedChange(checked)
            })

        Text(text = stringResource(R.string.task), style = dlsBodyBold())
        TaskRow(
            tasks = tasks,
            onTaskCheckedChange = { index, checked ->
                onTaskCheckedChange(index, checked)
            })

        Text(text = stringResource(R.string.day_of_the_week), style = dlsBodyBold())
        DayRow(
            selectedDays = selectedDays,
            onDayCheckedChange = { index, checked ->
                onDayCheckedChange(index, checked)
            }
        )

        // The button appears only when the caller says networking locations are enabled. When it
        // is hidden, the filter button moves up.
        if (isNetworkingLocationsEnabled) {
            NetWorkingLocationsButton(onNetWorkingLocationsClick)
        }

        // Applying filters hands back exactly the values this composition received, so the filter
        // uses what the screen currently shows and no separate copy.
        DlsButton(text = stringResource(R.string.filter),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onClickApplyFilters(
                    tasks,
                    selectedDays,
                    onlyHomeStore,
                    onlyInsideAvailability)
            })
    }
}

/**
 * SpaceBetween pushes the label to the left edge and the switch to the right. The switch is
 * controlled, so it only flips when the caller passes a new checked value.
 */
@Composable
fun SwitchRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, style = dlsBody())
        Switch(checked = checked,
            onCheckedChange = { checked -> onCheckedChange(checked) },
            colors = SwitchDefaults.colors(
                checkedTrackColor = DlsColorV2.PrimaryBase.toComposeColor()
            )
        )
    }
}

/**
 * The label gets a "+" prefix and is kept to one line, ending in an ellipsis if it is too wide for
 * the button.
 */
@Composable
fun NetWorkingLocationsButton(onNetWorkingLocationsClick: () -> Unit) {
    TextButton(
        onClick = { onNetWorkingLocationsClick() }, modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = "+${stringResource(R.string.networking_locations)}",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = DlsColorV2.PrimaryBase.toComposeColor()
        )
    }
}

/**
 * FlowRow wraps chips onto new lines when the width runs out, with 16dp between chips in both
 * directions. The bottom padding adds space before the day-of-week heading.
 */
@Composable
fun TaskRow(tasks: List<TaskUi>, onTaskCheckedChange: (Int, Boolean) -> Unit) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The index is the chip's position in tasks. A tap reports the opposite of the current
        // isSelected, so tapping an unselected chip at index 2 calls onTaskCheckedChange(2, true).
        tasks.forEachIndexed { index, task ->
            val backgroundColor = if (task.isSelected) {
                DlsColorV2.PrimaryBase.toComposeColor()
            } else {
                DlsColorV2.SurfaceOne.toComposeColor()
            }

            val borderColor = if (task.isSelected) {
                DlsColorV2.PrimaryBase.toComposeColor()
            } else {
                DlsColorV2.BorderTwo.toComposeColor()
            }
            Text(
                text = task.name,
                modifier = Modifier
                    .background(backgroundColor, shape = CircleShape)
                    .border(width = 1.dp, color = borderColor, shape = CircleShape)
                    .padding(start = 12.dp, end = 12.dp, top = 4.dp, bottom = 4.dp)
                    .hebClickable { onTaskCheckedChange(index, !task.isSelected) },
                color = if (task.isSelected) {
                    // Text colour follows the same selection flag, so selected and unselected
                    // chips swap between the Light and Dark colours.
                    DlsColorV2.Light.toLightMode()
                } else {
                    DlsColorV2.Dark.toComposeColor()
                },
                textAlign = TextAlign.Center,
                style = dlsBody()
            )
        }
    }
}

@Composable
fun DayRow(selectedDays: List<Boolean>, onDayCheckedChange: (Int, Boolean) -> Unit) {
    // The labels run Monday first through Sunday, and selectedDays is read at the same positions.
    // selectedDays must hold at least seven entries, or indexing throws IndexOutOfBoundsException.
    val days = listOf("M", "T", "W", "Th", "F", "Sa", "Su")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // A tap sends the index and the negated flag. Tapping "F" (index 4) while it is unselected
        // sends (4, true).
        days.forEachIndexed { index, day ->
            val backgroundColor = if (selectedDays[index]) {
                DlsColorV2.PrimaryBase.toComposeColor()
            } else {
                DlsColorV2.SurfaceOne.toComposeColor()
            }

            val borderColor = if (selectedDays[index]) {
                DlsColorV2.PrimaryBase.toComposeColor()
            } else {
                DlsColorV2.BorderTwo.toComposeColor()
            }

            // size(32.dp) gives each day a fixed 32dp circle, and wrapContentHeight centres the
            // one- or two-letter label vertically inside it.
            Text(
                text = day,
                modifier = Modifier
                    .background(backgroundColor, shape = CircleShape)
                    .border(width = 1.dp, color = borderColor, shape = CircleShape)
                    .size(32.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .hebClickable { onDayCheckedChange(index, !selectedDays[index]) },
                color = if (selectedDays[index]) {
                    DlsColorV2.Light.toLightMode()
                } else {
                    DlsColorV2.Dark.toComposeColor()
                },
                textAlign = TextAlign.Center,
                style = dlsBody()
            )
        }
    }
}

/**
 * Preview with fixed sample data and empty callbacks, so taps change nothing. The days list marks
 * M, W and F as selected, and the networking-locations button is shown.
 */
@Preview(showBackground = true)
@Composable
fun AvailableShiftsFilterScreenPreview() {
    val tasks = listOf(
        TaskUi("Cashier", false),
        TaskUi("Bagger", true),
        TaskUi("Self Checkout", false),
        TaskUi("Parking Lot", false),
        TaskUi("Service Coverage", true),
        TaskUi("Express Cashier", false)
    )

    val days = listOf(true, false, true, false, true, false, false)
    // The Scaffold's innerPadding is applied to the Box so the form starts inside the area the
    // Scaffold leaves free.
    Scaffold(modifier = Modifier) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart

        ) {
            AvailableShiftsFilterScreen(
                tasks = tasks,
                onTaskCheckedChange = { _: Int, _: Boolean -> },
                selectedDays = days,
                onDayCheckedChange = { _: Int, _: Boolean -> },
                onlyHomeStore = false,
                onlyHomeStoreCheckedChange = { _: Boolean -> },
                onlyInsideAvailability = true,
                onlyInsideAvailabilityCheckedChange = { _: Boolean -> },
                onClickApplyFilters = { _: List<TaskUi>, _: List<Boolean>, _: Boolean, _: Boolean -> },
                isNetworkingLocationsEnabled = true,
                onNetWorkingLocationsClick = { }
            )
        }
    }
}
