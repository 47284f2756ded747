/*
 * Declares the reads and writes of the cached profile; Room supplies the implementation.
 */
package com.soldavex.core.features.home.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldavex.core.features.home.models.UserProfile

/**
 * Room DAO for the user_profile table, which holds at most the signed-in user's row.
 */
@Dao
interface UserProfileDao {
    /**
     * Replaces a row only when its id matches; a different id adds a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(userProfile: UserProfile)

    @Query("SELECT * FROM user_profile LIMIT 1")
    fun getUserProfile(): UserProfile?

    @Query("DELETE FROM user_profile")
    fun deleteAll()
}
