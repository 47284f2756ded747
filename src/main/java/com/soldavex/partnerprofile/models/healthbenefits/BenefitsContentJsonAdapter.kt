/*
 * Converts between a JSON object keyed by the names in options and a BenefitsContent value, using
 * Moshi's streaming reader and writer. fromJson walks the object once, matches each key to its
 * index in options, and stores the decoded value in a local variable. It then builds
 * BenefitsContent from those locals. toJson writes every key back in one fixed order. The three
 * member adapters come from the supplied Moshi and are shared by both directions. Only
 * displayFsaCarryOver is required; every other property may be absent or null.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * All fields are vals set in the constructor and never reassigned.
 */
class BenefitsContentJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsContent>() {

	/**
	 * Each key's position here is the index selectName returns, so the when branches in fromJson
	 * depend on this order. For example, Display_OE_Banner__c is fourth, selectName gives 3, and
	 * branch 3 stores displayOpenEnrollmentBanner. Adding or reordering keys requires renumbering
	 * those branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"New_Hire_Banner_Header__c",
		"New_Hire_Banner_Body__c",
		"New_Hire_Enroll_Link__c",
		"Display_OE_Banner__c",
		"Open_Enroll_Banner_Header__c",
		"Open_Enroll_Banner_Body__c",
		"Enroll_Link__c",
		"Benefits_Website_Link__c",
		"Medical_Coverage_Link__c",
		"Medical_Find_a_Doctor_Link__c",
		"Dental_Find_a_Dentist_Link__c",
		"Dental_Coverage_Link__c",
		"Vision_Coverage_Link__c",
		"Vision_Find_Eye_Doctor_Link__c",
		"Last_Day_To_Use_FSA__c",
		"Last_Day_To_Use_Day_Care_FSA__c",
		"Last_Day_Submit_Claim__c",
		"FSA_Account_Details_Link__c",
		"Benefits_Eligible_Year__c",
		"Benefits_Eligible_As_Of_Date__c",
		"End_of_Look_Back_Period__c",
		"Display_FSA_Carryover__c",
		"Health_Care_FSA_Custom_Message__c",
		"Day_Care_FSA_Custom_Message__c"
	)

	/**
	 * A single nullable String adapter decodes and encodes all twenty-two string properties. The
	 * name argument is just the first property it serves, and Moshi uses it when reporting an
	 * adapter lookup failure.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "newHireBannerHeader")
	/**
	 * javaObjectType selects the boxed Boolean, so this adapter accepts and writes JSON null for
	 * displayOpenEnrollmentBanner.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayOpenEnrollmentBanner")
	/**
	 * Boolean::class.java is the primitive boolean type, so this adapter handles a value that must
	 * be present; it is used only for displayFsaCarryOver.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "displayFsaCarryOver")

	override fun toString(): String = "GeneratedJsonAdapter(BenefitsContent)"

	/**
	 * Keys may arrive in any order. Each recognized key overwrites its local, so with a duplicate
	 * key the last value wins. For an empty object {}, every local stays null and construction
	 * fails because displayFsaCarryOver was never set.
	 */
	override fun fromJson(reader: JsonReader): BenefitsContent {
		reader.beginObject()
		var newHireBannerHeader: String? = null
		var newHireBannerBody: String? = null
		var newHireBannerLink: String? = null
		var displayOpenEnrollmentBanner: Boolean? = null
		var openEnrollmentHeader: String? = null
		var openEnrollmentBody: String? = null
		var openEnrollLink: String? = null
		var benefitsWebSiteUrl: String? = null
		var medicalCoverageLink: String? = null
		var findDoctorLink: String? = null
		var findDentistLink: String? = null
		var dentalCoverageLink: String? = null
		var visionLink: String? = null
		var findEyeDoctorLink: String? = null
		var fsaLastDayUse: String? = null
		var daycareFsaLastDayToUse: String? = null
		var lastDayToClaim: String? = null
		var fsaAccountDetailsLink: String? = null
		var benefitsEligibleYear: String? = null
		var benefitsEligibleAsOfDate: String? = null
		var endOfLookBackPeriod: String? = null
		var displayFsaCarryOver: Boolean? = null
		var healthCareInformationMessage: String? = null
		var dayCareInformationMessage: String? = null
		// Loops until the current object has no more name/value pairs; each pass consumes exactly
		// one name and its value.
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for a key not listed there.
			when (reader.selectName(options)) {
				0 -> newHireBannerHeader = nullableStringAdapter.fromJson(reader)
				1 -> newHireBannerBody = nullableStringAdapter.fromJson(reader)
				2 -> newHireBannerLink = nullableStringAdapter.fromJson(reader)
				3 -> displayOpenEnrollmentBanner = nullableBooleanAdapter.fromJson(reader)
				4 -> openEnrollmentHeader = nullableStringAdapter.fromJson(reader)
				5 -> openEnrollmentBody = nullableStringAdapter.fromJson(reader)
				6 -> openEnrollLink = nullableStringAdapter.fromJson(reader)
				7 -> benefitsWebSiteUrl = nullableStringAdapter.fromJson(reader)
				8 -> medicalCoverageLink = nullableStringAdapter.fromJson(reader)
				9 -> findDoctorLink = nullableStringAdapter.fromJson(reader)
				10 -> findDentistLink = nullableStringAdapter.fromJson(reader)
				11 -> dentalCoverageLink = nullableStringAdapter.fromJson(reader)
				12 -> visionLink = nullableStringAdapter.fromJson(reader)
				13 -> findEyeDoctorLink = nullableStringAdapter.fromJson(reader)
				14 -> fsaLastDayUse = nullableStringAdapter.fromJson(reader)
				15 -> daycareFsaLastDayToUse = nullableStringAdapter.fromJson(reader)
				16 -> lastDayToClaim = nullableStringAdapter.fromJson(reader)
				17 -> fsaAccountDetailsLink = nullableStringAdapter.fromJson(reader)
				18 -> benefitsEligibleYear = nullableStringAdapter.fromJson(reader)
				19 -> benefitsEligibleAsOfDate = nullableStringAdapter.fromJson(reader)
				20 -> endOfLookBackPeriod = nullableStringAdapter.fromJson(reader)
				21 -> {
					displayFsaCarryOver = booleanAdapter.fromJson(reader)
					// If the adapter yields null here, reading stops with Util.unexpectedNull,
					// which names both the Kotlin property and the JSON key.
					if (displayFsaCarryOver == null) throw Util.unexpectedNull("displayFsaCarryOver", "Display_FSA_Carryover__c", reader)
				}
				22 -> healthCareInformationMessage = nullableStringAdapter.fromJson(reader)
				23 -> dayCareInformationMessage = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Both the unknown name and its value must be skipped so the reader is
					// positioned at the next pair.
					reader.skipValue()
				}
			}
		}
		// Closes the object opened by beginObject, so an enclosing reader continues after it.
		reader.endObject()
		// A key that never appeared leaves its local null. For displayFsaCarryOver this raises
		// Util.missingProperty; all other properties are passed through as null.
		return BenefitsContent(
			newHireBannerHeader = newHireBannerHeader,
			newHireBannerBody = newHireBannerBody,
			newHireBannerLink = newHireBannerLink,
			displayOpenEnrollmentBanner = displayOpenEnrollmentBanner,
			openEnrollmentHeader = openEnrollmentHeader,
			openEnrollmentBody = openEnrollmentBody,
			openEnrollLink = openEnrollLink,
			benefitsWebSiteUrl = benefitsWebSiteUrl,
			medicalCoverageLink = medicalCoverageLink,
			findDoctorLink = findDoctorLink,
			findDentistLink = findDentistLink,
			dentalCoverageLink = dentalCoverageLink,
			visionLink = visionLink,
			findEyeDoctorLink = findEyeDoctorLink,
			fsaLastDayUse = fsaLastDayUse,
			daycareFsaLastDayToUse = daycareFsaLastDayToUse,
			lastDayToClaim = lastDayToClaim,
			fsaAccountDetailsLink = fsaAccountDetailsLink,
			benefitsEligibleYear = benefitsEligibleYear,
			benefitsEligibleAsOfDate = benefitsEligibleAsOfDate,
			endOfLookBackPeriod = endOfLookBackPeriod,
			displayFsaCarryOver = displayFsaCarryOver ?: throw Util.missingProperty("displayFsaCarryOver", "Display_FSA_Carryover__c", reader),
			healthCareInformationMessage = healthCareInformationMessage,
			dayCareInformationMessage = dayCareInformationMessage,
		)
	}

	/**
	 * Writes every property under its JSON key in the same order as options, using the same key
	 * strings fromJson matches, so fromJson can read the output back. Null properties go through
	 * the nullable adapters, and whether their keys are emitted depends on the writer's
	 * serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: BenefitsContent?) {
		// A null BenefitsContent is rejected here; callers that need null output must use this
		// adapter wrapped by nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("New_Hire_Banner_Header__c")
		nullableStringAdapter.toJson(writer, value_.newHireBannerHeader)
		writer.name("New_Hire_Banner_Body__c")
		nullableStringAdapter.toJson(writer, value_.newHireBannerBody)
		writer.name("New_Hire_Enroll_Link__c")
		nullableStringAdapter.toJson(writer, value_.newHireBannerLink)
		writer.name("Display_OE_Banner__c")
		nullableBooleanAdapter.toJson(writer, value_.displayOpenEnrollmentBanner)
		writer.name("Open_Enroll_Banner_Header__c")
		nullableStringAdapter.toJson(writer, value_.openEnrollmentHeader)
		writer.name("Open_Enroll_Banner_Body__c")
		nullableStringAdapter.toJson(writer, value_.openEnrollmentBody)
		writer.name("Enroll_Link__c")
		nullableStringAdapter.toJson(writer, value_.openEnrollLink)
		writer.name("Benefits_Website_Link__c")
		nullableStringAdapter.toJson(writer, value_.benefitsWebSiteUrl)
		writer.name("Medical_Coverage_Link__c")
		nullableStringAdapter.toJson(writer, value_.medicalCoverageLink)
		writer.name("Medical_Find_a_Doctor_Link__c")
		nullableStringAdapter.toJson(writer, value_.findDoctorLink)
		writer.name("Dental_Find_a_Dentist_Link__c")
		nullableStringAdapter.toJson(writer, value_.findDentistLink)
		writer.name("Dental_Coverage_Link__c")
		nullableStringAdapter.toJson(writer, value_.dentalCoverageLink)
		writer.name("Vision_Coverage_Link__c")
		nullableStringAdapter.toJson(writer, value_.visionLink)
		writer.name("Vision_Find_Eye_Doctor_Link__c")
		nullableStringAdapter.toJson(writer, value_.findEyeDoctorLink)
		writer.name("Last_Day_To_Use_FSA__c")
		nullableStringAdapter.toJson(writer, value_.fsaLastDayUse)
		writer.name("Last_Day_To_Use_Day_Care_FSA__c")
		nullableStringAdapter.toJson(writer, value_.daycareFsaLastDayToUse)
		writer.name("Last_Day_Submit_Claim__c")
		nullableStringAdapter.toJson(writer, value_.lastDayToClaim)
		writer.name("FSA_Account_Details_Link__c")
		nullableStringAdapter.toJson(writer, value_.fsaAccountDetailsLink)
		writer.name("Benefits_Eligible_Year__c")
		nullableStringAdapter.toJson(writer, value_.benefitsEligibleYear)
		writer.name("Benefits_Eligible_As_Of_Date__c")
		nullableStringAdapter.toJson(writer, value_.benefitsEligibleAsOfDate)
		writer.name("End_of_Look_Back_Period__c")
		nullableStringAdapter.toJson(writer, value_.endOfLookBackPeriod)
		writer.name("Display_FSA_Carryover__c")
		// displayFsaCarryOver is a non-null Boolean, so it goes through the primitive adapter
		// rather than the nullable one.
		booleanAdapter.toJson(writer, value_.displayFsaCarryOver)
		writer.name("Health_Care_FSA_Custom_Message__c")
		nullableStringAdapter.toJson(writer, value_.healthCareInformationMessage)
		writer.name("Day_Care_FSA_Custom_Message__c")
		nullableStringAdapter.toJson(writer, value_.dayCareInformationMessage)
		writer.endObject()
	}
}
