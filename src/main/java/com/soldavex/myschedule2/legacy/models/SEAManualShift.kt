/*
 * A Moshi JSON model of a manual shift or entitlement edit record, with the JSON keys set by the
 * @Json names. It implements Parcelable by hand so it can be passed between Android components.
 * writeToParcel writes all sixteen fields as strings in declaration order, and CREATOR rebuilds
 * the object by reading them back by position. The two lists must stay aligned whenever a field is
 * added, removed or reordered.
 */
package com.soldavex.myschedule2.legacy.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator builds the JSON adapter at compile time
 * instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class SEAManualShift(
  @Json(name = "Employee_ID__c") val employeeId: String,
  @Json(name = "Department__c") val department: String,
  @Json(name = "Location__c") val location: String,
  @Json(name = "Entitlement_Type__c") val type: String?,
  @Json(name = "Entitlement_Start_Date__c") val entitlementDate: String?,
  @Json(name = "Status__c") val status: String,
  @Json(name = "Start_Shift__c") val startShift: String?,
  @Json(name = "Start_Lunch__c") val startLunch: String?,
  @Json(name = "End_Shift__c") val endShift: String?,
  @Json(name = "End_Lunch__c") val endLunch: String?,
  @Json(name = "Why_is_timecard_edit_needed__c") val comments: String?,
  @Json(name = "Notes__c") val notes: String?,
  @Json(name = "Hours_To_Be_Used__c") val entitlementHours: String?,
  @Json(name = "RecordTypeId") val recordType: String,
  @Json(name = "Id") val salesforceRecordId: String,
  @Json(name = "Approver_Notes__c") val approverNotes: String?
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SEAManualShift> =
      object : Parcelable.Creator<SEAManualShift> {
        // Arguments are read positionally in exactly the order writeToParcel wrote them. The
        // fields that are non-null in the constructor use !!, so a null in one of those slots
        // throws NullPointerException.
        override fun createFromParcel(`in`: Parcel): SEAManualShift {
          return SEAManualShift(
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString(),
            `in`.readString(),
            `in`.readString()!!,
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()
          )
        }

        override fun newArray(size: Int): Array<SEAManualShift?> {
          return arrayOfNulls(size)
        }
      }
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents() = 0

  /**
   * This order is the layout that createFromParcel relies on. Nullable fields are written as null
   * markers, which readString later returns as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(employeeId)
    dest.writeString(department)
    dest.writeString(location)
    dest.writeString(type)
    dest.writeString(entitlementDate)
    dest.writeString(status)
    dest.writeString(startShift)
    dest.writeString(startLunch)
    dest.writeString(endShift)
    dest.writeString(endLunch)
    dest.writeString(comments)
    dest.writeString(notes)
    dest.writeString(entitlementHours)
    dest.writeString(recordType)
    dest.writeString(salesforceRecordId)
    dest.writeString(approverNotes)
  }
}
