/*
 * Stores learner summaries and reads one back by integer userId; an insert that conflicts replaces
 * the existing row, and an unknown user gives null.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.LearnerSummaryEntity

@Dao
interface LearnerSummaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLearnerSummary(learnerSummaryEntity: LearnerSummaryEntity)

    @Query("SELECT * FROM Learner_summary_status WHERE userId = :userId")
    suspend fun getLearnerSummary(userId: Int): LearnerSummaryEntity?
}
