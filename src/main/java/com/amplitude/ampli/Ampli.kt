/*
 * Gives the app one shared analytics tracker: Kotlin code reaches it as ampli and Java code calls
 * getAmpliInstance, and both get the same object. Each typed method packs its arguments into one
 * tracking-plan event, sometimes renaming or converting a value, and hands it to track. load must
 * run first: it picks an Amplitude client from LoadOptions or builds one from an API key, and it
 * registers SetAmpliExtrasPlugin on that client. identify works beside track: it may set the user
 * id, then sends an Identify's non-null properties as a plain map.
 */
package com.amplitude.ampli

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.events.BaseEvent
import com.amplitude.android.events.Plan
import timber.log.Timber

/**
 * The tracking plan's branch and version are not in the source, so events carry an empty plan.
 */
val defaultObservePlan = Plan()

/**
 * The one tracker the app shares; load() must run (HEBMainApplication.onCreate) before events go out.
 */
val ampli = Ampli()

// Renamed for the JVM only: the property's getter already takes the name getAmpli.
@JvmName("getAmpliInstance")
fun getAmpli(): Ampli = ampli

/**
 * [client] hands in an SDK instance built elsewhere; otherwise load() builds one from the
 * environment's API key.
 */
data class LoadOptions(
    val environment: Ampli.Environment? = null,
    val client: Amplitude? = null,
)

/**
 * Typed front of the Amplitude SDK: each method builds its tracking-plan event and hands it to the
 * SDK client. Until load() has given it a client, every call is dropped.
 */
class Ampli {
    /**
     * load uses an Environment only as the key for looking up API_KEY. A null environment skips
     * that lookup, so options.client is then the only way to get a client.
     */
    enum class Environment { PRODUCTION }

    /**
     * API_KEY is in the companion, so it is read as Ampli.API_KEY without any instance.
     */
    companion object {
        /**
         * The tracking plan's keys are not in the source; an environment without a key tracks nothing.
         */
        val API_KEY: Map<Environment, String> = emptyMap()
    }

    /**
     * Every send path reads this and returns early while it is null. The setter is private, so
     * only load can assign it.
     */
    var client: Amplitude? = null
        private set

    /**
     * load can be called again, and each call replaces client. Example: options.client = null with
     * environment = PRODUCTION looks up API_KEY[PRODUCTION] and gets null from the empty map.
     * client becomes null, the warning logs, and later events are dropped.
     */
    fun load(appContext: Context, options: LoadOptions) {
        // A null environment yields a null key without reading the map.
        val apiKey = options.environment?.let { API_KEY[it] }
        // A client passed in options wins even when a key exists. A key alone builds a new SDK
        // client from DefaultConfiguration's config for that key and the given context.
        client = options.client ?: apiKey?.let { Amplitude(DefaultConfiguration(it, appContext).config) }
        // This only logs. load still returns normally, and later calls send nothing.
        if (client == null) Timber.w("Ampli not loaded: no API key for ${options.environment}")
        // The plugin goes only onto the client just chosen; when that is null, no plugin is added.
        client?.add(SetAmpliExtrasPlugin())
    }

    fun track(event: BaseEvent) {
        // With no client the event is discarded without error. Every typed method below ends here,
        // so none of them throw before load.
        client?.track(event)
    }

    /**
     * Sets the user id and sends the non-null user properties as one identify.
     */
    fun identify(employeeId: String?, userProperties: Identify?) {
        // Returns before touching the user id or properties when no client is loaded.
        val client = client ?: return
        // A null employeeId means this call leaves the client's user id unchanged.
        if (employeeId != null) client.setUserId(employeeId)
        // Copies only non-null values, so a null userProperties sends an empty map. Example:
        // {app_version="9", region=null} becomes {app_version="9"}.
        client.identify(buildMap { userProperties?.userProperties?.forEach { (k, v) -> if (v != null) put(k, v) } })
    }

    /**
     * The five arguments go positionally in declared order; entryPointLocation fills the event's
     * entry-point slot.
     */
    fun addPunchFlowStarted(
        dayOfWeek: AddPunchFlowStarted.DayOfWeek,
        entryPointLocation: AddPunchFlowStarted.EntryPoint,
        exceptionCount: Int,
        leadTimeInDays: Int,
        weekSelected: AddPunchFlowStarted.WeekSelected,
    ) = track(AddPunchFlowStarted(dayOfWeek, entryPointLocation, exceptionCount, leadTimeInDays, weekSelected))

    /**
     * The argument is the event's own nested ArticleLocation type, so a value from another event's
     * enum won't compile here.
     */
    fun atoArticleClicked(articleLocation: AtoArticleClicked.ArticleLocation) = track(AtoArticleClicked(articleLocation))

