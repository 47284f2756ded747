/*
 * Forwards availability and preference screen events to the Ampli tracking client, one public
 * method per event, each passing its arguments to the matching generated Ampli method. Only
 * sendPreferredHoursUpdated transforms its input, parsing two strings into integers before
 * sending. The class keeps no state beyond its two constructor references, so the methods may be
 * called in any order, and as a Singleton one instance is shared by every injection point.
 */
package com.soldavex.myschedule3.analytics.bottomtabs

import com.amplitude.ampli.Ampli
import com.amplitude.ampli.AvailabilityCreateTypeSelected
import com.amplitude.ampli.AvailabilityRequestSent
import com.amplitude.ampli.AvailabilityReviewButtonPressed
import com.amplitude.ampli.AvailabilitySelectionsAbandon
import com.amplitude.ampli.CreateAvailabilityStart
import com.amplitude.ampli.PreferenceRequestSent
import com.amplitude.ampli.getAmpli
import com.soldavex.core.analytics.CoreAmplitudeManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Kotlin supplies getAmpli() for ampliService whenever the class is constructed without that
 * argument.
 */
@Singleton
class AvailabilityAmplitudeManager @Inject constructor(
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val ampliService: Ampli = getAmpli()
) {
    fun sendAvailabilitySelectionsAbandon (
        numberOfInteractions: Int,
        numberOfRanges: Int,
        selectionsFlowStartType: AvailabilitySelectionsAbandon.SelectionsFlowStartType,
        interactionHistory: String?,
        interactionHistory2: String?
    ){
        // Arguments are passed by position, so their order must follow the generated method's
        // parameters. numberOfInteractions and numberOfRanges are both Int, so swapping them would
        // still compile but would record each value under the other's name.
        ampliService.availabilitySelectionsAbandon(numberOfInteractions, numberOfRanges, selectionsFlowStartType, interactionHistory, interactionHistory2)
    }

    fun sendAvailabilityCreateTypeSelected (
        entryPoint: AvailabilityCreateTypeSelected.EntryPoint,
        selectionsFlowStartType: AvailabilityCreateTypeSelected.SelectionsFlowStartType
    ) {
       ampliService.availabilityCreateTypeSelected(entryPoint, selectionsFlowStartType)
    }

    fun sendCreateNewAvailabilityStart (
        entryPoint: CreateAvailabilityStart.EntryPoint
    ) {
        ampliService.createAvailabilityStart(entryPoint)
    }

    fun sendAvailabilityReviewButtonPressed (
        numberOfInteractions: Int,
        numberOfRanges: Int,
        selectionsFlowStartType: AvailabilityReviewButtonPressed.SelectionsFlowStartType,
        interactionHistory: String?,
        interactionHistory2: String?
    ){
        ampliService.availabilityReviewButtonPressed(numberOfInteractions, numberOfRanges, selectionsFlowStartType, interactionHistory, interactionHistory2)
    }

    /**
     * The trailing optional properties default to null so callers can leave them out. All fifteen
     * arguments are passed by position and must stay in the generated method's order.
     */
    fun sendAvailabilityRequestSent(
        availabilityType: AvailabilityRequestSent.AvailabilityType,
        hasComments: Boolean,
        numberOfInteractions: Int,
        numberOfRanges: Int,
        overlappingTimes: Boolean,
        sameTimesOnMultipleDays: Boolean,
        selectionsFlowStartType: AvailabilityRequestSent.SelectionsFlowStartType,
        startDate: String,
        timeToCompleteFlow: Int,
        weeksInAdvance: Int,
        endDate: String? = null,
        interactionHistory: String? = null,
        interactionHistory2: String? = null,
        reasonCodeId: Int? = null,
        reasonCodeName: String? = null
    ) {
        ampliService.availabilityRequestSent(availabilityType, hasComments, numberOfInteractions, numberOfRanges, overlappingTimes, sameTimesOnMultipleDays, selectionsFlowStartType, startDate, timeToCompleteFlow, weeksInAdvance, endDate, interactionHistory, interactionHistory2, reasonCodeId, reasonCodeName)
    }

    fun sendPreferencesRequestSent(
        availabilityType: PreferenceRequestSent.AvailabilityType,
        daysPerWeekPreference: Int,
        hoursPerWeekPreference: Double,
        selectionsFlowStartType: PreferenceRequestSent.SelectionsFlowStartType,
        warningStateCount: Int,
        weeksInAdvance: Int
    ) {
        ampliService.preferenceRequestSent(availabilityType, daysPerWeekPreference, hoursPerWeekPreference, selectionsFlowStartType, warningStateCount, weeksInAdvance)
    }

    fun sendMyAvailabilityViewed() {
        ampliService.myAvailabilityViewed()
    }

    fun sendPreferencesViewed() {
        ampliService.preferencesViewed()
    }
    fun sendHoursPerWeekPressed(hoursRangeSet: Boolean) {
        ampliService.hoursPerWeekPressed(hoursRangeSet)
    }

    fun sendPreferencesErrorStateDisplayed(maxHoursInt: Int, minHoursInt: Int){
        ampliService.preferencesErrorStateDisplayed(maxHoursInt, minHoursInt)
    }

    /**
     * Both strings are parsed with toInt before anything is sent. "40" and "20" become 40 and 20,
     * while a blank value, a decimal such as "37.5" or a number beyond Int range throws
     * NumberFormatException, and then no event is sent.
     */
    fun sendPreferredHoursUpdated(maxHoursPerWeek: String, minHoursPerWeek: String) {
        val maxHours = maxHoursPerWeek.toInt()
        val minHours = minHoursPerWeek.toInt()
        ampliService.preferredHoursUpdated(maxHours, minHours)
    }

    /**
     * The Ampli event names differ from this method's name. Choosing the same time for multiple
     * days is reported as availabilitySameTimeMultipleDaysPressed, and the save below is reported
     * as availabilitySameTimeMultipleDaysSaved with the day count.
     */
    fun sendChooseSameTimeForMultipleDaysPressed(){
        ampliService.availabilitySameTimeMultipleDaysPressed()
    }

    fun sendChooseSameTimeForMultipleDaysSaved(days: Int) {
        ampliService.availabilitySameTimeMultipleDaysSaved(days)
    }
}
