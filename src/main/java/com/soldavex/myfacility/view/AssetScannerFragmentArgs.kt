/*
 * Holds the single navigation argument isNewFacility, which defaults to false. It converts to and
 * from a Bundle or a SavedStateHandle, using the key "isNewFacility" for both.
 */
package com.soldavex.myfacility.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AssetScannerFragmentArgs(
  val isNewFacility: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNewFacility", this.isNewFacility)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isNewFacility", this.isNewFacility)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AssetScannerFragmentArgs {
      bundle.setClassLoader(AssetScannerFragmentArgs::class.java.classLoader)
      val __isNewFacility : Boolean
      // A missing key yields false, the same as the constructor default.
      if (bundle.containsKey("isNewFacility")) {
        __isNewFacility = bundle.getBoolean("isNewFacility")
      } else {
        __isNewFacility = false
      }
      return AssetScannerFragmentArgs(__isNewFacility)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssetScannerFragmentArgs {
      val __isNewFacility : Boolean?
      if (savedStateHandle.contains("isNewFacility")) {
        __isNewFacility = savedStateHandle["isNewFacility"]
        // A key that is present but holds null is rejected with IllegalArgumentException. Only a
        // missing key falls back to false.
        if (__isNewFacility == null) {
          throw IllegalArgumentException("Argument \"isNewFacility\" of type boolean does not support null values")
        }
      } else {
        __isNewFacility = false
      }
      return AssetScannerFragmentArgs(__isNewFacility)
    }
  }
}