    /**
     * Both enums are this event's nested types, separate from AvailabilityRequestSent's enums even
     * where the names match.
     */
    fun availabilityCreateTypeSelected(
        entryPoint: AvailabilityCreateTypeSelected.EntryPoint,
        selectionsFlowStartType: AvailabilityCreateTypeSelected.SelectionsFlowStartType,
    ) = track(AvailabilityCreateTypeSelected(entryPoint, selectionsFlowStartType))

    /**
     * All fifteen values go positionally in parameter order. Reordering parameters here alone
     * would send values under the wrong properties wherever types coincide. interactionHistory and
     * interactionHistory2 are two separate properties.
     */
    fun availabilityRequestSent(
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
        endDate: String?,
        interactionHistory: String?,
        interactionHistory2: String?,
        reasonCodeId: Int?,
        reasonCodeName: String?,
    ) = track(
        AvailabilityRequestSent(
            availabilityType, hasComments, numberOfInteractions, numberOfRanges, overlappingTimes,
            sameTimesOnMultipleDays, selectionsFlowStartType, startDate, timeToCompleteFlow, weeksInAdvance,
            endDate, interactionHistory, interactionHistory2, reasonCodeId, reasonCodeName,
        )
    )

    /**
     * Shares its argument list and order with availabilitySelectionsAbandon; the two differ only
     * in the event class built.
     */
    fun availabilityReviewButtonPressed(
        numberOfInteractions: Int,
        numberOfRanges: Int,
        selectionsFlowStartType: AvailabilityReviewButtonPressed.SelectionsFlowStartType,
        interactionHistory: String?,
        interactionHistory2: String?,
    ) = track(
        AvailabilityReviewButtonPressed(numberOfInteractions, numberOfRanges, selectionsFlowStartType, interactionHistory, interactionHistory2)
    )

    /**
     * Sends an event with no properties of its own.
     */
    fun availabilitySameTimeMultipleDaysPressed() = track(AvailabilitySameTimeMultipleDaysPressed())

    /**
     * numberOfDays goes in unchanged as an Int.
     */
    fun availabilitySameTimeMultipleDaysSaved(numberOfDays: Int) = track(AvailabilitySameTimeMultipleDaysSaved(numberOfDays))

    /**
     * Both interactionHistory values may be null and are passed as given.
     */
    fun availabilitySelectionsAbandon(
        numberOfInteractions: Int,
        numberOfRanges: Int,
        selectionsFlowStartType: AvailabilitySelectionsAbandon.SelectionsFlowStartType,
        interactionHistory: String?,
        interactionHistory2: String?,
    ) = track(
        AvailabilitySelectionsAbandon(numberOfInteractions, numberOfRanges, selectionsFlowStartType, interactionHistory, interactionHistory2)
    )

    /**
     * Renames while building: shiftDurationHours becomes shiftDuration, shiftInHomeStore becomes
     * shiftIsHomeLocation, and shiftHasCommentsToPartner becomes
     * shiftHasCommentsToPartnerAndManager. Named arguments keep this mapping independent of the
     * event's parameter order.
     */
    fun availableShiftDetailsViewed(
        shiftChargeStoreNumber: String,
        shiftDurationHours: Double,
        shiftEndTime: String,
        shiftId: Array<String>,
        shiftInHomeStore: Boolean,
        shiftLeadTimeInDays: Int,
        shiftLocationDistance: Double,
        shiftStartTime: String,
        shiftTasks: Array<String>,
        shiftDepartment: String?,
        shiftHasCommentsToPartner: Boolean?,
        shiftHasManagerNotes: Boolean?,
    ) = track(
        AvailableShiftDetailsViewed(
            shiftChargeStoreNumber = shiftChargeStoreNumber,
            shiftDuration = shiftDurationHours,
            shiftEndTime = shiftEndTime,
            shiftId = shiftId,
            shiftIsHomeLocation = shiftInHomeStore,
            shiftLeadTimeInDays = shiftLeadTimeInDays,
            shiftLocationDistance = shiftLocationDistance,
            shiftStartTime = shiftStartTime,
            shiftTasks = shiftTasks,
            shiftDepartment = shiftDepartment,
            shiftHasCommentsToPartnerAndManager = shiftHasCommentsToPartner,
            shiftHasManagerNotes = shiftHasManagerNotes,
        )
    )

    /**
     * selectedDays and selectedTasks are untyped arrays handed over as they are. totalTaskCount is
     * passed separately and is not derived from selectedTasks here.
     */
    fun availableShiftFilterApplied(
        onlyHomeStore: Boolean,
        onlyInsideAvailability: Boolean,
        selectedDays: Array<Any>,
        selectedTasks: Array<Any>,
        totalTaskCount: Int,
    ) = track(AvailableShiftFilterApplied(onlyHomeStore, onlyInsideAvailability, selectedDays, selectedTasks, totalTaskCount))

