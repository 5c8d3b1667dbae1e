/*
 * Lets Room keep a List<SocialConnectEntity> in one text column as a JSON array, with a
 * parameterized List type telling Moshi the element class.
 */
package org.evlazo.academy.data.local.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types

import org.evlazo.academy.data.local.entity.SocialConnectEntity

class SocialConnectEntityConverter : Converter() {

    /**
     * A stored JSON null becomes an empty list instead of null; malformed JSON throws.
     */
    @TypeConverter
    fun fromJson(json: String): List<SocialConnectEntity> =
            moshi
                    .adapter<List<SocialConnectEntity>>(
                            Types.newParameterizedType(
                                    List::class.java, SocialConnectEntity::class.java))
                    .fromJson(json) ?: emptyList()

    @TypeConverter
    fun toJson(socialConnects: List<SocialConnectEntity>): String =
            moshi
                    .adapter<List<SocialConnectEntity>>(
                            Types.newParameterizedType(
                                    List::class.java, SocialConnectEntity::class.java))
                    .toJson(socialConnects)
}
