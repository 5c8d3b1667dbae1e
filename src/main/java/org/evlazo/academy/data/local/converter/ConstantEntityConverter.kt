/*
 * Lets Room store a ConstantEntity as JSON text and restore it, using the Moshi instance inherited
 * from Converter.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter

import org.evlazo.academy.data.local.entity.ConstantEntity

class ConstantEntityConverter:Converter(){

    @TypeConverter
    fun fromConstantEntity(constantEntity: ConstantEntity): String {
        return moshi.adapter(ConstantEntity::class.java).toJson(constantEntity)
    }

    @TypeConverter
    fun toConstantEntity(json: String): ConstantEntity? {
        // Returns null for a stored JSON null; malformed JSON throws.
        return moshi.adapter(ConstantEntity::class.java).fromJson(json)
    }
}
