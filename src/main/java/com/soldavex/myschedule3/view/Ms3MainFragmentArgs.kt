/*
 * Holds the single navigation argument requestId and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "requestId", so either round trip rebuilds an equal
 * instance. When reading, a missing key falls back to the empty default, but a key that is present
 * with a null value is rejected.
 */
package com.soldavex.myschedule3.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class Ms3MainFragmentArgs(
  val requestId: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestId", this.requestId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("requestId", this.requestId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Ms3MainFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.classLoader = Ms3MainFragmentArgs::class.java.classLoader
      val __requestId : String?
      if (bundle.containsKey("requestId")) {
        __requestId = bundle.getString("requestId")
        // A key that is present but holds null throws instead of defaulting, so an explicit null
        // can never reach the non-null property.
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key gives the same empty default as the constructor.
        __requestId = ""
      }
      return Ms3MainFragmentArgs(__requestId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Ms3MainFragmentArgs {
      val __requestId : String?
      if (savedStateHandle.contains("requestId")) {
        __requestId = savedStateHandle["requestId"]
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
        }
      } else {
        __requestId = ""
      }
      return Ms3MainFragmentArgs(__requestId)
    }
  }
}
