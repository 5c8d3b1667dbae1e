/*
 * Room table row holding one award type and its count. Inserting with id 0 lets SQLite assign the
 * next id.
 */
package org.evlazo.academy.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Awards_summary")
data class AwardsSummaryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val type: String,
    val count: Int
)