    /**
     * A null activeFilterCount is passed through; it is not defaulted to zero.
     */
    fun availableShiftFilterViewOpened(availableShiftCount: Int, activeFilterCount: Int?) =
        track(AvailableShiftFilterViewOpened(availableShiftCount, activeFilterCount))

    /**
     * filtersActive and source are nullable and passed through unchanged.
     */
    fun availableShiftsScreenViewed(availableShiftCount: Int, filtersActive: Int?, source: AvailableShiftsScreenViewed.Source?) =
        track(AvailableShiftsScreenViewed(availableShiftCount, filtersActive, source))

    /**
     * Builds a fresh event with no properties on every call.
     */
    fun availableShiftsSearchApplied() = track(AvailableShiftsSearchApplied())

    /**
     * Also has no properties.
     */
    fun availableShiftsShortcutPressed() = track(AvailableShiftsShortcutPressed())

    /**
     * Takes the same four product strings in the same order as eslPressed. The department number
     * is kept as a String.
     */
    fun barcodeViewed(
        productDepartmentName: String,
        productDepartmentNumber: String,
        productDescription: String,
        productSubdepartmentName: String,
    ) = track(BarcodeViewed(productDepartmentName, productDepartmentNumber, productDescription, productSubdepartmentName))

    /**
     * Applies the same renames as availableShiftDetailsViewed and also maps
     * shiftSchedOvertimeHours to schedOvertimeHours. Here shiftHasManagerNotes is required rather
     * than nullable.
     */
    fun bidOnShiftPressed(
        shiftSchedOvertimeHours: Double,
        shiftChargeStoreNumber: String,
        shiftDurationHours: Double,
        shiftEndTime: String,
        shiftHasManagerNotes: Boolean,
        shiftId: Array<String>,
        shiftInHomeStore: Boolean,
        shiftLeadTimeInDays: Int,
        shiftLocationDistance: Double,
        shiftStartTime: String,
        shiftTasks: Array<String>,
        shiftDepartment: String?,
        shiftHasCommentsToPartner: Boolean?,
    ) = track(
        BidOnShiftPressed(
            schedOvertimeHours = shiftSchedOvertimeHours,
            shiftChargeStoreNumber = shiftChargeStoreNumber,
            shiftDuration = shiftDurationHours,
            shiftEndTime = shiftEndTime,
            shiftHasManagerNotes = shiftHasManagerNotes,
            shiftId = shiftId,
            shiftIsHomeLocation = shiftInHomeStore,
            shiftLeadTimeInDays = shiftLeadTimeInDays,
            shiftLocationDistance = shiftLocationDistance,
            shiftStartTime = shiftStartTime,
            shiftTasks = shiftTasks,
            shiftDepartment = shiftDepartment,
            shiftHasCommentsToPartnerAndManager = shiftHasCommentsToPartner,
        )
    )

    /**
     * Unlike bidOnShiftPressed, overtime hours, manager notes and shiftIsHomeDept are optional
     * here. The same three shift renames apply.
     */
    fun bidRequestCanceled(
        shiftChargeStoreNumber: String,
        shiftDurationHours: Double,
        shiftEndTime: String,
        shiftId: Array<String>,
        shiftInHomeStore: Boolean,
        shiftLeadTimeInDays: Int,
        shiftLocationDistance: Double,
        shiftStartTime: String,
        shiftTasks: Array<String>,
        schedOvertimeHours: Double?,
        shiftDepartment: String?,
        shiftHasCommentsToPartner: Boolean?,
        shiftHasManagerNotes: Boolean?,
        shiftIsHomeDept: Boolean?,
    ) = track(
        BidRequestCanceled(
            shiftChargeStoreNumber = shiftChargeStoreNumber,
            shiftDuration = shiftDurationHours,
            shiftEndTime = shiftEndTime,
            shiftId = shiftId,
            shiftIsHomeLocation = shiftInHomeStore,
            shiftLeadTimeInDays = shiftLeadTimeInDays,
            shiftLocationDistance = shiftLocationDistance,
            shiftStartTime = shiftStartTime,
            shiftTasks = shiftTasks,
            schedOvertimeHours = schedOvertimeHours,
            shiftDepartment = shiftDepartment,
            shiftHasCommentsToPartnerAndManager = shiftHasCommentsToPartner,
            shiftHasManagerNotes = shiftHasManagerNotes,
            shiftIsHomeDept = shiftIsHomeDept,
        )
    )

