package com.soldavex.partnerprofile.models.healthbenefits

import org.joda.time.format.DateTimeFormat

/**
 * Use Case map and/or format values from HealthBenefitsReponse to appropriate data model/object, which is what the UI will display
 */

object UseCaseMapHealthBenefitsResponse {

    /**
     * Four or more M letters make Joda print the full month name, so any count from four up gives
     * the same output. The day stays two digits and is zero-padded.
     */
    private const val FRONTEND_MONTH_DAY_YEAR_FORMAT = "MMMMMMMMM dd, yyyy"
    private const val BACKEND_DATE_FORMAT = "yyyy-MM-dd"
    private const val FRONTEND_YEAR_FORMAT = "yyyy"

    fun getHealthBenefits(
        healthBenefitsResponse: HealthBenefitsResponse
    ): HealthBenefits {
        val alightBenefits = healthBenefitsResponse.alightBenefits
        val pnetBenefitsList = healthBenefitsResponse.benefitsContent
        val partnerProfile = healthBenefitsResponse.healthBenefitsPartnerProfile
        val pnetMoreResourcesList = healthBenefitsResponse.pnetContent

        // Missing sections never make this call fail; they become false, empty strings, null plans
        // or "N/A". The exception is a malformed date, which throws from convertFromBackEndTime.
        return HealthBenefits(
            displayBenefitsOverview = alightBenefits?.displayBenefitsOverview ?: false,
            displayBenefitsEligability = partnerProfile?.isHourly ?: false,
            displayHealthCareFsa = alightBenefits?.displayHealthCareFsa ?: false,
            displayDependentCareFsa = alightBenefits?.displayDependentCareFsa ?: false,
            isAlightNull = alightBenefits == null,
            enrollmentBanner = getEnrollmentLinks(pnetBenefitsList, alightBenefits),
            moreResourcesItems = getMoreResourcesList(pnetMoreResourcesList),
            coverageThroughDate = getCoverageThroughDate(
                alightBenefits?.displayBenefitsOverview,
                alightBenefits?.coverageThroughDate
            ),
            medicalPlan = getMedicalPlan(alightBenefits, pnetBenefitsList),
            dentalPlan = getDentistPlan(alightBenefits, pnetBenefitsList),
            visionPlan = getVisionPlan(alightBenefits, pnetBenefitsList),
            benefitsWebSiteUrl = getBenefitsUrl(alightBenefits, pnetBenefitsList),
            healthCarePayrollDeposit = formatFsaDisplayFields(alightBenefits?.fsaPayrollDeposit, alightBenefits?.healthCareFsaStatus),
            healthCareAnnualElection = formatFsaDisplayFields(alightBenefits?.fsaAnnualElection, alightBenefits?.healthCareFsaStatus),
            healthCareBalance = formatFsaDisplayFields(alightBenefits?.fsaBalance, alightBenefits?.healthCareFsaStatus),
            healthCareSpent = formatFsaDisplayFields(alightBenefits?.fsaSpent, alightBenefits?.healthCareFsaStatus),
            lastDayToClaim = convertFromBackEndTime(pnetBenefitsList?.lastDayToClaim),
            lastDayToUseBenefit = convertFromBackEndTime(pnetBenefitsList?.fsaLastDayUse),
            dayCareFsaLastDayToUse = convertFromBackEndTime(pnetBenefitsList?.daycareFsaLastDayToUse),
            fsaViewAccountDetailsLink = pnetBenefitsList?.fsaAccountDetailsLink ?: "",
            dayCarePayrollDeposit = formatFsaDisplayFields(alightBenefits?.dayCareFsaDeposit, alightBenefits?.dayCareFsaStatus),
            dayCareAnnualElection = formatFsaDisplayFields(alightBenefits?.dayCareFsaElection, alightBenefits?.dayCareFsaStatus),
            dayCareBalance = formatFsaDisplayFields(alightBenefits?.dayCareFsaBalance, alightBenefits?.dayCareFsaStatus),
            dayCareSpent = formatFsaDisplayFields(alightBenefits?.dayCareFsaSpent, alightBenefits?.dayCareFsaStatus),
            benefitsEligibleYear = pnetBenefitsList?.benefitsEligibleYear?.toString() ?: "",
            requiredHours = alightBenefits?.eligibleHours?.toString() ?: "",
            lookbackPeriod = convertFromBackEndTime(pnetBenefitsList?.endOfLookBackPeriod),
            hoursWorked = alightBenefits?.eligibleHoursTotal?.toString() ?: "",
            hoursNeeded = alightBenefits?.hoursNeeded?.toString() ?: "",
            benefitsEligabilityStatus = alightBenefits?.futureEligibleStatus ?: "",
            benefitsEligabilityStatusColor = getBenefitsEligabilityStatusColor(alightBenefits?.futureEligibleStatus ?: ""),
            eligabilityProgress = getProgressStatus(alightBenefits?.eligibilityProgress),
            progressColor = getProgressColor(alightBenefits?.eligibilityProgress),
            elgibilityFractionalText = "${alightBenefits?.eligibleHoursTotal}/${alightBenefits?.eligibleHours}",
            displayFsaCarryOver = pnetBenefitsList?.displayFsaCarryOver ?: false,
            benefitsEligibleAsOfDate = pnetBenefitsList?.benefitsEligibleAsOfDate ?: "",
            healthCareFsaInformationMessage = pnetBenefitsList?.healthCareInformationMessage ?: "",
            dayCareFsaInformationMessage = pnetBenefitsList?.dayCareInformationMessage ?: "",
            healthCareFsaStatus = alightBenefits?.healthCareFsaStatus ?: "",
            dayCareFsaStatus = alightBenefits?.dayCareFsaStatus ?: "",
            healthCareFsaDepositsPriorYear = alightBenefits?.healthCareFsaDepositsPriorYear?.let { "$$it" } ?: "N/A",
            healthCareFsaElectionsPriorYear = alightBenefits?.healthCareFsaElectionPriorYear?.let { "$$it" } ?: "N/A",
            healthCareFsaSpentPriorYear = alightBenefits?.healthCareFsaSpentPriorYear?.let { "$$it" } ?: "N/A",
            healthCareFsaBalancePriorYear = alightBenefits?.healthCareFsaBalancePriorYear?.let { "$$it" } ?: "N/A",
            dayCareFsaDepositsPriorYear = alightBenefits?.dayCareFsaDepositsPriorYear?.let { "$$it" } ?: "N/A",
            dayCareFsaElectionsPriorYear = alightBenefits?.dayCareFsaElectionPriorYear?.let { "$$it" } ?: "N/A",
            dayCareFsaSpentPriorYear = alightBenefits?.dayCareFsaSpentPriorYear?.let { "$$it" } ?: "N/A",
            dayCareFsaBalancePriorYear = alightBenefits?.dayCareFsaBalancePriorYear?.let { "$$it" } ?: "N/A"
        )
    }

