/*
 * Room row for one learning space item, keyed by its name, which is stored in the
 * learningSpaceName column.
 */
package org.evlazo.academy.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Learning_space_item")
data class DiscoverLearningSpaceItemEntity(
    @PrimaryKey
    @ColumnInfo("learningSpaceName")
    val name: String,
    val orgShortName: String,
    val logo: String
)
