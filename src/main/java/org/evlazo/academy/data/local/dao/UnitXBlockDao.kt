/*
 * Stores the xblock rows of each course unit, linked through unitEntityId, inserting with replace
 * on conflict and reading them back per unit.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.course.UnitXBlockEntity

@Dao
interface UnitXBlockDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnitXBlocks(unitXBlockEntities: List<UnitXBlockEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnitXBlock(unitXBlockEntity: UnitXBlockEntity)

    /**
     * An unknown unit id gives an empty list.
     */
    @Query("SELECT * FROM course_unit_x_blocks WHERE unitEntityId = :unitId")
    suspend fun getUnitXBlocks(unitId: String): List<UnitXBlockEntity>
}