    /**
     * The singular parameter shiftTask fills the event's shiftTasks property. The other renames
     * match bidOnShiftPressed.
     */
    fun bidRequestSent(
        shiftChargeStoreNumber: String,
        shiftDurationHours: Double,
        shiftEndTime: String,
        shiftHasManagerNotes: Boolean,
        shiftId: Array<String>,
        shiftInHomeStore: Boolean,
        shiftLeadTimeInDays: Int,
        shiftLocationDistance: Double,
        shiftStartTime: String,
        shiftTask: Array<String>,
        schedOvertimeHours: Double?,
        shiftDepartment: String?,
        shiftHasCommentsToPartner: Boolean?,
    ) = track(
        BidRequestSent(
            shiftChargeStoreNumber = shiftChargeStoreNumber,
            shiftDuration = shiftDurationHours,
            shiftEndTime = shiftEndTime,
            shiftHasManagerNotes = shiftHasManagerNotes,
            shiftId = shiftId,
            shiftIsHomeLocation = shiftInHomeStore,
            shiftLeadTimeInDays = shiftLeadTimeInDays,
            shiftLocationDistance = shiftLocationDistance,
            shiftStartTime = shiftStartTime,
            shiftTasks = shiftTask,
            schedOvertimeHours = schedOvertimeHours,
            shiftDepartment = shiftDepartment,
            shiftHasCommentsToPartnerAndManager = shiftHasCommentsToPartner,
        )
    )

    /**
     * isListView goes through as the event's only property.
     */
    fun checkNearbyStoresPressed(isListView: Boolean) = track(CheckNearbyStoresPressed(isListView))

    /**
     * punchTypeId is a raw Int id passed unchanged beside the status enum.
     */
    fun clockPunchSubmitPressed(punchStatus: ClockPunchSubmitPressed.PunchStatus, punchTypeId: Int) =
        track(ClockPunchSubmitPressed(punchStatus, punchTypeId))

    /**
     * Takes its own event's nested EntryPoint enum, a different type from
     * CreateTimeOffStart.EntryPoint.
     */
    fun createAvailabilityStart(entryPoint: CreateAvailabilityStart.EntryPoint) = track(CreateAvailabilityStart(entryPoint))

    fun createTimeOffStart(entryPoint: CreateTimeOffStart.EntryPoint) = track(CreateTimeOffStart(entryPoint))

    fun eslPressed(
        productDepartmentName: String,
        productDepartmentNumber: String,
        productDescription: String,
        productSubdepartmentName: String,
    ) = track(EslPressed(productDepartmentName, productDepartmentNumber, productDescription, productSubdepartmentName))

    /**
     * Named arguments put videoName before the nullable videoId, so the event's parameter order
     * can differ from this signature.
     */
    fun helpVideoPlayed(toolId: String, videoId: String?, videoName: String) =
        track(HelpVideoPlayed(toolId = toolId, videoName = videoName, videoId = videoId))

    fun hoursPerWeekPressed(hoursRangeSet: Boolean) = track(HoursPerWeekPressed(hoursRangeSet))

    fun mobileProfileMenuPressed(menuTitle: MobileProfileMenuPressed.MenuTitle) = track(MobileProfileMenuPressed(menuTitle))

    /**
     * Converts the store count to Double for the event, for example 12 becomes 12.0. Any Int
     * converts exactly.
     */
    fun ms3SettingsPressed(countNetworkStoresReturned: Int) = track(Ms3SettingsPressed(countNetworkStoresReturned.toDouble()))

    /**
     * The name and number arrays are passed as two separate arrays. Nothing here checks that they
     * have equal length or matching order.
     */
    fun msmAction(
        msmActionType: MsmAction.MsmActionType,
        subdepartmentNameSelected: Array<String>,
        subdepartmentNumberSelected: Array<String>,
    ) = track(MsmAction(msmActionType, subdepartmentNameSelected, subdepartmentNumberSelected))

    /**
     * This method and the msm methods after it take the same two subdepartment arrays and differ
     * only in the event class they build.
     */
    fun msmActivityAction(subdepartmentNameSelected: Array<String>, subdepartmentNumberSelected: Array<String>) =
        track(MsmActivityAction(subdepartmentNameSelected, subdepartmentNumberSelected))

    fun msmHighlightAction(subdepartmentNameSelected: Array<String>, subdepartmentNumberSelected: Array<String>) =
        track(MsmHighlightAction(subdepartmentNameSelected, subdepartmentNumberSelected))

    /**
     * msmReport is a free-form String sent along with the two arrays.
     */
    fun msmReportPressed(msmReport: String, subdepartmentNameSelected: Array<String>, subdepartmentNumberSelected: Array<String>) =
        track(MsmReportPressed(msmReport, subdepartmentNameSelected, subdepartmentNumberSelected))

    fun msmRequestsPressed(subdepartmentNameSelected: Array<String>, subdepartmentNumberSelected: Array<String>) =
        track(MsmRequestsPressed(subdepartmentNameSelected, subdepartmentNumberSelected))

    fun msmShiftHide(subdepartmentNameSelected: Array<String>, subdepartmentNumberSelected: Array<String>) =
        track(MsmShiftHide(subdepartmentNameSelected, subdepartmentNumberSelected))

