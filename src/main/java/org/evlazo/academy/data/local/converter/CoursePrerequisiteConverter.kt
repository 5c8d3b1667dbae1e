/*
 * Lets Room keep a List<PrerequisiteCourseEntity> in one text column as a JSON array, with a
 * parameterized List type telling Moshi the element class.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types

import org.evlazo.academy.data.local.entity.course.PrerequisiteCourseEntity

class CoursePrerequisiteConverter:Converter(){

    /**
     * A stored JSON null becomes an empty list instead of null; malformed JSON throws.
     */
    @TypeConverter
    fun fromJson(jsonString: String): List<PrerequisiteCourseEntity> =
            moshi
                    .adapter<List<PrerequisiteCourseEntity>>(
                            Types.newParameterizedType(
                                    List::class.java,PrerequisiteCourseEntity::class.java))
                    .fromJson(jsonString) ?: emptyList()

    /**
     * An empty list is written as "[]", which reads back as an empty list, so the round trip keeps
     * it.
     */
    @TypeConverter
    fun toJson(prerequisiteCourseEntity: List<PrerequisiteCourseEntity>): String =
            moshi
                    .adapter<List<PrerequisiteCourseEntity>>(
                            Types.newParameterizedType(
                                    List::class.java, PrerequisiteCourseEntity::class.java))
                    .toJson(prerequisiteCourseEntity)
}
