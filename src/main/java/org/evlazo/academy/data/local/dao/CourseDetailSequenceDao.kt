/*
 * Keeps sequence rows in courseDetailSequenceEntity; rows are inserted in bulk or singly, and are
 * read or deleted through the id column.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.course.CourseDetailSequenceEntity

@Dao
interface CourseDetailSequenceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSequences(sequences: List<CourseDetailSequenceEntity>)

    /**
     * Uses Room's default abort strategy, so inserting an existing key throws instead of replacing
     * the row.
     */
    @Insert
    suspend fun insertSequence(sequences: CourseDetailSequenceEntity)

    /**
     * Returns an empty list when no row has this id.
     */
    @Query("SELECT * FROM courseDetailSequenceEntity WHERE id = :sequenceId")
    suspend fun getSequences(sequenceId: String): List<CourseDetailSequenceEntity>

    @Query("DELETE FROM courseDetailSequenceEntity WHERE id = :sequenceId")
    suspend fun deleteSequences(sequenceId: String)
}
