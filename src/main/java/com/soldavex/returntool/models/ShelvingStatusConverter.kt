/*
 * Lets Room store ShelvingStatus as its enum name and read it back, turning any stored text it
 * does not recognise into NONE.
 */
package com.soldavex.returntool.models

import androidx.room.TypeConverter

class ShelvingStatusConverter {
    @TypeConverter
    fun fromShelvingStatus(shelvingStatus: ShelvingStatus): String {
        return shelvingStatus.toString()
    }

    @TypeConverter
    fun fromString(value: String): ShelvingStatus {
        // Matching is case-sensitive, so "SHELVED" maps to SHELVED while "shelved" falls through
        // to NONE.
        return when (value) {
            ShelvingStatus.NONE.toString() -> ShelvingStatus.NONE
            ShelvingStatus.SKIPPED.toString() -> ShelvingStatus.SKIPPED
            ShelvingStatus.NO_LOCATION.toString() -> ShelvingStatus.NO_LOCATION
            ShelvingStatus.SHELVED.toString() -> ShelvingStatus.SHELVED
            else -> ShelvingStatus.NONE
        }
    }
}