    private fun getCoverageThroughDate(displayBenefitsOverview: Boolean?, coverageThroughDate: String?): String {
        // A coverage date is shown only when the overview is displayed. Otherwise it stays empty
        // even if the backend sent one.
        return if (displayBenefitsOverview != null && displayBenefitsOverview && coverageThroughDate != null) {
            convertFromBackEndTime(coverageThroughDate)
        } else {
            ""
        }
    }

    /**
     * Checks each PnetContent isActive value, maps the object to a new structure that the UI can use to display More Resources Card
     *
     * @param pnetContentList - List<PnetContent>?
     * @return List<MoreResourcesItem>, empty List<MoreResourcesItem>
     */
    private fun getMoreResourcesList(
        pnetContentList: List<PnetContent>?
    ): List<MoreResourcesItem> = if (pnetContentList == null) {
        // A null content list is treated as no resources, and the card gets an empty list.
        emptyList()
    } else {
        // Inactive items are dropped, and the source order of the remaining items is kept. A
        // missing body or link becomes an empty string, but the title is passed through unchanged.
        pnetContentList.filter { it.isActive }.map { activeContent ->
            MoreResourcesItem(
                title = activeContent.title,
                description = activeContent.body ?: "",
                link = activeContent.link ?: ""
            )
        }
    }

