/*
 * Keeps award summaries in Awards_summary, read one at a time by type or all together;
 * updateSummaries swaps the whole table for a fresh list.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import org.evlazo.academy.data.local.entity.AwardsSummaryEntity

@Dao
interface AwardsSummaryDao {

    @Query("SELECT * FROM Awards_summary WHERE type = :type")
    suspend fun getAwardSummaryByType(type: String): AwardsSummaryEntity?

    @Query("SELECT * FROM Awards_summary")
    suspend fun getAllAwardSummaries(): List<AwardsSummaryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAwardSummaries(awards: List<AwardsSummaryEntity>)

    @Query("DELETE FROM Awards_summary")
    suspend fun deleteAllAwardSummaries()

    @Transaction
    suspend fun updateSummaries(entities: List<AwardsSummaryEntity>) {
        // Both steps run in one transaction, so rows absent from the new list are dropped and no
        // reader sees the table half-cleared; an empty list leaves the table empty.
        deleteAllAwardSummaries()
        insertAwardSummaries(entities)
    }
}
