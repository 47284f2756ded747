/*
 * Wraps the single required navigation argument productInfo, a MyProductsMergedData, and moves it
 * into and out of a Bundle or a SavedStateHandle under the key "productInfo". Each conversion
 * first checks at runtime whether MyProductsMergedData implements Parcelable, then Serializable,
 * and stores or accepts it accordingly; if neither holds, it throws UnsupportedOperationException.
 * There is no default value, so a missing key and a key holding null both throw
 * IllegalArgumentException. The read and write paths must agree on the key name.
 */
package com.soldavex.myproducts.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.myproducts.models.MyProductsMergedData
import java.io.Serializable

/**
 * productInfo has no default, so every caller must supply a record.
 */
data class MyProductsItemLocationsFragmentArgs(
    val productInfo: MyProductsMergedData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored with
        // putParcelable; the check is on the class, so every instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(MyProductsMergedData::class.java)) {
            result.putParcelable("productInfo", this.productInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyProductsMergedData::class.java)) {
            result.putSerializable("productInfo", this.productInfo as Serializable)
        } else {
            throw UnsupportedOperationException(MyProductsMergedData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same Parcelable-first order as toBundle, but puts the value into a fresh
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MyProductsMergedData::class.java)) {
            result.set("productInfo", this.productInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyProductsMergedData::class.java)) {
            result.set("productInfo", this.productInfo as Serializable)
        } else {
            throw UnsupportedOperationException(MyProductsMergedData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyProductsItemLocationsFragmentArgs {
            // Sets the loader the Bundle uses to resolve the stored object's class when it
            // unparcels it.
            bundle.setClassLoader(MyProductsItemLocationsFragmentArgs::class.java.getClassLoader())
            val __productInfo : MyProductsMergedData?
            if (bundle.containsKey("productInfo")) {
                // This check only decides whether reading is supported; the value itself is read
                // with the untyped get and cast, so either stored form comes back the same way.
                if (Parcelable::class.java.isAssignableFrom(MyProductsMergedData::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyProductsMergedData::class.java)) {
                    // The nullable cast lets a stored null through to the check below, while a
                    // value of another type throws ClassCastException.
                    __productInfo = bundle.get("productInfo") as MyProductsMergedData?
                } else {
                    throw UnsupportedOperationException(MyProductsMergedData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__productInfo == null) {
                    throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key is an error here rather than a fallback, since this argument has
                // no default.
                throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
            }
            return MyProductsItemLocationsFragmentArgs(__productInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyProductsItemLocationsFragmentArgs {
            val __productInfo : MyProductsMergedData?
            if (savedStateHandle.contains("productInfo")) {
                if (Parcelable::class.java.isAssignableFrom(MyProductsMergedData::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyProductsMergedData::class.java)) {
                    __productInfo = savedStateHandle["productInfo"]
                } else {
                    throw UnsupportedOperationException(MyProductsMergedData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // After this check __productInfo is smart-cast to non-null, which the constructor
                // needs.
                if (__productInfo == null) {
                    throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
            }
            return MyProductsItemLocationsFragmentArgs(__productInfo)
        }
    }
}
