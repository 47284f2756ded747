/*
 * Lists each survey with its live and test form IDs and an optional boolean parameter key. getId
 * picks the ID for a SurveyType and returns it as a String for showForm. getCustomParameters
 * builds a map in which every keyed survey is false except the receiver.
 */
package com.soldavex.core.analytics

enum class ZalbetiaSurvey(
    private val liveSurveyId: Int,
    private val testSurveyId: Int,
    val customParameterKey: String? = null
) {
    /**
     * This entry has no customParameterKey, so it never appears in the flag maps and is the one
     * survey ZalbetiaManager shows directly.
     */
    OVERALL_APP_RATING(liveSurveyId = 29998, testSurveyId = 30000),

    VIEWING_SCHEDULE_EFFORT(liveSurveyId = 30003, testSurveyId = 30005, customParameterKey = "isViewingScheduleEffort"),
    POSTING_SHIFT_EFFORT(liveSurveyId = 30009, testSurveyId = 30007, customParameterKey = "isPostingShiftEffort"),
    BIDDING_ON_SHIFTS_EFFORT(
        liveSurveyId = 30011,
        testSurveyId = 30013,
        customParameterKey = "isBiddingOnShiftsEffort"
    ),
    REQUESTING_AVAIL_CHANGE_EFFORT(
        liveSurveyId = 30017,
        testSurveyId = 30015,
        customParameterKey = "isRequestingAvailChangeEffort"
    ),

    UPDATING_PREFERRED_HOURS_EFFORT(
        liveSurveyId = 35277,
        testSurveyId = 35274,
        customParameterKey = "isUpdatingPreferredHoursEffort"
    ),
    REQUESTING_TIME_OFF_EFFORT(liveSurveyId = 35281, testSurveyId = 35279, customParameterKey = "isRequestingTimeOffEffort"),
    REQUESTING_TIMESHEET_ENTITLEMENT_EFFORT(
        liveSurveyId = 35285,
        testSurveyId = 35283,
        customParameterKey = "isRequestingTimesheetEntitlementEffort"
    ),
    REQUESTING_TIMESHEET_PUNCH_EFFORT(
        liveSurveyId = 35289,
        testSurveyId = 35287,
        customParameterKey = "isRequestingPunchEffort"
    ),
    NETWORKING_EFFORT(liveSurveyId = 35272, testSurveyId = 35266, customParameterKey = "isNetworkingEffort"),

    SHARING_SCHEDULE_EFFORT(liveSurveyId = 40269, testSurveyId = 39547, customParameterKey = "isSharingScheduleEffort"),
    /**
     * Keys do not always mirror the entry name (here isMobileClockIn), so look keys up through the
     * property instead of deriving them from names.
     */
    MOBILE_CLOCK_IN_EFFORT(liveSurveyId = 45154, testSurveyId = 45040, customParameterKey = "isMobileClockIn");

    /**
     * For example, NETWORKING_EFFORT with TEST returns "35266"; the when is exhaustive over
     * SurveyType, so adding a type forces a new branch here.
     */
    fun getId(type: SurveyType): String {
        return when (type) {
            SurveyType.LIVE -> liveSurveyId
            SurveyType.TEST -> testSurveyId
        }.toString()
    }

    fun getCustomParameters(): Map<String, Any> {
        // Rebuilt on each call from all entries, so a newly added keyed entry is included
        // automatically.
        val allSurveyCustomParameterFalses = values().mapNotNull { it.customParameterKey }.associateWith { false }
        val customParameters = allSurveyCustomParameterFalses.toMutableMap()
        // For OVERALL_APP_RATING the key is null and all flags stay false; POSTING_SHIFT_EFFORT
        // yields isPostingShiftEffort=true and the other ten keys false.
        customParameterKey?.let { customParameters[it] = true }
        return customParameters
    }

    /**
     * environmentPropertyValue is the value that getBaseParameters sends under "environment".
     */
    enum class SurveyType(val environmentPropertyValue: String) {
        LIVE("prod"),
        TEST("dev")
    }
}
