/*
 * Holds one navigation argument, a tool id key that defaults to "myschedule2". It converts that
 * argument to and from a Bundle or a SavedStateHandle under the key "tool_id_key", and readers and
 * writers must share that key for a round trip.
 */
package com.soldavex.myschedule2.requests.timeoff.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NewTimeOffRequestFragmentArgs(
    val toolIdKey: String = "myschedule2"
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("tool_id_key", this@NewTimeOffRequestFragmentArgs.toolIdKey)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("tool_id_key", this@NewTimeOffRequestFragmentArgs.toolIdKey)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewTimeOffRequestFragmentArgs {
            // The class loader is set before any read, so values in the Bundle are unparcelled
            // with this class's loader.
            bundle.classLoader = NewTimeOffRequestFragmentArgs::class.java.classLoader
            // An absent key yields the default, but a key present with a null value throws. For
            // example, an empty Bundle gives "myschedule2", while putString("tool_id_key", null)
            // fails.
            val toolIdKey = if (bundle.containsKey("tool_id_key")) {
                bundle.getString("tool_id_key")
                    ?: throw IllegalArgumentException("Argument \"tool_id_key\" is marked as non-null but was passed a null value.")
            } else {
                "myschedule2"
            }
            return NewTimeOffRequestFragmentArgs(toolIdKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewTimeOffRequestFragmentArgs {
            // Applies the same absent-versus-null rule as fromBundle, checked with contains on the
            // handle.
            val toolIdKey = if (savedStateHandle.contains("tool_id_key")) {
                savedStateHandle.get<String?>("tool_id_key")
                    ?: throw IllegalArgumentException("Argument \"tool_id_key\" is marked as non-null but was passed a null value")
            } else {
                "myschedule2"
            }
            return NewTimeOffRequestFragmentArgs(toolIdKey)
        }
    }
}
