package org.evlazo.academy.data.local.entity

import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.constants.ConstantModel

@JsonClass(generateAdapter = true)
data class ConstantEntity(
    val id: String,

    val title: String,

    val isValid: Boolean
) {
    /**
     * Copies all three fields unchanged.
     */
    fun toDomainModel() : ConstantModel = ConstantModel(
        id = id,
        title = title,
        isValid = isValid
    )
}
