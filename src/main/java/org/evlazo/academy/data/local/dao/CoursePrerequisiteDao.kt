/*
 * Holds prerequisite course rows linked to a course by courseEntityId; single and batched inserts
 * both replace rows with conflicting keys.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.course.PrerequisiteCourseEntity

@Dao
interface CoursePrerequisiteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrerequisites(prerequisites: List<PrerequisiteCourseEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrerequisite(prerequisite: PrerequisiteCourseEntity)

    /**
     * Gives an empty list when the course has no prerequisites.
     */
    @Query("SELECT * FROM prerequisites_course WHERE courseEntityId = :courseId")
    suspend fun getPrerequisite(courseId: String): List<PrerequisiteCourseEntity>?
}
