/*
 * Declares the events and the single immutable state of a screen that edits professional details
 * built from ConstantModel options. The four Update events each carry one selected ConstantModel,
 * while the parameterless events ask for the profile, the option lists or a save. State holds
 * profile text, option lists, current selections and loading, result and snackbar flags.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.domain.model.professional_info.ProfessionalInfoModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class ProfessionalInfoContract {

    /**
     * The object events hold no data, so one shared instance is used for every dispatch of them.
     */
    sealed class Event : ViewEvent {
        object GetUserProfile : Event()
        object RequestConstantsData : Event()
        class UpdateEducation(val education: ConstantModel) : Event()
        class UpdateAffiliation(val affiliation: ConstantModel) : Event()
        class UpdateExperience(val experience: ConstantModel) : Event()
        class UpdateRole(val role: ConstantModel) : Event()
        object UpdateProfile : Event()
    }


    /**
     * Every field has a default, so State() is a valid empty start: lists are empty, the current
     * selections and profile are null, and the flags are false until a copy sets them.
     */
    data class State(
        val firstName: String = "",
        val familyName: String = "",
        val publicName: String = "",
        val genderUdf: String = "",
        val roleUdf: String = "",
        val dateOfBirth: String = "",
        val cityName: String = "",
        val genderOtherText: String = "",

        val gender: ConstantModel = ConstantModel(),
        val ageDecade: ConstantModel = ConstantModel(),
        val country: ConstantModel = ConstantModel(),
        val roleTenure: ConstantModel = ConstantModel(),
        val role: ConstantModel = ConstantModel(),

        val email: String = "",
        val isLoading: Boolean = false,
        val isApiSuccess: Boolean = false,
        val isApiFailure: Boolean = false,
        val snackBarMessage: Int? = 0,
        val snackBarIcon: Int? = 0,
        val isChangeAvailable: Boolean = false,
        val profile: UserProfileModel? = null,
        val professionalInfo: ProfessionalInfoModel? = null,
        val educationList: List<ConstantModel> = arrayListOf(),
        val currentEducation: ConstantModel? = null,
        val affiliationList: List<ConstantModel> = arrayListOf(),
        val currentAffiliation: ConstantModel? = null,
        val experienceList: List<ConstantModel> = arrayListOf(),
        val currentExperience: ConstantModel? = null,
        val currentRole: ConstantModel? = null,
        val rolesList: List<ConstantModel> = arrayListOf(),

        val shouldDisplayRoleView: Boolean = false

    ) : ViewState
}
