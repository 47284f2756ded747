/*
 * Carries the single required shiftStartDate argument for the day fragment and converts it to and
 * from a Bundle or a SavedStateHandle under the key "shiftStartDate". Both readers reject a
 * missing key and a stored null with IllegalArgumentException, so every instance they return holds
 * a non-null date.
 */
package com.soldavex.myschedule2.schedule

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScheduledShiftsDayFragmentArgs(
  val shiftStartDate: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("shiftStartDate", this.shiftStartDate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shiftStartDate", this.shiftStartDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScheduledShiftsDayFragmentArgs {
      // Sets the class loader before reading, so values in the bundle are unparcelled with this
      // app's classes.
      bundle.classLoader = ScheduledShiftsDayFragmentArgs::class.java.classLoader
      val __shiftStartDate : String?
      if (bundle.containsKey("shiftStartDate")) {
        // getString returns null both for a stored null and for a value under this key that is not
        // a String, and both cases reach the exception below.
        __shiftStartDate = bundle.getString("shiftStartDate")
        if (__shiftStartDate == null) {
          throw IllegalArgumentException("Argument \"shiftStartDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shiftStartDate\" is missing and does not have an android:defaultValue")
      }
      return ScheduledShiftsDayFragmentArgs(__shiftStartDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScheduledShiftsDayFragmentArgs {
      val __shiftStartDate : String?
      if (savedStateHandle.contains("shiftStartDate")) {
        __shiftStartDate = savedStateHandle["shiftStartDate"]
        if (__shiftStartDate == null) {
          throw IllegalArgumentException("Argument \"shiftStartDate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shiftStartDate\" is missing and does not have an android:defaultValue")
      }
      return ScheduledShiftsDayFragmentArgs(__shiftStartDate)
    }
  }
}
