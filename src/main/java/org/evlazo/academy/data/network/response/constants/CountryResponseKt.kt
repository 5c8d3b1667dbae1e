package org.evlazo.academy.data.network.response.constants

import org.evlazo.academy.domain.model.constants.CountryModel

/*
    Data layer Country data model mapper to domain layer
 */
fun CountryResponse.toDomainModel(): CountryModel {
    // Field-for-field copy.
    return CountryModel(
        id = id,
        code = code,
        name = name,
        dialingCode = dialingCode,
        lang = lang
    )
}
