/*
 * Declares the Room data access contract for feedback entries: a batch insert that overwrites
 * conflicting rows, and a query that returns every stored row as an RxJava Single.
 */
package com.soldavex.productfeedback.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.soldavex.productfeedback.models.ProductFeedbackEntry

import io.reactivex.Single

@Dao
interface ProductFeedbackEntryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(productFeedbackHistory: List<ProductFeedbackEntry>)

    @Query("SELECT * FROM product_feedback")
    fun getProductFeedbackHistory(): Single<List<ProductFeedbackEntry>>
}
