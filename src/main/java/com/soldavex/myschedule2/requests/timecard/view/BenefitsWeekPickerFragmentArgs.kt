/*
 * Carries the two date strings that bound the benefits week picker and converts them to and from a
 * Bundle or a SavedStateHandle under the keys minimumDate and maximumDate. The to-methods always
 * write both keys. The from-methods read each key on its own, so values written by one side come
 * back unchanged. When reading, an absent key takes the constructor default, but a key that is
 * present with a null value is rejected with IllegalArgumentException.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BenefitsWeekPickerFragmentArgs(
        val minimumDate: String = "",
        val maximumDate: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("minimumDate", this.minimumDate)
        result.putString("maximumDate", this.maximumDate)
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
        fun fromBundle(bundle: Bundle): BenefitsWeekPickerFragmentArgs {
            // Sets the bundle's class loader before any read, so any value it unparcels resolves
            // against this app's classes.
            bundle.classLoader = BenefitsWeekPickerFragmentArgs::class.java.classLoader
            val __minimumDate : String?
            if (bundle.containsKey("minimumDate")) {
                __minimumDate = bundle.getString("minimumDate")
                // A present-but-null value is an error, not a fallback: a bundle holding
                // minimumDate = null throws here, while a bundle without the key gets the default
                // below.
                if (__minimumDate == null) {
                    throw IllegalArgumentException("Argument \"minimumDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This matches the constructor default, so an empty bundle and the output of
                // BenefitsWeekPickerFragmentArgs().toBundle() produce equal args.
                __minimumDate = ""
            }
            val __maximumDate : String?
            if (bundle.containsKey("maximumDate")) {
                __maximumDate = bundle.getString("maximumDate")
                if (__maximumDate == null) {
                    throw IllegalArgumentException("Argument \"maximumDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                __maximumDate = ""
            }
            return BenefitsWeekPickerFragmentArgs(__minimumDate, __maximumDate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BenefitsWeekPickerFragmentArgs {
            // Mirrors fromBundle key by key: absent keys take the defaults, and keys holding null
            // throw IllegalArgumentException.
            val __minimumDate : String?
            if (savedStateHandle.contains("minimumDate")) {
                __minimumDate = savedStateHandle["minimumDate"]
                if (__minimumDate == null) {
                    throw IllegalArgumentException("Argument \"minimumDate\" is marked as non-null but was passed a null value")
                }
            } else {
                __minimumDate = ""
            }
            val __maximumDate : String?
            if (savedStateHandle.contains("maximumDate")) {
                __maximumDate = savedStateHandle["maximumDate"]
                if (__maximumDate == null) {
                    throw IllegalArgumentException("Argument \"maximumDate\" is marked as non-null but was passed a null value")
                }
            } else {
                __maximumDate = ""
            }
            return BenefitsWeekPickerFragmentArgs(__minimumDate, __maximumDate)
        }
    }
}
