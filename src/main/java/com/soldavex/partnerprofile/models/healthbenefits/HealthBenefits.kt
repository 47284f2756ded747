package com.soldavex.partnerprofile.models.healthbenefits

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for health benefits.
 *
 * @property displayBenefitsOverview to display Benefits overview
 * @property displayBenefitsEligability to display Benefits eligability
 * @property displayHealthCareFsa to display health care Fsa
 * @property displayDependentCareFsa to display day care Fsa
 * @property isAlightNull is alight data is null
 * @property enrollmentBanner Enrollment Banner
 * @property moreResourcesItems List of more resources
 * @property coverageThroughDate coverage through date
 * @property medicalPlan medical plan
 * @property dentalPlan dental plan
 * @property visionPlan vision plan
 * @property benefitsWebSiteUrl beneifits web site url
 * @property healthCarePayrollDeposit current Health Care FSA Deposit Amount
 * @property healthCareAnnualElection Health Care FSA annual election
 * @property healthCareSpent current Health Care FSA Spent Amount
 * @property healthCareBalance current Health Care FSA Balance Amount
 * @property lastDayToUseBenefit Last day to use health benefits.
 * @property dayCareFsaLastDayToUse Last day to use day care benefits.
 * @property lastDayToClaim Last day to claim.
 * @property fsaViewAccountDetailsLink Link for Account Details FSA view
 * @property dayCarePayrollDeposit current Day Care FSA Deposit Amount
 * @property dayCareAnnualElection Day Care FSA annual election
 * @property dayCareSpent current Day Care FSA Spend Amount
 * @property dayCareBalance current Day Care FSA Balance Amount
 * @property displayFsaCarryOver to display Fsa carry over
 */
