/*
 * Bundles the option lists for a professional profile: countries and languages use their own
 * models, while roles, genders, tenures, ages, education, affiliation and experience all share
 * ConstantModel.
 */
package org.evlazo.academy.domain.model.professional_info

import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.domain.model.constants.CountryModel
import org.evlazo.academy.domain.model.constants.LanguageModel

data class ProfessionalInfoModel(
    val countriesList: List<CountryModel>,
    val rolesList: List<ConstantModel>,
    val gendersList: List<ConstantModel>,
    val roleTenuresList: List<ConstantModel>,
    val agesList: List<ConstantModel>,
    val educationList: List<ConstantModel>,
    val affiliationList: List<ConstantModel>,
    val experienceList: List<ConstantModel>,
    val languageList: List<LanguageModel>
)
