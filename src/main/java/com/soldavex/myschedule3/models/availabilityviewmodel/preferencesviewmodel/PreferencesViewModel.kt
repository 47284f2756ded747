/*
 * Loads the user's weekly hour preferences from the repository when the view model is created and
 * turns them into a display card model. It also holds the min/max text field state for an editing
 * screen, with plus/minus steppers and validation flags. Saving writes to the repository, then
 * sends the shared navigation back to Availability. Work runs on defaultDispatcher with one shared
 * exception handler that turns failures into dialog state, and loading and saving are tracked
 * through loadingUtil.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel

import android.app.Application

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.analytics.ZalbetiaSurvey
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.preferences.Preference
import com.soldavex.myschedule3.models.data.preferences.UserPreferencesUI
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * sharedViewModel is the one assisted argument, given through Factory.create; all other
 * dependencies come from injection.
 */
class PreferencesViewModel @AssistedInject constructor(
    @Assisted private val sharedViewModel: SharedViewModel,
    private val repository: MySchedule3Repository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val loadingUtil: ViewModelLoadingUtil,
    app: Application,
    private val availabilityAmplitudeManager: AvailabilityAmplitudeManager,
    private val zalbetiaManager: ZalbetiaManager,
    private val commonAmplitudeManager: CommonAmplitudeManager,
) : AndroidViewModel(app) {

    /**
     * MIN_HOURS serves both as the lowest stepper value and as the smallest allowed gap between
     * max and min in validateHours.
     */
    companion object {
        const val MIN_HOURS = 4
        const val MAX_HOURS = 40
    }

    val isLoading: LiveData<Boolean> = loadingUtil.isLoading

    // Starts with no dialog shown.
    private val _dialogInfo = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialogInfo: StateFlow<HebDialogInformation>
        get() = _dialogInfo

    /**
     * The handler sets the dialog from a new coroutine, and passes along a lambda that resets
     * _dialogInfo to NONE when it is invoked.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            _dialogInfo.value = UseCaseMs3ExceptionHandling.handleException(exception) {
                _dialogInfo.value = HebDialogInformation.NONE
            }
        }
    }

    /**
     * Stays null until the first load finishes; init checks for null to decide whether to load.
     */
    val userPreferences = MutableStateFlow<UserPreferencesUI?>(null)

    /**
     * Null until the user types or presses a stepper; the steppers treat null or non-numeric text
     * as a default value.
     */
    val minHoursField = MutableStateFlow<TextFieldValue?>(null)

    val maxHoursField = MutableStateFlow<TextFieldValue?>(null)

    val minHoursGreaterThanMax = MutableStateFlow(false)

    val valuesNotFourHoursApart = MutableStateFlow(false)


    /**
     * These flags keep the error analytics event to one send per time an error appears; each is
     * cleared when its error clears.
     */
    private val minHoursGreaterThanMaxPreviouslyDisplayed = MutableStateFlow(false)
    private val valuesNotFourHoursApartPreviouslyDisplayed = MutableStateFlow(false)
    init {
        if(userPreferences.value == null) {
            loadUserPreferences()
        }
    }
    fun loadUserPreferences() {
        // Only the first preference returned is used; an empty list gives null, which maps to the
        // "Not set" card.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val userPreferences = repository.getUserPreferences().preference
            val preferencesResponse = userPreferences.firstOrNull()
            this@PreferencesViewModel.userPreferences.value = mapUserPreferences(preferencesResponse)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun mapUserPreferences(preferencesResponse: Preference?): UserPreferencesUI {
        val minHours = preferencesResponse?.minHoursPreference?.toString()
        val maxHours = preferencesResponse?.maxHoursPreference?.toString()
        // A missing or empty min or max gives the neutral "Not set" card; for example min 10 and
        // max 30 give "10-30 hours" with success colours.
        return if (minHours.isNullOrEmpty() || maxHours.isNullOrEmpty()) {
            UserPreferencesUI(
                preferredHours = "Not set",
                cardBackgroundColor = DlsColorV2.SurfaceThree.toComposeColor(),
                cardBorderColor = DlsColorV2.BorderTwo.toComposeColor(),
                cardTextColor = DlsColorV2.Dark.toComposeColor(),
                hourPreferencesSet = false
            )
        } else {
            UserPreferencesUI(
                preferredHours = "$minHours-$maxHours hours",
                cardBackgroundColor = DlsColorV2.SuccessLighter.toComposeColor(),
                cardBorderColor = DlsColorV2.SuccessDark.toComposeColor(),
                cardTextColor = DlsColorV2.SuccessDark.toComposeColor(),
                hourPreferencesSet = true
            )
        }
    }

    /**
     * The analytics call runs in the background, while navigation is set at once without waiting
     * for it.
     */
    fun navigateToWorkPreferencesSelection(hoursRangeSet: Boolean) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            availabilityAmplitudeManager.sendHoursPerWeekPressed(hoursRangeSet)
        }
        sharedViewModel.navigationDestination.value = NavigationItem.WorkPreferenceSelection
    }

    /**
     * Arguments are max first, then min. Navigation, the refresh flag and the survey happen only
     * after updatePreferences returns; if it throws, the handler shows a dialog and nothing else
     * runs.
     */
    fun updatePreference(maxHoursPerWeek: String, minHoursPerWeek: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            repository.updatePreferences(maxHoursPerWeek, minHoursPerWeek)
            // Log event to amplitude for preferred hours updated
            availabilityAmplitudeManager.sendPreferredHoursUpdated(
                maxHoursPerWeek,
                minHoursPerWeek
            )
            sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.Availability
            sharedViewModel.shouldRefreshPreferences = true
            zalbetiaManager.showSurvey(ZalbetiaSurvey.UPDATING_PREFERRED_HOURS_EFFORT)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun logPreferencesViewed() {
        // Log event to amplitude for preferences viewed
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            availabilityAmplitudeManager.sendPreferencesViewed()
        }
    }

    /**
     * Fires the preferences error state displayed amplitude event in a coroutine
     */
    private fun sendPreferencesErrorStateDisplayed(maxHoursInt: Int, minHoursInt: Int) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            availabilityAmplitudeManager.sendPreferencesErrorStateDisplayed(
                maxHoursInt,
                minHoursInt
            )
        }
    }

    fun validateHours(
        minHours: TextFieldValue?,
        maxHours: TextFieldValue?
    ) {
        // Both fields must have text before anything is checked, so clearing either field leaves
        // the error flags as they were. Text that is non-numeric or out of Int range is treated
        // as -1.
        if (minHours?.text.isNullOrEmpty().not() && maxHours?.text.isNullOrEmpty().not()) {
            // Non-numeric text such as "abc" becomes -1, so it still takes part in both
            // comparisons.
            val minHoursInt = minHours?.text?.toIntOrNull() ?: -1
            val maxHoursInt = maxHours?.text?.toIntOrNull() ?: -1
            // With min 20 and max 10, this check sets its flag and the gap check below (10 - 20 =
            // -10) sets its own, so two analytics events are sent with the same values.
            if (minHoursInt > maxHoursInt) {
                if (minHoursGreaterThanMax.value.not()) {
                    minHoursGreaterThanMax.value = true
                    if (minHoursGreaterThanMaxPreviouslyDisplayed.value.not()) {
                        sendPreferencesErrorStateDisplayed(
                            maxHoursInt = maxHoursInt,
                            minHoursInt = minHoursInt
                        )
                        minHoursGreaterThanMaxPreviouslyDisplayed.value = true
                    }
                }
            } else if (minHoursGreaterThanMax.value){
                minHoursGreaterThanMax.value = false
                minHoursGreaterThanMaxPreviouslyDisplayed.value = false
            }
            // The gap must be at least MIN_HOURS: min 10 with max 12 (gap 2) is flagged, while min
            // 10 with max 14 (gap 4) passes.
            if (maxHoursInt - minHoursInt < MIN_HOURS) {
                if (valuesNotFourHoursApart.value.not()) {
                    valuesNotFourHoursApart.value = true
                    if (valuesNotFourHoursApartPreviouslyDisplayed.value.not()) {
                        sendPreferencesErrorStateDisplayed(
                            maxHoursInt = maxHoursInt,
                            minHoursInt = minHoursInt
                        )
                        valuesNotFourHoursApartPreviouslyDisplayed.value = true
                    }
                }
            } else if (valuesNotFourHoursApart.value) {
                valuesNotFourHoursApart.value = false
                valuesNotFourHoursApartPreviouslyDisplayed.value = false
            }
        }
    }

    fun updateMinHoursField(minHours: TextFieldValue) {
        minHoursField.value = minHours
    }

    fun updateMaxHoursField(maxHours: TextFieldValue) {
        maxHoursField.value = maxHours
    }

    fun onMinimumHoursPlusClick() {
        // Null or non-numeric text counts as 4, so the first press gives 5; at 40 or above nothing
        // changes.
        val currentMinHours = minHoursField.value?.text?.toIntOrNull() ?: MIN_HOURS
        if (currentMinHours < MAX_HOURS) {
            minHoursField.value = TextFieldValue(text = (currentMinHours + 1).toString())
        }
    }

    fun onMinimumHoursMinusClick() {
        // Above 4 the value drops by one; at exactly 4 the field is set to a new value holding 4;
        // below 4, for example "2", the field is left as is.
        val currentMinHours = minHoursField.value?.text?.toIntOrNull() ?: MIN_HOURS
        when {
            currentMinHours > MIN_HOURS -> {
                minHoursField.value = TextFieldValue(text = (currentMinHours - 1).toString())
            }
            currentMinHours == MIN_HOURS -> {
                minHoursField.value = TextFieldValue(text = MIN_HOURS.toString())
            }
        }
    }

    fun onMaximumHoursPlusClick() {
        // Null or non-numeric text counts as 40, which rewrites the field with 40; values above
        // 40, such as 50, are left unchanged.
        val currentMaxHours = maxHoursField.value?.text?.toIntOrNull() ?: MAX_HOURS
        when {
            currentMaxHours < MAX_HOURS -> {
                maxHoursField.value = TextFieldValue(text = (currentMaxHours + 1).toString())
            }
            currentMaxHours == MAX_HOURS -> {
                maxHoursField.value = TextFieldValue(text = MAX_HOURS.toString())
            }
        }
    }

    fun onMaximumHoursMinusClick() {
        // Null counts as 40, so a press gives 39; the value never steps below 4, and at 4 nothing
        // changes.
        val currentMaxHours = maxHoursField.value?.text?.toIntOrNull() ?: MAX_HOURS
        if (currentMaxHours > MIN_HOURS) {
            maxHoursField.value = TextFieldValue(text = (currentMaxHours - 1).toString())
        }
    }

    /**
     * Lets the caller supply the SharedViewModel at creation time, while the other constructor
     * arguments are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): PreferencesViewModel
    }
}