    fun msmShiftRemove(subdepartmentNameSelected: Array<String>, subdepartmentNumberSelected: Array<String>) =
        track(MsmShiftRemove(subdepartmentNameSelected, subdepartmentNumberSelected))

    /**
     * sortApplied is the event's own nested SortApplied enum.
     */
    fun msmSortApplied(
        sortApplied: MsmSortApplied.SortApplied,
        subdepartmentNameSelected: Array<String>,
        subdepartmentNumberSelected: Array<String>,
    ) = track(MsmSortApplied(sortApplied, subdepartmentNameSelected, subdepartmentNumberSelected))

    fun msmTagAction(subdepartmentNameSelected: Array<String>, subdepartmentNumberSelected: Array<String>) =
        track(MsmTagAction(subdepartmentNameSelected, subdepartmentNumberSelected))

    /**
     * An event with no properties.
     */
    fun myAvailabilityViewed() = track(MyAvailabilityViewed())

    /**
     * The days argument becomes the event's daysFromLastUpdated.
     */
    fun myHoursViewed(days: Int) = track(MyHoursViewed(daysFromLastUpdated = days))

    fun mySchedule2Action(actionType: MySchedule2Action.ActionType) = track(MySchedule2Action(actionType))

    /**
     * Passed positionally with no renames. Here shiftIsHomeLocation already carries the event's
     * name, unlike the shift methods that take shiftInHomeStore.
     */
    fun myShiftsDetailsViewed(
        includesEntitlement: Boolean,
        shiftId: Array<String>,
        shiftIsHomeLocation: Boolean,
        shiftHasManagerNotes: Boolean?,
        shiftIsHomeDept: Boolean?,
    ) = track(MyShiftsDetailsViewed(includesEntitlement, shiftId, shiftIsHomeLocation, shiftHasManagerNotes, shiftIsHomeDept))

    fun myShiftsViewed(hoursAlertState: MyShiftsViewed.HoursAlertState) = track(MyShiftsViewed(hoursAlertState))

    /**
     * Renames adjustmentCount to countOfEntitlements, punchCount to countOfPunches, shiftCount to
     * scheduledShifts and totalHoursWorked to totalHours. exceptionCount, leadTimeInDays and
     * weekSelected keep their names.
     */
    fun myTimesheetsDetailsViewed(
        adjustmentCount: Int,
        punchCount: Int,
        exceptionCount: Int,
        leadTimeInDays: Int,
        shiftCount: Int,
        weekSelected: MyTimesheetsDetailsViewed.WeekSelected,
        totalHoursWorked: Double?,
    ) = track(
        MyTimesheetsDetailsViewed(
            countOfEntitlements = adjustmentCount,
            countOfPunches = punchCount,
            exceptionCount = exceptionCount,
            leadTimeInDays = leadTimeInDays,
            scheduledShifts = shiftCount,
            weekSelected = weekSelected,
            totalHours = totalHoursWorked,
        )
    )

    /**
     * The plural timesheetsReturned fills the singular timesheetReturned property.
     */
    fun myTimesheetsViewed(entitlementsReturned: Boolean, timesheetsReturned: Boolean) =
        track(MyTimesheetsViewed(entitlementsReturned = entitlementsReturned, timesheetReturned = timesheetsReturned))

    fun netWorkSearchApplied() = track(NetWorkSearchApplied())

    /**
     * The enabled and disabled methods take the same three values in the same order. Distance is a
     * Double and the location number a String.
     */
    fun netWorkStoreDisabled(distanceFromHomeLocation: Double, networkLocationName: String, networkLocationNumber: String) =
        track(NetWorkStoreDisabled(distanceFromHomeLocation, networkLocationName, networkLocationNumber))

    fun netWorkStoreEnabled(distanceFromHomeLocation: Double, networkLocationName: String, networkLocationNumber: String) =
        track(NetWorkStoreEnabled(distanceFromHomeLocation, networkLocationName, networkLocationNumber))

    /**
     * Both counts are passed separately; enabled is not checked against returned.
     */
    fun netWorkStoreListViewed(countNetworkStoresEnabled: Int, countNetworkStoresReturned: Int) =
        track(NetWorkStoreListViewed(countNetworkStoresEnabled, countNetworkStoresReturned))

    /**
     * requestTypeId arrives as a Long and is narrowed with toInt(), which keeps only the low 32
     * bits. 7L becomes 7, and 4294967303L also becomes 7.
     */
    fun overlappingWarningDisplayed(
        overlapWarning: OverlappingWarningDisplayed.OverlapWarning,
        requestTypeId: Long,
        requestTypeName: String,
        startDate: String,
        endDate: String?,
        payTypeId: Int?,
        payTypeName: String?,
    ) = track(
        OverlappingWarningDisplayed(overlapWarning, requestTypeId.toInt(), requestTypeName, startDate, endDate, payTypeId, payTypeName)
    )

