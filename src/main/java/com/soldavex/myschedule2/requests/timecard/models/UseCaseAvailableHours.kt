/*
 * Checks whether the hours requested for a time-off entitlement type fit the balances on a
 * MyTimeOff record. getAvailableEntitlementHours converts the balance for the type to a number,
 * adding carryover for the partner holiday and vacation types. The two check methods compare the
 * requested hours against that total. Each check turns a NumberFormatException from converting a
 * balance into false. Types with no mapped balance give 0.0 or null.
 */
package com.soldavex.myschedule2.requests.timecard.models

import com.soldavex.myschedule2.requests.timeoff.models.MyTimeOff

// Available and required hours checks for time off entitlement types
object UseCaseAvailableHours {
        private const val LOGILE_ILL_PAY = 106
    private const val LOGILE_JURY_DUTY = 107
    private const val LOGILE_BEREAVEMENT = 103
    private const val LOGILE_BEREAVEMENT_NON_IMMEDIATE = 104
    private const val LOGILE_COMPANY_HOLIDAY = 109
    private const val LOGILE_PARTNER_HOLIDAY = 102
    private const val LOGILE_VACATION_PAY = 2

    /**
     * Only the ill pay type is compared against its balance; any other non-null type passes. For
     * example, a medBankAvailable of "8" and a request of 10 gives 10 <= 8, which is false.
     */
    fun hasRequiredHours(timeOff: MyTimeOff?, entitlementType: Int?, entitlementHours: Double?): Boolean {
        if (timeOff == null || entitlementType == null) return false

        if(entitlementType != LOGILE_ILL_PAY) {
            return true
        }

        return try {
            val entitlementAmount: Double? = getHoursForEntitlement(timeOff, entitlementType)?.toDouble()
            val availableHours: Double? = getAvailableEntitlementHours(timeOff, entitlementType)
            // A null request counts as 0 hours, so it passes whenever the type has a balance.
            entitlementAmount != null && (entitlementHours ?: 0.00) <= availableHours!!
        } catch (e: NumberFormatException) {
            false
        }
    }

    fun hasAvailableHours(timeOff: MyTimeOff?, entitlementType: Int?, entitlementHours: Double?): Boolean {
        if (timeOff == null || entitlementType == null) return false
        try {
            val entitlementAmount: Double? = getHoursForEntitlement(timeOff, entitlementType)?.toDouble()
            // The bereavement and jury duty types pass without a balance check, because no balance
            // is mapped for them.
            val isLogileIllPass = entitlementType == LOGILE_BEREAVEMENT || entitlementType == LOGILE_BEREAVEMENT_NON_IMMEDIATE || entitlementType == LOGILE_JURY_DUTY
            val availableHours: Double? = getAvailableEntitlementHours(timeOff, entitlementType)

            // A type with no mapped balance gives a null amount and fails. For example, vacation
            // "16" plus carryover "8" gives 24, so a 20-hour request passes.
            return if (isLogileIllPass) true else (entitlementAmount != null && (entitlementHours ?: 0.00) <= availableHours!!)
        } catch (e: NumberFormatException) {
            return false
        }
    }

    /**
     * Unmapped types return 0.0 rather than null, so callers cannot tell a zero balance from an
     * unsupported type.
     */
    fun getAvailableEntitlementHours(timeOff: MyTimeOff?, entitlementType: Int?): Double {
        if(timeOff == null || entitlementType == null) return 0.0

        if(entitlementType == LOGILE_ILL_PAY) {
            return  timeOff.medBankAvailable.toDouble()
        } else if(entitlementType == LOGILE_COMPANY_HOLIDAY) {
            return timeOff.companyHolidayAvailable.toDouble()
        } else if(entitlementType == LOGILE_PARTNER_HOLIDAY) {
            return timeOff.partnerHolidayAvailable.toDouble() + timeOff.partnerHolidayCarryoverAvailable.toDouble()
        } else if(entitlementType == LOGILE_VACATION_PAY) {
            return timeOff.vacationAvailable.toDouble() + timeOff.vacationCarryoverAvailable.toDouble()
        }

        return 0.0
    }

    /**
     * Returns the raw balance string without carryover, unlike getAvailableEntitlementHours.
     */
    fun getAvailableHours(timeOff: MyTimeOff?, entitlementType: Int?): String? {
        if (timeOff == null || entitlementType == null) return null

        return when {
            (entitlementType == LOGILE_COMPANY_HOLIDAY) -> timeOff.companyHolidayAvailable
            (entitlementType == LOGILE_ILL_PAY) ->  timeOff.medBankAvailable
            (entitlementType == LOGILE_PARTNER_HOLIDAY) -> timeOff.partnerHolidayAvailable
            (entitlementType == LOGILE_VACATION_PAY) -> timeOff.vacationAvailable
            else -> null
        }
    }

    /**
     * The check methods use this only as a null test of whether the type has a balance and as a
     * parse that can throw.
     */
    private fun getHoursForEntitlement(timeOff: MyTimeOff?, entitlementType: Int?): String? {
        if (timeOff == null || entitlementType == null) return null

        return when {
            (entitlementType == LOGILE_COMPANY_HOLIDAY) -> timeOff.companyHolidayAvailable
            (entitlementType == LOGILE_ILL_PAY) ->  timeOff.medBankAvailable
            (entitlementType == LOGILE_PARTNER_HOLIDAY) -> timeOff.partnerHolidayAvailable
            (entitlementType == LOGILE_VACATION_PAY) -> timeOff.vacationAvailable
            else -> null
        }
    }

    /**
     * Only the partner holiday and vacation types carry over; every other type gives 0.0.
     */
    fun getCarryOverHours(timeOff: MyTimeOff?, entitlementType: Int?): Double {
        if (timeOff == null || entitlementType == null) return 0.0

        return when {
            (entitlementType == LOGILE_PARTNER_HOLIDAY) -> timeOff.partnerHolidayCarryoverAvailable.toDouble()
            (entitlementType == LOGILE_VACATION_PAY) -> timeOff.vacationCarryoverAvailable.toDouble()
            else -> 0.0
        }
    }
}
