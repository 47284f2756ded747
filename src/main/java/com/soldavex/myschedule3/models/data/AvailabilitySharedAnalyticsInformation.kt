/*
 * Holds the analytics state of one availability flow and turns the app's own enums into the
 * separate enum types nested in each generated Amplitude event class. The entry point and
 * selections flow can only be set at construction, and their getters throw BusinessLogicError
 * while they are null, so the object must be built with them before any event that needs them is
 * fired. The counters, history, overlap flag and start time are mutable vars that callers update
 * in place as the user interacts. The request-type getters never throw: a missing request type
 * falls back to PERMANENT and is logged.
 */
package com.soldavex.myschedule3.models.data

import com.amplitude.ampli.AvailabilityCreateTypeSelected
import com.amplitude.ampli.AvailabilityRequestSent
import com.amplitude.ampli.AvailabilityReviewButtonPressed
import com.amplitude.ampli.AvailabilitySelectionsAbandon
import com.amplitude.ampli.CreateAvailabilityStart
import com.amplitude.ampli.PreferenceRequestSent
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.models.data.availability.SelectionsType
import com.soldavex.myschedule3.models.data.requests.newrequest.RequestTypeSelection
import java.time.LocalDateTime
import timber.log.Timber

/**
 * All fields, mutable ones included, are primary-constructor properties, so equals, hashCode and
 * copy depend on their current values. flowStartTime is taken when the object is built, and copy
 * keeps that time unless a new one is passed.
 */
