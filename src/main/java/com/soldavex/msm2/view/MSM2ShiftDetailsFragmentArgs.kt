/*
 * Carries the navigation arguments for a shift details screen, a required flag and an optional
 * shift id, and moves them between the data class, a Bundle and a SavedStateHandle. The shift id
 * follows the usual optional-string default rules. The flag has no default: either reader throws
 * IllegalArgumentException when its key is absent, so every writer must include it, as toBundle
 * and toSavedStateHandle do.
 */
package com.soldavex.msm2.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MSM2ShiftDetailsFragmentArgs(
    val hasMultiStaffGroups: Boolean,
    val shiftId: String = "",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("shiftId", this.shiftId)
        result.putBoolean("hasMultiStaffGroups", this.hasMultiStaffGroups)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shiftId", this.shiftId)
        result.set("hasMultiStaffGroups", this.hasMultiStaffGroups)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MSM2ShiftDetailsFragmentArgs {
            bundle.classLoader = MSM2ShiftDetailsFragmentArgs::class.java.classLoader
            val __shiftId : String
            if (bundle.containsKey("shiftId")) {
                // A key that is present but null is rejected; only an absent key gets the empty
                // default.
                __shiftId = bundle.getString("shiftId") ?: throw IllegalArgumentException("Argument \"shiftId\" is marked as non-null but was passed a null value.")
            } else {
                __shiftId = ""
            }
            if (bundle.containsKey("hasMultiStaffGroups")) {
                val __hasMultiStaffGroups : Boolean
                // Key presence was checked just above, so this reads the stored flag rather than
                // getBoolean's fallback for a missing key.
                __hasMultiStaffGroups = bundle.getBoolean("hasMultiStaffGroups")
                return MSM2ShiftDetailsFragmentArgs(__hasMultiStaffGroups, __shiftId)
            } else {
                throw IllegalArgumentException("Required argument \"hasMultiStaffGroups\" is missing and does not have an android:defaultValue")
            }
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MSM2ShiftDetailsFragmentArgs {
            val __shiftId : String?
            if (savedStateHandle.contains("shiftId")) {
                __shiftId = savedStateHandle["shiftId"]
                if (__shiftId == null) {
                    throw IllegalArgumentException("Argument \"shiftId\" is marked as non-null but was passed a null value")
                }
            } else {
                __shiftId = ""
            }
            if (savedStateHandle.contains("hasMultiStaffGroups")) {
                val __hasMultiStaffGroups : Boolean?
                __hasMultiStaffGroups = savedStateHandle["hasMultiStaffGroups"]
                if (__hasMultiStaffGroups == null) {
                    // The handle holds a boxed Boolean, so null is possible here and is refused
                    // because the property is a primitive flag.
                    throw IllegalArgumentException("Argument \"hasMultiStaffGroups\" of type boolean does not support null values")
                }
                return MSM2ShiftDetailsFragmentArgs(__hasMultiStaffGroups, __shiftId)
            } else {
                throw IllegalArgumentException("Required argument \"hasMultiStaffGroups\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
