/*
 * Holds one navigation argument, tool_id_key, with a default of "myschedule2", and converts it to
 * and from a Bundle or a SavedStateHandle. When the key is missing on read, the default is used;
 * when the key is present but its value is null, an IllegalArgumentException is thrown.
 */
package com.soldavex.myschedule2.requests.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RequestsFragmentArgs(
    val toolIdKey: String = "myschedule2"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tool_id_key", this.toolIdKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tool_id_key", this.toolIdKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestsFragmentArgs {
            // Sets this class's loader on the bundle so that any contents the bundle unparcels are
            // resolved with it.
            bundle.setClassLoader(RequestsFragmentArgs::class.java.classLoader)
            val __toolIdKey : String?
            if (bundle.containsKey("tool_id_key")) {
                __toolIdKey = bundle.getString("tool_id_key")
                // A key that is present with a null value is rejected rather than defaulted, e.g.
                // a bundle holding tool_id_key = null throws, while an empty bundle gives
                // "myschedule2".
                if (__toolIdKey == null) {
                    throw IllegalArgumentException("Argument \"tool_id_key\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Absent key: falls back to the same default as the constructor parameter.
                __toolIdKey= "myschedule2"
            }
            return RequestsFragmentArgs(__toolIdKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestsFragmentArgs {
            val __toolIdKey : String?
            if (savedStateHandle.contains("tool_id_key")) {
                // Reads through the handle's generic getter; a stored value that is not a String
                // fails with a ClassCastException here.
                __toolIdKey = savedStateHandle["tool_id_key"]
                if (__toolIdKey == null) {
                    throw IllegalArgumentException("Argument \"tool_id_key\" is marked as non-null but was passed a null value")
                }
            } else {
                __toolIdKey= "myschedule2"
            }
            return RequestsFragmentArgs(__toolIdKey)
        }
    }
}
