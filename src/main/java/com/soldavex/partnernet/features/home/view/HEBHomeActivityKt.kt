/*
 * Declares a file-private Context extension that yields a preferences DataStore stored under the
 * name given to preferencesDataStore.
 */
package com.soldavex.partnernet.features.home.view

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.appVersionDataStore: DataStore<Preferences> by preferencesDataStore("APP_VERSION_DATASTORE_NAME")
