/*
 * Room converter for a nullable PrerequisiteSequenceEntity column stored as JSON; unlike the list
 * converters, null maps to a null column and back instead of to an empty value.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter

import org.evlazo.academy.data.local.entity.course.PrerequisiteSequenceEntity

class PrerequisiteSequenceConverter:Converter(){

    @TypeConverter
    fun fromPrerequisiteSequenceEntity(prerequisiteSequenceEntity: PrerequisiteSequenceEntity?): String? {
        return moshi.adapter(PrerequisiteSequenceEntity::class.java).let { adapter ->
            prerequisiteSequenceEntity?.let {
                adapter.toJson(it)
            }
        }
    }

    @TypeConverter
    fun toPrerequisiteSequenceEntity(jsonString: String?): PrerequisiteSequenceEntity? {
        // A null column gives null without parsing, and the text "null" also parses to null.
        return moshi.adapter(PrerequisiteSequenceEntity::class.java).let { adapter ->
            jsonString?.let {
                adapter.fromJson(it)
            }
        }
    }

}
