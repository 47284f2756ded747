/*
 * Carries the two navigation arguments for a partner details screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "employeeId" and "profilePhotoUrl". The to-methods
 * always write both keys. The from-methods fall back to an empty string for any absent key, so a
 * round trip gives back the same values.
 */
package com.soldavex.msm2.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MSM2PartnerDetailsFragmentArgs(
    val employeeId: String = "",
    val profilePhotoUrl: String? = "",
    ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("employeeId", this.employeeId)
        result.putString("profilePhotoUrl", this.profilePhotoUrl)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("employeeId", this.employeeId)
        result.set("profilePhotoUrl", this.profilePhotoUrl)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MSM2PartnerDetailsFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = MSM2PartnerDetailsFragmentArgs::class.java.classLoader
            val __employeeId : String
            if (bundle.containsKey("employeeId")) {
                // A key that exists with a null value throws here instead of falling back to the
                // default, because the property cannot hold null.
                __employeeId = bundle.getString("employeeId") ?: throw IllegalArgumentException("Argument \"employeeId\" is marked as non-null but was passed a null value.")
            } else {
                __employeeId = ""
            }
            val __profilePhotoUrl : String?
            if (bundle.containsKey("profilePhotoUrl")) {
                __profilePhotoUrl = bundle.getString("profilePhotoUrl")
            } else {
                __profilePhotoUrl = ""
            }
            return MSM2PartnerDetailsFragmentArgs(__employeeId, __profilePhotoUrl)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MSM2PartnerDetailsFragmentArgs {
            val __employeeId : String?
            if (savedStateHandle.contains("employeeId")) {
                __employeeId = savedStateHandle["employeeId"]
                // Same null rule as fromBundle; after this check the value is smart-cast to String
                // for the constructor.
                if (__employeeId == null) {
                    throw IllegalArgumentException("Argument \"employeeId\" is marked as non-null but was passed a null value")
                }
            } else {
                __employeeId = ""
            }
            val __profilePhotoUrl : String?
            if (savedStateHandle.contains("profilePhotoUrl")) {
                __profilePhotoUrl = savedStateHandle["profilePhotoUrl"]
            } else {
                __profilePhotoUrl = ""
            }
            return MSM2PartnerDetailsFragmentArgs(__employeeId, __profilePhotoUrl)
        }
    }
}
