/*
 * Room data access for locally queued item event logs in table product_return_item_events. Each
 * operation is returned as an RxJava Single that runs its SQL when subscribed.
 */
package com.soldavex.returntool.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldavex.returntool.models.ProductReturnItemLogEntry
import io.reactivex.Single

@Dao
interface ProductReturnItemLogEntryDao {

    @Query("SELECT * FROM product_return_item_events")
    fun getItemLogEntries(): Single<List<ProductReturnItemLogEntry>>

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItemLogEntry(itemLogEntry: ProductReturnItemLogEntry): Single<Unit>

    /**
     * Delete matches rows by primary key and yields the number removed, which is zero if none
     * matched.
     */
    @Delete
    fun deleteItemLogEntry(itemLogEntry: ProductReturnItemLogEntry): Single<Int>

    @Delete
    fun deleteItemLogEntries(itemLogEntries: List<ProductReturnItemLogEntry>): Single<Int>

    /**
     * Removes every row without any condition.
     */
    @Query("DELETE FROM product_return_item_events")
    fun clearItemLogEntries(): Single<Int>
}
