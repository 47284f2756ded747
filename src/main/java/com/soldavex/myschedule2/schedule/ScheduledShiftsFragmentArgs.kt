/*
 * Converts the single navigation argument "tool_id_key" between a typed data class and either a
 * Bundle or a SavedStateHandle. The to* methods write the same key that the companion's from*
 * methods read, so a round trip returns an equal object. When reading, an absent key falls back to
 * the default "myschedule2", while a key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.soldavex.myschedule2.schedule

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScheduledShiftsFragmentArgs(
    val toolIdKey: String = "myschedule2",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tool_id_key", this.toolIdKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["tool_id_key"] = this.toolIdKey
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduledShiftsFragmentArgs {
            // Makes the bundle unparcel its contents with this class's class loader before any
            // value is read.
            bundle.classLoader = ScheduledShiftsFragmentArgs::class.java.classLoader
            val __toolIdKey : String?
            if (bundle.containsKey("tool_id_key")) {
                __toolIdKey = bundle.getString("tool_id_key")
                if (__toolIdKey == null) {
                    throw IllegalArgumentException("Argument \"tool_id_key\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This is the same default as the constructor parameter, so the two must stay in
                // step.
                __toolIdKey = "myschedule2"
            }
            return ScheduledShiftsFragmentArgs(__toolIdKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ScheduledShiftsFragmentArgs {
            val __toolIdKey : String?
            if (savedStateHandle.contains("tool_id_key")) {
                __toolIdKey = savedStateHandle["tool_id_key"]
                if (__toolIdKey == null) {
                    throw IllegalArgumentException("Argument \"tool_id_key\" is marked as non-null but was passed a null value")
                }
            } else {
                __toolIdKey = "myschedule2"
            }
            return ScheduledShiftsFragmentArgs(__toolIdKey)
        }
    }
}