    fun phoneNumberPressed() = track(PhoneNumberPressed())

    fun prAdditionalItemScanned(tripLogNumber: String) = track(PrAdditionalItemScanned(tripLogNumber))

    fun prFocusedViewAction(action: PrFocusedViewAction.Action) = track(PrFocusedViewAction(action))

    fun prFocusedViewViewed() = track(PrFocusedViewViewed())

    fun prMapViewViewed() = track(PrMapViewViewed())

    fun prUndoSnackbar(undoAction: PrUndoSnackbar.UndoAction) = track(PrUndoSnackbar(undoAction))

    /**
     * Hours per week are a Double and days per week an Int. All six values go positionally in
     * parameter order.
     */
    fun preferenceRequestSent(
        availabilityType: PreferenceRequestSent.AvailabilityType,
        daysPerWeekPreference: Int,
        hoursPerWeekPreference: Double,
        selectionsFlowStartType: PreferenceRequestSent.SelectionsFlowStartType,
        warningStateCount: Int,
        weeksInAdvance: Int,
    ) = track(
        PreferenceRequestSent(
            availabilityType, daysPerWeekPreference, hoursPerWeekPreference, selectionsFlowStartType, warningStateCount, weeksInAdvance,
        )
    )

    /**
     * Positional, with maxPref first and minPref second. Both are Int, so swapping them at a call
     * site swaps the properties without a compile error.
     */
    fun preferencesErrorStateDisplayed(maxPref: Int, minPref: Int) = track(PreferencesErrorStateDisplayed(maxPref, minPref))

    fun preferencesViewed() = track(PreferencesViewed())

    /**
     * Uses the same max-then-min order as preferencesErrorStateDisplayed.
     */
    fun preferredHoursUpdated(maxPreferredHours: Int, minPreferredHours: Int) =
        track(PreferredHoursUpdated(maxPreferredHours, minPreferredHours))

    /**
     * productInfoSource sits fourth, between description and subdepartment, in both this signature
     * and the call.
     */
    fun productDetailsViewed(
        productDepartmentName: String,
        productDepartmentNumber: String,
        productDescription: String,
        productInfoSource: ProductDetailsViewed.ProductInfoSource,
        productSubdepartmentName: String,
    ) = track(
        ProductDetailsViewed(productDepartmentName, productDepartmentNumber, productDescription, productInfoSource, productSubdepartmentName)
    )

    fun productFeedbackStarted(feedbackType: ProductFeedbackStarted.FeedbackType, toolId: String) =
        track(ProductFeedbackStarted(feedbackType, toolId))

    /**
     * Nine values go positionally in parameter order; productRating and sourceOfFeedback are the
     * optional tail.
     */
    fun productFeedbackSubmitted(
        feedbackType: ProductFeedbackSubmitted.FeedbackType,
        productDepartmentName: String,
        productDepartmentNumber: String,
        productDescription: String,
        productImageAttached: Boolean,
        productSubdepartmentName: String,
        toolId: String,
        productRating: Int?,
        sourceOfFeedback: String?,
    ) = track(
        ProductFeedbackSubmitted(
            feedbackType, productDepartmentName, productDepartmentNumber, productDescription, productImageAttached,
            productSubdepartmentName, toolId, productRating, sourceOfFeedback,
        )
    )

    fun productMapViewed(isPrimaryLocation: Boolean) = track(ProductMapViewed(isPrimaryLocation))

    /**
     * toolUsed is this event's own ToolUsed enum, a different type from
     * ScannedItemNotFound.ToolUsed.
     */
    fun productScanned(hasPsa: Boolean, productDept: String, toolUsed: ProductScanned.ToolUsed) =
        track(ProductScanned(hasPsa, productDept, toolUsed))

    /**
     * The search text is sent exactly as passed.
     */
    fun productSearchApplied(searchText: String) = track(ProductSearchApplied(searchText))

    fun pullToRefresh(toolId: String, view: PullToRefresh.View) = track(PullToRefresh(toolId, view))

    /**
     * Takes the same arguments in the same order as punchReviewPressed; only the event class and
     * its nested DayOfWeek differ.
     */
    fun punchRequestSent(
        dayOfWeek: PunchRequestSent.DayOfWeek,
        exceptionCount: Int,
        leadTimeInDays: Int,
        missedMealPunch: Boolean,
        punchCount: Int,
        punchTypes: Array<String>,
    ) = track(PunchRequestSent(dayOfWeek, exceptionCount, leadTimeInDays, missedMealPunch, punchCount, punchTypes))

    fun punchReviewPressed(
        dayOfWeek: PunchReviewPressed.DayOfWeek,
        exceptionCount: Int,
        leadTimeInDays: Int,
        missedMealPunch: Boolean,
        punchCount: Int,
        punchTypes: Array<String>,
    ) = track(PunchReviewPressed(dayOfWeek, exceptionCount, leadTimeInDays, missedMealPunch, punchCount, punchTypes))

