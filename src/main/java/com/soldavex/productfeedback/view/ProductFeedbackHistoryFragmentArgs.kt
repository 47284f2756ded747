/*
 * Carries the two navigation arguments of the feedback history screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same two string keys. The to methods write both
 * fields, and the from companions read them back, so the key names must match on both sides. A
 * missing key gives an empty string for either field. A present scan code key holding null is
 * rejected, while a null start destination is passed through.
 */
package com.soldavex.productfeedback.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductFeedbackHistoryFragmentArgs(
  val productFeedbackScanCode: String = "",
  val startDestination: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productFeedbackScanCode", this.productFeedbackScanCode)
    result.putString("startDestination", this.startDestination)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productFeedbackScanCode", this.productFeedbackScanCode)
    result.set("startDestination", this.startDestination)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductFeedbackHistoryFragmentArgs {
      bundle.setClassLoader(ProductFeedbackHistoryFragmentArgs::class.java.classLoader)
      val __productFeedbackScanCode : String?
      if (bundle.containsKey("productFeedbackScanCode")) {
        __productFeedbackScanCode = bundle.getString("productFeedbackScanCode")
        // The scan code is non-null, so a key that is present but holds null throws
        // IllegalArgumentException instead of falling back to the empty default.
        if (__productFeedbackScanCode == null) {
          throw IllegalArgumentException("Argument \"productFeedbackScanCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __productFeedbackScanCode = ""
      }
      val __startDestination : String?
      if (bundle.containsKey("startDestination")) {
        // Unlike the scan code, a stored null is kept here as null, so a caller can receive a null
        // start destination even though the default is empty.
        __startDestination = bundle.getString("startDestination")
      } else {
        __startDestination = ""
      }
      return ProductFeedbackHistoryFragmentArgs(__productFeedbackScanCode, __startDestination)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductFeedbackHistoryFragmentArgs {
      val __productFeedbackScanCode : String?
      if (savedStateHandle.contains("productFeedbackScanCode")) {
        // This follows the same rule as fromBundle: a stored null throws, and an absent key gives
        // the empty string.
        __productFeedbackScanCode = savedStateHandle["productFeedbackScanCode"]
        if (__productFeedbackScanCode == null) {
          throw IllegalArgumentException("Argument \"productFeedbackScanCode\" is marked as non-null but was passed a null value")
        }
      } else {
        __productFeedbackScanCode = ""
      }
      val __startDestination : String?
      if (savedStateHandle.contains("startDestination")) {
        __startDestination = savedStateHandle["startDestination"]
      } else {
        __startDestination = ""
      }
      return ProductFeedbackHistoryFragmentArgs(__productFeedbackScanCode, __startDestination)
    }
  }
}