data class AvailabilitySharedAnalyticsInformation (
    val entryPoint: EntryPoint? = null,
    val selectionsFlow: SelectionsFlow? = null,
    var numberOfInteractions: Int = 0,
    var numberOfRanges: Int = 0,
    var interactionHistory: String? = null,
    val interactionHistoryFallback: String? = null,
    var hasOverLappingTimes: Boolean = false,
    var flowStartTime: LocalDateTime = LocalDateTime.now()
){

    /**
     * Each event class has its own EntryPoint enum, so this mapping is repeated per event type
     * rather than shared; for example EntryPoint.REQUESTS becomes
     * AvailabilityCreateTypeSelected.EntryPoint.REQUESTS.
     */
    fun getCreateTypeSelectedEntryPoint(): AvailabilityCreateTypeSelected.EntryPoint{
        return when (entryPoint){
            EntryPoint.EDIT -> AvailabilityCreateTypeSelected.EntryPoint.EDIT
            EntryPoint.AVAILABILITY -> AvailabilityCreateTypeSelected.EntryPoint.AVAILABILITY
            EntryPoint.REQUESTS -> AvailabilityCreateTypeSelected.EntryPoint.REQUESTS
            else -> {
                throw BusinessLogicError("Entry Point accessed before it was set")
            }
        }
    }

    /**
     * Same mapping as the method above, but it produces the enum type that the
     * CreateAvailabilityStart event needs.
     */
    fun getAvailabilityStartEntryPoint(): CreateAvailabilityStart.EntryPoint{
        return when (entryPoint){
            EntryPoint.EDIT -> CreateAvailabilityStart.EntryPoint.EDIT
            EntryPoint.AVAILABILITY -> CreateAvailabilityStart.EntryPoint.AVAILABILITY
            EntryPoint.REQUESTS -> CreateAvailabilityStart.EntryPoint.REQUESTS
            else -> {
                throw BusinessLogicError("Entry Point accessed before it was set")
            }
        }
    }

    /**
     * Covers the four SelectionsFlow values by name. A null selectionsFlow throws, so this must
     * not be called on an object built without one.
     */
    fun getCreateTypeSelectionsFlow(): AvailabilityCreateTypeSelected.SelectionsFlowStartType{
        return when (selectionsFlow){
            SelectionsFlow.OPEN -> AvailabilityCreateTypeSelected.SelectionsFlowStartType.OPEN
            SelectionsFlow.CURRENT -> AvailabilityCreateTypeSelected.SelectionsFlowStartType.CURRENT
            SelectionsFlow.NEW -> AvailabilityCreateTypeSelected.SelectionsFlowStartType.NEW
            SelectionsFlow.EDIT -> AvailabilityCreateTypeSelected.SelectionsFlowStartType.EDIT
            else -> {
                throw BusinessLogicError("Selections flow accessed before it was set")
            }
        }
    }

    /**
     * Same four-way mapping, for the abandon event's enum type.
     */
    fun getAbondonTypeSelectionsFlow(): AvailabilitySelectionsAbandon.SelectionsFlowStartType{
        return when (selectionsFlow){
            SelectionsFlow.OPEN -> AvailabilitySelectionsAbandon.SelectionsFlowStartType.OPEN
            SelectionsFlow.CURRENT -> AvailabilitySelectionsAbandon.SelectionsFlowStartType.CURRENT
            SelectionsFlow.NEW -> AvailabilitySelectionsAbandon.SelectionsFlowStartType.NEW
            SelectionsFlow.EDIT -> AvailabilitySelectionsAbandon.SelectionsFlowStartType.EDIT
            else -> {
                throw BusinessLogicError("Selections flow accessed before it was set")
            }
        }
    }

    fun getReviewButtonSelectionsFlow(): AvailabilityReviewButtonPressed.SelectionsFlowStartType{
        return when (selectionsFlow){
            SelectionsFlow.OPEN -> AvailabilityReviewButtonPressed.SelectionsFlowStartType.OPEN
            SelectionsFlow.CURRENT -> AvailabilityReviewButtonPressed.SelectionsFlowStartType.CURRENT
            SelectionsFlow.NEW -> AvailabilityReviewButtonPressed.SelectionsFlowStartType.NEW
            SelectionsFlow.EDIT -> AvailabilityReviewButtonPressed.SelectionsFlowStartType.EDIT
            else -> {
                throw BusinessLogicError("Selections flow accessed before it was set")
            }
        }
    }

    /**
     * The annotation only declares the exception to Java callers. The sibling getters throw in the
     * same way without declaring it.
     */
    @Throws(BusinessLogicError::class)
    fun getSubmissionButtonSelectionsFlow(): AvailabilityRequestSent.SelectionsFlowStartType{
        return when (selectionsFlow){
            SelectionsFlow.OPEN -> AvailabilityRequestSent.SelectionsFlowStartType.OPEN
            SelectionsFlow.CURRENT -> AvailabilityRequestSent.SelectionsFlowStartType.CURRENT
            SelectionsFlow.NEW -> AvailabilityRequestSent.SelectionsFlowStartType.NEW
            SelectionsFlow.EDIT -> AvailabilityRequestSent.SelectionsFlowStartType.EDIT
            else -> {
                throw BusinessLogicError("Selections flow accessed before it was set")
            }
        }
    }

    /**
     * Unlike the flow getters, a null or unlisted request type does not throw. It returns
     * PERMANENT and logs an UnexpectedDataError through Timber.e, so for example null yields
     * PERMANENT plus one error log and the event is still sent.
     */
    fun getRequestType(requestType: RequestTypeSelection?): AvailabilityRequestSent.AvailabilityType{
        return when (requestType){
            RequestTypeSelection.PERMANENT -> AvailabilityRequestSent.AvailabilityType.PERMANENT
            RequestTypeSelection.TEMPORARY -> AvailabilityRequestSent.AvailabilityType.TEMPORARY
            else -> {
                val default = AvailabilityRequestSent.AvailabilityType.PERMANENT
                // The simple name of the nested enum class, used only to build the log message.
                val className = AvailabilityRequestSent.AvailabilityType::class.java.simpleName
                Timber.e(UnexpectedDataError("Was expecting object of type $className, but was null instead"))
                default
            }
        }
    }

    /**
     * Same fallback rule as getRequestType, but it produces the preference event's enum.
     */
    fun getPreferencesRequestType(requestType: RequestTypeSelection?): PreferenceRequestSent.AvailabilityType{
        return when (requestType){
            RequestTypeSelection.PERMANENT -> PreferenceRequestSent.AvailabilityType.PERMANENT
            RequestTypeSelection.TEMPORARY -> PreferenceRequestSent.AvailabilityType.TEMPORARY
            else -> {
                val default = PreferenceRequestSent.AvailabilityType.PERMANENT
                val className = PreferenceRequestSent.AvailabilityType::class.java.simpleName
                Timber.e(UnexpectedDataError("Was expecting object of type $className, but was null instead"))
                default
            }
        }
    }

    /**
     * Works from the passed SelectionsType and ignores the selectionsFlow field. The names differ
     * between the two sides, so CreateAvailability maps to NEW and UpdateCurrentAvailability maps
     * to CURRENT. With no else branch, the when must cover every SelectionsType case to compile.
     */
    fun getAvailabilitySelectionsType(selectionsType: SelectionsType): PreferenceRequestSent.SelectionsFlowStartType{
        return when (selectionsType){
            SelectionsType.OpenAvailability -> PreferenceRequestSent.SelectionsFlowStartType.OPEN
            SelectionsType.CreateAvailability -> PreferenceRequestSent.SelectionsFlowStartType.NEW
            SelectionsType.UpdateCurrentAvailability -> PreferenceRequestSent.SelectionsFlowStartType.CURRENT
            is SelectionsType.EditAvailability -> PreferenceRequestSent.SelectionsFlowStartType.EDIT
        }
    }
}
