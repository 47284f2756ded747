/*
 * Models one available shift as a Moshi-decoded data class that can also travel between Android
 * components as a Parcelable. Two properties take names that differ from their JSON keys:
 * shiftComments reads surrenderShiftComment and partnerComment reads postFreeTextReason. The
 * parcel form is a flat run of 26 type-tagged values in a fixed order: the 25 constructor
 * parameters, then distanceFromHomeStore. Because distanceFromHomeStore sits outside the
 * constructor, data-class equals ignores it and copy() resets it to null.
 */
package com.soldavex.myschedule3.models.data.employeeAvailableShifts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A shift another partner posted (offered) that the signed-in employee may bid on, from Logile's
 * getEmployeeAvailableShifts.
 */
@JsonClass(generateAdapter = true)
data class AvailableShift(
    @Json(name = "scheduleDate") val scheduleDate: String,
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
    @Json(name = "startOffset") val startOffset: Int,
    @Json(name = "endOffset") val endOffset: Int,
    @Json(name = "durationOffset") val durationOffset: Int,
    @Json(name = "durationMin") val durationMin: Int,
    @Json(name = "chargeStoreNumber") val chargeStoreNumber: String? = null,
    @Json(name = "chargeDeptNumber") val chargeDeptNumber: String? = null,
    @Json(name = "chargeDeptName") val chargeDeptName: String? = null,
    @Json(name = "taskId") val taskId: Int? = null,
    @Json(name = "taskName") val taskName: String? = null,
    @Json(name = "jobCodeId") val jobCodeId: Int? = null,
    @Json(name = "jobCode") val jobCode: String? = null,
    @Json(name = "postTime") val postTime: String? = null,
    @Json(name = "postByEmployeeName") val postByEmployeeName: String? = null,
    @Json(name = "hasBid") val hasBid: Boolean = false,
    @Json(name = "bidStatus") val bidStatus: String? = null,
    @Json(name = "postByEmployeeId") val postByEmployeeId: String? = null,
    @Json(name = "surrenderShiftComment") val shiftComments: String? = null,
    @Json(name = "postFreeTextReason") val partnerComment: String? = null,
    @Json(name = "bidRequestId") val bidRequestId: Int? = null,
    @Json(name = "surrenderMasterScheduleId") val surrenderMasterScheduleId: Int? = null,
    @Json(name = "postId") val postId: Int,
    @Json(name = "countOfBids") val countOfBids: Int? = null,
) : Parcelable {
    /** Miles from the employee's home store; only some responses carry it. */
    @Json(name = "distanceFromHomeStore") var distanceFromHomeStore: Double? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, so nulls and boxed Int, Double and Boolean
        // values survive. The order of this list is the parcel format and must match the next()
        // calls in createFromParcel exactly.
        listOf(
            scheduleDate, startTime, endTime, startOffset, endOffset, durationOffset, durationMin,
            chargeStoreNumber, chargeDeptNumber, chargeDeptName, taskId, taskName, jobCodeId, jobCode,
            postTime, postByEmployeeName, hasBid, bidStatus, postByEmployeeId, shiftComments,
            partnerComment, bidRequestId, surrenderMasterScheduleId, postId, countOfBids,
            distanceFromHomeStore
        ).forEach { parcel.writeValue(it) }
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // A companion object named CREATOR becomes the static CREATOR field that Android looks up when
    // unparcelling.
    companion object CREATOR : Parcelable.Creator<AvailableShift> {
        override fun createFromParcel(parcel: Parcel): AvailableShift {
            // Reads the next tagged value and casts it, unchecked, to whatever type the
            // constructor parameter at that position expects. A value that is out of order fails
            // as a ClassCastException, or is silently swapped if the types agree.
            fun <T> next(): T {
                @Suppress("UNCHECKED_CAST")
                return parcel.readValue(AvailableShift::class.java.classLoader) as T
            }
            // Arguments are evaluated left to right, so the 25 next() calls consume values in the
            // order writeToParcel wrote them, and apply then reads the 26th into
            // distanceFromHomeStore.
            return AvailableShift(
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next()
            ).apply { distanceFromHomeStore = next() }
        }

        /**
         * Used when an array of shifts is unparcelled; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AvailableShift?> = arrayOfNulls(size)
    }
}
