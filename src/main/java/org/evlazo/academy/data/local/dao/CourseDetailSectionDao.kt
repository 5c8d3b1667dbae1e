/*
 * Manages course sections in course_detail_sections, tied to a course through courseEntityId;
 * sections are read per course and deleted one at a time by their own id.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.course.CourseDetailSectionEntity

@Dao
interface CourseDetailSectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourseSections(sections: List<CourseDetailSectionEntity>)

    @Query("SELECT * FROM course_detail_sections WHERE courseEntityId = :courseId")
    suspend fun getCourseSections(courseId: String): List<CourseDetailSectionEntity>

    /**
     * With no conflict strategy, Room aborts and throws on a conflicting key, unlike the batch
     * insert above, which replaces the old row.
     */
    @Insert
    suspend fun insertCourseSection(section: CourseDetailSectionEntity)

    @Query("DELETE FROM course_detail_sections WHERE id = :sectionId")
    suspend fun deleteSection(sectionId: String)
}
