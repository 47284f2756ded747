package com.soldavex.myproducts.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldavex.myproducts.models.esl.EslStore

/**
 * Dao class for data in the ESL Stores table.
 */
@Dao
interface EslStoresDao {
    // Inserts the list of items into the database.
    // If an item already exists, the insert is aborted.
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(eslStores: List<EslStore>)

    // Get a list of all [EslStore]s
    @Query("SELECT * FROM esl_stores")
    fun getEslEnabledStoreLocations(): List<EslStore>

    // Delete all items in the table so it can be repopulated with new data.
    @Query("DELETE FROM esl_stores")
    fun deleteAll()
}
