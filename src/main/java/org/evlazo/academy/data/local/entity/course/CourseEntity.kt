package org.evlazo.academy.data.local.entity.course

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The primary key is id together with listType, so a course id has one row per list type. Storing
 * the same course under another list type adds a separate row.
 */
@Entity(tableName = "course_table", primaryKeys = ["id", "listType"])
data class CourseEntity(
    @ColumnInfo("id")
    val id: String,
    @ColumnInfo("title")
    val title: String,
    @ColumnInfo("image")
    val image: String,
    @ColumnInfo("org")
    val org: String,
    @ColumnInfo("org_display_name")
    val orgDisplayName: String,
    @ColumnInfo("pacing")
    val pacing: String,
    @ColumnInfo("source")
    val source: String?,
    @ColumnInfo("language")
    val language: String,
    @ColumnInfo("start_date")
    val startDate: Long,
    @ColumnInfo("end_date")
    val endDate: Long,
    @ColumnInfo("metrics")
    val metrics: String,
    @ColumnInfo("is_gateway")
    val isGateway: Boolean,
    @ColumnInfo("user_added")
    val userAdded: Boolean?,
    @ColumnInfo("award_type")
    val awardType: String?,
    @ColumnInfo("listType")
    val listType: String
)
