/*
 * Lets Room keep a List<CourseDetailSequenceEntity> in one text column as a JSON array; both
 * directions pass a parameterized List type so Moshi knows the element class.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types

import org.evlazo.academy.data.local.entity.course.CourseDetailSequenceEntity

class CourseDetailSequenceListConverter:Converter(){

    /**
     * A stored JSON null becomes an empty list instead of null; malformed JSON still throws rather
     * than falling back.
     */
    @TypeConverter
    fun fromJson(json: String): List<CourseDetailSequenceEntity> =
            moshi
                    .adapter<List<CourseDetailSequenceEntity>>(
                            Types.newParameterizedType(
                                    List::class.java,CourseDetailSequenceEntity::class.java))
                    .fromJson(json) ?: emptyList()

    @TypeConverter
    fun toJson(sequences: List<CourseDetailSequenceEntity>): String =
            moshi
                    .adapter<List<CourseDetailSequenceEntity>>(
                            Types.newParameterizedType(
                                    List::class.java,CourseDetailSequenceEntity::class.java))
                    .toJson(sequences)
}
