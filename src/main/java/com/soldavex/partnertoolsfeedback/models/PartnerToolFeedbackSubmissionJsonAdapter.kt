/*
 * Converts PartnerToolFeedbackSubmission to and from JSON with Moshi, using the same names as the
 * class annotations. fromJson reads each known name into a local and throws when a required value
 * is null or absent. It also records in a bit mask which defaulted properties appeared. When all
 * three defaulted properties were read, it calls the primary constructor directly; otherwise it
 * calls the synthetic defaults constructor, which it finds by reflection once and then caches.
 * toJson writes all nine names in a fixed order.
 */
package com.soldavex.partnertoolsfeedback.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerToolFeedbackSubmissionJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerToolFeedbackSubmission>() {
	/**
	 * The position of each name in this list is the number selectName returns in fromJson, so the
	 * order must match the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("Partner_Name__c", "App_Rating__c", "Contact_Number__c",
		"Digital_Product_for_Feedback__c", "Do_you_want_a_response__c", "Feedback_Type__c", "Issue_Description__c",
		"Source__c", "CreatedDate")
	
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "partnerId")
	private val nullableAppRatingAdapter: JsonAdapter<PartnerToolFeedbackSubmission.AppRating?> =
		moshi.adapter(PartnerToolFeedbackSubmission.AppRating::class.java, emptySet(), "appRating")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "toolName")
	private val responseRequiredAdapter: JsonAdapter<PartnerToolFeedbackSubmission.ResponseRequired> =
		moshi.adapter(PartnerToolFeedbackSubmission.ResponseRequired::class.java, emptySet(), "responseRequired")
	private val feedbackTypeAdapter: JsonAdapter<FeedbackType> = 
		moshi.adapter(FeedbackType::class.java, emptySet(), "feedbackType")
	
	/**
	 * Marked volatile so that a constructor found on one thread is seen by the others. Two threads
	 * that race here only repeat the same lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<PartnerToolFeedbackSubmission>? = null
	
	override fun toString(): String {
		return StringBuilder(51)
			.append("GeneratedJsonAdapter").append('(').append("PartnerToolFeedbackSubmission").append(')')
			.toString()
	}
	
	override fun fromJson(reader: JsonReader): PartnerToolFeedbackSubmission? {
		// Starts with every bit set. A cleared bit marks a defaulted parameter that was present in
		// the JSON: bit 0 is partnerId, bit 7 is source and bit 8 is createdDate.
		var __constructorMask = -1
		var partnerId: String? = null
		var appRating: PartnerToolFeedbackSubmission.AppRating? = null
		var phoneNumber: String? = null
		var toolName: String? = null
		var responseRequired: PartnerToolFeedbackSubmission.ResponseRequired? = null
		var feedbackType: FeedbackType? = null
		var issueDescription: String? = null
		var source: String? = null
		var createdDate: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					partnerId = nullableStringAdapter.fromJson(reader)
					__constructorMask = __constructorMask and 0x1.inv()
				}
				1 -> appRating = nullableAppRatingAdapter.fromJson(reader)
				2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
				3 -> {
					// A JSON null for a required field throws here, whereas a key that is missing
					// altogether is caught later by missingProperty.
					toolName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toolName",
						"Digital_Product_for_Feedback__c", reader)
				}
				4 -> {
					responseRequired = responseRequiredAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseRequired",
						"Do_you_want_a_response__c", reader)
				}
				5 -> {
					feedbackType = feedbackTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackType",
						"Feedback_Type__c", reader)
				}
				6 -> issueDescription = nullableStringAdapter.fromJson(reader)
				7 -> {
					source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
						"Source__c", reader)
					__constructorMask = __constructorMask and 0x80.inv()
				}
				8 -> {
					createdDate = nullableStringAdapter.fromJson(reader)
					__constructorMask = __constructorMask and 0x100.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well as the unknown name keeps the reader aligned on
					// the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All defaulted properties (partnerId, source, createdDate) were present
		if (__constructorMask == -386) {
			val instance = 
				PartnerToolFeedbackSubmission.CREATOR
			// -386 equals -1 with 0x1, 0x80 and 0x100 cleared (-1 minus 385), so every default was
			// overridden and the normal constructor can be used. source is non-null here because
			// its branch rejects null.
			return PartnerToolFeedbackSubmission(
				partnerId = partnerId,
				appRating = appRating,
				phoneNumber = phoneNumber,
				toolName = toolName ?: throw Util.missingProperty("toolName",
					"Digital_Product_for_Feedback__c", reader),
				responseRequired = responseRequired ?: throw Util.missingProperty("responseRequired",
					"Do_you_want_a_response__c", reader),
				feedbackType = feedbackType ?: throw Util.missingProperty("feedbackType",
					"Feedback_Type__c", reader),
				issueDescription = issueDescription,
				source = source!!,
				createdDate = createdDate)
		} else {
			// Example: JSON without Source__c and CreatedDate leaves the mask at -1 and ~0x1,
			// which is -2. Bits 7 and 8 stay set, so the defaults constructor fills in "Mobile"
			// and null for those two properties.
			var constructorRef = constructorRef
			if (constructorRef == null) {
				// The parameter list is the nine properties followed by the int mask and the
				// marker type, matching the defaults constructor Kotlin generates for this class.
				constructorRef = PartnerToolFeedbackSubmission::class.java.getDeclaredConstructor(
					String::class.java, PartnerToolFeedbackSubmission.AppRating::class.java, String::class.java, 
					String::class.java,	PartnerToolFeedbackSubmission.ResponseRequired::class.java,
					FeedbackType::class.java, String::class.java,
					String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
				this.constructorRef = constructorRef
			}
			return constructorRef.newInstance(
				partnerId,
				appRating,
				phoneNumber,
				toolName ?: throw Util.missingProperty("toolName",
					"Digital_Product_for_Feedback__c", reader),
				responseRequired ?: throw Util.missingProperty("responseRequired",
					"Do_you_want_a_response__c", reader),
				feedbackType ?: throw Util.missingProperty("feedbackType",
					"Feedback_Type__c", reader),
				issueDescription,
				source,
				createdDate,
				__constructorMask,
			null)
		}
	}
	
	override fun toJson(writer: JsonWriter, value: PartnerToolFeedbackSubmission?) {
		// A null value throws, so a caller that needs null output must wrap this adapter with
		// nullSafe.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Partner_Name__c")
		nullableStringAdapter.toJson(writer, value.partnerId)
		writer.name("App_Rating__c")
		nullableAppRatingAdapter.toJson(writer, value.appRating)
		writer.name("Contact_Number__c")
		nullableStringAdapter.toJson(writer, value.phoneNumber)
		writer.name("Digital_Product_for_Feedback__c")
		stringAdapter.toJson(writer, value.toolName)
		writer.name("Do_you_want_a_response__c")
		responseRequiredAdapter.toJson(writer, value.responseRequired)
		writer.name("Feedback_Type__c")
		feedbackTypeAdapter.toJson(writer, value.feedbackType)
		writer.name("Issue_Description__c")
		nullableStringAdapter.toJson(writer, value.issueDescription)
		writer.name("Source__c")
		stringAdapter.toJson(writer, value.source)
		writer.name("CreatedDate")
		nullableStringAdapter.toJson(writer, value.createdDate)
		writer.endObject()
	}
}
