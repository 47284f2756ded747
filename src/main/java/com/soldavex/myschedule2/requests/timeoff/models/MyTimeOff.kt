package com.soldavex.myschedule2.requests.timeoff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// The time off balances for a user
@JsonClass(generateAdapter = true)
data class MyTimeOff(

    @Json (name = "Company_Holiday_Adjustment") val companyHolidayAdjustment: String,
    @Json (name = "Company_Holiday_Available") val companyHolidayAvailable: String,
    @Json (name = "Company_Holiday_Earned") val companyHolidayEarned: String,
    @Json (name = "Company_Holiday_Taken") val companyHolidayTaken: String,
    @Json (name = "CVD_Available") val covidAvailable: String,
    @Json (name = "Med_Bank_Available") val medBankAvailable: String,
    @Json (name = "Partner_Holiday_Adjustment") val partnerHolidayCarryoverAdjustment: String,
    @Json (name = "Partner_Holiday_Available") val partnerHolidayAvailable: String,
    @Json (name = "Partner_Holiday_Carryover_Available") val partnerHolidayCarryoverAvailable: String,
    @Json (name = "Partner_Holiday_Carryover_Earned") val partnerHolidayCarryoverEarned: String,
    @Json (name = "Partner_Holiday_Carryover_Taken") val partnerHolidayCarryoverTaken: String,
    @Json (name = "Partner_Holiday_Earned") val partnerHolidayEarned: String,
    @Json (name = "Partner_Holiday_Taken") val partnerHolidayTaken: String,
    @Json (name = "Vacation_Adjustment") val vacationAdjustment: String,
    @Json (name = "Vacation_Available") val vacationAvailable: String,
    @Json (name = "Vacation_Carryover_Available") val vacationCarryoverAvailable: String,
    @Json (name = "Vacation_Carryover_Earned") val vacationCarryoverEarned: String,
    @Json (name = "Vacation_Carryover_Taken") val vacationCarryoverTaken: String,
    @Json (name = "Vacation_Earned") val vacationEarned: String,
    @Json (name = "Vacation_Taken") val vacationTaken: String

    ) {

    // Selects which earned, taken and available triple getAdjustmentAmount reads: vacation and
    // company holiday use their main balances, while partner holiday uses only its carryover
    // fields.
    enum class AdjustmentType {
        VACATION,
        PARTNER_HOLIDAY_CARRYOVER,
        COMPANY_HOLIDAY
    }

    /**
     * Gets the adjustment amount - your total balance should equal the result of: earned hours - taken hours + adjustments hours
     * so, the adjustment is the current balance plus taken hours minus earned hours
     */
    fun getAdjustmentAmount(adjustmentType: AdjustmentType): Double? {
        return when(adjustmentType) {
            AdjustmentType.VACATION -> getAdjustmentHours(vacationEarned, vacationTaken, vacationAvailable)
            AdjustmentType.PARTNER_HOLIDAY_CARRYOVER -> getAdjustmentHours(partnerHolidayCarryoverEarned, partnerHolidayCarryoverTaken, partnerHolidayCarryoverAvailable)
            AdjustmentType.COMPANY_HOLIDAY -> getAdjustmentHours(companyHolidayEarned, companyHolidayTaken, companyHolidayAvailable)
        }

    }



    // Sums main and carryover available hours for vacation and partner holiday, so "Vacation Pay"
    // with available "8" and carryover "4" gives 12.0. Labels must match exactly, case included,
    // and a null or unmatched label gives 0.0.
    fun getAvailableEntitlementHours(entitlementType: String?) : Double {
        return when (entitlementType) {
            "Sick Time" -> medBankAvailable.toDouble()
            "COVID Sick" -> covidAvailable.toDouble()
            "Vacation Pay" -> vacationAvailable.toDouble() + vacationCarryoverAvailable.toDouble()
            "Partner Holiday" -> partnerHolidayAvailable.toDouble() + partnerHolidayCarryoverAvailable.toDouble()
            "Company Holiday" -> companyHolidayAvailable.toDouble()
            else -> 0.0
        }
    }

    private fun getAdjustmentHours(earnedAmount: String, takenAmount: String, availableAmount: String): Double? {
        return try {
            val earned = earnedAmount.toDouble()
            val taken = takenAmount.toDouble()
            val available = availableAmount.toDouble()

            // With available 10 and taken 6, 16 hours are accounted for; if earned is 12, the next
            // line returns 4.0 as the adjustment. A negative result means fewer hours remain than
            // earned minus taken.
            val totalEarned = available + taken

            totalEarned - earned
        } catch(e: java.lang.NumberFormatException) {
            // If any one of the three strings fails to parse, the whole adjustment is null rather
            // than a partial value.
            null
        }
    }

    // Returns the raw string of main available hours only, without carryover, unlike
    // getAvailableEntitlementHours; null marks a null or unrecognized label.
    fun getHoursForEntitlement(entitlementType: String?) : String? {
        return when (entitlementType) {
            "Sick Time" -> medBankAvailable
            "COVID Sick" -> covidAvailable
            "Vacation Pay" -> vacationAvailable
            "Partner Holiday" -> partnerHolidayAvailable
            "Company Holiday" -> companyHolidayAvailable
            else -> null
        }
    }

    // Only the two labels that have carryover balances return a value; every other label,
    // including sick time and company holiday, gives 0.0.
    fun getHoursForCarryover(entitlementType: String?) : Double {
        if(entitlementType == "Partner Holiday") {
            return partnerHolidayCarryoverAvailable.toDouble()
        }
        else if(entitlementType == "Vacation Pay") {
            return vacationCarryoverAvailable.toDouble()
        }
        else {
            return 0.0
        }
    }

}