    /**
     * If Displayed, checks displayOpenEnrollmentBanner and displayNewHireBanner values, map the value to a new structure that the UI can use to display enrolment Links
     *
     * @param pnetContent - BenefitsContent?
     * @param alightBenefits - AlightBenefits?,
     * @return EnrollmentBanner?, null
     */
    private fun getEnrollmentLinks(pnetContent: BenefitsContent?, alightBenefits: AlightBenefits?): EnrollmentBanner? {
        // A null displayOpenEnrollmentBanner means no banner at all, even when the new-hire flag
        // is set, because this check runs first.
        if (pnetContent?.displayOpenEnrollmentBanner == null) {
            return null
        } else if (pnetContent.displayOpenEnrollmentBanner) {
            return handleDisplayEnrollment(pnetContent)
        } else if (alightBenefits == null) {
            return null
        } else if (alightBenefits.displayNewHireBanner) {
            return handleNewHireEnrollment(pnetContent)
        } else {
            return null
        }
    }
    /**
     * Each missing banner field becomes an empty string, so the banner object always exists once
     * it is chosen.
     */
    private fun handleDisplayEnrollment(pnetContent: BenefitsContent): EnrollmentBanner =
        EnrollmentBanner(
            title = pnetContent.openEnrollmentHeader ?: "",
            body = pnetContent.openEnrollmentBody ?: "",
            link = pnetContent.openEnrollLink ?: ""
        )

    private fun handleNewHireEnrollment(pnetContent: BenefitsContent): EnrollmentBanner =
        EnrollmentBanner(
            title = pnetContent.newHireBannerHeader ?: "",
            body = pnetContent.newHireBannerBody ?: "",
            link = pnetContent.newHireBannerLink ?: ""
        )

    /**
     * Constructs a MedicalPlan data model from AlightBenefits values
     *
     * @param alightBenefits - AlightBenefits?
     * @param benefitsContent - BenefitsContent?
     * @return MedicalPlan?, null
     * @see MedicalPlan
     */
    private fun getMedicalPlan(alightBenefits: AlightBenefits?, benefitsContent: BenefitsContent?): MedicalPlan? {
        return when {
            // A plan is returned only when Alight says to show it. Missing BenefitsContent does
            // not suppress the plan; its links just become empty strings.
            alightBenefits == null || !alightBenefits.displayMedical -> null
            else -> MedicalPlan(
                type = "${alightBenefits.medicalPlan ?: ""} • ${alightBenefits.medicalCoverage ?: ""}",
                coverageDetailsUrl = benefitsContent?.medicalCoverageLink ?: "",
                doctorUrl = benefitsContent?.findDoctorLink ?: ""
            )
        }
    }

    /**
     * Constructs a DentalPlan data model from AlightBenefits values
     *
     * @param alightBenefits - AlightBenefits?
     * @param benefitsContent - BenefitsContent?
     * @return DentalPlan?, null
     * @see DentalPlan
     */
    private fun getDentistPlan(alightBenefits: AlightBenefits?, benefitsContent: BenefitsContent?): DentalPlan? {
        return when {
            alightBenefits == null || !alightBenefits.displayDental -> null
            else -> DentalPlan(
                type = "${alightBenefits.dentalPlan ?: ""} • ${alightBenefits.dentalCoverage ?: ""}",
                coverageDetailsUrl = benefitsContent?.dentalCoverageLink ?: "",
                dentistUrl = benefitsContent?.findDentistLink ?: ""
            )
        }
    }

    /**
     * Constructs a VisionPlan data model from AlightBenefits values
     *
     * @param alightBenefits - AlightBenefits?
     * @param benefitsContent - BenefitsContent?
     * @return VisionPlan?, null
     * @see VisionPlan
     */
    private fun getVisionPlan(alightBenefits: AlightBenefits?, benefitsContent: BenefitsContent?): VisionPlan? {
        return when {
            alightBenefits == null || !alightBenefits.displayVision -> null
            else -> VisionPlan(
                type = "${alightBenefits.visionPlan ?: ""} • ${alightBenefits.visionCoverage ?: ""}",
                coverageDetailsUrl = benefitsContent?.visionLink ?: "",
                eyeDoctorUrl = benefitsContent?.findEyeDoctorLink ?: ""
            )
        }
    }

