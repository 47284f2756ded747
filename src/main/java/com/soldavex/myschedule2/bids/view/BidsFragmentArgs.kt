/*
 * Carries the single "tool_id_key" navigation argument for the bids screen, defaulting to
 * "myschedule2", and converts it to and from a Bundle or a SavedStateHandle. Both readers use the
 * default only when the key is absent. A key that is present but holds null throws
 * IllegalArgumentException. Writers and readers must use the same key string.
 */
package com.soldavex.myschedule2.bids.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BidsFragmentArgs(
  val toolIdKey: String = "myschedule2"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tool_id_key", this.toolIdKey)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tool_id_key", this.toolIdKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BidsFragmentArgs {
      // The class loader is set before any get, so that values in the bundle are unparcelled with
      // this app's classes.
      bundle.classLoader = BidsFragmentArgs::class.java.classLoader
      val __toolIdKey : String?
      if (bundle.containsKey("tool_id_key")) {
        __toolIdKey = bundle.getString("tool_id_key")
        if (__toolIdKey == null) {
          throw IllegalArgumentException("Argument \"tool_id_key\" is marked as non-null but was passed a null value.")
        }
      } else {
        __toolIdKey = "myschedule2"
      }
      return BidsFragmentArgs(__toolIdKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BidsFragmentArgs {
      val __toolIdKey : String?
      if (savedStateHandle.contains("tool_id_key")) {
        __toolIdKey = savedStateHandle["tool_id_key"]
        if (__toolIdKey == null) {
          throw IllegalArgumentException("Argument \"tool_id_key\" is marked as non-null but was passed a null value")
        }
      } else {
        __toolIdKey = "myschedule2"
      }
      return BidsFragmentArgs(__toolIdKey)
    }
  }
}
