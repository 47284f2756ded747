package com.soldavex.mysupplies.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the Attributes field in a record.
 *
 * @property type The type of object referenced by the record.
 * @property url The URL of the record.
 */
@JsonClass(generateAdapter = true)
data class Attributes(
  @Json(name = "type")
  var type: String,
  @Json(name = "url")
  var url: String
) : Parcelable {

  /**
   * Field order here must match the read order in createFromParcel: type first, then url.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)
    parcel.writeString(url)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Attributes> {
    override fun createFromParcel(parcel: Parcel): Attributes {
      // Both fields are non-null, so a null string read from the parcel throws a
      // NullPointerException.
      return Attributes(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Attributes?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Attributes> = Creator()
  }
}
