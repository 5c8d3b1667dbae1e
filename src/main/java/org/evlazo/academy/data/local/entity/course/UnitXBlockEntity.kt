/*
 * Room row tying a block, with its name and type, to a unit.
 */
package org.evlazo.academy.data.local.entity.course

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key names the column unitEntityId, to which unitId is mapped.
 */
@Entity(tableName = "course_unit_x_blocks", primaryKeys = ["unitEntityId", "blockId"])
data class UnitXBlockEntity(

    @ColumnInfo("unitEntityId")
    var unitId: String,

    var blockId: String,

    val displayName: String,

    val type: String
)
