/*
 * Stores course lists in course_table, each row tagged with a listType, so several lists share one
 * table and each is read and cleared on its own.
 */
package org.evlazo.academy.data.local.dao.course

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.course.CourseEntity

@Dao
interface CourseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourses(courses: List<CourseEntity>)

    @Query("SELECT * FROM course_table WHERE listType = :listType")
    suspend fun getCoursesByType(listType: String): List<CourseEntity>

    /**
     * Clearing one type leaves the rows of other types alone, so one list can be refreshed by
     * itself.
     */
    @Query("DELETE FROM course_table WHERE listType = :listType")
    suspend fun deleteCoursesByType(listType: String)

    /**
     * Deletes only the rows whose listType matches the argument.
     */
    @Query("DELETE FROM course_table WHERE listType = :listType")
    suspend fun deleteAllCourses(listType: String)
}
