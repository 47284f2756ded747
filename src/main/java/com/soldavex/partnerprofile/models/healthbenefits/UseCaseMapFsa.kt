/*
 * Builds the Fsa model from a HealthBenefits record, picking the health-care or day-care fields by
 * FsaType. Each Fsa pairs current-year and prior-year FsaValues, copies the carry-over flag, and
 * gets two tab labels derived from the benefits-eligible date. Both years share the same
 * account-details link and the same information message, because the prior-year values reuse the
 * current-year message.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object UseCaseMapFsa {
    fun getFsa(healthBenefits: HealthBenefits, fsaType: FsaType): Fsa {
         // This when is an expression with no else, so adding a FsaType value will not compile
         // until a branch is added here.
         return  when (fsaType) {
            FsaType.HEALTH_CARE -> Fsa(
                fsaCurrentYear = FsaValues(
                        payrollDeposit = healthBenefits.healthCarePayrollDeposit,
                        annualElection = healthBenefits.healthCareAnnualElection,
                        spent = healthBenefits.healthCareSpent,
                        balance = healthBenefits.healthCareBalance,
                        fsaInformationMessage = healthBenefits.healthCareFsaInformationMessage,
                        accountDetailsLink = healthBenefits.fsaViewAccountDetailsLink
                ),
                fsaPreviousYear = FsaValues(
                        payrollDeposit = healthBenefits.healthCareFsaDepositsPriorYear,
                        annualElection = healthBenefits.healthCareFsaElectionsPriorYear,
                        spent = healthBenefits.healthCareFsaSpentPriorYear,
                        balance = healthBenefits.healthCareFsaBalancePriorYear,
                        fsaInformationMessage = healthBenefits.healthCareFsaInformationMessage,
                        accountDetailsLink = healthBenefits.fsaViewAccountDetailsLink
                ),
                displayFsaCarryOver = healthBenefits.displayFsaCarryOver,
                tabYearsList = getFsaTabYearsList(healthBenefits.benefitsEligibleAsOfDate)
            )
            // Mirrors the health-care branch field for field, using the day-care current and
            // prior-year deposits, elections, spent and balance.
            FsaType.DAY_CARE -> Fsa(
                    fsaCurrentYear = FsaValues(
                            payrollDeposit = healthBenefits.dayCarePayrollDeposit,
                            annualElection = healthBenefits.dayCareAnnualElection,
                            spent = healthBenefits.dayCareSpent,
                            balance = healthBenefits.dayCareBalance,
                            fsaInformationMessage = healthBenefits.dayCareFsaInformationMessage,
                            accountDetailsLink = healthBenefits.fsaViewAccountDetailsLink
                    ),
                    fsaPreviousYear = FsaValues(
                            payrollDeposit = healthBenefits.dayCareFsaDepositsPriorYear,
                            annualElection = healthBenefits.dayCareFsaElectionsPriorYear,
                            spent = healthBenefits.dayCareFsaSpentPriorYear,
                            balance = healthBenefits.dayCareFsaBalancePriorYear,
                            fsaInformationMessage = healthBenefits.dayCareFsaInformationMessage,
                            accountDetailsLink = healthBenefits.fsaViewAccountDetailsLink
                    ),
                displayFsaCarryOver = healthBenefits.displayFsaCarryOver,
                tabYearsList = getFsaTabYearsList(healthBenefits.benefitsEligibleAsOfDate)
            )
        }
    }
    
    /**
     * Returns the previous year first, then the year of the given date, so a date in year 2000
     * yields ["1999", "2000"] and the tabs always number two.
     */
    private fun getFsaTabYearsList(eligibleAsOfDate: String): List<String> {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // A string that does not match yyyy-MM-dd exactly throws DateTimeParseException, which is
        // not caught here and leaves getFsa.
        val year =  LocalDate.parse(eligibleAsOfDate, formatter).year
        return listOf((year - 1).toString(), year.toString())
    }
}
