/*
 * Adds a Context extension property giving a DataStore that persists Ms3RepositoryDataStore in one
 * file through Ms3RepositoryDataStoreSerializer.
 */
package com.soldavex.myschedule3.repository.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.soldavex.myschedule3.models.data.Ms3RepositoryDataStore

/**
 * The dataStore delegate keeps a single instance for this file name, so every Context reads and
 * writes the same store.
 */
val Context.ms3DataStore: DataStore<Ms3RepositoryDataStore> by dataStore(
    "MS3_Repo_DataStore.json",
    Ms3RepositoryDataStoreSerializer
)
