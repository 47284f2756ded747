/*
 * Carries the single required picklist title for the picklist screen, converting between the data
 * class and a Bundle or SavedStateHandle under the key "picklistTitleName". Both read paths throw
 * IllegalArgumentException for a missing key or a stored null, so a constructed instance always
 * holds a non-null title.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TimecardPicklistFragmentArgs(
  val picklistTitleName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A String needs no Parcelable or Serializable dispatch, so it goes straight in with
    // putString.
    result.putString("picklistTitleName", this.picklistTitleName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("picklistTitleName", this.picklistTitleName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TimecardPicklistFragmentArgs {
      bundle.classLoader = TimecardPicklistFragmentArgs::class.java.classLoader
      val __picklistTitleName : String?
      if (bundle.containsKey("picklistTitleName")) {
        // getString returns null both for a stored null and for a non-String value under the key,
        // and both cases reach the null check below.
        __picklistTitleName = bundle.getString("picklistTitleName")
        if (__picklistTitleName == null) {
          throw IllegalArgumentException("Argument \"picklistTitleName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"picklistTitleName\" is missing and does not have an android:defaultValue")
      }
      // The null check above narrows the value to String, which the non-null constructor parameter
      // requires.
      return TimecardPicklistFragmentArgs(__picklistTitleName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimecardPicklistFragmentArgs {
      val __picklistTitleName : String?
      if (savedStateHandle.contains("picklistTitleName")) {
        __picklistTitleName = savedStateHandle["picklistTitleName"]
        if (__picklistTitleName == null) {
          throw IllegalArgumentException("Argument \"picklistTitleName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"picklistTitleName\" is missing and does not have an android:defaultValue")
      }
      // Reached only after the contains and null checks pass, mirroring fromBundle.
      return TimecardPicklistFragmentArgs(__picklistTitleName)
    }
  }
}