data class HealthBenefits(
    val displayBenefitsOverview: Boolean,
    val displayBenefitsEligability: Boolean,
    val displayHealthCareFsa: Boolean,
    val displayDependentCareFsa: Boolean,
    val isAlightNull: Boolean,
    val enrollmentBanner: EnrollmentBanner?,
    val moreResourcesItems: List<MoreResourcesItem>,
    val coverageThroughDate: String,
    val medicalPlan: MedicalPlan?,
    val dentalPlan: DentalPlan?,
    val visionPlan: VisionPlan?,
    val benefitsWebSiteUrl: String,
    val healthCarePayrollDeposit: String,
    val healthCareAnnualElection: String,
    val healthCareSpent: String,
    val healthCareBalance: String,
    val lastDayToUseBenefit: String,
    val dayCareFsaLastDayToUse: String,
    val lastDayToClaim: String,
    val fsaViewAccountDetailsLink: String,
    val dayCarePayrollDeposit: String,
    val dayCareAnnualElection: String,
    val dayCareSpent: String,
    val dayCareBalance: String,
    val benefitsEligibleYear: String,
    val requiredHours: String,
    val lookbackPeriod: String,
    val hoursWorked: String,
    val hoursNeeded: String,
    val benefitsEligabilityStatus: String,
    val benefitsEligabilityStatusColor: String,
    val eligabilityProgress: Float,
    val progressColor: String,
    val elgibilityFractionalText: String,
    val displayFsaCarryOver: Boolean,
    val benefitsEligibleAsOfDate: String,
    val healthCareFsaInformationMessage: String,
    val dayCareFsaInformationMessage: String,
    val healthCareFsaStatus: String,
    val dayCareFsaStatus: String,
    val healthCareFsaDepositsPriorYear: String,
    val healthCareFsaElectionsPriorYear: String,
    val healthCareFsaSpentPriorYear: String,
    val healthCareFsaBalancePriorYear: String,
    val dayCareFsaDepositsPriorYear: String,
    val dayCareFsaElectionsPriorYear: String,
    val dayCareFsaSpentPriorYear: String,
    val dayCareFsaBalancePriorYear: String
) : Parcelable {

    // Rebuilds the object by reading fields in exactly the order writeToParcel writes them,
    // because a Parcel carries no field names. Adding, removing or reordering a property means
    // changing both methods in step, or every later read gets another field's bytes.
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else EnrollmentBanner.createFromParcel(parcel) },
        parcel.readInt().let { count ->
            mutableListOf<MoreResourcesItem>().apply {
                // The count comes from the int written just before the items, so an empty list is
                // a count of 0 with no items after it. Each item reads its own fields in turn,
                // leaving the parcel positioned at coverageThroughDate.
                repeat(count) {
                    add(MoreResourcesItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else MedicalPlan.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else DentalPlan.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else VisionPlan.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    // Booleans go out as ints, 1 for true and 0 for false, and the constructor treats any non-zero
    // value as true. Strings are written as they are, and the constructor asserts each one is
    // non-null with !! when reading it back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (displayBenefitsOverview) 1 else 0)
        parcel.writeInt(if (displayBenefitsEligability) 1 else 0)
        parcel.writeInt(if (displayHealthCareFsa) 1 else 0)
        parcel.writeInt(if (displayDependentCareFsa) 1 else 0)
        parcel.writeInt(if (isAlightNull) 1 else 0)
        // Nullable nested objects are preceded by a presence flag, 1 followed by the object or 0
        // with nothing after it. The constructor reads this flag first and only calls
        // createFromParcel when it is non-zero.
        if (enrollmentBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The banner's own fields are written inline, directly after the flag, instead of as a
            // separately tagged Parcelable. Its createFromParcel therefore has to read them back
            // at this exact position.
            enrollmentBanner.writeToParcel(parcel, flags)
        }
        parcel.writeInt(moreResourcesItems.size)
        // Writes the items one after another with no separator, relying on the size written above
        // to say how many to read back.
        moreResourcesItems.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(coverageThroughDate)
        if (medicalPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            medicalPlan.writeToParcel(parcel, flags)
        }
        if (dentalPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dentalPlan.writeToParcel(parcel, flags)
        }
        if (visionPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visionPlan.writeToParcel(parcel, flags)
        }
        parcel.writeString(benefitsWebSiteUrl)
        parcel.writeString(healthCarePayrollDeposit)
        parcel.writeString(healthCareAnnualElection)
        parcel.writeString(healthCareSpent)
        parcel.writeString(healthCareBalance)
        parcel.writeString(lastDayToUseBenefit)
        parcel.writeString(dayCareFsaLastDayToUse)
        parcel.writeString(lastDayToClaim)
        parcel.writeString(fsaViewAccountDetailsLink)
        parcel.writeString(dayCarePayrollDeposit)
        parcel.writeString(dayCareAnnualElection)
        parcel.writeString(dayCareSpent)
        parcel.writeString(dayCareBalance)
        parcel.writeString(benefitsEligibleYear)
        parcel.writeString(requiredHours)
        parcel.writeString(lookbackPeriod)
        parcel.writeString(hoursWorked)
        parcel.writeString(hoursNeeded)
        parcel.writeString(benefitsEligabilityStatus)
        parcel.writeString(benefitsEligabilityStatusColor)
        // The only float in the layout, written between two strings. readFloat in the constructor
        // must stay at the same position.
        parcel.writeFloat(eligabilityProgress)
        parcel.writeString(progressColor)
        parcel.writeString(elgibilityFractionalText)
        // The one boolean that comes after the string block, so its readInt sits between
        // elgibilityFractionalText and benefitsEligibleAsOfDate on the read side.
        parcel.writeInt(if (displayFsaCarryOver) 1 else 0)
        parcel.writeString(benefitsEligibleAsOfDate)
        parcel.writeString(healthCareFsaInformationMessage)
        parcel.writeString(dayCareFsaInformationMessage)
        parcel.writeString(healthCareFsaStatus)
        parcel.writeString(dayCareFsaStatus)
        parcel.writeString(healthCareFsaDepositsPriorYear)
        parcel.writeString(healthCareFsaElectionsPriorYear)
        parcel.writeString(healthCareFsaSpentPriorYear)
        parcel.writeString(healthCareFsaBalancePriorYear)
        parcel.writeString(dayCareFsaDepositsPriorYear)
        parcel.writeString(dayCareFsaElectionsPriorYear)
        parcel.writeString(dayCareFsaSpentPriorYear)
        parcel.writeString(dayCareFsaBalancePriorYear)
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because the Android framework looks up a static field of that
    // name to unparcel this type.
    companion object CREATOR : Parcelable.Creator<HealthBenefits> {
        override fun createFromParcel(parcel: Parcel): HealthBenefits {
            return HealthBenefits(parcel)
        }

        /**
         * The slots start as null and are filled by the framework when it reads an array of this
         * type.
         */
        override fun newArray(size: Int): Array<HealthBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
