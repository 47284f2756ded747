/*
 * Declares the Room reads and writes for the my_supplies_list table: a bulk write and a read of
 * every row as one Single.
 */
package com.soldavex.mysupplies.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldavex.mysupplies.models.MySuppliesItem
import io.reactivex.Single

@Dao
interface MySuppliesDao {
    /**
     * A row that conflicts with an existing one replaces it instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(productFeedbackHistory: List<MySuppliesItem>)

    @Query("SELECT * FROM my_supplies_list")
    fun getMySuppliesList(): Single<List<MySuppliesItem>>
}
