/*
 * Saves one course detail row at a time, replacing any conflicting row, and reads it back by
 * courseId, giving null when no row matches.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.course.CourseDetailEntity

@Dao
interface CourseDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourseDetail(courseDetail: CourseDetailEntity)

    @Query("SELECT * FROM course_detail WHERE courseId = :courseId")
    suspend fun getCourseDetail(courseId: String): CourseDetailEntity?
}
