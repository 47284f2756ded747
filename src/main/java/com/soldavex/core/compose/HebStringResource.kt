/*
 * Maps a key to a string resource, with or without format arguments, and returns the key itself
 * when the lookup fails.
 */
package com.soldavex.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.soldavex.core.exceptions.exceptionv2.getStringResourceMap

@Composable
fun hebStringResource(key: String): String =
    LocalContext.current.resources.let {
        try {
            // A key missing from the map makes !! throw, and the catch below returns the raw key.
            it.getString(getStringResourceMap()[key]!!)
        } catch (e: Exception){
            key
        }

    }

@Composable
fun hebStringResource(key: VariableStringKey): String =
    LocalContext.current.resources.let {
        try {
            // The key's args are substituted into the resolved format string.
            it.getString(getStringResourceMap()[key.key]!!, *key.args)
        } catch (e: Exception){
            key.key
        }
    }