    /**
     * Checks displayBenefitsOverview and pnetContent values, map the value to a new structure that the UI can use to display the benefits website Link
     *
     * @param alightBenefits - AlightBenefits?
     * @param pnetContent - BenefitsContent?
     * @return String, if no value, empty String
     */
    private fun getBenefitsUrl(alightBenefits: AlightBenefits?, pnetContent: BenefitsContent?): String {
        return when {
            // The website link needs both sources, and the overview must be shown. Any missing
            // piece gives an empty string, not null.
            alightBenefits != null && alightBenefits.displayBenefitsOverview && pnetContent != null -> pnetContent.benefitsWebSiteUrl ?: ""
            else -> ""
        }
    }

    /**
     * Given a backend date/time as a String, map it to a date format needed for the UI
     *
     * @param backendTime - String
     * @return String
     */
    private fun convertFromBackEndTime(backendTime: String?): String {
        return if (backendTime == null) {
            ""
        } else {
            // A formatter is built on every call. Joda formatters are immutable, so they could be
            // shared.
            val backEndFormat = DateTimeFormat.forPattern(BACKEND_DATE_FORMAT)
            val requestedFormat = DateTimeFormat.forPattern(FRONTEND_MONTH_DAY_YEAR_FORMAT)

            // Joda throws IllegalArgumentException if the text does not match yyyy-MM-dd, and
            // nothing here catches it. A bad date from the backend therefore fails the whole
            // getHealthBenefits call rather than leaving one field blank.
            backEndFormat.parseDateTime(backendTime).toString(requestedFormat)
        }
    }

    /**
     * Maps Eligability Status to Android UI Color
     *
     *
     * @param eligibilityStatus - String
     * @return String, if no match, empty String
     */
    private fun getBenefitsEligabilityStatusColor(eligibilityStatus: String): String {
        // The match is exact and case-sensitive. Any other status, including the empty string used
        // for null, gets no color.
        return when (eligibilityStatus) {
            "Eligible" -> "Green"
            "Earning" -> "Yellow"
            else -> ""
        }
    }

    /**
     * Map Eligibility Value to Android UI values for ProgressBar
     *
     * @param status - Benefit eligibility as a percentage, Int
     * @return Float, return value between 0.0 and 1.0
     */
    private fun getProgressStatus(status: Int?): Float {
        return when {
            status == null -> 0f
            // Values at or above 100 are capped at 1f so the progress bar never overfills. For
            // example, 45 becomes 0.45 and 150 becomes 1.0.
            status >= 100 -> 1f
            else -> status / 100f
        }
    }

    /**
     * Maps Eligability progress value to Android UI Color
     *
     * @param status - Eligability value as a percentage, Int
     * @return String, Color
     */
    private fun getProgressColor(status: Int?): String {
        return when {
            // Only a known value of at least 100 gives "Green". Null and anything below 100 give
            // "Yellow", matching getProgressStatus, where 100 is the full bar.
            status != null && status >= 100 -> "Green" // color green
            else -> "Yellow" // color yellow
        }
    }

    /**
     * Determines whether to display FSA values given the FSA Status and the value from the HealthBenefitsResponse
     *
     * @param fsaValue - String, string to display according to value and status
     * @param fsaStatus - String, FSA Status
     * @return String, "$"-prefixed value, or "N/A"
     */
    private fun formatFsaDisplayFields(fsaValue: String?, fsaStatus: String?): String {
        val active = "active"
        val new = "new"

        return when {
            // Both checks are case-insensitive substring matches, not equality, so any status text
            // containing "active" or "new" in any case shows the value. The value is shown as
            // given with one "$" in front, so "120.50" becomes "$120.50". A null value gives "N/A"
            // even when the status qualifies.
            fsaStatus?.contains(active, true) == true && fsaValue != null -> "$$fsaValue"
            fsaStatus?.contains(new, true) == true && fsaValue != null -> "$$fsaValue"
            else -> "N/A"
        }
    }
}
