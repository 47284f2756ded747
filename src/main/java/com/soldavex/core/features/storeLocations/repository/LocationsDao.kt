/*
 * Room data access contract for the heb_locations table: upsertAll writes a batch, replacing rows
 * that conflict on a key, and getHebStoreLocations reads every row.
 */
package com.soldavex.core.features.storeLocations.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldavex.core.features.storeLocations.models.Location

@Dao
interface LocationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(hebLocations: List<Location>)

    @Query("SELECT * FROM heb_locations")
    fun getHebStoreLocations(): List<Location>
}
