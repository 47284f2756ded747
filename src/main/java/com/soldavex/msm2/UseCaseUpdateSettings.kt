/*
 * Turns a stepper change on the settings screen into a settings update, and builds the styled
 * sentence that describes the upcoming buffer. update reads the location, single staff group and
 * settings ids from the view models and stops quietly if any is missing. It then routes by stepper
 * type: the three buffer types each send a BufferUpdate that names only their own field, and
 * activities send an ActivityUpdate for their id. The view model calls carry out the update
 * itself.
 */
package com.soldavex.msm2

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.appThemeColors
import com.soldavex.msm2.compose.stepper.StepperState
import com.soldavex.msm2.compose.stepper.StepperValue
import com.soldavex.msm2.models.MSM2SettingsViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.shiftsettings.ActivityUpdate
import com.soldavex.msm2.models.shiftsettings.BufferUpdate

object UseCaseUpdateSettings {

    fun update(
        sharedViewModel: MSM2ViewModel,
        settingsViewModel: MSM2SettingsViewModel,
        stepperInformation: StepperState,
        stepperValue: StepperValue
    ) {
        // Any stepper value that is not a Number becomes 0 rather than being skipped.
        val updatedValue = when (stepperValue) {
            is StepperValue.Number -> stepperValue.value
            else -> 0
        }

        // Each id is required; a missing one returns before any update is sent.
        val locationId = sharedViewModel.location.value?.id ?: return
        // Only a single staff group selection gives an id; otherwise nothing is updated.
        val staffGroupId = sharedViewModel.selectedStaffGroups.value?.singleStaffGroup?.id ?: return
        val settingsId = settingsViewModel.settings.value?.id ?: return

        val updateInformation = CommonUpdateInformation(
            locationId = locationId,
            staffGroupId = staffGroupId,
            settingsId = settingsId
        )

        // The activity branch also needs the id carried by its stepper type.
        when (val type = stepperInformation.type) {
            is StepperType.Upcoming -> updateUpcomingBuffer(settingsViewModel, updateInformation, updatedValue)
            is StepperType.Lunch -> updateLunchBuffer(settingsViewModel, updateInformation, updatedValue)
            is StepperType.Break -> updateBreakBuffer(settingsViewModel, updateInformation, updatedValue)
            is StepperType.Activity -> updateActivities(settingsViewModel, type.activityId, updateInformation, updatedValue)
        }
    }

    private fun updateUpcomingBuffer(
        settingsViewModel: MSM2SettingsViewModel,
        commonUpdateInformation: CommonUpdateInformation,
        updatedValue: Int?
    ) {
        // Only the settings id and the upcoming field are named here.
        val bufferUpdate = BufferUpdate(
            id = commonUpdateInformation.settingsId,
            bufferUpcomingMinutes = updatedValue
        )
        settingsViewModel.updateBufferSettings(
            commonUpdateInformation.locationId,
            commonUpdateInformation.staffGroupId,
            bufferUpdate
        )
    }

    private fun updateBreakBuffer(
        settingsViewModel: MSM2SettingsViewModel,
        commonUpdateInformation: CommonUpdateInformation,
        updatedValue: Int?
    ) {
        // Same shape as the upcoming update, but naming only the break field.
        val bufferUpdate = BufferUpdate(
            id = commonUpdateInformation.settingsId,
            bufferBreakMinutes = updatedValue
        )
        settingsViewModel.updateBufferSettings(
            commonUpdateInformation.locationId,
            commonUpdateInformation.staffGroupId,
            bufferUpdate
        )
    }

    private fun updateLunchBuffer(
        settingsViewModel: MSM2SettingsViewModel,
        commonUpdateInformation: CommonUpdateInformation,
        updatedValue: Int?
    ) {
        // Same shape again, naming only the lunch field.
        val bufferUpdate = BufferUpdate(
            id = commonUpdateInformation.settingsId,
            bufferLunchMinutes = updatedValue
        )
        settingsViewModel.updateBufferSettings(
            commonUpdateInformation.locationId,
            commonUpdateInformation.staffGroupId,
            bufferUpdate
        )
    }

    private fun updateActivities(
        settingsViewModel: MSM2SettingsViewModel,
        activityId: String,
        commonUpdateInformation: CommonUpdateInformation,
        updatedValue: Int?
    ) {
        // A null value sends no activity update at all.
        if (updatedValue != null){
            val activityUpdate = ActivityUpdate(
                id = activityId,
                quantity = updatedValue
            )
            settingsViewModel.updateActivitySettings(
                commonUpdateInformation.locationId,
                commonUpdateInformation.staffGroupId,
                activityUpdate
            )
        }
    }

    /**
     * Builds "start value end" with the value in orange and the end text in the theme's primary
     * variant; a non-Number value leaves an empty value followed by a space.
     */
    fun createDynamicUpdateBufferSettingsText(upcomingValue: StepperValue, context: Context): AnnotatedString {
        val startText = context.getString(R.string.msm2_upcoming_stepper_description_start)
        val intValue = if (upcomingValue is StepperValue.Number) upcomingValue.value else ""
        val endText = context.getString(R.string.msm2_upcoming_stepper_description_end)
        val themeColors = appThemeColors

        val builder = AnnotatedString.Builder("$startText ")
        // The styles are pushed and never popped, so the second style nests inside the first and
        // its color applies to the end text.
        builder.pushStyle(SpanStyle(color = DlsColor.MealSimpleOrange))
        builder.append("$intValue ")
        builder.pushStyle(SpanStyle(color = themeColors.primaryVariant))
        builder.append(endText)
        return builder.toAnnotatedString()
    }
}