    /**
     * The call reorders the positional values. statusId and statusName follow startDate, and
     * endDate moves after them, so the event takes them in that order rather than in this
     * signature's order.
     */
    fun requestCanceled(
        requestId: Int,
        requestTypeId: Int,
        requestTypeName: String,
        startDate: String,
        endDate: String?,
        statusId: Int,
        statusName: String,
        payTypeId: Int?,
        payTypeName: String?,
        reasonCodeId: Int?,
        reasonCodeName: String?,
    ) = track(
        RequestCanceled(
            requestId, requestTypeId, requestTypeName, startDate, statusId, statusName,
            endDate, payTypeId, payTypeName, reasonCodeId, reasonCodeName,
        )
    )

    /**
     * Reorders like requestCanceled: endDate is passed after statusName.
     */
    fun requestDetailsViewed(
        requestId: Int,
        requestTypeId: Int,
        requestTypeName: String,
        startDate: String,
        endDate: String?,
        statusId: Int,
        statusName: String,
        payTypeId: Int?,
        payTypeName: String?,
        reasonCodeId: Int?,
        reasonCodeName: String?,
    ) = track(
        RequestDetailsViewed(
            requestId, requestTypeId, requestTypeName, startDate, statusId, statusName,
            endDate, payTypeId, payTypeName, reasonCodeId, reasonCodeName,
        )
    )

    fun requestScreenViewed(requestType: RequestScreenViewed.RequestType) = track(RequestScreenViewed(requestType))

    fun scannedItemNotFound(scannedCode: String, toolUsed: ScannedItemNotFound.ToolUsed) =
        track(ScannedItemNotFound(scannedCode, toolUsed))

    fun serviceDeskAction(sdActionType: ServiceDeskAction.SdActionType) = track(ServiceDeskAction(sdActionType))

    fun serviceDeskSubmitted() = track(ServiceDeskSubmitted())

    fun shareSchedulePressed() = track(ShareSchedulePressed())

    fun shareScheduleSent() = track(ShareScheduleSent())

    fun shiftCardStoreDetailsPressed(entryPoint: ShiftCardStoreDetailsPressed.EntryPoint) =
        track(ShiftCardStoreDetailsPressed(entryPoint))

    /**
     * Unlike the bid methods, these shift values go positionally with no renaming, and
     * subDepartment is an extra optional field.
     */
    fun shiftOfferCanceled(
        shiftChargeStoreNumber: String,
        shiftDurationHours: Double,
        shiftEndTime: String,
        shiftId: Array<String>,
        shiftLeadTimeInDays: Int,
        shiftStartTime: String,
        shiftTasks: Array<String>,
        shiftDepartment: String?,
        shiftHasCommentsToPartnerAndManager: Boolean?,
        shiftHasManagerNotes: Boolean?,
        subDepartment: String?,
    ) = track(
        ShiftOfferCanceled(
            shiftChargeStoreNumber, shiftDurationHours, shiftEndTime, shiftId, shiftLeadTimeInDays, shiftStartTime,
            shiftTasks, shiftDepartment, shiftHasCommentsToPartnerAndManager, shiftHasManagerNotes, subDepartment,
        )
    )

    /**
     * Same arguments and order as shiftOfferCanceled.
     */
    fun shiftOfferedToAll(
        shiftChargeStoreNumber: String,
        shiftDurationHours: Double,
        shiftEndTime: String,
        shiftId: Array<String>,
        shiftLeadTimeInDays: Int,
        shiftStartTime: String,
        shiftTasks: Array<String>,
        shiftDepartment: String?,
        shiftHasCommentsToPartnerAndManager: Boolean?,
        shiftHasManagerNotes: Boolean?,
        subDepartment: String?,
    ) = track(
        ShiftOfferedToAll(
            shiftChargeStoreNumber, shiftDurationHours, shiftEndTime, shiftId, shiftLeadTimeInDays, shiftStartTime,
            shiftTasks, shiftDepartment, shiftHasCommentsToPartnerAndManager, shiftHasManagerNotes, subDepartment,
        )
    )

    fun sideMenuPressed() = track(SideMenuPressed())

    fun storeAddressPressed(entryPoint: StoreAddressPressed.EntryPoint) = track(StoreAddressPressed(entryPoint))

    /**
     * A null mobileTabName is passed through as it is.
     */
    fun tabLaunched(mobileTabName: TabLaunched.MobileTabName?) = track(TabLaunched(mobileTabName))

    fun timeOffAbandon(interactionHistory: String?) = track(TimeOffAbandon(interactionHistory))

