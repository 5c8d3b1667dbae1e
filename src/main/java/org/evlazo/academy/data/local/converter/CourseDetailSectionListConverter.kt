/*
 * Lets Room keep a List<CourseDetailSectionEntity> in one text column as a JSON array; both
 * directions pass a parameterized List type so Moshi knows the element class.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types

import org.evlazo.academy.data.local.entity.course.CourseDetailSectionEntity

class CourseDetailSectionListConverter:Converter(){

    /**
     * A stored JSON null becomes an empty list rather than null, so readers never see a null list;
     * malformed JSON still throws.
     */
    @TypeConverter
    fun fromJson(json: String): List<CourseDetailSectionEntity> =
            moshi
                    .adapter<List<CourseDetailSectionEntity>>(
                            Types.newParameterizedType(
                                    List::class.java,CourseDetailSectionEntity::class.java))
                    .fromJson(json) ?: emptyList()

    @TypeConverter
    fun toJson(sections: List<CourseDetailSectionEntity>): String =
            moshi
                    .adapter<List<CourseDetailSectionEntity>>(
                            Types.newParameterizedType(
                                    List::class.java,CourseDetailSectionEntity::class.java))
                    .toJson(sections)
}
