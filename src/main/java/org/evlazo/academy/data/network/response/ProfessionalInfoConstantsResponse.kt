package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.data.network.response.constants.ConstantLanguageResponse
import org.evlazo.academy.data.network.response.constants.ConstantResponse
import org.evlazo.academy.data.network.response.constants.CountryResponse
import org.evlazo.academy.data.network.response.constants.toDomainModel
import org.evlazo.academy.domain.model.professional_info.ProfessionalInfoModel

/**
 * All nine lists are non-null. Reading fails if any key is absent or null, so a response can
 * signal "no entries" only with an empty list.
 */
@JsonClass(generateAdapter = true)
data class ProfessionalInfoConstantsResponse(
    @Json(name = "countries") val countries: List<CountryResponse>,
    @Json(name = "roles") val roles: List<ConstantResponse>,
    @Json(name = "genders") val genders: List<ConstantResponse>,
    @Json(name = "role_tenures") val roleTenures: List<ConstantResponse>,
    @Json(name = "ages") val ages : List<ConstantResponse>,
    @Json(name = "affiliation") val affiliation: List<ConstantResponse>,
    @Json(name = "education") val education: List<ConstantResponse>,
    @Json(name = "experience") val experience: List<ConstantResponse>,
    @Json(name = "language") val language : List<ConstantLanguageResponse>
) {
    /**
     * Each list maps element by element, keeping order and length. An empty list maps to an empty
     * list, and the receiver is left unchanged.
     */
    fun toDomainModel(): ProfessionalInfoModel {
        return ProfessionalInfoModel(
            countriesList = countries.map { it.toDomainModel() },
            rolesList = roles.map { it.toDomainModel() },
            gendersList = genders.map { it.toDomainModel() },
            roleTenuresList = roleTenures.map { it.toDomainModel() },
            agesList = ages.map { it.toDomainModel() },
            affiliationList = affiliation.map{it.toDomainModel()},
            educationList = education.map { it.toDomainModel() },
            experienceList = experience.map { it.toDomainModel() },
            languageList = language.map { it.toDomainModel() }
        )
    }
}
