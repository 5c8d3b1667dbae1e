/*
 * Holds a country's id, code, name, dialing code and lang value, and copies them into a local
 * database entity in that order.
 */
package org.evlazo.academy.domain.model.constants

import org.evlazo.academy.data.local.entity.ConstantCountryEntity

data class CountryModel(
    val id: Int,
    val code: String,
    val name: String,
    val dialingCode: String,
    val lang: String
) {
    constructor() : this(-1, "", "", "", "")

    fun toEntity(): ConstantCountryEntity = ConstantCountryEntity(this.id, this.code, this.name, this.dialingCode, this.lang)
}
