package org.evlazo.academy.data.local.entity

import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.constants.CountryModel

@JsonClass(generateAdapter = true)
data class ConstantCountryEntity(
    val id: Int,
    val code: String,
    val name: String,
    val dialingCode: String,
    val lang: String
){
    /**
     * Copies all five fields unchanged into the domain model.
     */
    fun toDomainModel() = CountryModel(
        id = id,
        code = code,
        name = name,
        dialingCode = dialingCode,
        lang = lang
    )
}
