/*
 * Stores course units grouped by sequenceId, each with an offline completion flag that can be set
 * by unitId without loading the row, or by writing a whole entity back.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.evlazo.academy.data.local.entity.course.CourseUnitEntity

@Dao
interface CourseDetailSequenceUnitsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnits(units: List<CourseUnitEntity>)

    @Query("SELECT * FROM course_units WHERE sequenceId = :unitId")
    suspend fun getUnits(unitId: String): List<CourseUnitEntity>

    /**
     * This is not a suspend function, so callers must run it off the main thread unless the
     * database allows main-thread queries, or Room throws.
     */
    @Query("UPDATE course_units SET isCompletedOffline = :isCompletedOffline WHERE unitId = :unitId")
    fun updateCourseUnit(unitId: Int, isCompletedOffline: Boolean)

    @Insert
    suspend fun insertUnit(unit: CourseUnitEntity)

    @Query("DELETE FROM course_units WHERE unitId = :unitId")
    suspend fun deleteUnit(unitId: String)

    /**
     * Matches the row by the entity's primary key and overwrites every column; if no row has that
     * key, nothing changes.
     */
    @Update
    fun updateCourseUnit(unit: CourseUnitEntity)
}
