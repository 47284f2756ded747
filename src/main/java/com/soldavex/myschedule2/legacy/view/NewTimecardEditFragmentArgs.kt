/*
 * Carries one optional SEAManualShift between navigation destinations under the key
 * "timecardEdit". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back into a new instance, so writers and readers must agree on that
 * key. Reflection decides at run time whether the shift is stored as Parcelable or Serializable,
 * and Parcelable is chosen when both apply. Readers yield null when the key is absent.
 */
package com.soldavex.myschedule2.legacy.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.myschedule2.legacy.models.SEAManualShift
import java.io.Serializable

/**
 * The null default matches what the readers produce when the key is missing.
 */
data class NewTimecardEditFragmentArgs(
    val timecardEdit: SEAManualShift? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If SEAManualShift implements neither interface, nothing is put and the Bundle stays
        // empty, so fromBundle later reads null.
        if (Parcelable::class.java.isAssignableFrom(SEAManualShift::class.java)) {
            // A null shift is still stored under the key, so containsKey is true on the way back
            // and the reader returns null.
            result.putParcelable("timecardEdit", this.timecardEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SEAManualShift::class.java)) {
            result.putSerializable("timecardEdit", this.timecardEdit as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SEAManualShift::class.java)) {
            result.set("timecardEdit", this.timecardEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SEAManualShift::class.java)) {
            result.set("timecardEdit", this.timecardEdit as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewTimecardEditFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild SEAManualShift from
            // this app's classes.
            bundle.classLoader = NewTimecardEditFragmentArgs::class.java.classLoader
            val timecardEdit: SEAManualShift?
            if (bundle.containsKey("timecardEdit")) {
                if (Parcelable::class.java.isAssignableFrom(SEAManualShift::class.java) ||
                            Serializable::class.java.isAssignableFrom(SEAManualShift::class.java)) {
                    timecardEdit = bundle.get("timecardEdit") as SEAManualShift?
                } else {
                    throw UnsupportedOperationException(SEAManualShift::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                timecardEdit = null
            }
            return NewTimecardEditFragmentArgs(timecardEdit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewTimecardEditFragmentArgs {
            val timecardEdit: SEAManualShift?
            if (savedStateHandle.contains("timecardEdit")) {
                if (Parcelable::class.java.isAssignableFrom(SEAManualShift::class.java) ||
                            Serializable::class.java.isAssignableFrom(SEAManualShift::class.java)) {
                    timecardEdit = savedStateHandle.get<SEAManualShift?>("timecardEdit")
                } else {
                    throw UnsupportedOperationException(SEAManualShift::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                timecardEdit = null
            }
            return NewTimecardEditFragmentArgs(timecardEdit)
        }
    }
}
