/*
 * Lets Room keep a List<CourseUnitEntity> in one text column as a JSON array, with a parameterized
 * List type telling Moshi the element class.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types

import org.evlazo.academy.data.local.entity.course.CourseUnitEntity

class CourseDetailUnitListConverter : Converter() {

    /**
     * A stored JSON null becomes an empty list instead of null; malformed JSON still throws.
     */
    @TypeConverter
    fun fromJson(json: String): List<CourseUnitEntity> =
            moshi
                    .adapter<List<CourseUnitEntity>>(
                            Types.newParameterizedType(
                                    List::class.java, CourseUnitEntity::class.java))
                    .fromJson(json) ?: emptyList()

    @TypeConverter
    fun toJson(units: List<CourseUnitEntity>): String =
            moshi
                    .adapter<List<CourseUnitEntity>>(
                            Types.newParameterizedType(
                                    List::class.java, CourseUnitEntity::class.java))
                    .toJson(units)
}
