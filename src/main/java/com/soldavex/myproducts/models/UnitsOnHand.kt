package com.soldavex.myproducts.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import timber.log.Timber
import java.math.BigDecimal

/**
 * Units on hand of a store: either a [UnitsOnHand.StoreOnHand] value or a [UnitsOnHand.UnitsOnHandError].
 */
sealed class UnitsOnHand {

    @JsonClass(generateAdapter = true)
    data class StoreOnHand(
            @Json(name = "packageUnitsOnHandQty")
            val packageUnitsOnHand: String? = null,
            @Json(name = "replyQty")
            val replyQuantity: String? = null
    ): UnitsOnHand(), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(packageUnitsOnHand)
            writeString(replyQuantity)
        }

        /**
         * Retrieve and parse the unitOnHand from [StoreOnHand].
         *
         * @param hasUnitsOnHandUpdate whether [packageUnitsOnHand] is used instead of [replyQuantity]
         * @return units on hand value by parsing the unit on hand key dynamically based on
         * [hasUnitsOnHandUpdate] value.
         */
        fun getUnitsOnHand(hasUnitsOnHandUpdate: Boolean): String? {
            // The flag picks the source field; the other field is ignored even if the chosen one
            // is null.
            val value: String? = if (hasUnitsOnHandUpdate) packageUnitsOnHand else replyQuantity
            return if (value == null) {
                null
            } else if ((value.contains(BIG_DECIMAL_FORMAT_INDICATION, ignoreCase = true))) {
                convertBigDecimal(value)
            } else {
                // Values without an "e" are returned unparsed, so "12.7" stays "12.7".
                value
            }
        }

        /**
         * Convert [bigDecimalToConvert] to a valid Int. Conversion done using [BigDecimal] and
         * [BigDecimal.intValue].
         */
        private fun convertBigDecimal(bigDecimalToConvert: String): String? {
            return try {
                // intValue truncates the fraction and keeps only the low 32 bits of values too
                // large for Int.
                BigDecimal(bigDecimalToConvert).toInt().toString()
            } catch (exception: NumberFormatException) {
                Timber.e(exception)
                // Unparseable text such as "none" also contains "e" and ends up here, giving null.
                null
            }
        }

        companion object {
            const val BIG_DECIMAL_FORMAT_INDICATION = "e"

            @JvmField
            val CREATOR: Parcelable.Creator<StoreOnHand> = object : Parcelable.Creator<StoreOnHand> {
                override fun createFromParcel(parcel: Parcel): StoreOnHand {
                    // Reads the two strings in the same order writeToParcel wrote them.
                    return StoreOnHand(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<StoreOnHand?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }

    /**
     * This class represents an error while retrieving units on hands.
     */
    class UnitsOnHandError : UnitsOnHand()
}
