/*
 * Lets Room store a ConstantCountryEntity as JSON text and restore it, using the Moshi instance
 * inherited from Converter.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter

import org.evlazo.academy.data.local.entity.ConstantCountryEntity

class ConstantCountryEntityConverter:Converter(){

    @TypeConverter
    fun fromConstantEntity(constantEntity: ConstantCountryEntity): String {
        return moshi.adapter(ConstantCountryEntity::class.java).toJson(constantEntity)
    }

    @TypeConverter
    fun toConstantEntity(json: String): ConstantCountryEntity? {
        // Returns null when the stored text is the JSON literal null; malformed JSON throws.
        return moshi.adapter(ConstantCountryEntity::class.java).fromJson(json)
    }
}
