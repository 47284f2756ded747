/*
 * Carries a gig request that Moshi maps to JSON and that Android can pass as a Parcelable.
 * writeToParcel and the private Parcel constructor must use the same field order: three strings, a
 * flagged optional reason code, the free-text reason, a length-prefixed list of department ids,
 * and a 0/1 clear flag.
 */
package com.soldavex.myschedule2.preferences.repository

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class GigRequest(
    @Json(name = "employeeId")
    val employeeId: String,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String? = null,
    @Json(name = "reasonCodeId")
    val reasonCodeId: Int? = null,
    @Json(name = "freeTextReason")
    val freeTextReason: String = "",
    @Json(name = "gigToDeptIdList")
    val gigToDeptIdList: List<Int>,
    @Json(name = "isClearData")
    val isClearData: Boolean

) : Parcelable {
    /**
     * The !! reads assume the parcel was produced by writeToParcel, where employeeId, startDate
     * and freeTextReason are non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // A leading 0 marks a missing reason code
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<Int>().apply {
            // For example, ids [3, 7] arrive as 2, 3, 7, and the size prefix tells the loop how
            // many ints to read.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(employeeId)
            writeString(startDate)
            writeString(endDate)
            if (reasonCodeId == null) {
                writeInt(0)
            } else {
                // Flag 1 precedes the value so the reader knows a second int follows.
                writeInt(1)
                writeInt(reasonCodeId)
            }
            writeString(freeTextReason)
            writeInt(gigToDeptIdList.size)
            gigToDeptIdList.forEach { writeInt(it) }
            writeInt(if (isClearData) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GigRequest> = object : Parcelable.Creator<GigRequest> {
            override fun createFromParcel(parcel: Parcel): GigRequest {
                return GigRequest(parcel)
            }

            override fun newArray(size: Int): Array<GigRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
