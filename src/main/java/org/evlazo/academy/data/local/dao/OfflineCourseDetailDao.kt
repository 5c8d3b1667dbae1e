/*
 * Tracks course details per user in course_detail and answers whether a downloaded course or a
 * unit is already stored locally; the downloaded list comes as a Flow, so observers see each
 * insert and delete.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.evlazo.academy.data.local.entity.course.CourseDetailEntity

@Dao
interface OfflineCourseDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourseDetail(courseDetail: CourseDetailEntity)

    /**
     * Room reruns this query and emits a new list whenever course_detail changes; only this user's
     * rows marked isDownloaded = 1 appear.
     */
    @Query("SELECT * FROM course_detail WHERE userId = :userId AND isDownloaded = 1")
    fun getAllCourses(userId: Int): Flow<List<CourseDetailEntity>>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true; a stored course not marked as
     * downloaded counts as absent.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM course_detail WHERE userId = :userId AND courseId = :courseId AND isDownloaded = 1 LIMIT 1)")
    suspend fun doesCourseExist(userId: Int, courseId: String): Boolean

    /**
     * Checks course_units rather than course_detail, and ignores download state.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM course_units WHERE userId = :userId AND unitId = :unitId LIMIT 1)")
    suspend fun doesUnitExist(userId: Int, unitId: String): Boolean

    @Query("SELECT * FROM course_detail WHERE courseId = :courseId")
    suspend fun getCourseDetail(courseId: String): CourseDetailEntity?

    @Query("DELETE FROM course_detail WHERE courseId = :courseId")
    suspend fun deleteCourseDetail(courseId: String)
}
