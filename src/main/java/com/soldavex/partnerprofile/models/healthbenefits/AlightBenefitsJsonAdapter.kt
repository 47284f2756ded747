/*
 * Converts AlightBenefits objects to and from a JSON object whose keys end in "__c", using Moshi's
 * streaming reader and writer. The constructor resolves one Moshi adapter per value type, and both
 * directions share these adapters along with a fixed table of 37 key names. Reading walks the
 * object once and matches each key by its index in that table. It keeps every value in a local and
 * builds the AlightBenefits only after the object closes, failing on required values that are null
 * or absent. Writing emits the same 37 keys, so written output reads back through fromJson.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Every field is fixed at construction, and fromJson keeps its progress in locals, so one instance
 * can be reused across calls.
 */
class AlightBenefitsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlightBenefits>() {

    /**
     * Each name's position is the number selectName returns, and fromJson's when branches depend
     * on it: index 0 is Display_Benefits_Overview__c and index 36 is
     * Day_Care_FSA_Balance_Prior_Year__c. Inserting, removing or reordering a name shifts every
     * later index and routes values into the wrong locals, so this list and the branches must
     * change together. The dental pair lists coverage before plan, unlike medical, and branches 9
     * and 10 follow that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Display_Benefits_Overview__c", "Display_New_Hire_Banner__c", 
        "Display_Healthcare_FSA__c", "Display_Dependent_Care_FSA__c", "Coverage_Through_Date__c", 
        "Display_Medical_Row__c", "Formatted_Medical_Plan__c", "Formatted_Medical_Coverage__c", 
        "Display_Dental_Row__c", "Formatted_Dental_Coverage__c", "Formatted_Dental_Plan__c", 
        "Display_Vision_Row__c", "Formatted_Vision_Coverage__c", "Formatted_Vision_Plan__c", 
        "Health_Care_FSA_Deposits__c", "Health_Care_FSA_Election__c", "Health_Care_FSA_Spent__c", 
        "Health_Care_FSA_Balance__c", "Health_Care_FSA_Status__c", "Day_Care_FSA_Status__c", 
        "Eligible_Hours__c", "Eligible_Hours_Total__c", "Hours_Needed__c", 
        "Future_Eligible_Status__c", "Eligibility_Progress__c", "Day_Care_FSA_Deposits__c",
        "Day_Care_FSA_Election__c", "Day_Care_FSA_Spent__c", "Day_Care_FSA_Balance__c",
        "Health_Care_FSA_Deposits_Prior_Year__c", "Health_Care_FSA_Election_Prior_Year__c",
        "Health_Care_FSA_Spent_Prior_Year__c", "Health_Care_FSA_Balance_Prior_Year__c",
        "Day_Care_FSA_Deposits_Prior_Year__c", "Day_Care_FSA_Election_Prior_Year__c",
        "Day_Care_FSA_Spent_Prior_Year__c", "Day_Care_FSA_Balance_Prior_Year__c"
    )

    /**
     * One adapter per value type is shared by every property of that type. The string argument
     * names the first such property and only labels Moshi's messages. Boolean::class.java is the
     * primitive boolean class here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "displayBenefitsOverview"
    )

    /**
     * This resolves the same String class as stringAdapter below. The two differ only in how
     * fromJson treats their results: values from this one may stay null, while stringAdapter's
     * result is checked.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "coverageThroughDate"
    )

    /**
     * This adapter serves both eligibleHours and eligibilityProgress. It reads through
     * JsonReader's integer parsing, so a value such as 12.5 fails the read instead of being
     * rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "eligibleHours"
    )

    /**
     * javaObjectType asks Moshi for the boxed Double adapter, which passes a JSON null through as
     * null. It backs eligibleHoursTotal, the only optional number.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType, emptySet(), "eligibleHoursTotal"
    )

    /**
     * Double::class.java is the primitive double class, used for the required hoursNeeded.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.java, emptySet(), "hoursNeeded"
    )

    /**
     * Backs futureEligibleStatus, the only required string; fromJson turns a null result into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "futureEligibleStatus"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AlightBenefits)"

    /**
     * Returns an AlightBenefits or throws; no path returns null, and input that is not an object
     * fails at beginObject. Given {"Eligible_Hours__c": 12, "Foo": 1}, branch 20 stores 12 and
     * "Foo" is skipped. After endObject the constructor arguments are evaluated left to right, so
     * the error names displayBenefitsOverview, the first required value still unset.
     */
    override fun fromJson(reader: JsonReader): AlightBenefits? {
        reader.beginObject()
        
        // Every local starts null, even for non-null properties, so after the loop null means the
        // key never arrived. A repeated key overwrites the earlier value.
        var displayBenefitsOverview: Boolean? = null
        var displayNewHireBanner: Boolean? = null
        var displayHealthCareFsa: Boolean? = null
        var displayDependentCareFsa: Boolean? = null
        var coverageThroughDate: String? = null
        var displayMedical: Boolean? = null
        var medicalPlan: String? = null
        var medicalCoverage: String? = null
        var displayDental: Boolean? = null
        var dentalCoverage: String? = null
        var dentalPlan: String? = null
        var displayVision: Boolean? = null
        var visionCoverage: String? = null
        var visionPlan: String? = null
        var fsaPayrollDeposit: String? = null
        var fsaAnnualElection: String? = null
        var fsaSpent: String? = null
        var fsaBalance: String? = null
        var healthCareFsaStatus: String? = null
        var dayCareFsaStatus: String? = null
        var eligibleHours: Int? = null
        var eligibleHoursTotal: Double? = null
        var hoursNeeded: Double? = null
        var futureEligibleStatus: String? = null
        var eligibilityProgress: Int? = null
        
        // FSA fields
        var dayCareFsaDeposit: String? = null
        var dayCareFsaElection: String? = null
        var dayCareFsaSpent: String? = null
        var dayCareFsaBalance: String? = null
        var healthCareFsaDepositsPriorYear: String? = null
        var healthCareFsaElectionPriorYear: String? = null
        var healthCareFsaSpentPriorYear: String? = null
        var healthCareFsaBalancePriorYear: String? = null
        var dayCareFsaDepositsPriorYear: String? = null
        var dayCareFsaElectionPriorYear: String? = null
        var dayCareFsaSpentPriorYear: String? = null
        var dayCareFsaBalancePriorYear: String? = null

        // Keys may arrive in any order, and each pass consumes exactly one name and its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required value, a key that is present but null throws here via
                // unexpectedNull, naming the property, the JSON key and the reader's path. An
                // absent key is caught later by missingProperty.
                0 -> displayBenefitsOverview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayBenefitsOverview", "Display_Benefits_Overview__c", reader
                )
                1 -> displayNewHireBanner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayNewHireBanner", "Display_New_Hire_Banner__c", reader
                )
                2 -> displayHealthCareFsa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayHealthCareFsa", "Display_Healthcare_FSA__c", reader
                )
                3 -> displayDependentCareFsa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayDependentCareFsa", "Display_Dependent_Care_FSA__c", reader
                )
                // Optional values are assigned as read, so an explicit null and an absent key both
                // leave null.
                4 -> coverageThroughDate = nullableStringAdapter.fromJson(reader)
                5 -> displayMedical = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayMedical", "Display_Medical_Row__c", reader
                )
                6 -> medicalPlan = nullableStringAdapter.fromJson(reader)
                7 -> medicalCoverage = nullableStringAdapter.fromJson(reader)
                8 -> displayDental = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayDental", "Display_Dental_Row__c", reader
                )
                9 -> dentalCoverage = nullableStringAdapter.fromJson(reader)
                10 -> dentalPlan = nullableStringAdapter.fromJson(reader)
                11 -> displayVision = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayVision", "Display_Vision_Row__c", reader
                )
                12 -> visionCoverage = nullableStringAdapter.fromJson(reader)
                13 -> visionPlan = nullableStringAdapter.fromJson(reader)
                14 -> fsaPayrollDeposit = nullableStringAdapter.fromJson(reader)
                15 -> fsaAnnualElection = nullableStringAdapter.fromJson(reader)
                16 -> fsaSpent = nullableStringAdapter.fromJson(reader)
                17 -> fsaBalance = nullableStringAdapter.fromJson(reader)
                18 -> healthCareFsaStatus = nullableStringAdapter.fromJson(reader)
                19 -> dayCareFsaStatus = nullableStringAdapter.fromJson(reader)
                // eligibleHours and eligibilityProgress (branch 24) share intAdapter but are
                // checked separately, each naming its own key.
                20 -> eligibleHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eligibleHours", "Eligible_Hours__c", reader
                )
                21 -> eligibleHoursTotal = nullableDoubleAdapter.fromJson(reader)
                22 -> hoursNeeded = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hoursNeeded", "Hours_Needed__c", reader
                )
                23 -> futureEligibleStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "futureEligibleStatus", "Future_Eligible_Status__c", reader
                )
                24 -> eligibilityProgress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eligibilityProgress", "Eligibility_Progress__c", reader
                )
                25 -> dayCareFsaDeposit = nullableStringAdapter.fromJson(reader)
                26 -> dayCareFsaElection = nullableStringAdapter.fromJson(reader)
                27 -> dayCareFsaSpent = nullableStringAdapter.fromJson(reader)
                28 -> dayCareFsaBalance = nullableStringAdapter.fromJson(reader)
                29 -> healthCareFsaDepositsPriorYear = nullableStringAdapter.fromJson(reader)
                30 -> healthCareFsaElectionPriorYear = nullableStringAdapter.fromJson(reader)
                31 -> healthCareFsaSpentPriorYear = nullableStringAdapter.fromJson(reader)
                32 -> healthCareFsaBalancePriorYear = nullableStringAdapter.fromJson(reader)
                33 -> dayCareFsaDepositsPriorYear = nullableStringAdapter.fromJson(reader)
                34 -> dayCareFsaElectionPriorYear = nullableStringAdapter.fromJson(reader)
                35 -> dayCareFsaSpentPriorYear = nullableStringAdapter.fromJson(reader)
                36 -> dayCareFsaBalancePriorYear = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the unmatched name, so both the name
                    // and its value are skipped to leave the reader at the next key. A nested
                    // object or array under an unknown key is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object lets a caller reading a larger document continue after it. Missing
        // required values are checked only afterwards, once every key has had a chance to appear.
        reader.endObject()

        // Eleven arguments are required: the seven display flags, eligibleHours, hoursNeeded,
        // futureEligibleStatus and eligibilityProgress, each falling back to missingProperty. The
        // rest pass through as nullable.
        return AlightBenefits(
            displayBenefitsOverview = displayBenefitsOverview ?: throw Util.missingProperty(
                "displayBenefitsOverview", "Display_Benefits_Overview__c", reader
            ),
            displayNewHireBanner = displayNewHireBanner ?: throw Util.missingProperty(
                "displayNewHireBanner", "Display_New_Hire_Banner__c", reader
            ),
            displayHealthCareFsa = displayHealthCareFsa ?: throw Util.missingProperty(
                "displayHealthCareFsa", "Display_Healthcare_FSA__c", reader
            ),
            displayDependentCareFsa = displayDependentCareFsa ?: throw Util.missingProperty(
                "displayDependentCareFsa", "Display_Dependent_Care_FSA__c", reader
            ),
            coverageThroughDate = coverageThroughDate,
            displayMedical = displayMedical ?: throw Util.missingProperty(
                "displayMedical", "Display_Medical_Row__c", reader
            ),
            medicalPlan = medicalPlan,
            medicalCoverage = medicalCoverage,
            displayDental = displayDental ?: throw Util.missingProperty(
                "displayDental", "Display_Dental_Row__c", reader
            ),
            dentalCoverage = dentalCoverage,
            dentalPlan = dentalPlan,
            displayVision = displayVision ?: throw Util.missingProperty(
                "displayVision", "Display_Vision_Row__c", reader
            ),
            visionCoverage = visionCoverage,
            visionPlan = visionPlan,
            fsaPayrollDeposit = fsaPayrollDeposit,
            fsaAnnualElection = fsaAnnualElection,
            fsaSpent = fsaSpent,
            fsaBalance = fsaBalance,
            healthCareFsaStatus = healthCareFsaStatus,
            dayCareFsaStatus = dayCareFsaStatus,
            eligibleHours = eligibleHours ?: throw Util.missingProperty(
                "eligibleHours", "Eligible_Hours__c", reader
            ),
            eligibleHoursTotal = eligibleHoursTotal,
            hoursNeeded = hoursNeeded ?: throw Util.missingProperty(
                "hoursNeeded", "Hours_Needed__c", reader
            ),
            futureEligibleStatus = futureEligibleStatus ?: throw Util.missingProperty(
                "futureEligibleStatus", "Future_Eligible_Status__c", reader
            ),
            eligibilityProgress = eligibilityProgress ?: throw Util.missingProperty(
                "eligibilityProgress", "Eligibility_Progress__c", reader
            ),
            dayCareFsaDeposit = dayCareFsaDeposit,
            dayCareFsaElection = dayCareFsaElection,
            dayCareFsaSpent = dayCareFsaSpent,
            dayCareFsaBalance = dayCareFsaBalance,
            healthCareFsaDepositsPriorYear = healthCareFsaDepositsPriorYear,
            healthCareFsaElectionPriorYear = healthCareFsaElectionPriorYear,
            healthCareFsaSpentPriorYear = healthCareFsaSpentPriorYear,
            healthCareFsaBalancePriorYear = healthCareFsaBalancePriorYear,
            dayCareFsaDepositsPriorYear = dayCareFsaDepositsPriorYear,
            dayCareFsaElectionPriorYear = dayCareFsaElectionPriorYear,
            dayCareFsaSpentPriorYear = dayCareFsaSpentPriorYear,
            dayCareFsaBalancePriorYear = dayCareFsaBalancePriorYear
        )
    }

    /**
     * Writes all 37 keys, each name an entry of options, so the output parses back through
     * fromJson. Required values go through the non-null adapters.
     */
    override fun toJson(writer: JsonWriter, value_: AlightBenefits?) {
        // fromJson does not accept a JSON null either, since beginObject rejects it; nullSafe()
        // adds null handling in both directions.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Display_Benefits_Overview__c")
        booleanAdapter.toJson(writer, value_.displayBenefitsOverview)
        writer.name("Display_New_Hire_Banner__c")
        booleanAdapter.toJson(writer, value_.displayNewHireBanner)
        writer.name("Display_Healthcare_FSA__c")
        booleanAdapter.toJson(writer, value_.displayHealthCareFsa)
        writer.name("Display_Dependent_Care_FSA__c")
        booleanAdapter.toJson(writer, value_.displayDependentCareFsa)
        writer.name("Coverage_Through_Date__c")
        // A null property is passed to the writer as a JSON null. Whether the key then appears as
        // null or is dropped depends on the writer's serializeNulls setting. With that setting
        // off, an object with no coverage date produces no Coverage_Through_Date__c key, and
        // reading that back still gives null.
        nullableStringAdapter.toJson(writer, value_.coverageThroughDate)
        writer.name("Display_Medical_Row__c")
        booleanAdapter.toJson(writer, value_.displayMedical)
        writer.name("Formatted_Medical_Plan__c")
        nullableStringAdapter.toJson(writer, value_.medicalPlan)
        writer.name("Formatted_Medical_Coverage__c")
        nullableStringAdapter.toJson(writer, value_.medicalCoverage)
        writer.name("Display_Dental_Row__c")
        booleanAdapter.toJson(writer, value_.displayDental)
        writer.name("Formatted_Dental_Coverage__c")
        nullableStringAdapter.toJson(writer, value_.dentalCoverage)
        writer.name("Formatted_Dental_Plan__c")
        nullableStringAdapter.toJson(writer, value_.dentalPlan)
        writer.name("Display_Vision_Row__c")
        booleanAdapter.toJson(writer, value_.displayVision)
        writer.name("Formatted_Vision_Coverage__c")
        nullableStringAdapter.toJson(writer, value_.visionCoverage)
        writer.name("Formatted_Vision_Plan__c")
        nullableStringAdapter.toJson(writer, value_.visionPlan)
        writer.name("Health_Care_FSA_Deposits__c")
        // The properties fsaPayrollDeposit, fsaAnnualElection, fsaSpent and fsaBalance map to the
        // Health_Care_FSA_* keys here, matching branches 14 to 17 in fromJson.
        nullableStringAdapter.toJson(writer, value_.fsaPayrollDeposit)
        writer.name("Health_Care_FSA_Election__c")
        nullableStringAdapter.toJson(writer, value_.fsaAnnualElection)
        writer.name("Health_Care_FSA_Spent__c")
        nullableStringAdapter.toJson(writer, value_.fsaSpent)
        writer.name("Health_Care_FSA_Balance__c")
        nullableStringAdapter.toJson(writer, value_.fsaBalance)
        writer.name("Health_Care_FSA_Status__c")
        nullableStringAdapter.toJson(writer, value_.healthCareFsaStatus)
        writer.name("Day_Care_FSA_Status__c")
        nullableStringAdapter.toJson(writer, value_.dayCareFsaStatus)
        writer.name("Eligible_Hours__c")
        intAdapter.toJson(writer, value_.eligibleHours)
        writer.name("Eligible_Hours_Total__c")
        nullableDoubleAdapter.toJson(writer, value_.eligibleHoursTotal)
        writer.name("Hours_Needed__c")
        doubleAdapter.toJson(writer, value_.hoursNeeded)
        writer.name("Future_Eligible_Status__c")
        stringAdapter.toJson(writer, value_.futureEligibleStatus)
        writer.name("Eligibility_Progress__c")
        intAdapter.toJson(writer, value_.eligibilityProgress)
        // FSA fields
        writer.name("Day_Care_FSA_Deposits__c")
        // The day-care and prior-year keys follow in the order of options indices 25 to 36.
        // Reading does not depend on key order, so this order only affects how the output looks.
        nullableStringAdapter.toJson(writer, value_.dayCareFsaDeposit)
        writer.name("Day_Care_FSA_Election__c")
        nullableStringAdapter.toJson(writer, value_.dayCareFsaElection)
        writer.name("Day_Care_FSA_Spent__c")
        nullableStringAdapter.toJson(writer, value_.dayCareFsaSpent)
        writer.name("Day_Care_FSA_Balance__c")
        nullableStringAdapter.toJson(writer, value_.dayCareFsaBalance)
        writer.name("Health_Care_FSA_Deposits_Prior_Year__c")
        nullableStringAdapter.toJson(writer, value_.healthCareFsaDepositsPriorYear)
        writer.name("Health_Care_FSA_Election_Prior_Year__c")
        nullableStringAdapter.toJson(writer, value_.healthCareFsaElectionPriorYear)
        writer.name("Health_Care_FSA_Spent_Prior_Year__c")
        nullableStringAdapter.toJson(writer, value_.healthCareFsaSpentPriorYear)
        writer.name("Health_Care_FSA_Balance_Prior_Year__c")
        nullableStringAdapter.toJson(writer, value_.healthCareFsaBalancePriorYear)
        writer.name("Day_Care_FSA_Deposits_Prior_Year__c")
        nullableStringAdapter.toJson(writer, value_.dayCareFsaDepositsPriorYear)
        writer.name("Day_Care_FSA_Election_Prior_Year__c")
        nullableStringAdapter.toJson(writer, value_.dayCareFsaElectionPriorYear)
        writer.name("Day_Care_FSA_Spent_Prior_Year__c")
        nullableStringAdapter.toJson(writer, value_.dayCareFsaSpentPriorYear)
        writer.name("Day_Care_FSA_Balance_Prior_Year__c")
        nullableStringAdapter.toJson(writer, value_.dayCareFsaBalancePriorYear)
        writer.endObject()
    }
}
