/*
 * Caches course overviews in course_overview, keyed by id; rows are added or replaced one at a
 * time, and either one row is dropped or the table is cleared.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.CourseOverviewEntity

@Dao
interface CourseOverviewDao {
    @Query("SELECT * FROM course_overview WHERE id = :id")
    suspend fun getCourseOverviewById(id: String): CourseOverviewEntity?

    @Query("SELECT * FROM course_overview")
    suspend fun getAllCourseOverviews(): List<CourseOverviewEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourseOverview(courseOverview: CourseOverviewEntity)

    /**
     * Deletes by the entity's primary key alone, so other fields need not match the stored row; a
     * missing row is ignored.
     */
    @Delete
    suspend fun deleteCourseOverview(courseOverview: CourseOverviewEntity)

    @Query("DELETE FROM course_overview")
    suspend fun deleteAllCourseOverviews()
}
