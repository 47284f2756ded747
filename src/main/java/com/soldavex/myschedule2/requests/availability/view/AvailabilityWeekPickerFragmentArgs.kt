/*
 * Carries two required Long bounds, minimumDate and maximumDate, to a navigation destination by
 * writing them under fixed string keys into a Bundle or a SavedStateHandle and reading them back.
 * Readers and writers must use the same keys. Each reader throws IllegalArgumentException when a
 * key is missing, and the SavedStateHandle reader also throws when a value is null.
 */
package com.soldavex.myschedule2.requests.availability.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Nothing checks that minimumDate is not after maximumDate, so callers must pass them in order.
 */
data class AvailabilityWeekPickerFragmentArgs(
  val minimumDate: Long,
  val maximumDate: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("minimumDate", this.minimumDate)
    result.putLong("maximumDate", this.maximumDate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("minimumDate", this.minimumDate)
    result.set("maximumDate", this.maximumDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvailabilityWeekPickerFragmentArgs {
      bundle.classLoader = AvailabilityWeekPickerFragmentArgs::class.java.classLoader
      val __minimumDate : Long
      // The key check matters because getLong returns 0 for an absent key, so a missing date would
      // otherwise be read as 0 instead of failing.
      if (bundle.containsKey("minimumDate")) {
        __minimumDate = bundle.getLong("minimumDate")
      } else {
        throw IllegalArgumentException("Required argument \"minimumDate\" is missing and does not have an android:defaultValue")
      }
      val __maximumDate : Long
      if (bundle.containsKey("maximumDate")) {
        __maximumDate = bundle.getLong("maximumDate")
      } else {
        throw IllegalArgumentException("Required argument \"maximumDate\" is missing and does not have an android:defaultValue")
      }
      return AvailabilityWeekPickerFragmentArgs(__minimumDate, __maximumDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AvailabilityWeekPickerFragmentArgs {
      // The handle's values are untyped and may be null, so each one is read as Long? and null is
      // rejected apart from a missing key.
      val __minimumDate : Long?
      if (savedStateHandle.contains("minimumDate")) {
        __minimumDate = savedStateHandle["minimumDate"]
        if (__minimumDate == null) {
          throw IllegalArgumentException("Argument \"minimumDate\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"minimumDate\" is missing and does not have an android:defaultValue")
      }
      val __maximumDate : Long?
      if (savedStateHandle.contains("maximumDate")) {
        __maximumDate = savedStateHandle["maximumDate"]
        if (__maximumDate == null) {
          throw IllegalArgumentException("Argument \"maximumDate\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maximumDate\" is missing and does not have an android:defaultValue")
      }
      return AvailabilityWeekPickerFragmentArgs(__minimumDate, __maximumDate)
    }
  }
}
