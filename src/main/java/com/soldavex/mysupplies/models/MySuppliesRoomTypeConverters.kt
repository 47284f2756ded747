/*
 * Turns Attributes into a Gson JSON string and back, so Room can store it in one column; the two
 * methods must remain exact inverses.
 */
package com.soldavex.mysupplies.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MySuppliesRoomTypeConverters {
    @androidx.room.TypeConverter
    fun getAttributesFromString(value: String): Attributes {
        val attributesType = object: TypeToken<Attributes>(){}.type
        return Gson().fromJson(value, attributesType)
    }

    @androidx.room.TypeConverter
    fun getStringFromAttributes(value: Attributes): String {
        return Gson().toJson(value)
    }
}
