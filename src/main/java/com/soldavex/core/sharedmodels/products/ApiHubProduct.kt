/*
 * Product record that Moshi fills from JSON and that Android can pass between components as a
 * Parcelable. Every field has a default except the check-digit UPC and the image name, which may
 * be null. getImageUrl turns the image name into a catalog image address for one of three sizes.
 * The companion's CREATOR rebuilds an instance by reading the parcel in exactly the order
 * writeToParcel wrote it.
 */
package com.soldavex.core.sharedmodels.products

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiHubProduct(
        @Json(name = "prodId") val productId: String = "",
        @Json(name = "upc") val upc: String = "",
        @Json(name = "checkDigitUpc") val checkDigitUpc: String?,
        @Json(name = "displayName") val displayName: String = "",
        @Json(name = "departmentName") val department: String = "",
        @Json(name = "imgUri") val imageUri: String?,
        @Json(name = "wic") val wicEligible: Boolean = false,
        @Json(name = "foodStamp") val snapEligible: Boolean = false
) : Parcelable {

    /**
     * Pads the image name with leading '0's to nine characters, so "4821" becomes "000004821".
     * Names that are already nine characters or longer stay unchanged, and a null or blank name
     * leaves the name segment before ".jpg" empty. The three sizes differ only in the directory
     * segment of the path.
     */
    fun getImageUrl(size: ImageSize): String {

        // Image names are zero-padded to a fixed length:
        val paddedImageUri = when {
            !imageUri.isNullOrBlank() -> imageUri.padStart(PRODUCT_IMAGE_NAME_LENGTH, PRODUCT_IMAGE_PAD_WITH_CHAR)
            else -> ""
        }

        return when (size) {
            ImageSize.SMALL -> "https://images.store.example/is/image/Catalog/prd-small/$paddedImageUri.jpg"
            ImageSize.MEDIUM -> "https://images.store.example/is/image/Catalog/prd-medium/$paddedImageUri.jpg"
            ImageSize.LARGE -> "https://images.store.example/is/image/Catalog/prd-large/$paddedImageUri.jpg"
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here is a contract with createFromParcel: reordering only one side would load
     * values into the wrong fields. Booleans are stored as ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(upc)
        dest.writeString(checkDigitUpc)
        dest.writeString(displayName)
        dest.writeString(department)
        dest.writeString(imageUri)
        dest.writeInt(if (wicEligible) 1 else 0)
        dest.writeInt(if (snapEligible) 1 else 0)
    }

    companion object {

        /**
         * The fixed length that product image names are padded to.
         */
        private const val PRODUCT_IMAGE_NAME_LENGTH = 9
        private const val PRODUCT_IMAGE_PAD_WITH_CHAR = '0'

        @JvmField
        val CREATOR: Parcelable.Creator<ApiHubProduct> = object : Parcelable.Creator<ApiHubProduct> {
            // Non-null fields are asserted with !!, so a parcel that holds null in those slots
            // throws here; any nonzero int reads back as true.
            override fun createFromParcel(source: Parcel) = source.run {
                ApiHubProduct(
                        productId = readString()!!,
                        upc = readString()!!,
                        checkDigitUpc = readString(),
                        displayName = readString()!!,
                        department = readString()!!,
                        imageUri = readString(),
                        wicEligible = readInt() != 0,
                        snapEligible = readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ApiHubProduct>(size)
        }
    }
}
