/*
 * A supply record that is parsed from JSON by Moshi, stored as a row by Room and passed between
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, with Attributes handled by its own
 * CREATOR in the middle. The two lists must change together, or fields shift and load into the
 * wrong properties.
 */
package com.soldavex.mysupplies.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "my_supplies_list")
@JsonClass(generateAdapter = true)
data class MySuppliesItem(
    @PrimaryKey @Json(name = "Id") var id: String,
    @Json(name = "Item_Code__c") var itemCode: String,
    @field:TypeConverters(MySuppliesRoomTypeConverters::class) @Json(name = "attributes") var attributes: Attributes,
    @Json(name = "Name") var name: String,
    @Json(name = "Pack__c") var packSize: String,
    @Json(name = "Department__c") var department: String,
    @Json(name = "Avg_Cost__c") var averageCost: String,
    @Json(name = "Size__c") var size: String
) : android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(itemCode)
        // Attributes is written inline, without a class name header
        attributes.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(packSize)
        dest.writeString(department)
        dest.writeString(averageCost)
        dest.writeString(size)
    }

    class Creator : Parcelable.Creator<MySuppliesItem> {
        /**
         * Each !! throws if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): MySuppliesItem = MySuppliesItem(
            parcel.readString()!!,
            parcel.readString()!!,
            Attributes.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MySuppliesItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MySuppliesItem> = Creator()
    }
}
