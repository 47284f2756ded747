/*
 * Holds one partner tool feedback entry and converts it three ways: JSON through Moshi using the
 * @Json names, a key-to-value map through getMappedValues, and an Android Parcel through
 * writeToParcel and the private Parcel constructor. The map sends enums as their wrapped data or
 * rating values, while the parcel stores enum names and rebuilds them with valueOf. The parcel
 * writer and reader must keep the same field order, or values land in the wrong properties.
 */
package com.soldavex.partnertoolsfeedback.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerToolFeedbackSubmission (
	@Json(name = "Partner_Name__c") val partnerId:String?=null,
	@Json(name = "App_Rating__c") val appRating:AppRating?,
	@Json(name = "Contact_Number__c") val phoneNumber:String?, 
	@Json(name = "Digital_Product_for_Feedback__c") val toolName:String,
	@Json(name = "Do_you_want_a_response__c") val responseRequired:ResponseRequired,
	@Json(name = "Feedback_Type__c")val feedbackType: FeedbackType,
	@Json(name = "Issue_Description__c")val issueDescription:String?,
	@Json(name = "Source__c") val source:String = "Mobile",
	@Json(name = "CreatedDate") val createdDate:String? = null
	):Parcelable{
		
	fun getSalesForceObjectType():String{
		return "Partner_Tools_Feedback__c"
	}

	fun getMappedValues():HashMap<String,Any?>{
		return hashMapOf(
			"Partner_Name__c" to partnerId,
			"App_Rating__c" to appRating?.rating,
			"Contact_Number__c" to phoneNumber,
			"Digital_Product_for_Feedback__c" to toolName,
			"Do_you_want_a_response__c" to responseRequired.data,
			"Feedback_Type__c" to feedbackType.data,
			"Issue_Description__c" to issueDescription,
			"Source__c" to source
		)
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. The int read before the
	 * rating is a presence flag, where 0 means null and no rating string follows.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		if(parcel.readInt()==0) null else AppRating.valueOf(parcel.readString()!!),
		parcel.readString(),
		parcel.readString()!!,
		ResponseRequired.valueOf(parcel.readString()!!),
		FeedbackType.valueOf(parcel.readString()!!),
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(partnerId)
		if(appRating==null) dest.writeInt(0)
		else{
			dest.writeInt(1)
			dest.writeString(appRating.name)
		}
		dest.writeString(phoneNumber)
		dest.writeString(toolName)
		dest.writeString(responseRequired.name)
		dest.writeString(feedbackType.name)
		dest.writeString(issueDescription)
		dest.writeString(source)
		dest.writeString(createdDate)
	}

	override fun describeContents(): Int  = 0

	enum class ResponseRequired(val data:String){
		YES("Yes"),
		NO("No"),
    	INVALID("Invalid");

	    companion object{
		    /**
		     * Maps true to YES and false to NO, so INVALID is never produced here.
		     */
		    fun fromBoolean(value:Boolean):ResponseRequired{
		    	return if(value) YES else NO
		    }
	    }
	}

	enum class AppRating(val rating:Int){
		ONE(1),
		TWO(2),
		THREE(3),
		FOUR(4),
		FIVE(5),
		INVALID(-1); 
	    /**
	     * fromInt returns the first constant whose rating equals the argument, so -1 gives
	     * INVALID. first throws NoSuchElementException when nothing matches, for example for 0 or
	     * 6.
	     */
	    companion object{
		    //converting an integer to an AppRating
		    fun fromInt(value: Int)= values().first { it.rating == value }
	    }
	}

	/**
	 * Android uses this creator to rebuild instances from a Parcel through the private
	 * constructor.
	 */
	companion object CREATOR : Parcelable.Creator<PartnerToolFeedbackSubmission> {
		override fun createFromParcel(parcel: Parcel) = PartnerToolFeedbackSubmission(parcel)
		override fun newArray(size: Int) = arrayOfNulls<PartnerToolFeedbackSubmission>(size)
	}

}
