/*
 * Carries two string navigation arguments for the my-products screen, a scan code and a scan type,
 * and converts them to and from a Bundle or a SavedStateHandle under keys equal to the property
 * names. Both default to an empty string, so an absent key yields "" while a key present with a
 * null value is rejected with IllegalArgumentException. Each write method and its matching read
 * method must use the same key strings, so renaming a key in one place means renaming it in the
 * other.
 */
package com.soldavex.myproducts.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both fields default to "", so MyProductsFragmentArgs() with no arguments is valid and equals
 * what fromBundle returns for an empty Bundle.
 */
data class MyProductsFragmentArgs(
    val myProductsScanCode: String = "",
    val myProductsScanType: String = ""
) : NavArgs {
    /**
     * Writes both values under keys matching the property names; fromBundle reads back the same
     * keys, so a round trip returns an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("myProductsScanCode", this.myProductsScanCode)
        result.putString("myProductsScanType", this.myProductsScanType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("myProductsScanCode", this.myProductsScanCode)
        result.set("myProductsScanType", this.myProductsScanType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyProductsFragmentArgs {
            // Sets the loader the Bundle uses when it unparcels its contents, before any key is
            // read.
            bundle.setClassLoader(MyProductsFragmentArgs::class.java.classLoader)
            val __myProductsScanCode : String
            // containsKey separates an absent key, which falls back to "", from a key explicitly
            // holding null, which throws; getString alone would return null in both cases.
            if (bundle.containsKey("myProductsScanCode")) {
                __myProductsScanCode = bundle.getString("myProductsScanCode") ?:
                        throw IllegalArgumentException("Argument \"myProductsScanCode\" is marked as non-null but was passed a null value.")
            } else {
                __myProductsScanCode = ""
            }
            val __myProductsScanType : String
            if (bundle.containsKey("myProductsScanType")) {
                __myProductsScanType = bundle.getString("myProductsScanType") ?:
                        throw IllegalArgumentException("Argument \"myProductsScanType\" is marked as non-null but was passed a null value.")
            } else {
                __myProductsScanType = ""
            }
            return MyProductsFragmentArgs(__myProductsScanCode, __myProductsScanType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyProductsFragmentArgs {
            // Declared nullable because reading from the handle gives a nullable value; the null
            // check below lets the constructor receive it as a non-null String.
            val __myProductsScanCode : String?
            if (savedStateHandle.contains("myProductsScanCode")) {
                __myProductsScanCode = savedStateHandle["myProductsScanCode"]
                if (__myProductsScanCode == null) {
                    throw IllegalArgumentException("Argument \"myProductsScanCode\" is marked as non-null but was passed a null value")
                }
            } else {
                __myProductsScanCode = ""
            }
            val __myProductsScanType : String?
            if (savedStateHandle.contains("myProductsScanType")) {
                __myProductsScanType = savedStateHandle["myProductsScanType"]
                if (__myProductsScanType == null) {
                    throw IllegalArgumentException("Argument \"myProductsScanType\" is marked as non-null but was passed a null value")
                }
            } else {
                __myProductsScanType = ""
            }
            return MyProductsFragmentArgs(__myProductsScanCode, __myProductsScanType)
        }
    }
}