    /**
     * Renames isOverlappingRequest to overlappingRequest, requestType to requestTypeId, and the
     * lower-case paytype pair to payTypeId and payTypeName.
     */
    fun timeOffContinueButtonPressed(
        isOverlappingRequest: Boolean,
        requestType: Int,
        requestTypeName: String,
        startDate: String,
        endDate: String?,
        interactionHistory: String?,
        paytypeId: Int?,
        paytypeName: String?,
        reasonCodeId: Int?,
        reasonCodeName: String?,
    ) = track(
        TimeOffContinueButtonPressed(
            overlappingRequest = isOverlappingRequest,
            requestTypeId = requestType,
            requestTypeName = requestTypeName,
            startDate = startDate,
            endDate = endDate,
            interactionHistory = interactionHistory,
            payTypeId = paytypeId,
            payTypeName = paytypeName,
            reasonCodeId = reasonCodeId,
            reasonCodeName = reasonCodeName,
        )
    )

    /**
     * Applies the same renames as timeOffContinueButtonPressed.
     */
    fun timeOffRequestSent(
        isOverlappingRequest: Boolean,
        requestType: Int,
        requestTypeName: String,
        startDate: String,
        endDate: String?,
        interactionHistory: String?,
        paytypeId: Int?,
        paytypeName: String?,
        reasonCodeId: Int?,
        reasonCodeName: String?,
    ) = track(
        TimeOffRequestSent(
            overlappingRequest = isOverlappingRequest,
            requestTypeId = requestType,
            requestTypeName = requestTypeName,
            startDate = startDate,
            endDate = endDate,
            interactionHistory = interactionHistory,
            payTypeId = paytypeId,
            payTypeName = paytypeName,
            reasonCodeId = reasonCodeId,
            reasonCodeName = reasonCodeName,
        )
    )

    /**
     * entryPointLocation fills the event's EntryPoint value.
     */
    fun timesheetAddEntitlementFlowStarted(entryPointLocation: TimesheetAddEntitlementFlowStarted.EntryPoint) =
        track(TimesheetAddEntitlementFlowStarted(entryPointLocation))

    fun timesheetEntitlementAbandon(interactionHistory: String?) = track(TimesheetEntitlementAbandon(interactionHistory))

    /**
     * Maps entitlementType to requestTypeId, benefitType to requestTypeName, requestOverlap to
     * overlappingRequest, reasonId to reasonCodeId and reason to reasonCodeName. startDate comes
     * last in this signature, so positional callers must put it after reasonId.
     */
    fun timesheetEntitlementRequestSent(
        dayOfWeek: TimesheetEntitlementRequestSent.DayOfWeek,
        entitlementType: Int,
        benefitType: String,
        endDate: String?,
        interactionHistory: String?,
        requestOverlap: Boolean,
        reason: String?,
        payTypeId: Int?,
        payTypeName: String?,
        reasonId: Int?,
        startDate: String,
    ) = track(
        TimesheetEntitlementRequestSent(
            dayOfWeek = dayOfWeek,
            overlappingRequest = requestOverlap,
            requestTypeId = entitlementType,
            requestTypeName = benefitType,
            startDate = startDate,
            endDate = endDate,
            interactionHistory = interactionHistory,
            payTypeId = payTypeId,
            payTypeName = payTypeName,
            reasonCodeId = reasonId,
            reasonCodeName = reason,
        )
    )

    /**
     * Uses the same mapping as timesheetEntitlementRequestSent but has no dayOfWeek. Here reason
     * comes before reasonId, and startDate sits fourth.
     */
    fun timesheetEntitlementReviewPressed(
        isRequestOverlap: Boolean,
        entitlementType: Int,
        benefitType: String,
        startDate: String,
        endDate: String?,
        interactionHistory: String?,
        payTypeId: Int?,
        payTypeName: String?,
        reason: String?,
        reasonId: Int?,
    ) = track(
        TimesheetEntitlementReviewPressed(
            overlappingRequest = isRequestOverlap,
            requestTypeId = entitlementType,
            requestTypeName = benefitType,
            startDate = startDate,
            endDate = endDate,
            interactionHistory = interactionHistory,
            payTypeId = payTypeId,
            payTypeName = payTypeName,
            reasonCodeId = reasonId,
            reasonCodeName = reason,
        )
    )

    /**
     * toolId is required, while tabLaunchedFrom and toolName may be null.
     */
    fun toolLaunched(toolId: String, tabLaunchedFrom: ToolLaunched.TabLaunchedFrom?, toolName: String?) =
        track(ToolLaunched(toolId, tabLaunchedFrom, toolName))

    /**
     * Takes TopToolTabPressed's own nullable MobileTabName, a separate type from
     * TabLaunched.MobileTabName.
     */
    fun topToolTabPressed(mobileTabName: TopToolTabPressed.MobileTabName?) = track(TopToolTabPressed(mobileTabName))
}
