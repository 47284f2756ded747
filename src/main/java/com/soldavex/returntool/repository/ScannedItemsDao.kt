/*
 * Room DAO for the scanned-items table. Upserts insert or update by primary key. Reads and deletes
 * return Singles, but the list upsert runs immediately and returns nothing.
 */
package com.soldavex.returntool.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.soldavex.returntool.models.ScannedItem
import io.reactivex.Single

@Dao
interface ScannedItemsDao {

    @Upsert
    fun upsertScannedItem(scannedItem: ScannedItem): Single<Long>

    @Upsert
    fun upsertScannedItems(scannedItems: List<ScannedItem>)

    @Query("SELECT * FROM ${ScannedItem.TABLE_NAME}")
    fun getScannedItems(): Single<List<ScannedItem>>

    @Delete
    fun deleteScannedItem(scannedItem: ScannedItem): Single<Int>

    @Query("DELETE FROM ${ScannedItem.TABLE_NAME}")
    fun clearScannedItems(): Single<Int>
}
