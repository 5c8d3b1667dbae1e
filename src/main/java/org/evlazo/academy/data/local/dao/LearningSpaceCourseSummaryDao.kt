/*
 * Caches learning space course summaries in Learning_space_course_summary; writes replace rows
 * with conflicting keys, reads go by displayName or return everything, and rows are removed singly
 * or all at once.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.LearningSpaceCourseSummaryEntity

@Dao
interface LearningSpaceCourseSummaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourseSummaries(courseSummaries: List<LearningSpaceCourseSummaryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourseSummary(courseSummary: LearningSpaceCourseSummaryEntity)

    /**
     * Matching on displayName is exact; if rows share a name, Room returns the first it finds, and
     * no match returns null.
     */
    @Query("SELECT * FROM Learning_space_course_summary WHERE displayName = :name")
    suspend fun getCourseSummaryByName(name: String): LearningSpaceCourseSummaryEntity?

    @Query("SELECT * FROM Learning_space_course_summary")
    suspend fun getAllCourseSummaries(): List<LearningSpaceCourseSummaryEntity>

    /**
     * Deletion goes by primary key, so an outdated copy of the entity still removes the stored
     * row.
     */
    @Delete
    suspend fun deleteCourseSummary(courseSummary: LearningSpaceCourseSummaryEntity)

    @Query("DELETE FROM Learning_space_course_summary")
    suspend fun deleteAllCourseSummaries()
}
