/*
 * Carries the arguments of the new timecard edit screen: a required TimecardRequestType and an
 * optional EmployeeRequest, stored in a Bundle or a SavedStateHandle under the keys
 * timecardRequestType and timecardEdit. Each conversion checks at run time whether each class
 * implements Parcelable or Serializable and uses the matching storage call. Reading rejects a
 * missing or null request type but accepts a missing or null edit, which becomes null. The read
 * methods handle timecardEdit before timecardRequestType, so an unsupported edit class fails
 * first.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class NewTimecardEditFragmentArgs(
        val timecardRequestType: TimecardRequestType,
        val timecardEdit: EmployeeRequest? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made against the class, not the value. A null timecardEdit is therefore
        // still written under its key, and fromBundle reads it back as null. If EmployeeRequest is
        // neither Parcelable nor Serializable, no key is written, and fromBundle also yields null.
        if (Parcelable::class.java.isAssignableFrom(EmployeeRequest::class.java)) {
            result.putParcelable("timecardEdit", this.timecardEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmployeeRequest::class.java)) {
            result.putSerializable("timecardEdit", this.timecardEdit as Serializable?)
        }

        // Unlike timecardEdit, an unsupported class throws here because the request type is
        // required. An enum passes the Serializable check, since java.lang.Enum implements
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
            result.putParcelable("timecardRequestType", this.timecardRequestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
            result.putSerializable("timecardRequestType", this.timecardRequestType as Serializable)
        } else {
            throw UnsupportedOperationException(TimecardRequestType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EmployeeRequest::class.java)) {
            result.set("timecardEdit", this.timecardEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmployeeRequest::class.java)) {
            result.set("timecardEdit", this.timecardEdit as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
            result.set("timecardRequestType", this.timecardRequestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
            result.set("timecardRequestType", this.timecardRequestType as Serializable)
        } else {
            throw UnsupportedOperationException(TimecardRequestType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewTimecardEditFragmentArgs {
            // Set before any read so that Parcelable or Serializable values are rebuilt with this
            // app's class loader.
            bundle.classLoader = NewTimecardEditFragmentArgs::class.java.classLoader
            val __timecardEdit : EmployeeRequest?
            if (bundle.containsKey("timecardEdit")) {
                if (Parcelable::class.java.isAssignableFrom(EmployeeRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(EmployeeRequest::class.java)) {
                    // The cast throws ClassCastException if the key holds some other type. A
                    // stored null is allowed and gives a null edit.
                    __timecardEdit = bundle.get("timecardEdit") as EmployeeRequest?
                } else {
                    throw UnsupportedOperationException(EmployeeRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __timecardEdit = null
            }
            val __timecardRequestType : TimecardRequestType?
            if (bundle.containsKey("timecardRequestType")) {
                if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
                    __timecardRequestType = bundle.get("timecardRequestType") as TimecardRequestType?
                    if (__timecardRequestType == null) {
                        throw IllegalArgumentException("Argument \"timecardRequestType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TimecardRequestType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument is required and has no default, so a bundle that lacks the key is
                // rejected rather than filled in.
                throw IllegalArgumentException("Required argument \"timecardRequestType\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in constructor order, type first, even though they were read
            // edit first.
            return NewTimecardEditFragmentArgs(__timecardRequestType, __timecardEdit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewTimecardEditFragmentArgs {
            // Applies the same checks and order as fromBundle but skips the class loader step.
            // Values come back through the handle's typed get.
            val __timecardEdit : EmployeeRequest?
            if (savedStateHandle.contains("timecardEdit")) {
                if (Parcelable::class.java.isAssignableFrom(EmployeeRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(EmployeeRequest::class.java)) {
                    __timecardEdit = savedStateHandle["timecardEdit"]
                } else {
                    throw UnsupportedOperationException(EmployeeRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives the constructor default of null, while an absent
                // timecardRequestType below is an error.
                __timecardEdit = null
            }
            val __timecardRequestType : TimecardRequestType?
            if (savedStateHandle.contains("timecardRequestType")) {
                if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
                    __timecardRequestType = savedStateHandle["timecardRequestType"]
                    if (__timecardRequestType == null) {
                        throw IllegalArgumentException("Argument \"timecardRequestType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TimecardRequestType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timecardRequestType\" is missing and does not have an android:defaultValue")
            }
            return NewTimecardEditFragmentArgs(__timecardRequestType, __timecardEdit)
        }
    }
}
