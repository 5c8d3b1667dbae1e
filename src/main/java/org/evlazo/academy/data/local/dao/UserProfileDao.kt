/*
 * Keeps user profiles in user_profile, where isLatest marks the current one; clearing the flag on
 * every row before inserting a profile flagged as latest leaves that profile as the only current
 * one.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.evlazo.academy.data.local.entity.UserProfileEntity

@Dao
interface UserProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserProfile(userProfile: UserProfileEntity)

    /**
     * If more than one row has isLatest = 1, Room returns only the first; if none does, the result
     * is null.
     */
    @Query("SELECT * FROM user_profile WHERE isLatest = 1")
    suspend fun getUserProfile(): UserProfileEntity?

    @Update
    suspend fun updateUserProfile(userProfile: UserProfileEntity)

    @Delete
    suspend fun delete(user: UserProfileEntity)

    @Query("UPDATE user_profile SET isLatest = 0")
    suspend fun markAllAsNotLatest()
}
