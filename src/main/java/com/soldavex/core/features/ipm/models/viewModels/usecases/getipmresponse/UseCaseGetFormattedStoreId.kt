/*
 * Turns a store location string into a five-character, zero-padded store ID. It accepts only
 * numeric values from 1 to 999 and raises BusinessLogicError for anything else.
 */
package com.soldavex.core.features.ipm.models.viewModels.usecases.getipmresponse

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError

object UseCaseGetFormattedStoreId {
    private const val TOTAL_STORE_ID_STRING_SIZE = 5

    // This function will strip any alphabet characters from the store location number and will remove any leading zeroes
    fun getFormattedMSMLocation(msmLocationNumber: String): String {
        // Example: "A042" becomes "042", toInt gives 42, and padding yields "00042". Input with no
        // digits left makes toInt throw NumberFormatException.
        return getFormattedStoreId(msmLocationNumber.replace("[A-Za-z]".toRegex(), "").toInt().toString())
    }

    fun getFormattedStoreId(alternateLocation: String?, homeLocation: String?): String {
        // The home location is used only when the alternate one is null. A non-null but invalid
        // alternate throws instead of falling back to home.
        return alternateLocation?.let { getFormattedStoreId(alternateLocation) }
            ?: homeLocation?.let { getFormattedStoreId(homeLocation) }
            ?: throw object : BusinessLogicError("Home location and alternate location was null") {}
    }

    private fun getFormattedStoreId(storeId: String): String {
        val numberOfZerosToAdd = TOTAL_STORE_ID_STRING_SIZE - storeId.length

        if (isFormattable(storeId.toInt())) {
            return formatString(storeId, numberOfZerosToAdd)
        } else {
            throw object : BusinessLogicError("Invalid store Id: $storeId") {}
        }
    }

    private fun formatString(storeId: String, numberOfZerosToAdd: Int): String {
        val stringBuilder = StringBuilder()
        for (number in 0 until numberOfZerosToAdd) {
            stringBuilder.append("0")
        }
        stringBuilder.append(storeId)
        return stringBuilder.toString()
    }

    /**
     * Zero, negatives and values of 1000 or more are rejected. An input with leading zeros such as
     * "0042" still passes and is padded by its length, giving "00042".
     */
    private fun isFormattable(storeId: Int) = storeId in 1..999
}
