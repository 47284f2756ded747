/*
 * Builds the StepperState used to edit the upcoming, lunch or break buffer, or one activity's
 * quantity. createStepperState picks a builder from the sealed StepperType. Each builder reads the
 * current value from the settings view model and its localized text from the app held by the
 * shared view model. If settings have not loaded yet, the value falls back to 0. Each title gets a
 * second line stating the maximum, which matches the maxValue set: 1440 for upcoming, 9 for lunch
 * and break, 99 for an activity.
 */
package com.soldavex.msm2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.appThemeColors
import com.soldavex.msm2.compose.stepper.StepperState
import com.soldavex.msm2.models.MSM2SettingsViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.shiftsettings.Settings
import java.util.Locale

class StepperStateFactory(
    private val sharedViewModel: MSM2ViewModel,
    private val settingsViewModel: MSM2SettingsViewModel
) {
    fun createStepperState(stepperType: StepperType): StepperState {
        // The when is exhaustive over the sealed class, so adding a StepperType subclass will not
        // compile until a branch is added here.
        return when (stepperType) {
            is StepperType.Upcoming -> createUpcomingStepper(stepperType)
            is StepperType.Lunch -> createLunchStepper(stepperType)
            is StepperType.Break -> createBreakStepper(stepperType)
            is StepperType.Activity -> createActivityStepper(stepperType, stepperType.activityId)
        }
    }

    private fun createUpcomingStepper(stepperType: StepperType): StepperState {
        // Settings are read once, when the state is built, so the stepper keeps this starting
        // value even if the settings change later.
        val bufferUpcoming = if (settingsViewModel.settings.value != null)
            (settingsViewModel.settings.value as Settings).bufferUpcomingMinutes
        else 0

        // Only the primaryVariant color of this value is used, to style the text after the number.
        val minTitleSpannable = appThemeColors

        var title = sharedViewModel.app.getString(R.string.msm2_upcoming_stepper_title) + "\n"
        // The number in the title is written as a literal and must be kept equal to maxValue
        // below.
        title += sharedViewModel.app.getString(R.string.msm2_title_max_value, 1440.toString())

        // upcoming minutes before & after value and displays in color
        val descriptionPrefix = sharedViewModel.app.getString(R.string.msm2_upcoming_stepper_description_start)
        val descriptionVariableReplacement = bufferUpcoming.toString()
        val descriptionPostfix = sharedViewModel.app.getString(R.string.msm2_upcoming_stepper_description_end)

        // The prefix is unstyled, and each pushStyle styles only the text appended after it. With
        // a buffer of 15, the result is the prefix, then "15 " in orange, then the postfix in
        // primaryVariant.
        val descriptionSpannable = AnnotatedString.Builder((descriptionPrefix + " ")).apply {
            pushStyle(
                SpanStyle(
                    color = DlsColor.mealSimpleOrange
                )
            )
            append(descriptionVariableReplacement + " ")
            pushStyle(
                SpanStyle(
                    color = minTitleSpannable.primaryVariant
                )
            )
            append(descriptionPostfix)
        }.toAnnotatedString()

        return StepperState(
            stepperType = stepperType,
            title = title,
            subtitle = sharedViewModel.app.getString(R.string.msm2_stepper_minutes_unit),
            descr = descriptionSpannable,
            initialValue = bufferUpcoming,
            maxValue = 1440,
            type = StepperType.Upcoming
        )
    }

    private fun createLunchStepper(stepperType: StepperType): StepperState {
        val bufferLunch = if (settingsViewModel.settings.value != null)
            (settingsViewModel.settings.value as Settings).bufferLunchMinutes
        else 0

        var lunchTitle = sharedViewModel.app.getString(R.string.msm2_lunch_stepper_title) + "\n"
        // The maximum of 9 in the title matches maxValue for the lunch buffer.
        lunchTitle += sharedViewModel.app.getString(R.string.msm2_title_max_value, 9.toString())

        val lunchUnitLabel = sharedViewModel.app.getString(R.string.msm2_stepper_minutes_unit)

        val lunchDescription = sharedViewModel.app.getString(R.string.msm2_stepper_description_lunch)
        val descriptionSpannable = AnnotatedString(lunchDescription)

        return StepperState(
            stepperType = stepperType,
            title = lunchTitle,
            subtitle = lunchUnitLabel,
            descr = descriptionSpannable,
            initialValue = bufferLunch,
            maxValue = 9,
            type = StepperType.Lunch
        )
    }

    private fun createBreakStepper(stepperType: StepperType): StepperState {
        val bufferBreak = if (settingsViewModel.settings.value != null) {
            (settingsViewModel.settings.value as Settings).bufferBreakMinutes
        } else 0

        var breakTitle = sharedViewModel.app.getString(R.string.msm2_break_stepper_title) + "\n"
        // The break stepper uses the same maximum of 9 as the lunch stepper.
        breakTitle += sharedViewModel.app.getString(R.string.msm2_title_max_value, 9.toString())

        val breakUnitLabel = sharedViewModel.app.getString(R.string.msm2_stepper_minutes_unit)

        val breakDescription = sharedViewModel.app.getString(R.string.msm2_stepper_description_breaks)
        val descriptionSpannable = AnnotatedString(breakDescription)

        return StepperState(
            stepperType = stepperType,
            title = breakTitle,
            subtitle = breakUnitLabel,
            descr = descriptionSpannable,
            initialValue = bufferBreak,
            maxValue = 9,
            type = StepperType.Break
        )
    }

    private fun createActivityStepper(stepperType: StepperType, stepperId: String): StepperState {
        val activities = if (settingsViewModel.settings.value != null)
            (settingsViewModel.settings.value as Settings).activities
        else null

        // Finds the activity by id. When no activity matches, the name is empty, the starting
        // value is 0 and the unit label is just "s".
        val activitySetting = activities?.firstOrNull { it.id == stepperId }
        val activityName = activitySetting?.name ?: ""
        // Pluralizes by checking only for a lowercase 's'. "Call" becomes "Calls", while a name
        // that already ends in 's' is kept as it is.
        val activityUnitLabel = if (activitySetting?.name?.lastOrNull() == 's') {
            activityName
        } else {
            activityName + "s"
        }

        var activityTitle = sharedViewModel.app.getString(R.string.msm2_stepper_activity_title, activityName) + "\n"
        activityTitle += sharedViewModel.app.getString(R.string.msm2_title_max_value, 99.toString())

        // Locale.ROOT keeps the lowercasing the same whatever locale the device uses.
        val activityDescription = sharedViewModel.app.getString(R.string.msm2_stepper_activity_description,
            activityUnitLabel.lowercase(Locale.ROOT))
        val descriptionSpannable = AnnotatedString(activityDescription)

        return StepperState(
            stepperType = stepperType,
            title = AnnotatedString(activityTitle).toString(),
            subtitle = activityUnitLabel,
            descr = descriptionSpannable,
            initialValue = activitySetting?.quantity?.toInt() ?: 0,
            maxValue = 99,
            type = StepperType.Activity(stepperId)
        )
    }
}
