/*
 * Holds the option picker's single required argument and moves it in and out of a Bundle or a
 * SavedStateHandle under the key "optionsList". The writers pick Parcelable, then Serializable,
 * from the type's class, and throw UnsupportedOperationException if neither applies. The readers
 * accept either form and throw IllegalArgumentException when the key is missing or holds null, so
 * a constructed instance always has a non-null list.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.servicenow.models.ServiceNowOptionsListType
import java.io.Serializable

data class ServiceNowOptionsPickerFragmentArgs(
  val optionsList: ServiceNowOptionsListType
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
      result.putParcelable("optionsList", this.optionsList as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
      result.putSerializable("optionsList", this.optionsList as Serializable)
    } else {
      throw
          UnsupportedOperationException("${ServiceNowOptionsListType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the same key and uses the same type check as toBundle, so fromSavedStateHandle can read
   * the result back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
      result.set("optionsList", this.optionsList as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
      result.set("optionsList", this.optionsList as Serializable)
    } else {
      throw
          UnsupportedOperationException("${ServiceNowOptionsListType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServiceNowOptionsPickerFragmentArgs {
      // Points the Bundle at this app's class loader before any value is read, so a Parcelable of
      // an app class can be rebuilt; the default loader may not find ServiceNowOptionsListType.
      bundle.classLoader = ServiceNowOptionsPickerFragmentArgs::class.java.classLoader
      val __optionsList : ServiceNowOptionsListType?
      if (bundle.containsKey("optionsList")) {
        // Even with the key present, a type that is neither Parcelable nor Serializable is
        // rejected here, before any value is read.
        if (Parcelable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
          // The cast is to a nullable type, so a stored null passes it and is reported by the
          // explicit check below instead of failing as a cast.
          __optionsList = bundle.get("optionsList") as ServiceNowOptionsListType?
        } else {
          throw
              UnsupportedOperationException("${ServiceNowOptionsListType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__optionsList == null) {
          throw IllegalArgumentException("Argument \"optionsList\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key holding null end in separate messages, which tells apart an
        // action that never set the argument from one that set it to null.
        throw IllegalArgumentException("Required argument \"optionsList\" is missing and does not have an android:defaultValue")
      }
      return ServiceNowOptionsPickerFragmentArgs(__optionsList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceNowOptionsPickerFragmentArgs {
      val __optionsList : ServiceNowOptionsListType?
      if (savedStateHandle.contains("optionsList")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)
            ||
            Serializable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
          // No class-loader step is needed here, because the handle returns the stored object as
          // it is.
          __optionsList = savedStateHandle.get<ServiceNowOptionsListType?>("optionsList")
        } else {
          throw
              UnsupportedOperationException("${ServiceNowOptionsListType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__optionsList == null) {
          throw IllegalArgumentException("Argument \"optionsList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionsList\" is missing and does not have an android:defaultValue")
      }
      return ServiceNowOptionsPickerFragmentArgs(__optionsList)
    }
  }
}
