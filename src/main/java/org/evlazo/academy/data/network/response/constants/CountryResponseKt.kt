package org.evlazo.academy.data.network.response.constants

import org.evlazo.academy.domain.model.constants.CountryModel

/*
    Data layer Country data model mapper to domain layer
 */
fun CountryResponse.toDomainModel(): CountryModel {
    // Field-for-field copy: id becomes countryID, code countryCode and name countryName.
    return CountryModel(
        countryID = id,
        countryCode = code,
        countryName = name,
        dialingCode = dialingCode,
        lang = lang
    )
}
