/*
 * Room DAO for the `news` table: a bulk insert that replaces conflicting rows, a full-table read
 * as a Single, and a delete of all rows.
 */
package com.soldavex.news.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldavex.news.models.NewsItem
import io.reactivex.Single

@Dao
interface NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(news: List<NewsItem>)

    @Query("SELECT * FROM news")
    fun getNewsFeed(): Single<List<NewsItem>>

    @Query("DELETE FROM news")
    fun clearNewsFeedTable()
}
