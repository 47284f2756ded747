/*
 * Holds the service desk type argument for the help screen and converts it to and from a Bundle or
 * a SavedStateHandle, always under "service_desk_type". The two readers use the stored value when
 * the key is present. They throw IllegalArgumentException if that value is null, and they fall
 * back to REQUEST_ACCESS when the key is missing. The two writers store the value under the same
 * key. When ServiceDeskType is Parcelable or Serializable, writing then reading gives back an
 * equal instance.
 */
package com.soldavex.partnertoolsfeedback.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.partnertoolsfeedback.models.ServiceDeskType
import java.io.Serializable

data class PartnerToolsHelpFragmentArgs(
  val serviceDeskType: ServiceDeskType = ServiceDeskType.REQUEST_ACCESS
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
      result.putParcelable("service_desk_type", this.serviceDeskType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
      result.putSerializable("service_desk_type", this.serviceDeskType as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // If ServiceDeskType is neither Parcelable nor Serializable, nothing is set.
    // fromSavedStateHandle would then return the REQUEST_ACCESS default.
    if (Parcelable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
      result.set("service_desk_type", this.serviceDeskType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
      result.set("service_desk_type", this.serviceDeskType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartnerToolsHelpFragmentArgs {
      // Setting this class's loader before reading lets the Bundle resolve the class of a stored
      // Parcelable or Serializable value.
      bundle.setClassLoader(
          PartnerToolsHelpFragmentArgs::class.java.getClassLoader())
      val __serviceDeskType : ServiceDeskType?
      if (bundle.containsKey("service_desk_type")) {
        // This type check runs only when the key is present. A type that is neither Parcelable nor
        // Serializable causes an UnsupportedOperationException instead of being read.
        if (Parcelable::class.java.isAssignableFrom(ServiceDeskType::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
          // The stored object is cast without further checks. A key that holds null passes this
          // cast and is rejected by the null check just below.
          __serviceDeskType = bundle.get("service_desk_type") as ServiceDeskType?
          if (__serviceDeskType == null) {
            throw IllegalArgumentException("Argument \"service_desk_type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ServiceDeskType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is not an error: for example, an empty Bundle yields REQUEST_ACCESS, which
        // matches the constructor default.
        __serviceDeskType = ServiceDeskType.REQUEST_ACCESS
      }
      return PartnerToolsHelpFragmentArgs(__serviceDeskType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartnerToolsHelpFragmentArgs {
      val __serviceDeskType : ServiceDeskType?
      if (savedStateHandle.contains("service_desk_type")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceDeskType::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
          // Unlike fromBundle, this path sets no class loader before reading; the null check and
          // the absent-key fallback work the same way.
          __serviceDeskType = savedStateHandle.get<ServiceDeskType?>("service_desk_type")
          if (__serviceDeskType == null) {
            throw IllegalArgumentException("Argument \"service_desk_type\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ServiceDeskType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __serviceDeskType = ServiceDeskType.REQUEST_ACCESS
      }
      return PartnerToolsHelpFragmentArgs(__serviceDeskType)
    }
  }
}
