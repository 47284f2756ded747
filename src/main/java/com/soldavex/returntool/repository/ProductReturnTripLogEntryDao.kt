package com.soldavex.returntool.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldavex.returntool.models.ProductReturnTripLogEntry
import io.reactivex.Single
import kotlin.Unit

/**
 * Reads and writes the product_return_trips table; getTripLogEntry reads a single row from it.
 */
@Dao
interface ProductReturnTripLogEntryDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertTripLogEntry(tripLogEntry: ProductReturnTripLogEntry): Single<Unit>

    /**
     * Fails (Room's EmptyResultSetException) when the table is empty; with several rows, the one
     * returned is not fixed by the query.
     */
    @Query("SELECT * FROM product_return_trips LIMIT 1")
    fun getTripLogEntry(): Single<ProductReturnTripLogEntry>

    @Query("DELETE FROM product_return_trips")
    fun clearTripLogEntry(): Single<Int>
}
